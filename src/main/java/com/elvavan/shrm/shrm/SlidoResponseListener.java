/*
 * Prints the successful response to standard output, passes its JSON text to loadSlidoLink, and
 * dismisses the progress dialog only after that call returns.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;

import org.json.JSONObject;

class SlidoResponseListener implements Response.Listener {

    final SlidoActivity activity;

    SlidoResponseListener(SlidoActivity activity) {
        this.activity = activity;
    }

    public void handleSlidoResponse(JSONObject response) {
        System.out.println(response.toString());
        activity.loadSlidoLink(response.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Object response) {
        handleSlidoResponse((JSONObject) response);
    }
}
