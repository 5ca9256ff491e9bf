/*
 * The constructor starts the push SDK with a forwarder holding this handler, so the Context passed
 * in is the one that can receive in-app chat pushes.
 */
package com.elvavan.shrm.network;

import android.app.Activity;
import android.content.Context;

import com.elvavan.shrm.settings.AppUtils;
import com.onesignal.OneSignal;

import java.util.Timer;

import org.json.JSONObject;

/**
 * Registers itself as the push-opened handler. A chat push from the open chat screen's partner is
 * handed to that screen; any other push opens its screen through NotificationLaunchTask.
 */
public class NotificationHandler {

    final Context context;

    public NotificationHandler(Context context) {
        this.context = context;
        OneSignal.startInit(context).setNotificationOpenedHandler(new NotificationForwarder(this)).init();
    }

    void handleNotification(String title, JSONObject data, boolean isActive) {
        // All four conditions must hold. optString gives "" for a missing key, so a push without
        // menu_id or sender_id never matches and takes the launch branch.
        if (AppUtils.chatStarted && context instanceof NotificationListener && data.optString("menu_id").equals("999")
                && data.optString("sender_id").equals(((Activity) context).getIntent().getStringExtra("receiver"))) {
            ((NotificationListener) context).onNotification(title, data, isActive);
        } else {
            AppUtils.active = true;
            // A zero-delay Timer runs the launch task on a timer thread instead of the caller's;
            // each push makes a new Timer.
            new Timer().schedule(new NotificationLaunchTask(this, data), 0);
        }
    }
}
