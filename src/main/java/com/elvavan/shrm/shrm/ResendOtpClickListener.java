/*
 * Forwards a click on the resend button to the activity's resendOtp method; nothing else happens
 * here.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class ResendOtpClickListener implements View.OnClickListener {
    final OtpActivity activity;

    ResendOtpClickListener(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resendOtp();

    }
}
