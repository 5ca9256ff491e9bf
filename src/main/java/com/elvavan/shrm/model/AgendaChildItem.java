/*
 * Models one agenda session as Gson reads it from JSON. All scalar values are kept as raw strings,
 * and two nested lists hold sessionMultipart, of AgendaParentSaction entries, and sessionSpeaker,
 * of AgendaSessionSpeaker entries. Besides the JSON fields it carries isExpanded and a link to
 * another AgendaChildItem, and neither is bound to a key. Instances come either from the full
 * constructor or from the one-argument constructor that only sets the link.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AgendaChildItem implements Serializable {
	/**
	 * Key spellings such as "session_vedio" must match the JSON exactly. Renaming the Java field
	 * is safe, but changing the string is not.
	 */
	@SerializedName(value = "session_vedio")
	private String sessionVedio;
	@SerializedName(value = "session_id")
	private String sessionId;
	@SerializedName(value = "session_name")
	private String sessionName;
	@SerializedName(value = "session_speaker_name")
	private String sessionSpeakerName;
	@SerializedName(value = "session_date")
	private String sessionDate;
	@SerializedName(value = "session_day")
	private String sessionDay;
	@SerializedName(value = "session_start_time")
	private String sessionStartTime;
	@SerializedName(value = "session_end_time")
	private String sessionEndTime;
	@SerializedName(value = "session_location")
	private String sessionLocation;
	/**
	 * session_lat and session_long stay strings; nothing here converts or range-checks them.
	 */
	@SerializedName(value = "session_lat")
	private String sessionLat;
	@SerializedName(value = "session_long")
	private String sessionLong;
	@SerializedName(value = "session_description")
	private String sessionDescription;
	@SerializedName(value = "session_rate_status")
	private String sessionRateStatus;
	@SerializedName(value = "session_icon")
	private String sessionIcon;
	@SerializedName(value = "session_image")
	private String sessionImage;
	/**
	 * Both lists start empty. The full constructor replaces them with the caller's lists, while
	 * the one-argument constructor keeps the empty ones.
	 */
	@SerializedName(value = "session_multipart")
	private ArrayList<AgendaParentSaction> sessionMultipart = new ArrayList<AgendaParentSaction>();
	@SerializedName(value = "session_speaker")
	private ArrayList<AgendaSessionSpeaker> sessionSpeaker = new ArrayList<AgendaSessionSpeaker>();
	
	/**
	 * Link to another AgendaChildItem, set only by the one-argument constructor. It has no getter
	 * here, and because it is not transient, Java serialization writes the linked item along with
	 * this one.
	 */
	AgendaChildItem mAgendaParentSession;
	/**
	 * Starts false and changes only through direct field access from outside this class.
	 */
	public boolean isExpanded;
	
	/**
	 * Builds a shell item that records only mAgendaParentSession: every String field stays null
	 * and both lists stay empty from their initializers.
	 */
	public AgendaChildItem(AgendaChildItem mAgendaParentSession){
		this.mAgendaParentSession = mAgendaParentSession;
	}

	/**
	 * Parameter order does not follow field order (sessionMultipart comes second and
	 * sessionSpeaker fifth), and most parameters are Strings, so swapped arguments still compile.
	 * Both lists are stored by reference, so later changes the caller makes to them show up here.
	 */
	public AgendaChildItem(String sessionVedio,
			ArrayList<AgendaParentSaction> sessionMultipart, String sessionId,
			String sessionName, ArrayList<AgendaSessionSpeaker> sessionSpeaker,
			String sessionSpeakerName, String sessionDate, String sessionDay,
			String sessionStartTime, String sessionEndTime,
			String sessionLocation, String sessionLat, String sessionLong,
			String sessionDescription, String sessionRateStatus,
			String sessionIcon, String sessionImage) {
		super();
		this.sessionVedio = sessionVedio;
		this.sessionMultipart = sessionMultipart;
		this.sessionId = sessionId;
		this.sessionName = sessionName;
		this.sessionSpeaker = sessionSpeaker;
		this.sessionSpeakerName = sessionSpeakerName;
		this.sessionDate = sessionDate;
		this.sessionDay = sessionDay;
		this.sessionStartTime = sessionStartTime;
		this.sessionEndTime = sessionEndTime;
		this.sessionLocation = sessionLocation;
		this.sessionLat = sessionLat;
		this.sessionLong = sessionLong;
		this.sessionDescription = sessionDescription;
		this.sessionRateStatus = sessionRateStatus;
		this.sessionIcon = sessionIcon;
		this.sessionImage = sessionImage;
	}

	public String getSessionDate() {
		return sessionDate;
	}

	public String getSessionDay() {
		return sessionDay;
	}

	public String getSessionDescription() {
		return sessionDescription;
	}

	public String getSessionEndTime() {
		return sessionEndTime;
	}

	public String getSessionIcon() {
		return sessionIcon;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSessionImage() {
		return sessionImage;
	}

	public String getSessionLat() {
		return sessionLat;
	}

	public String getSessionLocation() {
		return sessionLocation;
	}

	public String getSessionLong() {
		return sessionLong;
	}

	/**
	 * Returns the live list, so callers that add or remove entries change this item directly; the
	 * same holds for getSessionSpeaker.
	 */
	public ArrayList<AgendaParentSaction> getSessionMultipart() {
		return sessionMultipart;
	}

	public String getSessionName() {
		return sessionName;
	}

	public String getSessionRateStatus() {
		return sessionRateStatus;
	}

	public ArrayList<AgendaSessionSpeaker> getSessionSpeaker() {
		return sessionSpeaker;
	}

	public String getSessionSpeakerName() {
		return sessionSpeakerName;
	}

	public String getSessionStartTime() {
		return sessionStartTime;
	}

	public String getSessionVedio() {
		return sessionVedio;
	}

	public void setSessionDate(String sessionDate) {
		this.sessionDate = sessionDate;
	}

	public void setSessionDay(String sessionDay) {
		this.sessionDay = sessionDay;
	}

	public void setSessionDescription(String sessionDescription) {
		this.sessionDescription = sessionDescription;
	}

	public void setSessionEndTime(String sessionEndTime) {
		this.sessionEndTime = sessionEndTime;
	}

	public void setSessionIcon(String sessionIcon) {
		this.sessionIcon = sessionIcon;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSessionImage(String sessionImage) {
		this.sessionImage = sessionImage;
	}

	public void setSessionLat(String sessionLat) {
		this.sessionLat = sessionLat;
	}

	public void setSessionLocation(String sessionLocation) {
		this.sessionLocation = sessionLocation;
	}

	public void setSessionLong(String sessionLong) {
		this.sessionLong = sessionLong;
	}

	public void setSessionMultipart(
			ArrayList<AgendaParentSaction> sessionMultipart) {
		this.sessionMultipart = sessionMultipart;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public void setSessionRateStatus(String sessionRateStatus) {
		this.sessionRateStatus = sessionRateStatus;
	}

	public void setSessionSpeaker(
			ArrayList<AgendaSessionSpeaker> sessionSpeaker) {
		this.sessionSpeaker = sessionSpeaker;
	}

	public void setSessionSpeakerName(String sessionSpeakerName) {
		this.sessionSpeakerName = sessionSpeakerName;
	}

	public void setSessionStartTime(String sessionStartTime) {
		this.sessionStartTime = sessionStartTime;
	}

	public void setSessionVedio(String sessionVedio) {
		this.sessionVedio = sessionVedio;
	}

}
