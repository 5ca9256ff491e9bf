/*
 * Routes a tap on the back control to the activity's onBackPressed, so it acts like the system
 * back key.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class SlidoBackClickListener implements View.OnClickListener {

    final SlidoActivity activity;

    SlidoBackClickListener(SlidoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
