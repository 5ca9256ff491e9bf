/*
 * A OneSignal callback that stores the player id on the login activity, where the login and
 * registration code read it; the registration id is logged when it is present.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;

import com.onesignal.OneSignal;

class OneSignalIdsListener implements OneSignal.IdsAvailableHandler {

    final Login_Activity activity;

    OneSignalIdsListener(final Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void idsAvailable(String playerId, String registrationId) {
        Log.d("debug", "playerid:" + playerId);
        // Overwrites any earlier value, so the latest id reported is the one that logins send.
        activity.playerId = playerId;
        if (registrationId != null) {
            Log.d("debug", "registrationId:" + registrationId);
        }
    }
}
