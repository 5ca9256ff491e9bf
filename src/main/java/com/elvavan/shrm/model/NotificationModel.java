/*
 * Holds one notification's id, title, body text, image, URL and date-time, all as Strings. The
 * constructor fills them and matching setters can replace them.
 */
package com.elvavan.shrm.model;

public class NotificationModel {

	/**
	 * This field keeps the spelling notificationDataeTime, and its getter and setter follow that
	 * spelling, so callers must use getNotificationDataeTime.
	 */
	private String notificationDataeTime;
	private String notificationId;
	private String notificationImage;
	private String notificationText;
	private String notificationTitle;
	private String notificationUrl;

	/**
	 * Argument order is id, title, text, image, URL, date-time. All six are Strings, so swapped
	 * arguments compile and end up in the wrong fields.
	 */
	public NotificationModel(String notificationId,
			String notificationTitle, String notificationText,
			String notificationImage, String notificationUrl,
			String notificationDataeTime) {

		this.notificationId = notificationId;
		this.notificationText = notificationText;
		this.notificationTitle = notificationTitle;
		this.notificationImage = notificationImage;
		this.notificationUrl = notificationUrl;
		this.notificationDataeTime = notificationDataeTime;
	}

	public String getNotificationDataeTime() {
		return notificationDataeTime;
	}

	public String getNotificationId() {
		return notificationId;
	}

	public String getNotificationImage() {
		return notificationImage;
	}

	public String getNotificationText() {
		return notificationText;
	}

	public String getNotificationTitle() {
		return notificationTitle;
	}

	/**
	 * Returns the stored URL string unchanged; nothing here checks its format.
	 */
	public String getNotificationUrl() {
		return notificationUrl;
	}

	public void setNotificationDataeTime(String notificationDataeTime) {
		this.notificationDataeTime = notificationDataeTime;
	}

	public void setNotificationId(String notificationId) {
		this.notificationId = notificationId;
	}

	public void setNotificationImage(String notificationImage) {
		this.notificationImage = notificationImage;
	}

	public void setNotificationText(String notificationText) {
		this.notificationText = notificationText;
	}

	public void setNotificationTitle(String notificationTitle) {
		this.notificationTitle = notificationTitle;
	}

	public void setNotificationUrl(String notificationUrl) {
		this.notificationUrl = notificationUrl;
	}

}
