/*
 * Cancelling the GPS settings dialog closes it and also the venue activity's progress dialog, so
 * no spinner stays up after the user declines.
 */
package com.elvavan.shrm.shrm;

/**
 * Negative button click for GPS settings dialog in VenueActivity.
 */
class LocationCancelClickListener implements android.content.DialogInterface.OnClickListener {
    final VenueActivity activity;

    LocationCancelClickListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.progressDialog.dismiss();
    }
}
