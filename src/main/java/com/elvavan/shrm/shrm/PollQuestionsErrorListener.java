/*
 * Volley error callback for the poll list request: on any failure it shows a short toast asking
 * the user to check the connection.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

class PollQuestionsErrorListener implements com.android.volley.Response.ErrorListener {
    final PollQuestionsActivity activity;

    PollQuestionsErrorListener(PollQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity.context, "Please check your Internet Connection and try again   ", Toast.LENGTH_SHORT).show();
    }
}
