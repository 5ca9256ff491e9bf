/*
 * When a notification request fails, parses the reply last cached under "GetNotification.php"
 * instead and then closes the progress dialog, so stored data is shown.
 */
package com.elvavan.shrm.shrm;

class NotificationErrorListener implements com.android.volley.Response.ErrorListener {
    final NotificationActivity activity;

    NotificationErrorListener(NotificationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        String cachedResponse = activity.localStore.getWebserviceData("GetNotification.php");
        activity.parseNotifications(cachedResponse);
        activity.progressDialog.dismiss();
    }
}
