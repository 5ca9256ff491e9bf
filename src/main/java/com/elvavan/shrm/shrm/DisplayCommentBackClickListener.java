/*
 * Routes a click on a back button of the comment screen to the activity's own back handling, so
 * both paths share one behavior.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

/**
 * Click listener for the back buttons
 */
class DisplayCommentBackClickListener implements View.OnClickListener {

    final DisplayCommentActivity activity;

    DisplayCommentBackClickListener(final DisplayCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Behaves like the system back key, including any onBackPressed override.
        activity.onBackPressed();
    }
}
