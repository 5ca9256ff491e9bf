package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elvavan.shrm.settings.ApiEndpoints;

// Class: Error handler
// Description: This class shows the stored response when there is failed call back from server
//
class FaqsErrorListener implements Response.ErrorListener {
    final FAQsActivity activity;

    FaqsErrorListener(FAQsActivity faQsActivity) {
        activity = faQsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows the last reply cached under the same key by FaqsResponseListener, then closes the
        // dialog.
        String response = activity.offlineStore.load(ApiEndpoints.faqEndpoint);

        activity.parseFaqResponse(response);
        activity.loadingDialog.dismiss();

    }
}
