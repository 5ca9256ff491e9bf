/*
 * Pull-to-refresh handler that resets the conversation feed. It empties feedItems and refreshes
 * the adapter, sets pageNumber back to 1, reattaches the layout manager and recycler setup, and
 * installs a fresh endless scroll listener.
 */
package com.elvavan.shrm.shrm;

class ConversationRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final ConversationActivity activity;

    ConversationRefreshListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.feedItems.clear();
        activity.feedAdapter.notifyDataSetChanged();
        activity.pageNumber = 1;
        activity.recyclerView.setLayoutManager(activity.layoutManager);
        activity.setupRecyclerView(activity.recyclerView);
        activity.scrollListener = new ConversationRefreshScrollListener(this, activity.headerLayoutManager);
        activity.recyclerView.setOnScrollListener(activity.scrollListener);
    }
}
