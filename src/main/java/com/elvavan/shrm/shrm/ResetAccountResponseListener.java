/*
 * Handles the reply to the account-reset request that ResetAccountSendClickListener sends. The
 * requestName given at construction picks the branch. The progress dialog stored on the activity
 * is closed first, and the JSON then decides between a success toast with a return to the login
 * screen and an error toast.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class ResetAccountResponseListener implements com.android.volley.Response.Listener {
    final ResetAccountActivity activity;
    /**
     * The name the request was created under, such as "reset". Under any other name the reply is
     * only logged and the dialog closed.
     */
    final String requestName;

    ResetAccountResponseListener(ResetAccountActivity activity, String requestName) {
        this.activity = activity;
        this.requestName = requestName;
    }

    public void onResponse(JSONObject response) {
        Log.d("response , ", requestName + " :  " + response.toString());
        // Dismisses the dialog before parsing, so it closes even when the JSON lacks the expected
        // keys.
        activity.progressDialog.dismiss();

        try {
            // Only the "reset" request is handled. On success it shows the server's "message",
            // opens Login_Activity and finishes; otherwise it shows "error".
            if (requestName.equalsIgnoreCase("reset")) {
                if (response.getString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(activity.context, response.getString("message"), Toast.LENGTH_LONG).show();
                    // The login screen below this one is brought back rather than stacked again.
                    activity.startActivity(new Intent(activity.context, Login_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    activity.finish();

                } else {
                    Toast.makeText(activity.context, response.getString("error"), Toast.LENGTH_SHORT).show();

                }
            }
        } catch (JSONException e) {
            // A missing "success", "message" or "error" key ends here with only a stack trace. The
            // dialog is already closed by then, so the screen stays usable.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Casts the generic reply. A reply that is not a JSONObject throws ClassCastException.
        onResponse((JSONObject) response);
    }
}
