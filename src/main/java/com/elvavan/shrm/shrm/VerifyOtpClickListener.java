/*
 * On click, copies the code typed in the static code field onto the activity and passes it to
 * verifyOtp, the same call the SMS path makes.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class VerifyOtpClickListener implements View.OnClickListener {
    final OtpActivity activity;

    VerifyOtpClickListener(OtpActivity otpActivity) {

        this.activity = otpActivity;
    }

    @Override
    public void onClick(View view) {
        activity.enteredOtp = OtpActivity.otpEditText.getText().toString();
        activity.verifyOtp(activity.context, activity.enteredOtp);
    }
}
