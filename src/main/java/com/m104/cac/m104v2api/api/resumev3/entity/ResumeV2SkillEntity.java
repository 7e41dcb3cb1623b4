/*
 * One skill on a resume: its place in the list, the skill name, a Base64 description and its status.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2SkillEntity {
    @SerializedName("SORT")
    private int sort;

    @SerializedName("SKILL")
    private String skill;

    @SerializedName("DESC")
    private String desc;

    @SerializedName("STATUS")
    private int status;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
