/*
 * Routes a tap on the back control to the speaker activity's onBackPressed, like the system back
 * key.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class SpeakerBackClickListener implements View.OnClickListener {

    final SpeakerActivity activity;

    SpeakerBackClickListener(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
