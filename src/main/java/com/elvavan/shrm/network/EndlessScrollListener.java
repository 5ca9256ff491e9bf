/*
 * A subclass implements onLoadMore to fetch a page. The load is taken as done as soon as the
 * layout manager's item count grows.
 */
package com.elvavan.shrm.network;

import android.support.v7.widget.RecyclerView;

import com.elvavan.shrm.adapter.HeaderLayoutManagerFixed;

/**
 * Calls onLoadMore when the user scrolls down near the end of the list, once per page: the next
 * call waits until the previous load has added items. Layout passes (dy 0) load nothing, so the
 * screen's own first load is not doubled.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final HeaderLayoutManagerFixed layoutManager;
    private int previousTotal;
    /**
     * Starts true, so nothing loads until the first page's items have arrived.
     */
    private boolean loading = true;
    /**
     * Page 1 counts as loaded already, so the first onLoadMore gets 2.
     */
    private int currentPage = 1;

    public EndlessScrollListener(HeaderLayoutManagerFixed layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        // A higher count than at the last request means the pending page arrived; if a page adds
        // nothing, loading stays true and no more pages are asked for.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // Loads when the items not shown are at most the first visible position + 2, e.g. 20
        // items, 8 shown and first visible 10 give 12 <= 12.
        if (dy > 0 && !loading && total - layoutManager.getChildCount() <= layoutManager.findFirstVisibleItemPosition() + 2) {
            loading = true;
            previousTotal = total;
            onLoadMore(++currentPage);
        }
    }

    public abstract void onLoadMore(int current_page);
}
