/*
 * Opens DisplayLikesActivity for the feed on screen, passing DisplayCommentActivity's static
 * feedId as the "fid" extra.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for the user names / likes
 */
class LikesClickListener implements View.OnClickListener {

    final DisplayCommentActivity activity;

    LikesClickListener(final DisplayCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity.context, DisplayLikesActivity.class);
        // The feed id is read at click time, not when the listener is created.
        intent.putExtra("fid", DisplayCommentActivity.feedId);
        activity.startActivity(intent);
    }
}
