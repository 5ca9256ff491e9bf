/*
 * What the header wrapper delegates to: the delegate counts, creates and binds the real rows, with
 * positions already shifted past any header.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface WrappedAdapterDelegate {
    int getItemCount();

    RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int viewType);

    void bindViewHolder(RecyclerView.ViewHolder vh, int position);
}
