/*
 * Volley error callback for the partner details request: on any failure it shows a long toast,
 * using the activity's context, asking the user to check the connection.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

class PartnersDetailsErrorListener implements com.android.volley.Response.ErrorListener {
    final PartnersDetailsActivity activity;

    PartnersDetailsErrorListener(PartnersDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity.context, "Please check your Internet Connection and try again ", Toast.LENGTH_LONG).show();
    }
}
