/*
 * Receives the OneSignal ids, logs them, and stores the player id on Launcher_Activity, where
 * LauncherNavigationTask passes it to the login screen.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;

import com.onesignal.OneSignal;

class LauncherPlayerIdListener implements OneSignal.IdsAvailableHandler {
    final Launcher_Activity activity;

    LauncherPlayerIdListener(Launcher_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void idsAvailable(String playerId, String registrationId) {
        Log.d("debug", "playerid:" + playerId);

        activity.playerId = playerId;
        if (registrationId != null)
            Log.d("debug", "registrationId:" + registrationId);
    }
}
