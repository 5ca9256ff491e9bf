/*
 * Holds one note's id, author id, text and timestamp, all as Strings. The event id is not a
 * constructor argument and stays null until setNotes_event_id is called.
 */
package com.elvavan.shrm.model;

public class NotesModel {

	private String datetime;
	private String notes_content;
	private String notes_event_id;
	private String notes_id;
	private String notes_user_id;

	/**
	 * Argument order is id, user id, content, datetime. The author id can only be set here,
	 * because no setter writes notes_user_id.
	 */
	public NotesModel(String notes_id, String notes_user_id,
			String notes_content, String datetime) {

		this.datetime = datetime;
		this.notes_content = notes_content;
		this.notes_id = notes_id;
		this.notes_user_id = notes_user_id;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getNotes_content() {
		return notes_content;
	}

	public String getNotes_event_id() {
		return notes_event_id;
	}

	public String getNotes_id() {
		return notes_id;
	}

	public String getNotes_user_id() {
		return notes_user_id;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setNotes_content(String notes_content) {
		this.notes_content = notes_content;
	}

	public void setNotes_event_id(String notes_event_id) {
		this.notes_event_id = notes_event_id;
	}

	public void setNotes_id(String notes_id) {
		this.notes_id = notes_id;
	}

}
