package com.elvavan.shrm.shrm;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.shrm.adapter.PollOptionsAdapter;

/**
 * Handles selection of poll option in SubmitAnswerActivity.
 */
class OptionClickListener implements AdapterView.OnItemClickListener {
    final SubmitAnswerActivity activity;

    OptionClickListener(SubmitAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("pos", position + "");
        // Options are looked up by list position in the shared static poll, so position must
        // match the order the list shows them.
        activity.selectedOptionId = SubmitAnswerActivity.poll.getOptions().get(position).getSqo_id();
        // A new adapter is built with the clicked position and set on the list each time a row is
        // picked.
        activity.optionsAdapter = new PollOptionsAdapter(activity.context, activity.options, position);
        activity.optionList.setAdapter(activity.optionsAdapter);
    }
}
