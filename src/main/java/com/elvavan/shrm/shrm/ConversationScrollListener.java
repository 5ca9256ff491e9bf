/*
 * Endless scroll listener for the conversation feed; whenever more items are needed, it starts a
 * FeedLoadTask with the saved user id and 10 and ignores current_page.
 */
package com.elvavan.shrm.shrm;

import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.adapter.HeaderLayoutManagerFixed;
import com.elvavan.shrm.network.EndlessScrollListener;

class ConversationScrollListener extends EndlessScrollListener {
    final ConversationActivity activity;

    ConversationScrollListener(ConversationActivity activity, HeaderLayoutManagerFixed headerLayoutManagerFixed) {
        super(headerLayoutManagerFixed);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int current_page) {
        new FeedLoadTask(activity, AppUtils.getPreference(activity.context, "userid"), 10).execute();
    }


}
