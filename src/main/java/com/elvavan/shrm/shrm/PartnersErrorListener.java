/*
 * When a category request fails, logs the error, parses the reply the response listener last saved
 * under the sponsor category endpoint key, and then closes the dialog.
 */
package com.elvavan.shrm.shrm;

import com.elvavan.shrm.settings.ApiEndpoints;

class PartnersErrorListener implements com.android.volley.Response.ErrorListener {
    final PartnersActivity activity;

    PartnersErrorListener(PartnersActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        System.out.println("Something went wrong!");
        error.printStackTrace();
        // Parses whatever is cached under sponsorCategoryEndpoint, then closes the dialog.
        activity.parseCategories(activity.localStore.getWebserviceData(ApiEndpoints.sponsorCategoryEndpoint));
        activity.progressDialog.dismiss();
    }
}
