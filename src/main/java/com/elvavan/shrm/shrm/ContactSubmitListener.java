/*
 * Submits a question to a chosen contact. It resolves the contact id from the activity's
 * selection, then checks in order for a contact, a non-empty question and a network, showing a
 * matching toast at the first check that fails. When all pass, it POSTs userid, contactid and
 * question to contact_query.php with the "contact" success and error listeners.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

class ContactSubmitListener implements View.OnClickListener {
    final ContactUsActivity activity;

    ContactSubmitListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // -1 means no contact has been selected
        if (activity.selectedPosition != -1) {
            // selectedContactId is set only when a contact is chosen and is never reset here. A
            // previous choice still applies after selectedPosition returns to -1.
            activity.selectedContactId = activity.contacts.get(activity.selectedPosition).getContact_id();
        }

        // Only a null id blocks the request here; any non-null id string, even an empty one, is
        // sent.
        if (activity.selectedContactId != null) {
            // The question is checked as typed and not trimmed, so whitespace-only text passes.
            if (!activity.messageEditText.getText().toString().equalsIgnoreCase("")) {

                if (NetworkUtil.isNetworkAvailable(activity.context)) {
                    com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();
                    Map<String, String> params = new HashMap<>();
                    params.put("userid", AppUtils.getPreference(activity.context, "userid"));
                    params.put("contactid", activity.selectedContactId);
                    params.put("question", activity.messageEditText.getText().toString());
                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                            ApiEndpoints.baseUrl + "contact_query.php",
                            params,
                            activity.createSuccessListener("contact"),
                            activity.createErrorListener("contact"));
                    Log.d("URLS", request.toString());
                    // The question box is cleared only when the server replies with success, in
                    // ContactResponseListener.
                    queue.add(request);
                } else {
                    Toast.makeText(activity.context, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.context, "Please enter question", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity.context, "Please enter contact", Toast.LENGTH_SHORT).show();
        }
    }
}
