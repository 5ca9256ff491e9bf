/*
 * Handles the server reply to a profile save. When success is the string "true", the first element
 * of data becomes the activity's profile fields, is written to preferences, and the screen is
 * finished. Any other reply leaves the screen open with no message. Every path, including a thrown
 * exception, ends by dismissing the loading dialog.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class EditProfileResponseListener implements Response.Listener {
    final EditProfileActivity activity;

    EditProfileResponseListener(EditProfileActivity editProfileActivity) {
        activity = editProfileActivity;
    }

    public void handleResponse(JSONObject response) {

        Log.d("EditProfileActivity", "Response : " + response);
        try {
            // getString throws if success is missing; the empty catch below then skips straight to
            // the dismiss.
            if(response.getString("success").equals("true")) {

                Toast.makeText(activity.activity, "Your profile updated successfully", Toast.LENGTH_SHORT).show();

                JSONArray dataArray = response.getJSONArray("data");
                JSONObject dataObject = dataArray.getJSONObject(0);

                activity.firstName = dataObject.getString("user_first_name");
                activity.lastName = dataObject.getString("user_last_name");
                activity.email = dataObject.getString("email");
                activity.notificationStatus = dataObject.getString("notifcation_status");
                activity.designation = dataObject.getString("designation");
                activity.company = dataObject.getString("company");
                // The server's address goes into serverAddress and the address preference, not
                // into activity.address.
                activity.serverAddress = dataObject.getString("address");
                activity.mobile = dataObject.getString("mobile");

                // A missing field throws before this point, so fields read earlier may already be
                // changed on the activity while no preference has been saved.
                AppUtils.savePreference(activity.activity, "address", activity.serverAddress);
                AppUtils.savePreference(activity.activity, "first_name", activity.firstName);
                AppUtils.savePreference(activity.activity, "last_name", activity.lastName);
                AppUtils.savePreference(activity.activity, "email", activity.email);
                AppUtils.savePreference(activity.activity, "notifcation_status", activity.notificationStatus);
                AppUtils.savePreference(activity.activity, "company", activity.company);
                AppUtils.savePreference(activity.activity, "mobile", activity.mobile);
                AppUtils.savePreference(activity.activity, "designation", activity.designation);
                // finish runs before the dialog is dismissed below.
                activity.finish();
            }
        }
        catch (Exception ex) { }

        activity.loadingDialog.dismiss();
    }


    @Override
    public void onResponse(final Object t) {
        // Assumes the request delivers a JSONObject; any other type throws ClassCastException
        // here.
        handleResponse((JSONObject) t);
    }
}
