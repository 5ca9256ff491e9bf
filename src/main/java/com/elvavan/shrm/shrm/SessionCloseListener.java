/*
 * Finishes the session activity when the attached view is clicked.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class SessionCloseListener implements View.OnClickListener {

    final Session_Activity activity;

    SessionCloseListener(Session_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
