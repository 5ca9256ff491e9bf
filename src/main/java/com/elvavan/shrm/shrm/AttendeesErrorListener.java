/*
 * On a failed attendees request, rebuilds the list from the response last saved under the
 * attendees endpoint, then dismisses the progress dialog, so the previously fetched list still
 * shows.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elvavan.shrm.settings.ApiEndpoints;

/**
 * Error handler for AttendeesActivity; falls back to the stored response.
 */
class AttendeesErrorListener implements Response.ErrorListener {
    final AttendeesActivity activity;

    AttendeesErrorListener(AttendeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.loadAttendees(this.activity.localStore.getResponse(ApiEndpoints.attendeesEndpoint));
        this.activity.progressDialog.dismiss();
    }
}
