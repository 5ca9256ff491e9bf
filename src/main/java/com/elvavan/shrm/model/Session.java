/*
 * Serializable record for one event session: name, speaker, date and day, start and end times,
 * location with longitude and latitude, description, rating and rating status, image and video.
 * Every field is a String set by the fifteen-argument constructor and replaceable by a setter.
 * Times, coordinates and the rating are therefore kept as text, and callers that compute with them
 * must parse them. The fields are package-private, so other classes in this package can read and
 * write them directly as well as through the accessors.
 */
package com.elvavan.shrm.model;

import java.io.Serializable;

public class Session implements Serializable{

	/**
	 * All fields are Strings, which are themselves Serializable, so default Java serialization
	 * writes every one of them.
	 */
	String session_date;
	String session_day;
	String session_id;
	String session_name;
	String session_description;
	String session_end_time;
	String session_image;
	/**
	 * Latitude and longitude are separate strings, and nothing in this class checks that they form
	 * a valid pair.
	 */
	String session_lati;
	String session_location;
	String session_long;
	/**
	 * Rating and rate status are stored independently; setting one does not touch the other.
	 */
	String session_rateing;
	String session_rate_status;
	String session_speaker_name;
	String session_start_time;
	String session_video;

	/**
	 * Argument order is id, name, speaker, date, day, start time, end time, location, description,
	 * rate status, rating, longitude, latitude, image, video. Longitude comes before latitude
	 * here, and with fifteen Strings a misplaced argument still compiles.
	 */
	public Session(String session_id, String session_name, String session_speaker_name, String session_date, String session_day, String session_start_time, String session_end_time, String session_location, String session_description, String session_rate_status, String session_rateing, String session_long,String session_lati,String session_image, String session_video) {

		this.session_id = session_id;
		this.session_name = session_name;
		this.session_speaker_name = session_speaker_name;
		this.session_date = session_date;
		this.session_day = session_day;
		this.session_start_time = session_start_time;
		this.session_end_time = session_end_time;
		this.session_location = session_location;
		this.session_description = session_description;
		this.session_rate_status = session_rate_status;
		this.session_rateing = session_rateing;
		this.session_long = session_long;
		this.session_lati = session_lati;
		this.session_image = session_image;
		this.session_video = session_video;
		

	}

	/**
	 * The getter and setter for session_rateing come first rather than in field order, and their
	 * names keep the rateing spelling.
	 */
	public String getSession_rateing() {
		return session_rateing;
	}

	public String getSession_date() {
		return session_date;
	}

	public String getSession_day() {
		return session_day;
	}

	public String getSession_description() {
		return session_description;
	}

	public String getSession_end_time() {
		return session_end_time;
	}

	public String getSession_id() {
		return session_id;
	}
	public String getSession_image() {
		return session_image;
	}
	public String getSession_lati() {
		return session_lati;
	}

	public String getSession_location() {
		return session_location;
	}

	public String getSession_long() {
		return session_long;
	}

	public String getSession_name() {
		return session_name;
	}

	public String getSession_rate_status() {
		return session_rate_status;
	}

	public String getSession_speaker_name() {
		return session_speaker_name;
	}

	public String getSession_start_time() {
		return session_start_time;
	}

	public String getSession_video() {
		return session_video;
	}
	public void setSession_rateing(String session_rateing) {

		this.session_rateing = session_rateing;
	}

	public void setSession_date(String session_date) {

		this.session_date = session_date;
	}

	public void setSession_day(String session_day) {

		this.session_day = session_day;
	}

	public void setSession_description(String session_description) {

		this.session_description = session_description;
	}

	public void setSession_end_time(String session_end_time) {

		this.session_end_time = session_end_time;
	}

	public void setSession_id(String session_id) {

		this.session_id = session_id;
	}
	public void setSession_image(String session_image) {

		this.session_image = session_image;
	}


	public void setSession_lati(String session_lati) {

		this.session_lati = session_lati;
	}

	public void setSession_location(String session_location) {

		this.session_location = session_location;
	}

	public void setSession_long(String session_long) {

		this.session_long = session_long;
	}

	public void setSession_name(String session_name) {

		this.session_name = session_name;
	}

	public void setSession_rate_status(String session_rate_status) {

		this.session_rate_status = session_rate_status;
	}

	public void setSession_speaker_name(String session_speaker_name) {

		this.session_speaker_name = session_speaker_name;
	}

	public void setSession_start_time(String session_start_time) {

		this.session_start_time = session_start_time;
	}
	public void setSession_video(String session_video) {

		this.session_video = session_video;
	}
}
