package com.elvavan.shrm.network;

import com.onesignal.az;

import org.json.JSONObject;

/**
 * Adapter that hands callbacks to NotificationHandler.
 */
class NotificationForwarder implements az {

	final NotificationHandler service;

	NotificationForwarder(NotificationHandler notificationhandler) {
		service = notificationhandler;
	}

	@Override
	public void a(String title, JSONObject jsonobject,
			boolean flag) {

		// All three arguments are passed on unchanged, with no filtering.
		service.handleNotification(title, jsonobject, flag);
	
	}

}
