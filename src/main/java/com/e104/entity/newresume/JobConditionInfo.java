/*
 * Serializable bean of desired job conditions: job name and description, start-date option and
 * date, role and category arrays, work intervals, and a wage type with start and end. Text fields
 * start as empty strings and array fields start as null, so readers can use text without null
 * checks but must null-check arrays until a setter has run. Every setter stores its argument
 * directly, so an array passed in stays shared with the caller and is not copied.
 */
package com.e104.entity.newresume;

import java.io.Serializable;

public class JobConditionInfo implements Serializable {
	
	/**
	 * With empty-string defaults, an untouched instance reports "" for every text field; passing
	 * null to a setter replaces that default with null.
	 */
	private String JOB_NAME = "";
	private String WORK_DESC = "";
	private String ON_JOB_DATE_OPTION = "";
	private String ON_JOB_DATE_DATE = "";
	private String IS_SHOW_OTHER_ROLE = "";
	/**
	 * The array fields have no defaults, so each of their getters returns null until it is set.
	 */
	private String[] OTHER_ROLE;
	private String[] ROLE;
	private String[] JOB_CAT;
	private String[] IND_CAT;
	private String[] CITY_CAT;
	private String[] INTERVAL;
	/**
	 * INTERVAL_DESC and INTERVAL_SHIFT are separate text fields next to the INTERVAL array, and no
	 * code here keeps them consistent with it.
	 */
	private String INTERVAL_DESC = "";
	private String INTERVAL_SHIFT = "";
	/**
	 * Wage type and bounds are plain strings, stored as given without parsing or range checks.
	 */
	private String WAGE_TYPE = "";
	private String WAGE_START = "";
	private String WAGE_END = "";

	public String getJOB_NAME() {
		return JOB_NAME;
	}

	public void setJOB_NAME(String jOB_NAME) {
		JOB_NAME = jOB_NAME;
	}

	public String getWORK_DESC() {
		return WORK_DESC;
	}

	public void setWORK_DESC(String wORK_DESC) {
		WORK_DESC = wORK_DESC;
	}

	public String getON_JOB_DATE_OPTION() {
		return ON_JOB_DATE_OPTION;
	}

	public void setON_JOB_DATE_OPTION(String oN_JOB_DATE_OPTION) {
		ON_JOB_DATE_OPTION = oN_JOB_DATE_OPTION;
	}

	public String getON_JOB_DATE_DATE() {
		return ON_JOB_DATE_DATE;
	}

	public void setON_JOB_DATE_DATE(String oN_JOB_DATE_DATE) {
		ON_JOB_DATE_DATE = oN_JOB_DATE_DATE;
	}

	public String getIS_SHOW_OTHER_ROLE() {
		return IS_SHOW_OTHER_ROLE;
	}

	public void setIS_SHOW_OTHER_ROLE(String iS_SHOW_OTHER_ROLE) {
		IS_SHOW_OTHER_ROLE = iS_SHOW_OTHER_ROLE;
	}

	public String[] getOTHER_ROLE() {
		return OTHER_ROLE;
	}

	public void setOTHER_ROLE(String[] oTHER_ROLE) {
		OTHER_ROLE = oTHER_ROLE;
	}

	public String[] getROLE() {
		return ROLE;
	}

	public void setROLE(String[] rOLE) {
		ROLE = rOLE;
	}

	public String[] getJOB_CAT() {
		return JOB_CAT;
	}

	public void setJOB_CAT(String[] jOB_CAT) {
		JOB_CAT = jOB_CAT;
	}

	public String[] getIND_CAT() {
		return IND_CAT;
	}

	public void setIND_CAT(String[] iND_CAT) {
		IND_CAT = iND_CAT;
	}

	public String[] getCITY_CAT() {
		return CITY_CAT;
	}

	public void setCITY_CAT(String[] cITY_CAT) {
		CITY_CAT = cITY_CAT;
	}

	public String[] getINTERVAL() {
		return INTERVAL;
	}

	public void setINTERVAL(String[] iNTERVAL) {
		INTERVAL = iNTERVAL;
	}

	public String getINTERVAL_DESC() {
		return INTERVAL_DESC;
	}

	public void setINTERVAL_DESC(String iNTERVAL_DESC) {
		INTERVAL_DESC = iNTERVAL_DESC;
	}

	public String getINTERVAL_SHIFT() {
		return INTERVAL_SHIFT;
	}

	public void setINTERVAL_SHIFT(String iNTERVAL_SHIFT) {
		INTERVAL_SHIFT = iNTERVAL_SHIFT;
	}

	public String getWAGE_TYPE() {
		return WAGE_TYPE;
	}

	public void setWAGE_TYPE(String wAGE_TYPE) {
		WAGE_TYPE = wAGE_TYPE;
	}

	public String getWAGE_START() {
		return WAGE_START;
	}

	public void setWAGE_START(String wAGE_START) {
		WAGE_START = wAGE_START;
	}

	public String getWAGE_END() {
		return WAGE_END;
	}

	public void setWAGE_END(String wAGE_END) {
		WAGE_END = wAGE_END;
	}
}
