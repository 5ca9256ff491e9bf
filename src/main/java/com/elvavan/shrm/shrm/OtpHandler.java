/*
 * Handles messages on the handler's thread. Message 100 carries a code taken from an SMS under
 * "message": the code is written into the code field, the resend and waiting views are hidden, and
 * verification starts at once with that code. All other message kinds are ignored.
 */
package com.elvavan.shrm.shrm;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OtpHandler extends Handler {
    final OtpActivity activity;

    OtpHandler(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                // enter the sms message in box
                OtpActivity.otpEditText.setText(message.getData().getString("message"));
                activity.resendButton.setVisibility(View.GONE);
                activity.timerText.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                activity.progressTimeText.setVisibility(View.GONE);
                activity.verifyOtp(activity.context, message.getData().getString("message"));

                break;
            default:
                // do nothing
                break;
        }
    }
}
