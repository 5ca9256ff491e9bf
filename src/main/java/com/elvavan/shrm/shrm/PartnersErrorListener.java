package com.elvavan.shrm.shrm;

import com.elvavan.shrm.settings.ApiEndpoints;

class PartnersErrorListener implements com.android.volley.Response.ErrorListener {
    final PartnersActivity activity;

    PartnersErrorListener(PartnersActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError arg0) {
        System.out.println("Something went wrong!");
        arg0.printStackTrace();
        // Parses whatever is cached under sponsorCategoryEndpoint, then closes the dialog.
        String obj1 = activity.localStore.getWebserviceData(ApiEndpoints.sponsorCategoryEndpoint);
        activity.parseCategories(obj1);
        activity.progressDialog.dismiss();
    }
}
