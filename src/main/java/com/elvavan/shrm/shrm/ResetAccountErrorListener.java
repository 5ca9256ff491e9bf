/*
 * Volley error callback for the account reset request. It closes the activity's progress dialog,
 * then toasts "Connection slow" followed directly by the error message; a null message appears as
 * "null".
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

class ResetAccountErrorListener implements com.android.volley.Response.ErrorListener {
    final ResetAccountActivity activity;

    ResetAccountErrorListener(ResetAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.context, "Connection slow" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
