// Stand-in for the Facebook SDK 4.x LoginManager (sign-in service): signs in the one account named
// below at once and hands it to the registered callback; no real authentication.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

public class LoginManager {

    // The account the stand-in signs in; a test may set these.
    public static String accountId = "1000000001";
    public static String accountFirstName = "Asha";
    public static String accountLastName = "Rao";
    public static String accountEmail = "asha.rao@example.com";

    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Signs in at once with no login screen, ignoring activity and permissions, and calls the
     * callback before returning; the SDK answers through onActivityResult.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = new AccessToken();
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(accountId, accountFirstName + " " + accountLastName));
        if (callback != null) {
            callback.onSuccess(new LoginResult(token));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
