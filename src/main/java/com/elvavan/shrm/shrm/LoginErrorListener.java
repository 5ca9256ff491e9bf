/*
 * A Volley error handler bound to the login activity: on any failure it closes the progress dialog
 * and shows a short "Connection slow" toast, with no retry.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoginErrorListener implements Response.ErrorListener {

    final Login_Activity activity;

    LoginErrorListener(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.activity, "Connection slow", Toast.LENGTH_SHORT).show();
    }
}
