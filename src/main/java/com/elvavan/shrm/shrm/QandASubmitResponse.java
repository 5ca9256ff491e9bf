/*
 * Volley success callback for a posted question: if the reply's "success" field is the string
 * "true", it confirms with a toast and clears the input box. Otherwise nothing shows.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class QandASubmitResponse implements com.android.volley.Response.Listener {
    final QandAActivity activity;

    QandASubmitResponse(QandAActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        try {
            // The match is exact and case-sensitive. A missing "success" key throws JSONException,
            // which is only printed.
            if (response.getString("success").equals("true")) {
                Toast.makeText(activity.context, "Your query submitted successfully", Toast.LENGTH_SHORT).show();
                activity.messageInput.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        onResponse((JSONObject) response);
    }
}
