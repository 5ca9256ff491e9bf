/*
 * Handles the send button on the reset screen. It checks the typed email, then connectivity, then
 * shows a blocking dialog and posts the email to the reset endpoint through the application's
 * shared Volley queue. The reply goes to the listener the activity creates for "reset" and
 * failures go to its error listener. Both rely on the progressDialog field set here.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.HashMap;
import java.util.Map;

class ResetAccountSendClickListener implements View.OnClickListener {
    final ResetAccountActivity activity;

    ResetAccountSendClickListener(ResetAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The email is not trimmed, so surrounding spaces reach isValidEmail as typed.
        String email = activity.emailInput.getText().toString();

        if (AppUtils.isValidEmail(email)) {
            if (NetworkUtil.isNetworkAvailable(activity.context)) {
                // The dialog is created only after both checks pass. It cannot be cancelled and is
                // stored on the activity so the response and error listeners can dismiss it.
                activity.progressDialog = new ProgressDialog(activity.context);
                activity.progressDialog.setMessage("Sending Account Reset Link");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();

                // Goes through the one queue held by MyApp, so the application must already have
                // been created.
                com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();
                Map<String, String> params = new HashMap<String, String>();
                // The address is sent as the single "emailid" parameter.
                params.put("emailid", email);

                // The URL is baseUrl plus the reset endpoint path, read when the button is
                // clicked, so a changed baseUrl applies from the next click.
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + ApiEndpoints.resetAccountEndpoint, params, activity.createResponseListener("reset"), activity.createErrorListener());

                Log.d("URLs", jsonObjReq.toString());
                queue.add(jsonObjReq);
            } else {
                Toast.makeText(activity.context, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.context, "Please check your email id", Toast.LENGTH_SHORT).show();
        }
    }
}
