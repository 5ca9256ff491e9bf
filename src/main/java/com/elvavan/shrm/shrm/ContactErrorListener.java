/*
 * Volley error callback for the contact screen, branching on the action given at construction. For
 * "getcontact", with case ignored, it parses the stored copy; for any other action it shows a
 * connection toast.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

class ContactErrorListener implements com.android.volley.Response.ErrorListener {
    final ContactUsActivity activity;
    final String action;

    ContactErrorListener(ContactUsActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (action.equalsIgnoreCase("getcontact")) {
            // Fall back to the last stored contact list
            activity.parseContacts(activity.offlineStore.getResponse("GetContact.php"));
        } else {
            Toast.makeText(activity.context, "Please check your Internet Connection and try again   ", Toast.LENGTH_SHORT).show();
        }
    }
}
