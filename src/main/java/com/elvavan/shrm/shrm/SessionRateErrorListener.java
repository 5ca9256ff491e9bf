/*
 * When the rating POST fails, dismisses the progress dialog and shows a "Connection slow" toast;
 * the rating dialog stays open for another try.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SessionRateErrorListener implements Response.ErrorListener {

    final Session_Activity activity;

    SessionRateErrorListener(Session_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.sessionActivity, "Connection slow", Toast.LENGTH_SHORT).show();
    }

}
