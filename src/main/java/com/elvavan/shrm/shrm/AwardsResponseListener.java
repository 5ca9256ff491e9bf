/*
 * Volley success callback for the award category request, whose response arrives as a String. It
 * logs the text, stores it under the awards category endpoint key for offline use, parses it into
 * categories and dismisses the dialog.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;

import com.elvavan.shrm.settings.ApiEndpoints;

class AwardsResponseListener implements com.android.volley.Response.Listener {
    final AwardsWinnerListActivity activity;

    AwardsResponseListener(AwardsWinnerListActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response) {
        Log.d("res: ", "" + response);
        activity.localStore.saveResponse(ApiEndpoints.awardsCategoryEndpoint, response.toString(), "");
        activity.parseCategories(response.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
