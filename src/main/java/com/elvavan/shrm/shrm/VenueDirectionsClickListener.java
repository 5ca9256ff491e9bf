package com.elvavan.shrm.shrm;

/**
 * Directions button click for VenueActivity.
 */
class VenueDirectionsClickListener implements android.view.View.OnClickListener {
    final VenueActivity activity;

    VenueDirectionsClickListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        double currentLatitude = VenueActivity.gpsTracker.getLatitude();
        double currentLongitude = VenueActivity.gpsTracker.getLongitude();
        // saddr is the device position read at tap time; daddr is the event position from the
        // venue response.
        android.content.Intent mapsIntent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://maps.google.com/maps?saddr=" + currentLatitude + "," + currentLongitude + "&daddr=" + activity.eventLatitude + "," + activity.eventLongitude));

        activity.startActivity(mapsIntent);
    }
}
