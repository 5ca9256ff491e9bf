package com.elvavan.shrm.shrm;

/**
 * Refresh handler for the conversation feed. It rebuilds the list from page 1.
 */
class ConversationRefreshListener implements android.support.v4.widget.cg {
    final ConversationActivity activity;

    ConversationRefreshListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // The feed is emptied and the page is reset before reloading. A new scroll listener then
        // replaces the old one.
        activity.feedItems.clear();
        activity.feedAdapter.e();
        activity.pageNumber = 1;
        activity.recyclerView.setLayoutManager(activity.layoutManager);
        activity.initialLoad(activity.recyclerView);
        activity.scrollListener = new ConversationRefreshScrollListener(this, activity.headerLayoutManager);
        activity.recyclerView.setOnScrollListener(activity.scrollListener);
    }
}
