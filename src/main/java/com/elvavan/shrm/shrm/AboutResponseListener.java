/*
 * Volley success callback for the about screen: it stores the JSON response text under the about
 * endpoint key in the activity's local store, shows that text, then dismisses the progress dialog.
 */
package com.elvavan.shrm.shrm;

import com.elvavan.shrm.settings.ApiEndpoints;

import org.json.JSONObject;

class AboutResponseListener implements com.android.volley.Response.Listener {
    final AboutActivity activity;

    AboutResponseListener(AboutActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(JSONObject response) {
        activity.localStore.saveResponse(ApiEndpoints.aboutEndpoint, response.toString(), "");
        activity.showAbout(response.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }
}
