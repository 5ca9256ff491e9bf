/*
 * Volley error callback that answers every failed request, whatever its cause, with a short toast
 * asking the user to check the Internet connection, shown through the profile's context.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

class AwardWinnerErrorListener implements com.android.volley.Response.ErrorListener {
    final AwardWinnerProfile profile;

    AwardWinnerErrorListener(AwardWinnerProfile awardWinnerProfile) {
        this.profile = awardWinnerProfile;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(profile.context, "Please check your Internet Connection and try again   ", Toast.LENGTH_SHORT).show();
    }
}
