/*
 * A Facebook SDK access token tracker created for the login activity, which receives the old and
 * new token each time the SDK reports a change.
 */
package com.elvavan.shrm.shrm;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

class FacebookAccessTokenTracker extends AccessTokenTracker {

    final Login_Activity activity;

    FacebookAccessTokenTracker(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {

    }
}
