// Stand-in for the OneSignal 2.x SDK (push service): a player id for this install; a notification
// reaches the registered opened-handler when the push side hands it to handleNotificationOpened.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.UUID;

public class OneSignal {

    static Context appContext;
    static NotificationOpenedHandler openedHandler;
    static IdsAvailableHandler pendingIdsHandler;

    public interface IdsAvailableHandler {
        void idsAvailable(String playerId, String registrationId);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        NotificationOpenedHandler handler;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            appContext = context.getApplicationContext();
            openedHandler = handler;
            if (pendingIdsHandler != null) {
                idsAvailable(pendingIdsHandler);
                pendingIdsHandler = null;
            }
        }
    }

    // Answers once init has run (at once, or at init); no push token here, so registrationId is null.
    public static void idsAvailable(IdsAvailableHandler handler) {
        if (appContext == null) {
            pendingIdsHandler = handler;
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
        String playerId = prefs.getString("GT_PLAYER_ID", null);
        if (playerId == null) {
            // A random UUID kept in preferences; the SDK's player id is assigned by OneSignal's
            // servers on registration.
            playerId = UUID.randomUUID().toString();
            prefs.edit().putString("GT_PLAYER_ID", playerId).apply();
        }
        handler.idsAvailable(playerId, null);
    }

    // The push side: hands an opened notification to the registered handler.
    public static void handleNotificationOpened(String message, JSONObject additionalData, boolean isActive) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(message, additionalData, isActive);
        }
    }
}
