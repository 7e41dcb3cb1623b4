/*
 * Asks for skill tags from a skill's name, description and tags.
 */
package com.m104.cac.m104v2api.api.recommend.form;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Carries a skill's name, its free-text description and its current tags; each is null until its
 * setter runs.
 */
public class RecommednTagSkillForm {
    @SerializedName("SKILL_NAME")
    private String skillName;

    @SerializedName("SKILL_DESC")
    private String skillDesc;

    @SerializedName("TAGS")
    private List<String> tags;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public void setSkillDesc(String skillDesc) {
        this.skillDesc = skillDesc;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the given list itself, not a copy, so adding to that list afterwards also adds to
     * this form's tags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
