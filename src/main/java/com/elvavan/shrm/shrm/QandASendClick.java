/*
 * Sends the typed question to the chosen speaker. It takes the speaker from the selected row, then
 * checks that a speaker is set, the question is not empty and the network is up. It then posts
 * userid, speakerid and question to questionanswer.php on the app's shared Volley queue. Replies
 * come back through the activity's question listener and fallback error listener.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.HashMap;
import java.util.Map;

class QandASendClick implements View.OnClickListener {
    final QandAActivity activity;

    QandASendClick(QandAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // -1 means no row is picked; speakerId then keeps any value it already held.
        if (activity.selectedPosition != -1) {
            activity.speakerId = activity.speakers.get(activity.selectedPosition).getSpeaker_id();
        }

        // Trimmed, so a question of only spaces counts as empty.
        String question = activity.messageInput.getText().toString().trim();

        // The checks run in order, speaker first, then text, then network. Each failure shows its
        // own toast and sends nothing.
        if (activity.speakerId != null) {
            if (question.isEmpty()) {
                Toast.makeText(activity.context, "Message can not be empty", Toast.LENGTH_SHORT).show();
            } else {
                // The user id comes from the saved "userid" preference and is sent as is.
                String userId = AppUtils.getPreference(activity.context, "userid");

                if (NetworkUtil.isNetworkAvailable(activity.context)) {
                    com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userid", userId);
                    params.put("speakerid", activity.speakerId);
                    params.put("question", question);
                    // A POST whose fields come from the params map; the full URL is the base URL
                    // from ApiEndpoints plus "questionanswer.php".
                    JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + "questionanswer.php", params, activity.createQuestionListener(), activity.createFallbackErrorListener(""));

                    Log.d("URLS", jsonObjReq.toString());
                    queue.add(jsonObjReq);
                } else {
                    Toast.makeText(activity.context, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(activity.context, "Please select speaker", Toast.LENGTH_SHORT).show();
        }
    }
}
