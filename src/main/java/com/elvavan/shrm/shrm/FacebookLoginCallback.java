/*
 * Receives the Facebook login result, requests a player id from the login activity when it holds
 * none, then asks the Graph API for the user's profile. A FacebookGraphCallback receives that
 * profile and either registers the user or shows the no-email dialog.
 */
package com.elvavan.shrm.shrm;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final Login_Activity activity;

    FacebookLoginCallback(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        // Both a null and an empty player id lead to a new request, because the registration later
        // sends playerId to the server.
        if (activity.playerId != null) {
            if (activity.playerId.equals("")) {
                activity.requestPlayerId();
            } else {
                Log.d("debug", "playerid:" + activity.playerId);
            }
        } else {
            activity.requestPlayerId();
        }

        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookGraphCallback(this));

        Bundle parameters = new Bundle();
        // FacebookGraphCallback reads email, id, first_name and last_name from the fields
        // requested here.
        parameters.putString("fields", "id,first_name,name,last_name,link,email,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }
}
