/*
 * Wraps the SKILL_SUGGESTION_LIST array of tagged skills. Unlike the skill list entity, it has no
 * input limit and its entries carry no ad. The getter returns null when the key is missing.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2SkillSuggestionListEntity {
    @SerializedName("SKILL_SUGGESTION_LIST")
    private List<ResumeV2SkillV2Entity> skillSuggestionList;

    public List<ResumeV2SkillV2Entity> getSkillSuggestionList() {
        return skillSuggestionList;
    }

    public void setSkillSuggestionList(List<ResumeV2SkillV2Entity> skillSuggestionList) {
        this.skillSuggestionList = skillSuggestionList;
    }
}
