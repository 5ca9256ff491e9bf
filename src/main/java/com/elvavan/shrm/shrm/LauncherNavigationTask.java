/*
 * Runs once to leave the launcher screen. When login_status is "YES", ignoring case, it sets the
 * menu title to "News Feed" and opens ConversationActivity. Otherwise it opens Login_Activity with
 * the OneSignal player id. It finishes the launcher either way.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;

import com.elvavan.shrm.settings.AppUtils;

class LauncherNavigationTask implements Runnable {
    final Launcher_Activity activity;

    LauncherNavigationTask(Launcher_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.feedBackOpensMenu = true;

        String loginStatus = AppUtils.getPreference(activity.context, "login_status");

        if (loginStatus.equalsIgnoreCase("YES")) {
            Intent intent = new Intent(activity.context, ConversationActivity.class);
            Menu_Activity.notificationTitle = "News Feed";
            activity.startActivity(intent);
            System.gc();
            activity.finish();
        } else {

            Intent intent = new Intent(activity.context, Login_Activity.class);
            // playerId is whatever LauncherPlayerIdListener has stored so far, and is null if that
            // callback has not fired yet.
            intent.putExtra("PLAYER_ID", activity.playerId);
            activity.startActivity(intent);
            System.gc();
            activity.finish();
        }
    }
}
