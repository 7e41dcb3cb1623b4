/*
 * Read-only holder for a pushed message's text, number, type, count and input date; nothing in the
 * class assigns the fields, so each getter returns null unless something outside fills them.
 */
package com.e104.entity.message;

public class PushedMessage {

	private String MESSAGE;
	private String NO;
	private String TYPE;
	private String COUNT;
	private String INPUT_DATE;

	/**
	 * 取得Message訊息
	 * 
	 * @return
	 */
	public String getMessage() {
		return MESSAGE;
	}

	/**
	 * 取得NO訊息
	 * 
	 * @return
	 */
	public String getNo() {
		return NO;
	}
	
	/**
	 * 取得TYPE訊息
	 * 
	 * @return
	 */
	public String getType() {
		return TYPE;
	}
	
	public String getCount() {
		return COUNT;
	}

	public String getInputDate() {
		return INPUT_DATE;
	}
}
