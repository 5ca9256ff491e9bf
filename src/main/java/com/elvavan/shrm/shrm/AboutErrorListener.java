/*
 * On a failed about request, shows a short toast, then renders the copy held in
 * activity.localStore under ApiEndpoints.aboutEndpoint through showAbout, and only after that
 * dismisses the activity's progress dialog.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elvavan.shrm.settings.ApiEndpoints;

// Class: Error handler
// Description: This class handles the failed call back from server
//
class AboutErrorListener implements Response.ErrorListener {
    final AboutActivity activity;

    AboutErrorListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Toast.makeText(activity.context, "Connection Slow     ", Toast.LENGTH_SHORT).show();

        String response = activity.localStore.load(ApiEndpoints.aboutEndpoint);
        activity.showAbout(response);
        activity.progressDialog.dismiss();
    }
}
