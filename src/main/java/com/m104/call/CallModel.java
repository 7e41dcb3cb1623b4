/*
 * Holds call details as public fields: type, company, job and contact identifiers. Serializable
 * with a fixed serialVersionUID.
 */
package com.m104.call;

import java.io.Serializable;

public class CallModel implements Serializable {
	public int type;
	public String custNo;
	public String companyName;
	
	public String jobName;
	public String jobNo;
	public String j;
	
	public String userName;
	public String contactName;
	public String strBLoginNO;
	
	private static final long serialVersionUID = 1L;
}
