/*
 * A dialog button handler that opens the system location settings from the menu activity. It
 * starts them for a result with request code 101 and leaves the dialog itself untouched.
 */
package com.elvavan.shrm.shrm;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    final Menu_Activity activity;

    LocationSettingsClickListener(final Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent callGPSSettingIntent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(callGPSSettingIntent, 101);
    }
}
