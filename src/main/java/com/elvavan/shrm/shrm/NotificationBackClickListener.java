/*
 * Routes a click on the notification screen's navigation control to the activity's normal back
 * handling.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class NotificationBackClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    NotificationBackClickListener(NotificationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
