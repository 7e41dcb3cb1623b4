/*
 * Holds one resume entry with the same VERSION_NO, RESUME_NAME and TYPE keys as
 * AvailableResumeEntity, plus IS_MASTER. Gson binds each field by its annotation.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

public class OldAvailableResumeEntity {
	@SerializedName ( "VERSION_NO")
	private String	versionNO;
	/**
	 * IS_MASTER is kept as text rather than a boolean, and it stays null when the JSON omits it.
	 */
	@SerializedName ( "IS_MASTER")
	private String	isMaster;
	@SerializedName ( "RESUME_NAME")
	private String	resumeName;
	@SerializedName ( "TYPE")
	private int type;

	public String getVersionNo()
	{
		return versionNO;
	}
	public void setVersionNo(String value)
	{
		this.versionNO = value;
	}
	public String getIsMaster()
	{
		return isMaster;
	}
	public void setIsMaster(String value)
	{
		this.isMaster = value;
	}
	public String getResumeName()
	{
		return resumeName;
	}
	public void setResumeName(String value)
	{
		this.resumeName = value;
	}
	public int getType()
	{
		return type;
	}
	public void setType(int value)
	{
		this.type = value;
	}
}
