package com.elvavan.shrm.shrm;

import com.a.a.x;

import org.json.JSONObject;

class SlidoResponseListener implements x {

    final SlidoActivity activity;

    SlidoResponseListener(SlidoActivity activity) {
        this.activity = activity;
    }

    public void handleSlidoResponse(JSONObject response) {
        System.out.println(response.toString());
        // The whole JSON text goes to loadSlidoLink; the progress dialog closes only after it
        // returns.
        activity.loadSlidoLink(response.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Object response) {
        handleSlidoResponse((JSONObject) response);
    }
}
