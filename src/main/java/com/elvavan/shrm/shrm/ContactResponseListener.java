/*
 * Volley success callback for the contact screen, with the action set at construction and compared
 * without regard to case. "getcontact" saves the list under the "GetContact.php" key, the same key
 * the error listener reads back, and then parses it; "contact" handles the result of a submitted
 * query.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.widget.Toast;

import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONObject;

class ContactResponseListener implements com.android.volley.Response.Listener {
    final ContactUsActivity activity;
    final String action;
    ContactResponseListener(ContactUsActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    public void handleResponse(JSONObject response) {
        if (action.equalsIgnoreCase("getcontact")) {
            activity.offlineStore.saveResponse("GetContact.php", response.toString(), "");
            activity.parseContacts(response.toString());
        }
        if (action.equalsIgnoreCase("contact")) {
            try {
                Log.d("responcesubmit", response.toString());
                // When success is "true", the question box is cleared and the keyboard hidden; any
                // other result, or a missing field, ends silently in the empty catch.
                if (response.getString("success").equals("true")) {
                    activity.messageEditText.setText("");
                    AppUtils.hideKeyboard(activity.context);
                    Toast.makeText(activity.context, "Your query has been submitted successfully", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }
}
