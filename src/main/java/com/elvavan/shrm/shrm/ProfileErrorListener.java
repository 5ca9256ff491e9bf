/*
 * Volley error callback for profile requests: it prints the error's stack trace and dismisses the
 * profile's progress dialog, with nothing shown to the user.
 */
package com.elvavan.shrm.shrm;

class ProfileErrorListener implements com.android.volley.Response.ErrorListener {
    final AwardWinnerProfile profile;

    ProfileErrorListener(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        System.out.println("Something went wrong!");
        error.printStackTrace();
        profile.progressDialog.dismiss();
    }
}
