/*
 * Times the wait for an incoming one-time-code SMS. Each tick rewrites a countdown line from a
 * formatted string resource. When time runs out, the waiting indicators hide and the resend
 * button, code field and timer text appear.
 */
package com.elvavan.shrm.shrm;

import android.os.CountDownTimer;
import android.view.View;

import com.elvavan.shrm.R;

public class OtpCountDownTimer extends CountDownTimer {
    final OtpActivity activity;

    public OtpCountDownTimer(OtpActivity activity, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resendButton.setVisibility(View.VISIBLE);
        OtpActivity.otpEditText.setVisibility(View.VISIBLE);
        activity.timerText.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.progressTimeText.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left, truncated: 4999 ms remaining shows 4.
        String text = String.format(activity.getResources().getString(R.string.waiting_for_sms), millisUntilFinished / 1000);
        activity.progressTimeText.setText(text);
    }
}
