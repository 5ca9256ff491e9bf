/*
 * Sends the chosen option for the current poll question as a POST to polls_submit.php, or asks the
 * user to pick one when none is chosen. The question id comes from the activity's static poll. The
 * option id comes from selectedOptionId, which the option list's click handler sets.
 */
package com.elvavan.shrm.shrm;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles submitting an answer for a poll in SubmitAnswerActivity.
 */
class SubmitClickListener implements View.OnClickListener {
    final SubmitAnswerActivity activity;

    SubmitClickListener(SubmitAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty id means no option has been picked yet. selectedOptionId must be non-null,
        // because equalsIgnoreCase is called on it.
        if (!activity.selectedOptionId.equalsIgnoreCase("")) {
            // Every tap sends through the app's one request queue.
            RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
            Map<String, String> parameters = new HashMap();
            parameters.clear();
            // The user id is read from stored preferences at tap time, not cached on the activity.
            parameters.put("userid", AppUtils.getPreference(activity.context, "userid"));
            parameters.put("questionid", SubmitAnswerActivity.poll.getSq_id());
            parameters.put("optionid", activity.selectedOptionId);
            // The response listener handles request type 2
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + "polls_submit.php", parameters, activity.createResponseListener(2), activity.createErrorListener());
            // Queueing returns at once; the outcome arrives later through the response or error
            // listener passed above.
            requestQueue.add(jsonObjectRequest);
        } else {
            Toast.makeText(activity.context, "Please select answer", Toast.LENGTH_SHORT).show();
        }
    }
}
