package com.elvavan.shrm.shrm;

import com.a.a.ErrorListener;
import com.a.a.VolleyError;
import com.elvavan.shrm.settings.ApiEndpoints;

/**
 * Error handler for AttendeesActivity; falls back to the stored response.
 */
class AttendeesErrorListener implements ErrorListener {
    final AttendeesActivity activity;

    AttendeesErrorListener(AttendeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On any network error, the last stored attendees response is loaded, and then the
        // progress dialog closes.
        this.activity.loadAttendees(this.activity.localStore.getResponse(ApiEndpoints.attendeesEndpoint));
        this.activity.progressDialog.dismiss();
    }
}
