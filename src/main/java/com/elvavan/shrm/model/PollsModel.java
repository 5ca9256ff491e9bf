/*
 * Serializable poll question that bundles its id, question text, status and response count with
 * the list of Options it offers. It also holds a checked flag and a checked-id string.
 */
package com.elvavan.shrm.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PollsModel implements Serializable {

	String questionNo;
	String poll_status;
	String sq_question;
	String sq_id;
	/**
	 * The constructor replaces this "0" default with whatever it receives, so a null argument
	 * leaves the field null.
	 */
	String sq_responses="0";
	
	
	public String getsq_responses() {
		return sq_responses;
	}

	public void setsq_responses(String sq_responses) {
		this.sq_responses = sq_responses;
	}
	boolean checked = false;
	/**
	 * Starts as an empty string rather than null.
	 */
	String checkedid = "";
	
	
	ArrayList<Options> options = new ArrayList<Options>();

	public PollsModel(String sq_id, String sq_question, String poll_status,String sq_responses, ArrayList<Options> options) {

		this.sq_id = sq_id;
		this.sq_question = sq_question;
		this.poll_status = poll_status;
		// Keeps the caller's list itself rather than a copy, and getOptions hands back that same
		// list, so changes made through either reference are shared.
		this.options = options;
		this.sq_responses = sq_responses;
		

	}

	public String getCheckedid() {
		return checkedid;
	}

	public ArrayList<Options> getOptions() {
		return options;
	}

	public String getPoll_status() {
		return poll_status;
	}

	public String getQuestionNo() {
		return questionNo;
	}

	public String getSq_id() {
		return sq_id;
	}

	public String getSq_question() {
		return sq_question;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public void setCheckedid(String checkedid) {
		this.checkedid = checkedid;
	}

	public void setOptions(ArrayList<Options> options) {
		this.options = options;
	}

	public void setPoll_status(String poll_status) {
		this.poll_status = poll_status;
	}

	public void setQuestionNo(String questionNo) {
		this.questionNo = questionNo;
	}

	public void setSq_id(String sq_id) {
		this.sq_id = sq_id;
	}

	public void setSq_question(String sq_question) {
		this.sq_question = sq_question;
	}

}
