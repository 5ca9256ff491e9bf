/*
 * Carries one event's details as Gson reads them from JSON, each field bound to a snake_case key
 * by @SerializedName. Every value, dates included, stays the raw string the server sent, with no
 * parsing or checks, and the setters overwrite fields as given. AboutResponse holds a list of
 * these under its "data" key.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AboutEventModel implements Serializable {
	@SerializedName(value = "event_id")
	private String eventId;
	@Expose
	@SerializedName(value = "event_image")
	private List<EventImageModel> eventImage = new ArrayList<EventImageModel>();
	@Expose
	@SerializedName(value = "event_location")
	private String eventLocation;
	@SerializedName(value = "event_address")
	private String eventAddress;
	@Expose
	@SerializedName(value = "about")
	private String about;
	/**
	 * The key is spelled "summery" and must match the JSON exactly. The Java name can change, but
	 * the string cannot.
	 */
	@Expose
	@SerializedName(value = "summery")
	private String summery;
	@SerializedName(value = "event_date")
	private String eventDate;
	@SerializedName(value = "event_enddate")
	private String eventEnddate;
	@SerializedName(value = "event_pastdate")
	private String eventPastdate;
	@SerializedName(value = "event_name")
	private String eventName;

	public String getAbout() {
		return about;
	}

	public String getEventAddress() {
		return eventAddress;
	}

	public String getEventDate() {
		return eventDate;
	}

	public String getEventEnddate() {
		return eventEnddate;
	}

	public String getEventId() {
		return eventId;
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes to it change this model. The list
	 * starts empty and stays empty when the JSON lacks "event_image".
	 */
	public List<EventImageModel> getEventImage() {
		return eventImage;
	}

	public String getEventLocation() {
		return eventLocation;
	}

	public String getEventName() {
		return eventName;
	}

	public String getEventPastdate() {
		return eventPastdate;
	}

	public String getSummery() {
		return summery;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public void setEventAddress(String eventAddress) {
		this.eventAddress = eventAddress;
	}

	public void setEventDate(String eventDate) {
		this.eventDate = eventDate;
	}

	public void setEventEnddate(String eventEnddate) {
		this.eventEnddate = eventEnddate;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setEventImage(List<EventImageModel> eventImage) {
		this.eventImage = eventImage;
	}

	public void setEventLocation(String eventLocation) {
		this.eventLocation = eventLocation;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setEventPastdate(String eventPastdate) {
		this.eventPastdate = eventPastdate;
	}

	public void setSummery(String summery) {
		this.summery = summery;
	}

}
