/*
 * Carries one news feed post: its ids, status text, poster name and image, posting time, media
 * URLs and like and comment counts, all kept as Strings. The constructor fills every field except
 * videoURL, which stays null until setVideoURL is called.
 */
package com.elvavan.shrm.model;

public class NewsFeedModel {

	private String commentCount;
	private String dateTimePosted;
	private String feedTime;
	private String feed_id;
	private String feed_mylike_status;
	private String feed_status;
	private String feed_userid;
	private String imageURL;
	private String likeCount;
	private String userImage;
	private String userName;
	private String videoURL;

	/**
	 * Argument order is feed_id, feed_status, userName, dateTimePosted, userImage, imageURL,
	 * commentCount, likeCount, feedTime, feed_userid, feed_mylike_status. All eleven are Strings,
	 * so a misplaced argument compiles and lands in the wrong field.
	 */
	public NewsFeedModel(String feed_id, String feed_status, String userName,
			String dateTimePosted, String userImage, String imageURL,
			String commentCount, String likeCount, String feedTime,
			String feed_userid, String feed_mylike_status) {

		this.feed_id = feed_id;
		this.feed_userid = feed_userid;
		this.feed_status = feed_status;
		this.imageURL = imageURL;
		this.dateTimePosted = dateTimePosted;
		this.feedTime = feedTime;
		this.feed_mylike_status = feed_mylike_status;

		// Counts arrive as text, so a caller that does arithmetic on them must parse them first
		// and handle non-numeric values.
		this.commentCount = commentCount;
		this.likeCount = likeCount;
		this.userImage = userImage;
		this.userName = userName;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getFeedTime() {
		return feedTime;
	}

	public String getFeed_id() {
		return feed_id;
	}

	public String getFeed_mylike_status() {
		return feed_mylike_status;
	}

	public String getFeed_status() {
		return feed_status;
	}

	public String getFeed_userid() {
		return feed_userid;
	}



	public String getImageURL() {
		return imageURL;
	}

	public String getLikeCount() {
		return likeCount;
	}

	/**
	 * Returns dateTimePosted, which the constructor's fourth argument sets; feedTime is a separate
	 * field read by getFeedTime.
	 */
	public String getTime() {
		return dateTimePosted;
	}

	public String getUserImage() {
		return userImage;
	}

	public String getUserName() {
		return userName;
	}

	public String getVideoURL() {
		return videoURL;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public void setFeedTime(String feedTime) {
		this.feedTime = feedTime;
	}

	public void setFeed_id(String feed_id) {
		this.feed_id = feed_id;
	}

	public void setFeed_mylike_status(String feed_mylike_status) {
		this.feed_mylike_status = feed_mylike_status;
	}

	public void setFeed_status(String feed_status) {
		this.feed_status = feed_status;
	}

	public void setFeed_userid(String feed_userid) {
		this.feed_userid = feed_userid;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	/**
	 * Writes dateTimePosted, pairing with getTime rather than with setFeedTime.
	 */
	public void setTime(String dateTimePosted) {
		this.dateTimePosted = dateTimePosted;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public void setUserName(String user) {

		this.userName = user;
	}

	public void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}

}
