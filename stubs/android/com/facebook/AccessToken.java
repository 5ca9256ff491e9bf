// Stand-in for the Facebook SDK 4.x AccessToken: the token of the stand-in's signed-in account;
// changing the current one tells the tracking AccessTokenTrackers.
package com.facebook;

import java.util.ArrayList;

public final class AccessToken {

    private static AccessToken current;

    /**
     * Tells trackers at once, even for null to null; the SDK broadcasts only a change.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = current;
        current = accessToken;
        for (AccessTokenTracker tracker : new ArrayList<>(AccessTokenTracker.tracking)) {
            tracker.onCurrentAccessTokenChanged(old, accessToken);
        }
    }
}
