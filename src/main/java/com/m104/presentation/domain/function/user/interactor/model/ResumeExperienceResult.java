/*
 * Result type whose payload, Data, groups a resume's experience section: education entries, job
 * entries as JobExperienceData, and a SeniorityData.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class ResumeExperienceResult extends
    UseCaseResult<ResumeExperienceResult.Data> {
  public static final class Data {
    private List<EducationData> education;

    private List<JobExperienceData> jobs;

    /**
     * The field is named seniorityData, but its accessors are getSeniority and setSeniority; all
     * three fields stay null until they are set.
     */
    private SeniorityData seniorityData;

    public List<EducationData> getEducation() {
      return education;
    }

    public void setEducation(List<EducationData> education) {
      this.education = education;
    }

    public List<JobExperienceData> getJobs() {
      return jobs;
    }

    public void setJobs(List<JobExperienceData> jobs) {
      this.jobs = jobs;
    }

    public SeniorityData getSeniority() {
      return seniorityData;
    }

    public void setSeniority(SeniorityData seniority) {
      this.seniorityData = seniority;
    }
  }
}
