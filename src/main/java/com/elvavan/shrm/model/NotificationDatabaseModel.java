/*
 * Bean holding a key id, a notification count and a user id, all as Strings. With no constructor
 * that takes arguments, every field starts null until its setter runs.
 */
package com.elvavan.shrm.model;

public class NotificationDatabaseModel {

	private String notificationCount;
	private String keyId;
	private String notificationUserId;

	
	public String getKeyId() {
		return keyId;
	}

	public String getNotificationCount() {
		return notificationCount;
	}

	public String getNotificationUserId() {
		return notificationUserId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public void setNotificationCount(String notificationCount) {
		this.notificationCount = notificationCount;
	}

	public void setNotificationUserId(String notificationUserId) {
		this.notificationUserId = notificationUserId;
	}

}
