/*
 * Callback taking a notification's title, its JSON data and an isActive flag.
 */
package com.elvavan.shrm.network;

import org.json.JSONObject;

public interface NotificationListener {

	void onNotification(String title, JSONObject data, boolean isActive);
}
