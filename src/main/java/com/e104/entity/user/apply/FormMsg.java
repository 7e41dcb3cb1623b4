/*
 * Read-only holder for a record count string and an array of Msg entries.
 */
package com.e104.entity.user.apply;

public class FormMsg {

	private String RECORDCOUNT;
	
	private Msg[] MSG;

	public String getRecordcount() {
		return RECORDCOUNT;
	}

	public Msg[] getMsg() {
		return MSG;
	}
	
}
