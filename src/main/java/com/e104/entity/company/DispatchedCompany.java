/*
 * One matched company entry on top of BaseCompany, with auto number, industry, job count, area,
 * saved flag, match date and delete flag; only saved and delete have setters.
 */
package com.e104.entity.company;

public class DispatchedCompany extends BaseCompany {
	private String AUTO_NO;
	private String INDUSTRY;
	private String JOB_COUNT;
	private String AREA;
	private String SAVED;
	private String MATCH_DATE;
	/**
	 * Starts as "0", so getDeleted is non-null by default.
	 */
	private String DELETE = "0";
	
	public String getAutoNo() {
		return AUTO_NO;
	}
	public String getIndustry() {
		return INDUSTRY;
	}
	
	public String getJobCount() {
		return JOB_COUNT;
	}
	public String getArea() {
		return AREA;
	}
	public String getSaved() {
		return SAVED;
	}
	public void setSaved(String saved) {
		SAVED = saved;
	}
	public String getMatchDate() {
		return MATCH_DATE;
	}
	public String getDeleted() {
		return DELETE;
	}
	public void setDeleted(String deleted) {
		DELETE = deleted;
	}
	
	
}
