/*
 * Finishes the speaker details activity when the attached view is clicked, removing it from the
 * back stack.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class SpeakerDetailCloseListener implements View.OnClickListener {

    final SpeakerDetailsActivity activity;

    SpeakerDetailCloseListener(SpeakerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
