/*
 * Finishes the answer screen and opens PollQuestionsActivity; finish only schedules the teardown,
 * so startActivity still runs from this activity.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class SubmitAnswerDoneListener implements View.OnClickListener {

    final SubmitAnswerActivity activity;

    SubmitAnswerDoneListener(SubmitAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        Intent questionAnswerIntent = new Intent(activity.context, PollQuestionsActivity.class);
        activity.startActivity(questionAnswerIntent);
    }

}
