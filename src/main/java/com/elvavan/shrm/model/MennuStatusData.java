/*
 * Gson-mapped record for one status entry. Each field reads the JSON key named in its
 * SerializedName annotation, and every value is kept as an unparsed String, including rating.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

public class MennuStatusData {
	
	/**
	 * A key missing from the JSON leaves its matching field null, so callers should check before
	 * use.
	 */
	@SerializedName("message")
	private String message;
	
	@SerializedName("mm_id")
	private String mmId;
	
	@SerializedName("mm_new_name")
	private String mmNewName;
	
	@SerializedName("mm_status")
	private String mmStatus;
	
	@SerializedName("rating")
	private String rating;

	public String getMessage() {
		return message;
	}

	public String getMmId() {
		return mmId;
	}

	public String getMmNewName() {
		return mmNewName;
	}

	public String getMmStatus() {
		return mmStatus;
	}

	public String getRating() {
		return rating;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMmId(String mmId) {
		this.mmId = mmId;
	}

	public void setMmNewName(String mmNewName) {
		this.mmNewName = mmNewName;
	}

	public void setMmStatus(String mmStatus) {
		this.mmStatus = mmStatus;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	
	
	
}
