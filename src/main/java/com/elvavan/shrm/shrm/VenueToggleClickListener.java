package com.elvavan.shrm.shrm;

/**
 * Click listener in VenueActivity that uses the current location if available, else asks to enable GPS.
 */
class VenueToggleClickListener implements android.view.View.OnClickListener {
    final VenueActivity activity;

    VenueToggleClickListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        // If a location can be obtained, the location is set up now. Otherwise the user is asked
        // to turn on GPS.
        if (VenueActivity.gpsTracker.canGetLocation()) {
            activity.initLocation();
        } else {
            activity.showGpsDialog();
        }
    }
}
