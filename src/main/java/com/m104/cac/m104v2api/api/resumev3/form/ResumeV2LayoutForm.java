/*
 * Request form holding one int per resume section, serialized under BASIC, EDUCATION,
 * JOB_EXPERIENCE, SEARCH, SKILL and LANGUAGE. Every field is a primitive int, so Gson always
 * writes each one: an unset section is sent as 0 rather than left out.
 */
package com.m104.cac.m104v2api.api.resumev3.form;

import com.google.gson.annotations.SerializedName;

public class ResumeV2LayoutForm {
    // 基本資料
    @SerializedName("BASIC")
    private int basic;
    // 求學經歷
    @SerializedName("EDUCATION")
    private int education;
    // 工作經歷
    @SerializedName("JOB_EXPERIENCE")
    private int jobExperience;
    // 找工作搜尋狀態
    @SerializedName("SEARCH")
    private int search;
    // 專長
    @SerializedName("SKILL")
    private int skill;
    // 能力
    @SerializedName("LANGUAGE")
    private int language;

    /**
     * The getters and setters do no range checks, so any int passes unchanged into the JSON.
     */
    public int getBasic() {
        return basic;
    }

    public void setBasic(int basic) {
        this.basic = basic;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getJobExperience() {
        return jobExperience;
    }

    public void setJobExperience(int jobExperience) {
        this.jobExperience = jobExperience;
    }

    public int getSearch() {
        return search;
    }

    public void setSearch(int search) {
        this.search = search;
    }

    public int getSkill() {
        return skill;
    }

    public void setSkill(int skill) {
        this.skill = skill;
    }

    /**
     * Returns the value sent under LANGUAGE, which the field comment labels 能力 and not language.
     */
    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
