/*
 * Volley error callback for the award category request: it logs the error, parses the last
 * category response kept in the local store instead, then dismisses the progress dialog.
 */
package com.elvavan.shrm.shrm;

import com.elvavan.shrm.settings.ApiEndpoints;

class AwardsErrorListener implements com.android.volley.Response.ErrorListener {
    final AwardsWinnerListActivity activity;

    AwardsErrorListener(AwardsWinnerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        System.out.println("Something went wrong!");
        error.printStackTrace();
        // Fall back to the last stored response
        activity.parseCategories(activity.localStore.getResponse(ApiEndpoints.awardsCategoryEndpoint));
        activity.progressDialog.dismiss();
    }
}
