/*
 * Tracks vertical scrolling of the list. Each scroll delta is added to the wrapper's running
 * header offset, which then drives the parallax; nothing happens until a header is attached.
 */
package com.elvavan.shrm.adapter;

import android.support.v7.widget.RecyclerView;

class HeaderScrollListener extends RecyclerView.OnScrollListener {
    final HeaderWrapperAdapter adapter;

    HeaderScrollListener(HeaderWrapperAdapter headerWrapperAdapter) {
        this.adapter = headerWrapperAdapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (this.adapter.headerView != null) {
            this.adapter.headerOffset += dy;
            this.adapter.applyParallax(this.adapter.headerOffset);
        }
    }
}
