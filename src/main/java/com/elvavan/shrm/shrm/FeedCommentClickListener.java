/*
 * Opens the comment screen for one feed item, passing its feed id and list position as extras, and
 * then closes the conversation screen.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

/**
 * click listener for comment
 */
class FeedCommentClickListener implements View.OnClickListener {

    final ConversationAdapter adapter;
    /**
     * The adapter position fixed when the listener was made; it indexes feedItems for the feed id
     * and is also sent as the "position" extra.
     */
    final int position;

    FeedCommentClickListener(final ConversationAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Opens the comments for the feed at the position captured at bind time. This activity
        // then finishes.
        final Intent intent = new Intent(adapter.activity.context, DisplayCommentActivity.class);
        intent.putExtra("feedid", adapter.activity.feedItems.get(position).getFeed_id());
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
