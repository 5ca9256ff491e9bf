/*
 * As a OneSignal NotificationOpenedHandler, it passes each opened notification's title, JSON data
 * and isActive flag unchanged to its NotificationHandler's handleNotification.
 */
package com.elvavan.shrm.network;

import com.onesignal.OneSignal;

import org.json.JSONObject;

class NotificationForwarder implements OneSignal.NotificationOpenedHandler {

	final NotificationHandler handler;

	NotificationForwarder(NotificationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void notificationOpened(String title, JSONObject data,
			boolean isActive) {

		handler.handleNotification(title, data, isActive);
	
	}

}
