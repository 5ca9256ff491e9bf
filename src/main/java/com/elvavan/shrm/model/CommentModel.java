/*
 * Read-only value built once from six strings, of which only image URL, name and comment are kept.
 */
package com.elvavan.shrm.model;

/**
 * One comment or like row: who (name, avatar url) and the comment text ("" for a like). The id,
 * time and user id handed in are not shown anywhere, so they are not kept.
 */
public class CommentModel {

	private final String imageUrl;
	private final String name;
	private final String comment;

	/**
	 * All six parameters are Strings, so swapped arguments still compile but show the wrong
	 * fields.
	 */
	public CommentModel(String id, String imageUrl, String name, String comment, String time, String userId) {
		this.imageUrl = imageUrl;
		this.name = name;
		this.comment = comment;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getComment() {
		return comment;
	}
}
