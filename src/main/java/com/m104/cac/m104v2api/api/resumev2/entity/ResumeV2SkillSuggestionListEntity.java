/*
 * Wraps the SKILL_SUGGESTION_LIST JSON array using the same skill entity type as the skill list,
 * so suggestions carry the same fields, tags included.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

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
