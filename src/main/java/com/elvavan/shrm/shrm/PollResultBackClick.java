/*
 * Back button on the poll result screen: it finishes PollResultActivity directly, not through
 * onBackPressed.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class PollResultBackClick implements View.OnClickListener {
    final PollResultActivity activity;

    PollResultBackClick(PollResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
