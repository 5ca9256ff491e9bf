/*
 * On a failed sponsors request, parses the copy SponsorsResponseListener cached under
 * ApiEndpoints.sponsorsEndpoint; the progress dialog is not touched here.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.elvavan.shrm.settings.ApiEndpoints;

class SponsorsErrorListener implements Response.ErrorListener {

    final SponsorsActivity activity;

    SponsorsErrorListener(SponsorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.parseSponsorTypes(activity.dataStore.getResponse(ApiEndpoints.sponsorsEndpoint));
    }

}
