/*
 * Handles the server reply to a login request. On success it stores the returned user record in
 * preferences and opens the conversation screen. The loginType fixed at construction picks the
 * path: "socialLogin" saves the first data entry directly, while any other type first checks
 * user_status and sends an "InActive" user to OTP verification with the name, email, mobile and
 * player id the form collected. A reply whose success is not "true" shows its error text as a long
 * toast. The progress dialog closes before any parsing, so it closes on every reply.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener {

    final Login_Activity activity;
    /**
     * Compared case-sensitively with "socialLogin"; any other value, whatever it is, takes the
     * form-login path.
     */
    final String loginType;

    LoginResponseListener(final Login_Activity activity, final String loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    /**
     * Runs once for each Volley success. JSON errors are caught in both paths, so a malformed
     * reply leaves the user on the login screen with the dialog closed.
     */
    public void handleLoginResponse(JSONObject response) {
        Log.d("response", response.toString());
        activity.progressDialog.dismiss();
        String userid, username, first_name, last_name, user_status, email, mobile, not_status, image, socail_id, address, company, designation;
        try {

            if (loginType.equals("socialLogin")) {
                try {
                    // equalsIgnoreCase accepts "true" as well as "TRUE". If success is missing,
                    // getString throws and the catch below swallows it without any message.
                    if (response.getString("success").equalsIgnoreCase("true")) {
                        JSONArray responseparts = response.getJSONArray("data");
                        // Only the first element of data is read; an empty array throws and is
                        // handled like a missing field.
                        JSONObject jsonobjects = responseparts.getJSONObject(0);
                        // Every field is read with getString before anything is saved, so one
                        // missing key, such as address, aborts the whole login and no preference
                        // is written.
                        user_status = jsonobjects.getString("user_status");
                        socail_id = jsonobjects.getString("social_id");
                        userid = jsonobjects.getString("userid");
                        username = jsonobjects.getString("username");
                        first_name = jsonobjects.getString("user_first_name");
                        last_name = jsonobjects.getString("user_last_name");
                        email = jsonobjects.getString("email");
                        mobile = jsonobjects.getString("mobile");
                        not_status = jsonobjects.getString("notifcation_status");
                        image = jsonobjects.getString("image");
                        designation = jsonobjects.getString("designation");
                        company = jsonobjects.getString("company");
                        address = jsonobjects.getString("address");


                        // The keys follow the server field names except first_name, last_name and
                        // user_status, which drop the user_ prefix; notifcation_status keeps the
                        // server's spelling.
                        AppUtils.savePreference(activity.activity, "login_status", "yes");
                        AppUtils.savePreference(activity.activity, "address", address);
                        AppUtils.savePreference(activity.activity, "userid", userid);
                        AppUtils.savePreference(activity.activity, "username", username);
                        AppUtils.savePreference(activity.activity, "first_name", first_name);
                        AppUtils.savePreference(activity.activity, "last_name", last_name);
                        AppUtils.savePreference(activity.activity, "email", email);
                        AppUtils.savePreference(activity.activity, "mobile", mobile);
                        AppUtils.savePreference(activity.activity, "notifcation_status", not_status);
                        AppUtils.savePreference(activity.activity, "image", image);
                        AppUtils.savePreference(activity.activity, "company", company);
                        AppUtils.savePreference(activity.activity, "designation", designation);
                        AppUtils.savePreference(activity.activity, "user_status", user_status);


                        // The shared static title is set before the conversation screen starts.
                        Menu_Activity.notificationTitle = "News Feed";
                        activity.startActivity(new Intent(activity.activity, ConversationActivity.class));
                        // Finishing removes the login screen from the back stack, so back from the
                        // conversation screen does not return to it.
                        activity.finish();

                    } else {

                        // The server's error text is shown as is; a reply with no error field
                        // throws and is swallowed by the catch below.
                        String errormsg = response.getString("error");
                        Toast.makeText(activity.activity, errormsg, Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                }
            } else {
                Log.d("LoginResponse", "Response : " + response.toString());
                // In this path a failed getString escapes to the outer catch, which prints the
                // stack trace.
                if (response.getString("success").equalsIgnoreCase("true")) {
                    JSONArray responseParts = response.getJSONArray("data");
                    JSONObject jsonObjects = responseParts.getJSONObject(0);

                    String userStatus = jsonObjects.getString("user_status");
                    // The check ignores case, so "inactive" also goes to OTP; any other status,
                    // including an empty one, counts as active.
                    if (userStatus.equalsIgnoreCase("InActive")) {

                        // The extras come from the activity's form fields, which the submit click
                        // filled in, and not from the reply.
                        Intent intent = new Intent(activity, OtpActivity.class);
                        intent.putExtra("Name", activity.firstName);
                        intent.putExtra("email", activity.emailId);
                        intent.putExtra("mobile", activity.mobile);
                        intent.putExtra("playerid", activity.playerId);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        // social_id is not read here, and user_status is saved from the value
                        // already checked above.
                        userid = jsonObjects.getString("userid");
                        username = jsonObjects.getString("username");
                        first_name = jsonObjects.getString("user_first_name");
                        last_name = jsonObjects.getString("user_last_name");
                        email = jsonObjects.getString("email");
                        mobile = jsonObjects.getString("mobile");
                        not_status = jsonObjects.getString("notifcation_status");
                        image = jsonObjects.getString("image");
                        designation = jsonObjects.getString("designation");
                        company = jsonObjects.getString("company");
                        address = jsonObjects.getString("address");

                        // The same thirteen keys as the social path are written, so both logins
                        // leave the same preferences behind.
                        AppUtils.savePreference(activity.activity, "login_status", "yes");
                        AppUtils.savePreference(activity.activity, "address", address);
                        AppUtils.savePreference(activity.activity, "userid", userid);
                        AppUtils.savePreference(activity.activity, "username", username);
                        AppUtils.savePreference(activity.activity, "first_name", first_name);
                        AppUtils.savePreference(activity.activity, "last_name", last_name);
                        AppUtils.savePreference(activity.activity, "email", email);
                        AppUtils.savePreference(activity.activity, "mobile", mobile);
                        AppUtils.savePreference(activity.activity, "notifcation_status", not_status);
                        AppUtils.savePreference(activity.activity, "image", image);
                        AppUtils.savePreference(activity.activity, "company", company);
                        AppUtils.savePreference(activity.activity, "designation", designation);
                        AppUtils.savePreference(activity.activity, "user_status", userStatus);


                        Menu_Activity.notificationTitle = "News Feed";
                        activity.startActivity(new Intent(activity.activity, ConversationActivity.class));
                        activity.finish();
                    }

                } else {

                    // A failed form login shows the server error and leaves the form inputs
                    // unchanged for another try.
                    String errorMsg = response.getString("error");
                    Toast.makeText(activity.activity, errorMsg, Toast.LENGTH_LONG).show();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Volley delivers the reply as an Object; the cast expects a JSONObject and throws
        // ClassCastException for anything else.
        handleLoginResponse((JSONObject) response);
    }
}
