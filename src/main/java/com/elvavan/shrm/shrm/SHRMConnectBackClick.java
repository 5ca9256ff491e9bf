/*
 * Back button on the SHRMConnect screen: it calls the activity's onBackPressed, like the system
 * back key.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class SHRMConnectBackClick implements View.OnClickListener {
    final SHRMConnect activity;

    SHRMConnectBackClick(SHRMConnect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
