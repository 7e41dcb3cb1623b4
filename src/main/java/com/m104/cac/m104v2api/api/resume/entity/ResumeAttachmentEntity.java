/*
 * Wraps the FILES array as a list of ResumeFileEntity, which stays null rather than empty when the
 * JSON lacks the key.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeAttachmentEntity {
	@SerializedName ( "FILES")
	private List<ResumeFileEntity>	FILES;

	public List<ResumeFileEntity> getFiles()
	{
		return FILES;
	}
	public void setFiles(List<ResumeFileEntity> value)
	{
		this.FILES = value;
	}
}
