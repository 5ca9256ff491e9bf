/*
 * Holds one question's id, text, status, chosen answer, date and answered flag, all as Strings.
 * The constructor sets them and setters can change them.
 */
package com.elvavan.shrm.model;

public class QuetionModel {

	private String answered_option;
	private String date_q;
	private String gqo_id;
	private String gqo_question;
	private String question_status;
	private String question_isAnswered;

	/**
	 * Argument order is id, question, status, answered option, date, answered flag. All six are
	 * Strings, so a swapped pair compiles silently.
	 */
	public QuetionModel(String gqo_id, String gqo_question,
			String question_status, String answered_option, String date_q,
			String question_isAnswered) {

		this.gqo_id = gqo_id;
		this.gqo_question = gqo_question;
		this.question_status = question_status;
		this.answered_option = answered_option;
		this.date_q = date_q;
		this.question_isAnswered = question_isAnswered;
	}

	public String getanswered_option() {
		return answered_option;
	}

	public String getdate_q() {
		return date_q;
	}

	public String getgqo_id() {
		return gqo_id;
	}

	public String getgqo_question() {
		return gqo_question;
	}

	/**
	 * The answered flag is text, so callers compare it as a string rather than a boolean.
	 */
	public String getquestion_isAnswered() {
		return question_isAnswered;
	}

	public String getquestion_status() {
		return question_status;
	}

	/**
	 * setQuestionStatus and setquestion_status both write question_status, so either can be used
	 * and the later call wins.
	 */
	public void setQuestionStatus(String question_status) {
		this.question_status = question_status;
	}

	public void setanswered_option(String answered_option) {

		this.answered_option = answered_option;
	}

	public void setgqo_id(String gqo_id) {

		this.gqo_id = gqo_id;
	}

	public void setgqo_question(String gqo_question) {

		this.gqo_question = gqo_question;
	}

	public void setquestion_isAnswered(String question_isAnswered) {

		this.question_isAnswered = question_isAnswered;
	}

	public void setquestion_status(String question_status) {

		this.question_status = question_status;
	}

}
