/*
 * Handles the button on the venue screen's GPS prompt. The activity's progressDialog is dismissed
 * without a check, so it must already exist whenever this dialog can be clicked.
 */
package com.elvavan.shrm.shrm;

/**
 * Positive button click for GPS settings dialog in VenueActivity.
 */
class VenueLocationSettingsClickListener implements android.content.DialogInterface.OnClickListener {
    final VenueActivity activity;

    VenueLocationSettingsClickListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // ACTION_LOCATION_SOURCE_SETTINGS opens the system page where location providers are
        // switched on.
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The progress dialog is closed before leaving. Request code 101 lets the activity
        // recognise the return from location settings.
        activity.progressDialog.dismiss();
        activity.startActivityForResult(intent, 101);
    }
}
