/*
 * Serializable poll option holding its id, status, option text, poll value and a response string,
 * plus a checked flag that defaults to false. The constructor sets four of these; the response
 * string stays null until setSqResponeces is called.
 */
package com.elvavan.shrm.model;

import java.io.Serializable;

public class Options implements Serializable{
		
	 String sqo_id;
	 String sqo_options;
	 String sqo_polls;
	 String responces;
	boolean checked=false;
	 
	 String sq_status;
	
			
			/**
			 * Argument order is id, status, option text, polls, which differs from the field
			 * order, and all four are Strings.
			 */
			public Options(String sqo_id, String sq_status, String sqo_options, String sqo_polls ) {

				this.sqo_id = sqo_id;
				this.sqo_options = sqo_options;
				
				this.sqo_polls = sqo_polls;
				this.sq_status = sq_status;
				
				

			}
			public String getSqResponeces() {
				return responces;
			}
			public String getSq_status() {
				return sq_status;
			}

			public String getSqo_id() {
				return sqo_id;
			}

			public String getSqo_options() {
				return sqo_options;
			}

			public String getSqo_polls() {
				return sqo_polls;
			}

			public boolean isChecked() {
				return checked;
			}
			public void setChecked(boolean checked) {
				this.checked = checked;
			}
			public void setSqResponeces(String responces) {
				this.responces = responces;
			}

			public void setSq_status(String sq_status) {
				this.sq_status = sq_status;
			}

			public void setSqo_id(String sqo_id) {
				this.sqo_id = sqo_id;
			}

			public void setSqo_options(String sqo_options) {
				this.sqo_options = sqo_options;
			}

			public void setSqo_polls(String sqo_polls) {
				this.sqo_polls = sqo_polls;
			}

}
