package com.elvavan.shrm.network;

import android.content.Context;

import com.elvavan.shrm.settings.AppUtils;
import com.onesignal.OneSignal;

import java.util.Timer;

import org.json.JSONObject;

/**
 * Registers itself as the push-opened handler. A push reaching an open chat screen is handed to
 * it; any other push opens its screen through NotificationLaunchTask.
 */
public class NotificationHandler {

    final Context context;

    public NotificationHandler(Context context) {
        this.context = context;
        OneSignal.startInit(context).setNotificationOpenedHandler(new NotificationForwarder(this)).init();
    }

    void handleNotification(String title, JSONObject data, boolean isActive) {
        if (AppUtils.loading && context instanceof NotificationListener) {
            ((NotificationListener) context).onNotification(title, data, isActive);
        } else {
            AppUtils.active = true;
            new Timer().schedule(new NotificationLaunchTask(this, data), 0);
        }
    }
}
