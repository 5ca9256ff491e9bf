/*
 * Volley error callback for the SHRMConnect screen. It only dismisses the activity's progress
 * dialog and shows no message.
 */
package com.elvavan.shrm.shrm;

class SHRMConnectErrorListener implements com.android.volley.Response.ErrorListener {
    final SHRMConnect activity;

    SHRMConnectErrorListener(SHRMConnect activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
