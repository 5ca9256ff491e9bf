/*
 * Shows a long toast asking the user to check the connection when the winners request fails.
 * Unlike the attendees screen, it loads no stored fallback and dismisses no dialog.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error handler for AwardDetailsActivity.
 */
class AwardErrorListener implements Response.ErrorListener {
    final AwardDetailsActivity activity;

    AwardErrorListener(AwardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity.context, "Please check your Internet Connection and try again ", Toast.LENGTH_LONG).show();
    }
}
