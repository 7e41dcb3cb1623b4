/*
 * Groups the job entries under JOBS with a SENIORITY object and a CONSTRAINT object, so one JSON
 * response carries the job list and its related data. Gson leaves each of the three null when its
 * key is absent, while an empty JOBS array gives an empty list.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2ExperienceEntity {

	@SerializedName("JOBS")
	private List<ResumeV2JobExperienceEntity> jobs;

	@SerializedName("SENIORITY")
	private SeniorityEntity seniority;

	@SerializedName("CONSTRAINT")
	private ResumeExperienceConstraintEntity constraint;

    public List<ResumeV2JobExperienceEntity> getJobs() {
        return jobs;
    }

    public void setJobs(List<ResumeV2JobExperienceEntity> jobs) {
        this.jobs = jobs;
    }

	public SeniorityEntity getSeniority() {
		return seniority;
	}

	public void setSeniority(SeniorityEntity seniority) {
		this.seniority = seniority;
	}

	public ResumeExperienceConstraintEntity getConstraint() {
		return constraint;
	}

	public void setConstraint(ResumeExperienceConstraintEntity constraint) {
		this.constraint = constraint;
	}

}
