/*
 * Volley success callback for the poll requests. Type 1 caches the raw JSON under "polls_list.php"
 * and parses it into the activity, and type 2 does nothing. After either type, the static poll
 * adapter is told to redraw.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;

import org.json.JSONObject;

class PollQuestionsResponse implements com.android.volley.Response.Listener {
    final PollQuestionsActivity activity;
    final int responseType;

    PollQuestionsResponse(PollQuestionsActivity activity, int responseType) {
        this.activity = activity;
        this.responseType = responseType;
    }

    public void onResponse(JSONObject response) {
        Log.d("PollsQuestionActivity", "Response : " + response);
        if (responseType == 1) {
            activity.offlineStore.saveResponse("polls_list.php", response.toString(), "");
            activity.parsePolls(response.toString());
        } else if (responseType == 2) {
        }

        PollQuestionsActivity.pollAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response) {
        onResponse((JSONObject) response);
    }
}
