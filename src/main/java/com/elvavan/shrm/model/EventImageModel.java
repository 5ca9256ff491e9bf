/*
 * Gson fills imageName from the JSON key "image_name"; Serializable lets the object travel in an
 * Intent or Bundle.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of an event's "event_image" list: the image url.
 */
public class EventImageModel implements Serializable {

	@SerializedName(value = "image_name")
	private String imageName;

	public String getImageName() {
		return imageName;
	}
}
