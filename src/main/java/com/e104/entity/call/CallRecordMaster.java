/*
 * Extends AdParentModel, so besides its own string fields it can carry a video ad; COUNT and
 * Deleted are the only fields with setters.
 */
package com.e104.entity.call;

import com.e104.entity.ad.AdParentModel;

public class CallRecordMaster extends AdParentModel {

	private String MASTER_NO;
	private String COMPANY_NAME;
	private String JOB_NAME;
	private String CUST_NO;
	private String JOB_NO;
	private String J;
	private String COUNT;
	private String UPDATE_DATE;
	/**
	 * Starts as "0"; setDeleted can replace it with any string, including null.
	 */
	private String Deleted = "0";


	public String getMASTER_NO() {
		return MASTER_NO;
	}

	public String getCOMPANY_NAME() {
		return COMPANY_NAME;
	}

	public String getJOB_NAME() {
		return JOB_NAME;
	}

	public String getCUST_NO() {
		return CUST_NO;
	}

	public String getJOB_NO() {
		return JOB_NO;
	}

	public String getJ() {
		return J;
	}

	public String getCOUNT() {
		return COUNT;
	}

	/**
	 * COUNT stays a string, and the setter accepts any value without checking that it is numeric.
	 */
	public void setCOUNT(String cOUNT) {
		COUNT = cOUNT;
	}

	public String getUPDATE_DATE() {
		return UPDATE_DATE;
	}

	public String getDeleted() {
		return Deleted;
	}

	public void setDeleted(String delete) {
		this.Deleted = delete;
	}

}
