/*
 * On a failed profile request, prints a fixed message and the error's stack trace, then dismisses
 * the profile's progress dialog. The user sees no message.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Error handler for AwardWinnerProfile comments / data load.
 */
class WinnerErrorListener implements ErrorListener {
    final AwardWinnerProfile profile;

    WinnerErrorListener(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("Something went wrong!");
        error.printStackTrace();
        profile.progressDialog.dismiss();
    }
}
