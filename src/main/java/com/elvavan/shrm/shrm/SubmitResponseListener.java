/*
 * Handles the reply to a poll answer submission. It shows any server message and, when the submit
 * succeeded, copies the updated option data into the shared static poll. It then returns the poll
 * to the caller and opens the result screen. Only requestType 2 is acted on; any other type does
 * nothing.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for submitting a poll answer in SubmitAnswerActivity.
 */
class SubmitResponseListener implements Listener {
    final SubmitAnswerActivity activity;
    final int requestType;

    SubmitResponseListener(SubmitAnswerActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {

        if (this.requestType == 2) {

            try {

                JSONArray jarray = response.getJSONArray("data");

                // The message is read from the first data entry even when success is false. An
                // empty data array throws into the silent catch, and then nothing else happens.
                if (jarray.getJSONObject(0).has("message"))
                    Toast.makeText(activity.context, jarray.getJSONObject(0).getString("message") + "  ", Toast.LENGTH_LONG).show();

                if (response.getString("success").equals("true")) {
                    activity.submitButton.setVisibility(View.INVISIBLE);
                    JSONArray jsonArray = response.getJSONArray("data");
                    // Data entries are matched to options by index, so the server must return them
                    // in the poll's option order. An entry beyond the option count throws and
                    // skips the result steps below.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SubmitAnswerActivity.poll.getOptions().get(i).setSqo_polls(jsonObject.getString("sqo_votes"));
                        SubmitAnswerActivity.poll.getOptions().get(i).setSqo_options(jsonObject.getString("sqo_options"));
                        SubmitAnswerActivity.poll.getOptions().get(i).setSqo_id(jsonObject.getString("sqo_id"));
                        SubmitAnswerActivity.poll.getOptions().get(i).setSq_status(jsonObject.getString("sqo_status"));
                        SubmitAnswerActivity.poll.getOptions().get(i).setSqResponeces(jsonObject.getString("sq_responses"));
                        // These poll-level values are set on each pass. Repeating them changes
                        // nothing, except that sq_responses ends as the last entry's value.
                        SubmitAnswerActivity.poll.setChecked(true);
                        SubmitAnswerActivity.poll.setPoll_status("Yes");
                        SubmitAnswerActivity.poll.setsq_responses(jsonObject.getString("sq_responses"));
                    }
                }

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", SubmitAnswerActivity.poll);
                returnIntent.putExtra("position", SubmitAnswerActivity.position);
                // Result code 100 carries the updated poll and its list position back to the
                // screen that launched this one.
                activity.setResult(100, returnIntent);

                Intent pollResultIntent = new Intent(activity, PollResultActivity.class);
                pollResultIntent.putExtra("object", SubmitAnswerActivity.poll);
                activity.startActivity(pollResultIntent);
                // The result is set before finish so the caller receives it. Any exception above
                // skips this whole block and leaves the user on this screen.
                activity.finish();
            } catch (Exception e) {

            }
        }
    }
}
