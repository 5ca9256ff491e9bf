/*
 * Passes a tap on the back control to the venue activity's own back handling, as a hardware back
 * press would.
 */
package com.elvavan.shrm.shrm;

/**
 * Back button click for VenueActivity.
 */
class VenueBackClickListener implements android.view.View.OnClickListener {
    final VenueActivity activity;

    VenueBackClickListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        activity.onBackPressed();
    }
}
