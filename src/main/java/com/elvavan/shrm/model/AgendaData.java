/*
 * Groups one agenda date's sessions as Gson reads them. The date and an icon path stay raw
 * strings, and the session list holds AgendaParentSaction entries. Unlike the other models here,
 * it does not implement Serializable.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AgendaData {
	@SerializedName(value = "sessiondate")
	private String sessiondate;
	@SerializedName(value = "session_icon_path")
	private String sessionIconPath;
	/**
	 * Starts empty, so a reply without "session" leaves an empty list rather than null.
	 */
	@SerializedName(value = "session")
	private ArrayList<AgendaParentSaction> session = new ArrayList<AgendaParentSaction>();

	public ArrayList<AgendaParentSaction> getSession() {
		return session;
	}

	public String getSessionIconPath() {
		return sessionIconPath;
	}

	public String getSessiondate() {
		return sessiondate;
	}

	public void setSession(ArrayList<AgendaParentSaction> session) {
		this.session = session;
	}

	public void setSessionIconPath(String sessionIconPath) {
		this.sessionIconPath = sessionIconPath;
	}

	public void setSessiondate(String sessiondate) {
		this.sessiondate = sessiondate;
	}

}
