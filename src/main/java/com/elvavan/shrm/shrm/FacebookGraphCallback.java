/*
 * Handles the reply to the Facebook profile request made after login and turns the returned fields
 * into a social registration of type "FB" on the login activity. It reaches that activity through
 * the login callback that created it, and shows the no-email dialog when the reply has no email.
 */
package com.elvavan.shrm.shrm;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {

    final FacebookLoginCallback facebookCallback;

    FacebookGraphCallback(final FacebookLoginCallback facebookCallback) {
        this.facebookCallback = facebookCallback;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        String type = "FB";
        String email = "";
        String socialId = "";

        email = object.optString("email");
        socialId = object.optString("id");
        String fName = object.optString("first_name");
        String lName = object.optString("last_name");
        // optString gives an empty string for a missing field, so a reply without last_name yields
        // a name such as "Ann " with a trailing space.
        String name = fName + " " + lName;

        if (!email.equals("")) {

            facebookCallback.activity.registerSocialUser(socialId, type, name, facebookCallback.activity.playerId, email, "");

        } else {

            facebookCallback.activity.showNoEmailDialog();
        }

    }
}
