/*
 * A saved job on top of BaseJob: name, customer number, area, salary, applied flag, on/off state
 * and save date, all kept as strings.
 */
package com.e104.entity.job;

public class SavedJob extends BaseJob {
	private String NAME;
	private String CUSTNO;
	private String AREA;
	private String SALARY;
	private String APPLIED;
	private String JOB_ON_OFF;
	private String SAVE_DATE;
	/**
	 * Defaults to "1" so a newly built SavedJob reads as saved; setSaved is the only way this
	 * class changes it.
	 */
	private String SAVED = "1";

	public String getName() {
		return NAME;
	}

	public String getCustno() {
		return CUSTNO;
	}

	public String getArea() {
		return AREA;
	}

	public String getSalary() {
		return SALARY;
	}

	public String getApplied() {
		return APPLIED;
	}
	public String getJobOnOff() {
		return JOB_ON_OFF;
	}

	public String getSaveDate() {
		return SAVE_DATE;
	}
	public String getSaved() {
		return SAVED;
	}

	public void setSaved(String saved) {
		this.SAVED = saved;
	}
}
