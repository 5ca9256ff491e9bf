/*
 * Opens the reset account screen from the login screen without finishing the login activity, so
 * back returns to it.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class ResetAccountClickListener implements View.OnClickListener {
    final Login_Activity activity;

    ResetAccountClickListener(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ResetAccountActivity.class);
        activity.startActivity(intent);
    }
}
