package com.elvavan.shrm.shrm;

import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.adapter.HeaderLayoutManagerFixed;
import com.elvavan.shrm.network.EndlessScrollListener;

/**
 * Scroll listener that refreshFeed installs. It starts a FeedLoadTask with the saved user id and 10,
 * ignoring current_page.
 */
class ConversationInitialScrollListener extends EndlessScrollListener {
    final ConversationActivity activity;

    ConversationInitialScrollListener(ConversationActivity activity, HeaderLayoutManagerFixed headerLayoutManagerFixed) {
        super(headerLayoutManagerFixed);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int current_page) {
        new FeedLoadTask(activity, AppUtils.getPreference(activity.context, "userid"), 10).execute();
    }
}
