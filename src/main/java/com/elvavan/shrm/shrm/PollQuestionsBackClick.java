/*
 * Back button on the poll list screen: it calls the activity's onBackPressed, the same as the
 * system back key.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class PollQuestionsBackClick implements View.OnClickListener {
    final PollQuestionsActivity activity;

    PollQuestionsBackClick(PollQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
