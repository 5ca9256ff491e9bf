package com.elvavan.shrm.shrm;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginResult;

// Class: Facebook callback
// Description: After a successful login the current Facebook profile is passed to the login screen
class LoginFacebookCallback implements FacebookCallback<LoginResult> {
    final Login_Activity activity;

    LoginFacebookCallback(Login_Activity activity) {
        this.activity = activity;
    }

    public void handleLoginResult(LoginResult loginResult) {
        // The result itself is unused. The profile comes from the SDK's current profile, which may
        // still be null right after login.
        Profile profile = Profile.getCurrentProfile();
        activity.registerFacebookProfile(profile);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        handleLoginResult(loginResult);
    }

    /**
     * Cancel and error are both ignored, and the login screen stays as it was.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {

    }
}
