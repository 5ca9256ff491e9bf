/*
 * Done button on the poll result screen: it starts a new PollQuestionsActivity, then finishes the
 * result screen so it leaves the back stack.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class PollResultDoneClick implements View.OnClickListener {
    final PollResultActivity activity;

    PollResultDoneClick(PollResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.context, PollQuestionsActivity.class));
        activity.finish();
    }
}
