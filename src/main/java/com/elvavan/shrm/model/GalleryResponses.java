/*
 * Gson-bound response wrapper: a list of FolderModel entries under the JSON key "data", with
 * "error" and "sucess" strings beside it, each reached through a plain getter and setter.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GalleryResponses {

	/**
	 * Starts as an empty list, so getData stays non-null when the JSON has no data key.
	 */
	@SerializedName("data")
	private List<FolderModel> data= new ArrayList<FolderModel>();
	
	@SerializedName("error")
	private String error;
	
	@SerializedName("sucess")
	private String sucess;

	public List<FolderModel> getData() {
		return data;
	}

	public String getError() {
		return error;
	}

	public String getSucess() {
		return sucess;
	}

	public void setData(List<FolderModel> data) {
		this.data = data;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setSucess(String sucess) {
		this.sucess = sucess;
	}
	
	
}
