/*
 * Turns a LinkedIn profile API reply into a social registration on the login activity. It passes
 * the id, the formatted name, the type "LD", the activity's player id and the email.
 */
package com.elvavan.shrm.shrm;

import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;

class LinkedInProfileListener implements ApiListener {

    final Login_Activity activity;

    LinkedInProfileListener(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiSuccess(ApiResponse apiResponse) {
        try {

            try {
                // A missing email counts as empty, so the no-email dialog shows.
                if (!apiResponse.getResponseDataAsJson().optString("emailAddress").equals("")) {
                    // get() throws when id or formattedName is absent. The inner catch then prints
                    // the stack trace, so neither a registration nor the dialog happens.
                    activity.registerSocialUser(apiResponse.getResponseDataAsJson().get("id").toString(),
                            "LD", apiResponse.getResponseDataAsJson().
                                    get("formattedName").toString(), activity.playerId, apiResponse.
                                    getResponseDataAsJson().get("emailAddress").toString(), "");
                } else {

                    activity.showNoEmailDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApiError(LIApiError liApiError) {
    }
}
