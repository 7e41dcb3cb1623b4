/*
 * Groups a resume's seniority, job history and education as Gson reads them from SENIORITY, JOBS
 * and EDUCATION, with JOBS items being JobExperienceEntity records. Each list keeps the JSON array
 * order. An absent key leaves its field null rather than an empty list.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 學歷和工作經驗
 */
public class ResumeExperienceEntity {
	@SerializedName ( "SENIORITY")
	private SeniorityEntity seniority;
	@SerializedName ( "JOBS")
	private List<JobExperienceEntity>	JOBS;
	@SerializedName ( "EDUCATION")
	private List<EducationEntity>	EDUCATION;

	public List<EducationEntity> getEducation()
	{
		return EDUCATION;
	}
	public void setEducation(List<EducationEntity> value)
	{
		this.EDUCATION = value;
	}
	public List<JobExperienceEntity> getJobs()
	{
		return JOBS;
	}
	public void setJobs(List<JobExperienceEntity> value)
	{
		this.JOBS = value;
	}
	public SeniorityEntity getSeniority()
	{
		return seniority;
	}
	public void setSeniority(SeniorityEntity value)
	{
		this.seniority = value;
	}
}
