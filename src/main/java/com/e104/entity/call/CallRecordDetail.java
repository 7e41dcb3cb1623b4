/*
 * Serializable record of six strings: source, user name, start and end time, status and creation
 * date, each readable through a getter.
 */
package com.e104.entity.call;

import java.io.Serializable;

public class CallRecordDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String SOURCE;
	private String USER_NAME; 
	private String START_TIME;
	private String END_TIME;
	private String TEL_STATUS;
	private String CREATE_DATE;

	public String getSource() {
		return SOURCE;
	}

	public String getUserName() {
		return USER_NAME;
	}

	/**
	 * Times and dates stay raw strings; no parsing or format check happens here.
	 */
	public String getStartTime() {
		return START_TIME;
	}

	public String getEndTime() {
		return END_TIME;
	}

	public String getTelStatus() {
		return TEL_STATUS;
	}

	public String getCreateDate() {
		return CREATE_DATE;
	}
}
