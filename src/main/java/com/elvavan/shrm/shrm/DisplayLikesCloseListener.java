/*
 * Closes the likes screen by finishing DisplayLikesActivity when the attached view is clicked.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class DisplayLikesCloseListener implements View.OnClickListener {
    final DisplayLikesActivity activity;

    DisplayLikesCloseListener(DisplayLikesActivity displayLikesActivity) {
        activity = displayLikesActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
