/*
 * Result type whose serializable payload, Data, holds a resume's name and six float completion
 * percentages, one for each section: profile, experience, skill, desired conditions,
 * self-introduction and referrer. Data also implements BaseModel and uses the name as its id.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.base.BaseModel;

import java.io.Serializable;

public class GetResumeDetailOverviewResult extends
    UseCaseResult<GetResumeDetailOverviewResult.Data> {
  public static final class Data implements BaseModel, Serializable {
    private String name;

    /**
     * The percentage fields take any float without clamping or a range check, and each is 0.0
     * until its setter is called.
     */
    private float profilePercent;

    private float experiencePercent;

    private float skillPercent;

    private float desireConditionPercent;

    private float selfIntroPercent;

    private float referrerPercent;

    /**
     * Returns the name as the BaseModel id, so two Data objects with the same name share an id,
     * and a null name yields a null id.
     */
    @Override
    public String getId() {
      return name;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public float getProfilePercent() {
      return profilePercent;
    }

    public void setProfilePercent(float profilePercent) {
      this.profilePercent = profilePercent;
    }

    public float getExperiencePercent() {
      return experiencePercent;
    }

    public void setExperiencePercent(float experiencePercent) {
      this.experiencePercent = experiencePercent;
    }

    public float getSkillPercent() {
      return skillPercent;
    }

    public void setSkillPercent(float skillPercent) {
      this.skillPercent = skillPercent;
    }

    public float getDesireConditionPercent() {
      return desireConditionPercent;
    }

    public void setDesireConditionPercent(float desireConditionPercent) {
      this.desireConditionPercent = desireConditionPercent;
    }

    public float getSelfIntroPercent() {
      return selfIntroPercent;
    }

    public void setSelfIntroPercent(float selfIntroPercent) {
      this.selfIntroPercent = selfIntroPercent;
    }

    public float getReferrerPercent() {
      return referrerPercent;
    }

    public void setReferrerPercent(float referrerPercent) {
      this.referrerPercent = referrerPercent;
    }
  }
}
