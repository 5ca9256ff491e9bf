/*
 * Sends a tap on the back control through the attendees activity's own back handling, as a
 * hardware back press would.
 */
package com.elvavan.shrm.shrm;

/**
 * Back button click for AttendeesActivity.
 */
class AttendeesBackClickListener implements android.view.View.OnClickListener {
    final AttendeesActivity activity;

    AttendeesBackClickListener(AttendeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onBackPressed();

    }
}
