/*
 * Mutable holder pairing a record count string with an array of Question entries; the getter and
 * setter hand over the array reference itself.
 */
package com.e104.entity.user.apply;

public class FormQuestion {

	private String RECORDCOUNT;
	private Question[] QUESTION;
	
	public String getRecordcount() {
		return RECORDCOUNT;
	}
	public void setRecordcount(String recordcount) {
		RECORDCOUNT = recordcount;
	}
	public Question[] getQuestion() {
		return QUESTION;
	}
	public void setQuestion(Question[] question) {
		QUESTION = question;
	}

}
