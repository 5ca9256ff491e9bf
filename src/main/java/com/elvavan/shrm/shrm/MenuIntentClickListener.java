/*
 * Opens a prepared menu intent when the shared location manager reports location as enabled;
 * otherwise it shows the GPS-disabled dialog.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class MenuIntentClickListener implements View.OnClickListener {

    final Menu_Activity activity;
    final Intent intent;

    MenuIntentClickListener(final Menu_Activity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {

        if (Menu_Activity.locationManager.isLocationEnabled()) {
            activity.openScreen(intent);
        } else {
            activity.showGpsDisabledDialog();
        }
    }
}
