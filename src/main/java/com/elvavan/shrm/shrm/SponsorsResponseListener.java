/*
 * Caches the sponsors JSON under ApiEndpoints.sponsorsEndpoint for SponsorsErrorListener to fall
 * back on, parses its sponsor types into the activity, then dismisses the progress dialog.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.elvavan.shrm.settings.ApiEndpoints;

import org.json.JSONObject;

class SponsorsResponseListener implements Response.Listener {

    final SponsorsActivity activity;

    SponsorsResponseListener(SponsorsActivity activity) {
        this.activity = activity;
    }

    public void handleSponsorsResponse(JSONObject response) {
        activity.dataStore.saveResponse(ApiEndpoints.sponsorsEndpoint, response.toString(), "");
        activity.parseSponsorTypes(response.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Object response) {
        handleSponsorsResponse((JSONObject) response);
    }
}
