/*
 * Endless scroll listener installed by the refresh handler. Each time more items are needed, it
 * starts a FeedLoadTask for the saved user id with 10, reaching the activity through its parent;
 * current_page is not used.
 */
package com.elvavan.shrm.shrm;

import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.adapter.HeaderLayoutManagerFixed;
import com.elvavan.shrm.network.EndlessScrollListener;

class ConversationRefreshScrollListener extends EndlessScrollListener {
    final ConversationRefreshListener parent;

    ConversationRefreshScrollListener(ConversationRefreshListener parent, HeaderLayoutManagerFixed headerLayoutManagerFixed) {
        super(headerLayoutManagerFixed);
        this.parent = parent;
    }

    @Override
    public void onLoadMore(int current_page) {
        new FeedLoadTask(parent.activity, AppUtils.getPreference(parent.activity.context, "userid"), 10).execute();
    }
}
