/*
 * Wraps the server's reply for event details: Gson fills data, error and success from keys of the
 * same names, and error and success stay raw strings. data starts as an empty list, so a reply
 * lacking "data" leaves it empty, not null.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AboutResponse implements Serializable {

	public List<AboutEventModel> getData() {
		return data;
	}

	public String getError() {
		return error;
	}

	public String getSuccess() {
		return success;
	}

	public void setData(List<AboutEventModel> data) {
		this.data = data;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	@SerializedName(value = "data")
	private List<AboutEventModel> data = new ArrayList<AboutEventModel>();
	@SerializedName(value = "error")
	private String error;
	@SerializedName(value = "success")
	private String success;

}
