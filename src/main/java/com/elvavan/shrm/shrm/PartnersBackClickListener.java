/*
 * Sends a click on the partners screen's navigation control to the activity's back handling.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class PartnersBackClickListener implements View.OnClickListener {
    final PartnersActivity activity;

    PartnersBackClickListener(PartnersActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
