/*
 * Handles replies to the code screen's requests, chosen by the action string it was built with.
 * For "menu", compared ignoring case, a "success" of "true" means the code matched. In that case
 * the first user record in "data" is copied field by field into stored preferences, login status
 * is set to "yes", and the conversation screen opens while this one finishes. Any other action is
 * treated as a resend: the counter rises, the waiting views show and the countdown restarts.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OtpResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final OtpActivity activity;
    final String action;

    OtpResponseListener(OtpActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    public void handleResponse(JSONObject response) {
        Log.d("response , ", action + " :  " + response.toString());

        // The static dialog is closed before any parsing, so a JSONException cannot leave it open.
        OtpActivity.progressDialog.dismiss();

        try {
            if (action.equalsIgnoreCase("menu")) {
                if (response.getString("success").equalsIgnoreCase("true")) {

                    JSONObject object = response.getJSONArray("data").getJSONObject(0);
                    String userId = object.getString("userid");
                    String username = object.getString("username");
                    String userFirstName = object.getString("user_first_name");
                    String userLastName = object.getString("user_last_name");
                    String email = object.getString("email");
                    String mobile = object.getString("mobile");
                    String company = object.getString("company");
                    String designation = object.getString("designation");
                    String address = object.getString("address");
                    // The reply key and the preference key both use the spelling
                    // "notifcation_status".
                    String notificationStatus = object.getString("notifcation_status");
                    String image = object.getString("image");
                    // optString gives an empty string when "user_status" is missing. Every other
                    // field here uses getString, which throws and skips all the saves below.
                    String userStatus = object.optString("user_status");

                    AppUtils.savePreference(activity.context, "address", address);
                    AppUtils.savePreference(activity.context, "login_status", "yes");
                    AppUtils.savePreference(activity.context, "userid", userId);
                    AppUtils.savePreference(activity.context, "username", username);
                    AppUtils.savePreference(activity.context, "first_name", userFirstName);
                    AppUtils.savePreference(activity.context, "last_name", userLastName);
                    AppUtils.savePreference(activity.context, "email", email);
                    AppUtils.savePreference(activity.context, "mobile", mobile);
                    AppUtils.savePreference(activity.context, "notifcation_status", notificationStatus);
                    AppUtils.savePreference(activity.context, "image", image);
                    AppUtils.savePreference(activity.context, "company", company);
                    AppUtils.savePreference(activity.context, "designation", designation);
                    AppUtils.savePreference(activity.context, "user_status", userStatus);


                    // This static title is shared across screens; eKITActivity reads the same
                    // field for its toolbar.
                    Menu_Activity.notificationTitle = "News Feed";
                    Intent intent = new Intent(activity.context, ConversationActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // There is no navigation here, so the user stays on this screen and can try
                    // again.
                    Toast.makeText(activity.context, "Provided email & otp does not match.", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Counts resends on the activity; nothing here limits the count.
                activity.resendCount++;
                activity.resendButton.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.timerText.setVisibility(View.VISIBLE);
                activity.progressTimeText.setVisibility(View.VISIBLE);
                activity.countDownTimer.start();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }
}
