/*
 * A job from a subscription, on top of BaseJob, with name, area, salary, appear date, applied and
 * saved flags and customer number as strings.
 */
package com.e104.entity.job;

public class SubscribedJob extends BaseJob {
	private String NAME;
	private String C;
	private String AREA;
	private String SALARY;
	private String APPLIED;
	private String APPEAR_DATE;
	/**
	 * Unlike SavedJob, this has no default and stays null until set or loaded.
	 */
	private String SAVED;
	private String CUSTNO;

	public String getC() {
		return C;
	}

	public String getName() {
		return NAME;
	}

	public String getArea() {
		return AREA;
	}

	public String getSalary() {
		return SALARY;
	}

	public String getAppearDate() {
		return APPEAR_DATE;
	}

	public String getApplied() {
		return APPLIED;
	}

	public String getSaved() {
		return SAVED;
	}

	public void setSaved(String SAVED) {
		this.SAVED = SAVED;
	}

	public String getCustno() {
		return CUSTNO;
	}

}
