/*
 * Handles the Volley reply for SHRM Connect. It passes the reply, as a JSON string, to the
 * activity's loadSlidoLink and then closes the progress dialog the activity opened for the
 * request.
 */
package com.elvavan.shrm.shrm;

import org.json.JSONObject;

class SHRMConnectResponseListener implements com.android.volley.Response.Listener {
    final SHRMConnect activity;

    SHRMConnectResponseListener(SHRMConnect activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        System.out.println(response.toString());
        // Hands the whole reply to the activity as a string, then dismisses its dialog.
        activity.loadSlidoLink(response.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Object response) {
        // A reply that is not a JSONObject throws ClassCastException here.
        onResponse((JSONObject) response);
    }
}
