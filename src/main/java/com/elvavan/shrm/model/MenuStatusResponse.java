/*
 * Gson response wrapper holding a list of MennuStatusData entries under "data", with "error" and
 * "success" strings beside it.
 */
package com.elvavan.shrm.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuStatusResponse {
	
	@SerializedName("data")
	private List<MennuStatusData> data= new ArrayList<MennuStatusData>();
	
	@SerializedName("error")
	private String error;
	
	/**
	 * Reads the key "success", while GalleryResponses reads "sucess", so each wrapper must be
	 * matched to the payload that uses its key.
	 */
	@SerializedName("success")
	private String success;

	public List<MennuStatusData> getData() {
		return data;
	}

	public String getError() {
		return error;
	}

	public String getSuccess() {
		return success;
	}

	public void setData(List<MennuStatusData> data) {
		this.data = data;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setSuccess(String success) {
		this.success = success;
	}
	

}
