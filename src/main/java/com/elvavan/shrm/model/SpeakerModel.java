/*
 * Serializable profile of one speaker: name, designation, contact details, image URL, description,
 * social links, rating with its status, a selected flag and a timestamp. Every value except the
 * selected flag is a String. The fifteen-argument constructor sets every field, and each field has
 * a getter and setter. The fields are package-private, so classes in this package can also reach
 * them directly.
 */
package com.elvavan.shrm.model;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so default Java serialization writes all of them without
 * extra handling.
 */
public class SpeakerModel implements Serializable{

	String speaker_address;
	String speaker_description;
	String speaker_designation;
	String speaker_email;
	String speaker_facebook;
	String speaker_googleplus;
	String speaker_id;
	String speaker_image_url;
	String speaker_linkedin;
	String speaker_name;
	String speaker_rate_status;
	/**
	 * Rating and rate status are separate strings, and setting one leaves the other unchanged.
	 */
	String speaker_rateing;
	/**
	 * The only field that is not a String; its accessor is named getSpeaker_selected, not an
	 * is-prefixed name.
	 */
	boolean speaker_selected;
	String speaker_twitter;
	/**
	 * Kept as text; nothing here parses or compares it, so its format is whatever the caller
	 * supplies.
	 */
	String time_stamp;

	/**
	 * Argument order is id, name, designation, email, address, image URL, description, facebook,
	 * twitter, linkedin, googleplus, rate status, rating, selected, timestamp. Fourteen of the
	 * fifteen are Strings, so swapping two of them compiles and silently stores values in the
	 * wrong fields.
	 */
	public SpeakerModel(String speaker_id, String speaker_name, String speaker_designation, String speaker_email, String speaker_address, String speaker_image_url, String speaker_description, String speaker_facebook, String speaker_twitter, String speaker_linkedin, String speaker_googleplus, String speaker_rate_status, String speaker_rateing, boolean speaker_selected, String time_stamp) {

		this.speaker_id = speaker_id;
		this.speaker_name = speaker_name;
		this.speaker_designation = speaker_designation;
		this.speaker_email = speaker_email;
		this.speaker_address = speaker_address;
		this.speaker_image_url = speaker_image_url;
		this.speaker_description = speaker_description;
		this.speaker_facebook = speaker_facebook;
		this.speaker_twitter = speaker_twitter;
		this.speaker_linkedin = speaker_linkedin;
		this.speaker_googleplus = speaker_googleplus;
		this.speaker_rate_status = speaker_rate_status;
		this.speaker_rateing = speaker_rateing;
		this.speaker_selected = speaker_selected;
		this.time_stamp = time_stamp;
		

	}

	

	public String getSpeaker_address() {
		return speaker_address;
	}



	public String getSpeaker_description() {
		return speaker_description;
	}

	public String getSpeaker_designation() {
		return speaker_designation;
	}

	public String getSpeaker_email() {
		return speaker_email;
	}

	public String getSpeaker_facebook() {
		return speaker_facebook;
	}

	public String getSpeaker_googleplus() {
		return speaker_googleplus;
	}

	public String getSpeaker_id() {
		return speaker_id;
	}

	public String getSpeaker_image_url() {
		return speaker_image_url;
	}

	public String getSpeaker_linkedin() {
		return speaker_linkedin;
	}

	public String getSpeaker_name() {
		return speaker_name;
	}

	public String getSpeaker_rate_status() {
		return speaker_rate_status;
	}

	public String getSpeaker_rateing() {
		return speaker_rateing;
	}

	/**
	 * Returns the flag as stored: it starts as whatever the constructor received, and only
	 * setSpeaker_selected changes it afterward.
	 */
	public boolean getSpeaker_selected() {
		return speaker_selected;
	}

	public String getSpeaker_twitter() {
		return speaker_twitter;
	}

	public String getTime_stamp() {
		return time_stamp;
	}

	public void setSpeaker_address(String speaker_address) {

		this.speaker_address = speaker_address;
	}

	


	


	
	public void setSpeaker_description(String speaker_description) {

		this.speaker_description = speaker_description;
	}

	public void setSpeaker_designation(String speaker_designation) {

		this.speaker_designation = speaker_designation;
	}

	public void setSpeaker_email(String speaker_email) {

		this.speaker_email = speaker_email;
	}

	public void setSpeaker_facebook(String speaker_facebook) {

		this.speaker_facebook = speaker_facebook;
	}

	public void setSpeaker_googleplus(String speaker_googleplus) {

		this.speaker_googleplus = speaker_googleplus;
	}

	public void setSpeaker_id(String speaker_id) {

		this.speaker_id = speaker_id;
	}

	public void setSpeaker_image_url(String speaker_image_url) {

		this.speaker_image_url = speaker_image_url;
	}

	public void setSpeaker_linkedin(String speaker_linkedin) {

		this.speaker_linkedin = speaker_linkedin;
	}


	public void setSpeaker_name(String speaker_name) {

		this.speaker_name = speaker_name;
	}
	public void setSpeaker_rate_status(String speaker_rate_status) {

		this.speaker_rate_status = speaker_rate_status;
	}
	public void setSpeaker_rateing(String speaker_rateing) {

		this.speaker_rateing = speaker_rateing;
	}

	public void setSpeaker_selected(boolean speaker_selected) {

		this.speaker_selected = speaker_selected;
	}
	public void setSpeaker_twitter(String speaker_twitter) {

		this.speaker_twitter =speaker_twitter;
	}


	public void setTime_stamp(String time_stamp) {

		this.time_stamp = time_stamp;
	}



}
