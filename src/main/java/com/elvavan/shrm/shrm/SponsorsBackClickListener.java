/*
 * Routes a tap on the back control to the sponsors activity's onBackPressed, like the system back
 * key.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class SponsorsBackClickListener implements View.OnClickListener {

    final SponsorsActivity activity;

    SponsorsBackClickListener(SponsorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
