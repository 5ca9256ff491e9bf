// Stand-in for the LinkedIn Mobile SDK LISessionManager (sign-in service): as the real one, init asks
// the LinkedIn app for a sign-in by startActivityForResult, and the answer reaches onActivityResult;
// RESULT_OK signs in the one account named below. No real authentication.
package com.linkedin.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;

public class LISessionManager {

    // The account the stand-in signs in; a test may set these.
    public static String accountId = "li-2002";
    public static String accountName = "Ravi Kumar";
    public static String accountEmail = "ravi.kumar@example.com";

    public static final int LI_SDK_AUTH_REQUEST_CODE = 3672;

    private static LISessionManager instance;
    private AuthListener authListener;
    boolean signedIn;

    public static LISessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new LISessionManager();
        }
        return instance;
    }

    /**
     * Scope and showGoToAppStoreDialog are ignored; the SDK first checks that the LinkedIn app is
     * installed and can offer to open the store.
     */
    public void init(Activity activity, Scope scope, AuthListener callback, boolean showGoToAppStoreDialog) {
        authListener = callback;
        activity.startActivityForResult(new Intent("com.linkedin.android.auth.AUTHORIZE_APP"), LI_SDK_AUTH_REQUEST_CODE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != LI_SDK_AUTH_REQUEST_CODE || authListener == null) {
            return;
        }
        signedIn = resultCode == Activity.RESULT_OK;
        if (signedIn) {
            authListener.onAuthSuccess();
        } else {
            authListener.onAuthError(new LIAuthError("user cancelled"));
        }
    }

    public void clearSession() {
        signedIn = false;
    }
}
