/*
 * Stores each successful attendees response under the attendees endpoint, the same key the error
 * listener reads back, then renders it and dismisses the progress dialog. Saving before loading
 * gives a later failed request this copy to fall back on.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.elvavan.shrm.settings.ApiEndpoints;

import org.json.JSONObject;

/**
 * Response handler for AttendeesActivity.
 */
class AttendeesResponseListener implements Response.Listener {
    final AttendeesActivity activity;

    AttendeesResponseListener(AttendeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleAttendeesResponse((JSONObject) response);
    }

    public void handleAttendeesResponse(JSONObject response) {
        System.out.println(response.toString());
        this.activity.localStore.saveResponse(ApiEndpoints.attendeesEndpoint, response.toString(), "");
        this.activity.loadAttendees(response.toString());
        this.activity.progressDialog.dismiss();
    }
}
