/*
 * Holds a resume's name with six per-section percentage values, filled from JSON by Gson, which
 * matches the upper-case keys in the SerializedName annotations to these fields. Each percentage
 * is a plain int, so a key missing from the JSON leaves its field at 0, and a missing NAME leaves
 * the name null.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeStatusEntity {

    /**
     * Gson reads and writes the fields directly, not through the setters, so renaming a Java field
     * is harmless, but changing an annotation string changes which JSON key is used.
     */
    @SerializedName("NAME")
    private String               name;
    @SerializedName("PROFILE_PERCENT")
    private int                  profilePercent;
    @SerializedName("EXPERIENCE_PERCENT")
    private int                  experiencePercent;
    @SerializedName("SKILL_PERCENT")
    private int                  skillPercent;
    @SerializedName("REQUIREMENT_PERCENT")
    private int                  requirementPercent;
    /**
     * One int covers autobiography and attachments together under a single key, so the two cannot
     * be told apart from this value.
     */
    @SerializedName("AUTOBIO_AND_ATTACH_PERCENT")
    private int                  autobioAndAttachPercent;
    @SerializedName("RECOMMEND_PERCENT")
    private int                  recommendPercent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

	public int getProfilePercent() {
		return profilePercent;
	}

	public void setProfilePercent(int profilePercent) {
		this.profilePercent = profilePercent;
	}

	public int getExperiencePercent() {
		return experiencePercent;
	}

	public void setExperiencePercent(int experiencePercent) {
		this.experiencePercent = experiencePercent;
	}

	public int getSkillPercent() {
		return skillPercent;
	}

	public void setSkillPercent(int skillPercent) {
		this.skillPercent = skillPercent;
	}

	public int getRequirementPercent() {
		return requirementPercent;
	}

	public void setRequirementPercent(int requirementPercent) {
		this.requirementPercent = requirementPercent;
	}

	public int getAutobioAndAttachPercent() {
		return autobioAndAttachPercent;
	}

	public void setAutobioAndAttachPercent(int autobioAndAttachPercent) {
		this.autobioAndAttachPercent = autobioAndAttachPercent;
	}

    public int getRecommendPercent() {
        return recommendPercent;
    }

    public void setRecommendPercent(int recommendPercent) {
        this.recommendPercent = recommendPercent;
    }

}
