/*
 * Receives the category reply as a plain string and caches it under the sponsor category endpoint
 * key for the error listener's fallback. It then parses the reply into the list and closes the
 * dialog.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;

import com.elvavan.shrm.settings.ApiEndpoints;

class PartnersResponseListener implements com.android.volley.Response.Listener<String> {
    final PartnersActivity activity;

    PartnersResponseListener(PartnersActivity partnersActivity) {

        this.activity = partnersActivity;
    }

    public void handleResponse(String response) {
        Log.d("res: ", "" + response);
        // Saving before parsing means that even a reply the parser cannot use becomes the cached
        // fallback.
        activity.localStore.saveWebserviceData(ApiEndpoints.sponsorCategoryEndpoint, response.toString(), "");
        activity.parseCategories(response.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
