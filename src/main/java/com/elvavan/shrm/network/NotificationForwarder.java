package com.elvavan.shrm.network;

import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Adapter that hands callbacks to NotificationHandler.
 */
class NotificationForwarder implements OneSignal.NotificationOpenedHandler {

	final NotificationHandler service;

	NotificationForwarder(NotificationHandler notificationhandler) {
		service = notificationhandler;
	}

	@Override
	public void notificationOpened(String title, JSONObject jsonobject,
			boolean flag) {

		// All three arguments are passed on unchanged, with no filtering.
		service.handleNotification(title, jsonobject, flag);
	
	}

}
