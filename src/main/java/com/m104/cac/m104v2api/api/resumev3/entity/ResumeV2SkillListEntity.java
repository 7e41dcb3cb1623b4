/*
 * Carries a skill list response made of INPUT_MAX and SKILL_LIST, whose entries are tagged skills
 * that also carry an ad.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2SkillListEntity {
    /**
     * A primitive int, so a payload without INPUT_MAX reads as 0, not null.
     */
    @SerializedName("INPUT_MAX")
    private int inputMax;
    @SerializedName("SKILL_LIST")
    private List<ResumeV2SkillV2WithAdEntity> skillList;

    public int getInputMax() {
        return inputMax;
    }

    public void setInputMax(int inputMax) {
        this.inputMax = inputMax;
    }

    public List<ResumeV2SkillV2WithAdEntity> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<ResumeV2SkillV2WithAdEntity> skillList) {
        this.skillList = skillList;
    }
}
