/*
 * Handles a successful FAQ request: prints the reply, dismisses the dialog, stores the JSON text
 * in offlineStore under ApiEndpoints.faqEndpoint, then parses it. The stored copy is what
 * FaqsErrorListener shows when a later request fails.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.elvavan.shrm.settings.ApiEndpoints;

import org.json.JSONObject;

class FaqsResponseListener implements Response.Listener{
    final FAQsActivity activity;

    FaqsResponseListener(FAQsActivity faQsActivity) {
        activity = faQsActivity;
    }
    
    public void handleResponse(JSONObject response) {

        System.out.println(response.toString());
        activity.loadingDialog.dismiss();
        activity.offlineStore.save(ApiEndpoints.faqEndpoint, response.toString(), "");
        activity.parseFaqResponse(response.toString());

    }

    @Override
    public void onResponse(final Object response) {
        handleResponse((JSONObject) response);
    }
}
