/*
 * Handles the server reply to a logout request from the menu activity. On success it marks the
 * user logged out, clears the stored preferences, ends the LinkedIn and Facebook sessions and
 * clears cached web service data. It then closes the task's activities and starts the login
 * screen. Any other reply is only logged, and the user stays signed in.
 */
package com.elvavan.shrm.shrm;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;
import com.facebook.login.LoginManager;
import com.linkedin.platform.LISessionManager;

import org.json.JSONException;
import org.json.JSONObject;

class LogoutResponseListener implements Response.Listener {

    final Menu_Activity activity;

    LogoutResponseListener(final Menu_Activity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void handleLogoutResponse(JSONObject response) {
        Log.d("response", response.toString());
        // The dialog closes before parsing, so a malformed reply still hides it.
        activity.progressDialog.dismiss();
        try {
            if (response.getString("success").equalsIgnoreCase("true")) {

                AppUtils.savePreference(activity.activity, "login_status", "no");
                AppUtils.clearPreferences(activity.activity);
                LISessionManager.getInstance(activity.getApplicationContext()).clearSession();
                LoginManager.getInstance().logOut();

                ShrmDatabaseHelper localStore = new ShrmDatabaseHelper(activity);
                localStore.clearWebserviceData();

                Intent iLogin = new Intent(activity.activity, Login_Activity.class);
                // finishAffinity closes the task's activities before the login screen starts, so
                // back cannot return to the menu.
                activity.finishAffinity();
                AppUtils.feedBackOpensMenu = true;
                activity.startActivity(iLogin);
                Toast.makeText(activity.activity, "You are logout successfully", Toast.LENGTH_SHORT).show();

            } else {
                Log.d("Response", response.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onResponse(Object response) {
        handleLogoutResponse((JSONObject) response);
    }
}
