package com.elvavan.shrm.shrm;

class NotificationErrorListener implements com.a.a.w {
    final NotificationActivity activity;

    NotificationErrorListener(NotificationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.a.a.ac e) {
        // Falls back to the response that NotificationResponseListener cached under the same key.
        String obj1 = activity.apiClient.getWebserviceData("GetNotification.php");
        activity.parseNotifications(obj1);
        activity.progressDialog.dismiss();
    }
}
