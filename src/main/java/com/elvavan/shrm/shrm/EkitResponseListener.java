/*
 * Caches each documents response under the documents endpoint before populating the list, so the
 * error listener has a copy to fall back on. Unlike the attendees listener, it dismisses no
 * progress dialog itself.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.elvavan.shrm.settings.ApiEndpoints;

import org.json.JSONObject;

/**
 * Response handler for eKITActivity list load.
 */
class EkitResponseListener implements Response.Listener {
    final eKITActivity activity;

    EkitResponseListener(eKITActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleEkitResponse((JSONObject) response);
    }

    public void handleEkitResponse(JSONObject response) {
        activity.cacheHelper.saveResponse(ApiEndpoints.documentsEndpoint, response.toString(), "");
        activity.populateList(response.toString());
    }
}
