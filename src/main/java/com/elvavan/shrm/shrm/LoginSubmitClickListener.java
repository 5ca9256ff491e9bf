package com.elvavan.shrm.shrm;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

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
        // Requests a player id only when none is held; the request below sends whatever playerId
        // holds at that moment.
        if (activity.playerId != null) {
            if (activity.playerId.equals("")) {
                activity.requestPlayerId();
            }
        } else {
            activity.requestPlayerId();
        }

        // The field named email takes the mobile input, socialId the name input and mobileNumber
        // the email input; the checks and params below follow this mapping.
        activity.email = activity.mobileInput.getText().toString().trim();
        activity.socialId = activity.firstNameInput.getText().toString().trim();
        activity.mobileNumber = activity.emailInput.getText().toString().trim();

        // Checks run in this order and only the first failure is shown.
        if (activity.email.equals("") && activity.socialId.equals("") && activity.mobileNumber.equals("")) {
            Toast.makeText(activity, R.string.Login_Toast_All_fields, Toast.LENGTH_SHORT).show();
        } else if (activity.socialId.equals("")) {

            Toast.makeText(activity, R.string.Login_Toast_Name, Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isValidEmail(activity.mobileNumber)) {
            Toast.makeText(activity, R.string.Login_Toast_emailId, Toast.LENGTH_SHORT).show();
        } else if (activity.email.equals("") || activity.email.length() < 10) {
            Toast.makeText(activity, R.string.Login_Toast_mobileNo, Toast.LENGTH_SHORT).show();
        } else {
            if (NetworkUtil.isNetworkAvailable(activity.activity)) {
                activity.progressDialog.show();
                RequestQueue queue = MyApp.getInstance().getRequestQueue();

                Map<String, String> p = new HashMap<>();
                p.put("fname", activity.socialId);
                p.put("emailid", activity.mobileNumber);
                p.put("mobile", activity.email);
                p.put("playerid", activity.playerId);

                JsonObjectRequest mJsonRequest = new JsonObjectRequest(1
                        , ApiEndpoints.baseUrl + "login.php", p,
                        activity.socialLoginListener("menu"), activity.registrationErrorListener());

                Log.d("URLs", mJsonRequest.toString());
                queue.add(mJsonRequest);
            } else {
                Toast.makeText(activity.activity, "Please check your Internet Connection and try again  ",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }
}
