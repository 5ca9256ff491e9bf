/*
 * When a code request fails, closes the shared static progress dialog and toasts "Connection slow"
 * joined directly to Volley's error message.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

class OtpErrorListener implements com.android.volley.Response.ErrorListener {
    final OtpActivity activity;

    OtpErrorListener(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        OtpActivity.progressDialog.dismiss();
        Toast.makeText(activity.context,"Connection slow" + error.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
