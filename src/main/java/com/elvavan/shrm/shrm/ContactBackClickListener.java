/*
 * Click handler that runs the contact screen's normal back behaviour when its back view is tapped.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class ContactBackClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    ContactBackClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
