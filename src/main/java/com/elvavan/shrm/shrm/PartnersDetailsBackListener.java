/*
 * Sends a click on the partner-details navigation control to that activity's onBackPressed, the
 * same as the system back key.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class PartnersDetailsBackListener implements View.OnClickListener {
    final PartnersDetailsActivity activity;

    PartnersDetailsBackListener(PartnersDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
