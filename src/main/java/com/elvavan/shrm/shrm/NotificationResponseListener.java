/*
 * Caches each successful notification reply under "GetNotification.php", then parses it into the
 * screen and closes the progress dialog.
 */
package com.elvavan.shrm.shrm;

import org.json.JSONObject;

class NotificationResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final NotificationActivity activity;

    NotificationResponseListener(NotificationActivity activity) {

        this.activity = activity;
    }

    public void handleResponse(JSONObject response) {
        // This is the key the error listener reads, so the latest good reply becomes the offline
        // fallback.
        activity.localStore.saveWebserviceData("GetNotification.php", response.toString(), "");
        activity.parseNotifications(response.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }
}
