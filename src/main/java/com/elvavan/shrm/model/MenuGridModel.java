/*
 * Holds one menu entry's id, name, image, drawer image, status and an integer count. All are set
 * together through the constructor and can be changed afterward through setters; no JSON mapping
 * is declared.
 */
package com.elvavan.shrm.model;

public class MenuGridModel {

	private String menu_drawer_image;
	private String menu_id;
	private String menu_image;
	private String menu_name;
	private String menu_status;
	private int not_count;
	
	/**
	 * Argument order is id, name, image, drawer image, status, count, which differs from the field
	 * order. The first five arguments are all Strings, so swapping two of them compiles silently
	 * and stores values in the wrong fields.
	 */
	public MenuGridModel(String menu_id, String menu_name, String menu_image,String menu_drawer_image,String menu_status,int not_count) {

		this.menu_drawer_image = menu_drawer_image;
		this.menu_id = menu_id;
		this.menu_image = menu_image;
		this.menu_name = menu_name;
		this.menu_status = menu_status;
		this.not_count = not_count;
		
	}
	
	
	
	public String getMenu_drawer_image() {
		return menu_drawer_image;
	}



	public String getMenu_id() {
		return menu_id;
	}

	public String getMenu_image() {
		return menu_image;
	}

	public String getMenu_name() {
		return menu_name;
	}

	public String getMenu_status() {
		return menu_status;
	}
	public int getNot_Count() {
		return not_count;
	}

	public void setMenu_drawer_image(String menu_drawer_image) {
		this.menu_drawer_image = menu_drawer_image;
	}

	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}

	public void setMenu_image(String menu_image) {
		this.menu_image = menu_image;
	}

	public void setMenu_name(String menu_name) {
		this.menu_name = menu_name;
	}

	public void setMenu_status(String menu_status) {
		this.menu_status = menu_status;
	}
	public void setNot_Count(int not_count) {
		this.not_count = not_count;
	}

}
