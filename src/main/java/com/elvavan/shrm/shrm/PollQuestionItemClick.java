/*
 * Opens the poll tapped in PollQuestionsActivity's list, finding it by row position in the
 * activity's static polls list. Polls whose status is not "Yes" go to the answer screen, those
 * with "Yes" go to the results, and the list screen finishes either way.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PollQuestionItemClick implements AdapterView.OnItemClickListener {
    final PollQuestionsActivity activity;

    PollQuestionItemClick(PollQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The status is compared to "Yes" in any case, so any other value, such as "No", counts as
        // unanswered. Both branches send the poll and its row index as the "object" and "position"
        // extras.
        if (!PollQuestionsActivity.polls.get(position).getPoll_status().equalsIgnoreCase("Yes")) {
            Intent pollDetail = new Intent(activity, SubmitAnswerActivity.class);
            pollDetail.putExtra("object", PollQuestionsActivity.polls.get(position));
            pollDetail.putExtra("position", position);
            activity.startActivityForResult(pollDetail, 100);
            activity.finish();
        } else {
            Intent pollDetail = new Intent(activity, PollResultActivity.class);
            pollDetail.putExtra("object", PollQuestionsActivity.polls.get(position));
            pollDetail.putExtra("position", position);
            activity.startActivity(pollDetail);
            activity.finish();
        }
    }
}
