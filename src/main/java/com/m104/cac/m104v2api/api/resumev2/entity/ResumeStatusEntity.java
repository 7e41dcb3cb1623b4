/*
 * A Gson data holder for a NAME and six int percentage fields, each bound to its upper-case JSON
 * key.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeStatusEntity {
    @SerializedName("NAME")
    private String name;
    /**
     * The percent fields are stored exactly as received: nothing limits them to 0–100. A missing
     * key reads as 0, the same as a section reported at 0.
     */
    @SerializedName("PROFILE_PERCENT")
    private int profilePercent;
    @SerializedName("EXPERIENCE_PERCENT")
    private int experiencePercent;
    @SerializedName("SKILL_PERCENT")
    private int skillPercent;
    @SerializedName("REQUIREMENT_PERCENT")
    private int requirementPercent;
    /**
     * Gson binds this field through the key AUTOBIO_AND_ATTACH_PERCENT. Renaming the Java field is
     * harmless, but changing the annotation string breaks the mapping for existing payloads.
     */
    @SerializedName("AUTOBIO_AND_ATTACH_PERCENT")
    private int autobioAndAttachPercent;
    /**
     * No total is computed from these fields, so any overall figure must be derived by the caller.
     */
    @SerializedName("RECOMMEND_PERCENT")
    private int recommendPercent;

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
