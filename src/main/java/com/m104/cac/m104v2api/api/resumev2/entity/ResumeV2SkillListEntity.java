/*
 * Pairs a skill list with an INPUT_MAX count, both parsed from the same JSON object.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2SkillListEntity {
    /**
     * Stored as sent; nothing here compares it with the size of skillList. It stays 0 if the key
     * is absent.
     */
    @SerializedName("INPUT_MAX")
    private int inputMax;

    @SerializedName("SKILL_LIST")
    private List<ResumeV2SkillV2Entity> skillList;

    public int getInputMax() {
        return inputMax;
    }

    public void setInputMax(int inputMax) {
        this.inputMax = inputMax;
    }

    public List<ResumeV2SkillV2Entity> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<ResumeV2SkillV2Entity> skillList) {
        this.skillList = skillList;
    }
}
