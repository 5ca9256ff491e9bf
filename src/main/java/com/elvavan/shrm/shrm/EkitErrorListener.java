package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elvavan.shrm.settings.ApiEndpoints;

/**
 * Error handler for eKITActivity list load; falls back to the cached response.
 */
class EkitErrorListener implements Response.ErrorListener {
    final eKITActivity activity;

    EkitErrorListener(eKITActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On any network error, the list is rebuilt from the last cached documents response, and
        // then the progress dialog closes.
        activity.populateList(activity.cacheHelper.getResponse(ApiEndpoints.documentsEndpoint));
        activity.progressDialog.dismiss();
    }
}
