package com.elvavan.shrm.model;

import com.google.gson.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field stays null until its setter runs, except data, which starts as an empty list.
 */
public class GalleryResponses {

	@c_2(a = "data")
	private List<FolderModel> data= new ArrayList<FolderModel>();
	
	@c_2(a = "error")
	private String error;
	
	@c_2(a = "sucess")
	private String sucess;

	/**
	 * This is non-null unless setData was given null.
	 */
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
