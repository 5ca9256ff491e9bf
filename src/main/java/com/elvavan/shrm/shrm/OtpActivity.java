/*
 * Drives the one-time-password step. onCreate reads name, email, mobile and player id from the
 * launching intent, registers an SMS_RECEIVED receiver and starts a 30-second countdown that ticks
 * each second. verifyOtp posts those fields plus the entered code to otp_verify.php, with its
 * listener tagged "menu". resendOtp posts the three contact fields to the resend endpoint, with
 * its listener tagged "resend", and refuses once resendCount reaches the cap. otpEditText and
 * progressDialog are static, so every instance shares them. onDestroy unregisters the receiver and
 * cancels the timer set up in onCreate.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OtpActivity extends AppCompatActivity {
    Context context;
    public static EditText otpEditText;
    TextView submitButton;
    TextView resendButton;
    private String name, email, mobile, playerId;
    public static ProgressDialog progressDialog;
    /**
     * The receiver is built with this activity when the field is initialised. It is registered in
     * onCreate and unregistered in onDestroy; unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    private SmsReceiver smsReceiver = new SmsReceiver(this);
    LinearLayout progressBar;
    TextView progressTimeText;

    TextView timerText;
    String enteredOtp;
    /**
     * 30000 ms split into 1000 ms intervals gives about 30 ticks before the timer finishes.
     */
    private final long timeoutMillis = 30000L;
    private final long intervalMillis = 1000L;
    CountDownTimer countDownTimer;
    /**
     * Checked with >=, so counts 0, 1 and 2 still send; at 3 the button is hidden and a toast is
     * shown instead.
     */
    private final int maxResendCount = 3;
    int resendCount = 0;

    Handler handler = new OtpHandler(this);

    private Response.Listener<JSONObject> createResponseListener(final String type) {
        return new OtpResponseListener(this, type);
    }

    private Response.ErrorListener createErrorListener() {
        return new OtpErrorListener(this);
    }

    public void resendOtp() {
        if (NetworkUtil.isNetworkAvailable(context)) {

            if (resendCount >= maxResendCount) {

                resendButton.setVisibility(View.GONE);
                Toast.makeText(this, "A few deep breaths and you shall recieve your OTP via SMS", Toast.LENGTH_SHORT).show();

            } else {
                // Each resend replaces the shared static dialog with a new one bound to this
                // activity.
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Resend Otp...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
                Map<String, String> params = new HashMap<>();
                params.put("fname", name);
                params.put("emailid", email);
                params.put("mobile", mobile);
                // The "resend" tag lets the listener tell this reply apart from the "menu" verify
                // reply.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + ApiEndpoints.resendOtpEndpoint, params, createResponseListener("resend"), createErrorListener());

                Log.d("URLs", jsonObjectRequest.toString());
                requestQueue.add(jsonObjectRequest);
            }
        } else

        {
            Toast.makeText(context, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the entered code with the same registration fields plus playerid.
     */
    public void verifyOtp(Context context, String otp) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setMessage("Resend Otp...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<>();
            params.put("fname", this.name);
            params.put("emailid", this.email);
            params.put("mobile", this.mobile);
            params.put("playerid", this.playerId);
            params.put("otp", otp);
            // The verify endpoint is written out here, while resend takes its endpoint from
            // ApiEndpoints.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + "otp_verify.php", params, createResponseListener("menu"), createErrorListener());
            Log.d("URLs", jsonObjectRequest.toString());
            requestQueue.add(jsonObjectRequest);
            // Returning here keeps the offline toast below from showing after a request has been
            // queued.
            return;
        }
        Toast.makeText(this.context, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_otp);

        context = this;

        Intent intent = getIntent();
        if (intent != null) {
            // Extra keys are case-sensitive: "Name" is capitalised, the other three are lower
            // case.
            name = intent.getStringExtra("Name");
            email = intent.getStringExtra("email");
            mobile = intent.getStringExtra("mobile");
            playerId = intent.getStringExtra("playerid");
        }

        otpEditText = findViewById(R.id.otpEditText);
        submitButton = findViewById(R.id.submitBtn);
        progressBar = findViewById(R.id.progressBar);
        progressTimeText = findViewById(R.id.progressTime);
        submitButton.setOnClickListener(new VerifyOtpClickListener(this));
        resendButton = findViewById(R.id.resendOtpBtn);
        // The resend button starts hidden.
        resendButton.setVisibility(View.GONE);
        resendButton.setOnClickListener(new ResendOtpClickListener(this));
        // Listens for the system's incoming-SMS broadcast action for as long as the activity
        // lives.
        registerReceiver(smsReceiver , new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));

        progressBar = findViewById(R.id.progressBar);
        timerText = findViewById(R.id.textView3);
        progressTimeText = findViewById(R.id.progressTime);

        // Built with this activity, the 30 s total and the 1 s step, then started at once.
        countDownTimer = new OtpCountDownTimer(this,timeoutMillis, intervalMillis);
        countDownTimer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
        // Cancelling stops further ticks from reaching a destroyed activity.
        countDownTimer.cancel();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("OTP Screen");
    }

}
