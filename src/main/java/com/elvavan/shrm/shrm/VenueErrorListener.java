/*
 * On a failed venue request, dismisses the progress dialog if one was created and shows a short
 * "Connection slow" toast. The null check lets this run before any dialog exists.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Error handler for VenueActivity data load.
 */
class VenueErrorListener implements ErrorListener {
    final VenueActivity activity;

    VenueErrorListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        android.widget.Toast.makeText(activity.context, "Connection slow", android.widget.Toast.LENGTH_SHORT).show();
    }
}
