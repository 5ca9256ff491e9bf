/*
 * Shows a short toast asking the user to check the connection when submitting a poll answer fails.
 * The selection stays set, so tapping submit again resends the same option.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Callback for errors when submitting a poll answer in SubmitAnswerActivity.
 */
class SubmitErrorListener implements ErrorListener {
    final SubmitAnswerActivity activity;

    SubmitErrorListener(SubmitAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.context, "Please check your Internet Connection and try again   ", Toast.LENGTH_SHORT).show();
    }
}
