/*
 * Validates the login form and, when the form passes and a network is available, posts the name,
 * email, mobile and player id to login.php through the app's shared Volley queue. The trimmed
 * inputs are written back to the login activity before the checks, and the response listener later
 * reads them for OTP verification. Each failed check shows one toast and stops the submit.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.elvavan.shrm.R;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.HashMap;
import java.util.Map;

class LoginSubmitClickListener implements View.OnClickListener {

    final Login_Activity activity;

    LoginSubmitClickListener(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null or empty player id triggers a new request before the form is read.
        if (activity.playerId != null) {
            if (activity.playerId.equals("")) {
                activity.requestPlayerId();
            }
        } else {
            activity.requestPlayerId();
        }

        activity.mobile = activity.mobileInput.getText().toString().trim();
        activity.firstName = activity.firstNameInput.getText().toString().trim();
        activity.emailId = activity.emailInput.getText().toString().trim();

        // The checks run in order and the first match wins. All three fields blank gives the
        // all-fields toast, then come a blank name, an email that AppUtils.isValidEmail rejects,
        // and a mobile under 10 characters; for example "98765" fails only the last check.
        if (activity.mobile.equals("") && activity.firstName.equals("") && activity.emailId.equals("")) {
            Toast.makeText(activity, R.string.Login_Toast_All_fields, Toast.LENGTH_SHORT).show();
        } else if (activity.firstName.equals("")) {

            Toast.makeText(activity, R.string.Login_Toast_Name, Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isValidEmail(activity.emailId)) {
            Toast.makeText(activity, R.string.Login_Toast_emailId, Toast.LENGTH_SHORT).show();
        } else if (activity.mobile.equals("") || activity.mobile.length() < 10) {
            Toast.makeText(activity, R.string.Login_Toast_mobileNo, Toast.LENGTH_SHORT).show();
        } else {
            if (NetworkUtil.isNetworkAvailable(activity.activity)) {
                // The progress dialog shown here is closed when a login reply or error is handled.
                activity.progressDialog.show();
                RequestQueue queue = MyApp.getInstance().getRequestQueue();

                Map<String, String> params = new HashMap<>();
                params.put("fname", activity.firstName);
                params.put("emailid", activity.emailId);
                params.put("mobile", activity.mobile);
                params.put("playerid", activity.playerId);

                JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.POST
                        , ApiEndpoints.baseUrl + "login.php", params,
                        activity.loginResponseListener("menu"), activity.loginErrorListener());

                Log.d("URLs", loginRequest.toString());
                queue.add(loginRequest);
            } else {
                // Offline, nothing is sent and the progress dialog is never shown.
                Toast.makeText(activity.activity, "Please check your Internet Connection and try again  ",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }
}
