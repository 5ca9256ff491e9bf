package com.elvavan.shrm.shrm;

import org.json.JSONObject;

class NotificationResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final NotificationActivity activity;

    NotificationResponseListener(NotificationActivity activity) {

        this.activity = activity;
    }

    public void handleResponse(JSONObject obj) {
        // Cached under "GetNotification.php" before parsing, so NotificationErrorListener can show
        // the last good list.
        activity.apiClient.saveWebserviceData("GetNotification.php", obj.toString(), "");
        activity.parseNotifications(obj.toString());
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }
}
