/*
 * Caches a poll row's question text and status icon, along with a reference to its adapter.
 */
package com.elvavan.shrm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PollViewHolder {
    TextView questionView;
    ImageView checkView;
    final PollsAdapter adapter;

    PollViewHolder(PollsAdapter adapter) {
        this.adapter = adapter;
    }
}
