/*
 * Form that holds one int per resume section (basic, education, job experience, search, skill and
 * language), each written under its upper-case JSON key.
 */
package com.m104.cac.m104v2api.api.resumev2.form;

import com.google.gson.annotations.SerializedName;

public class ResumeV2LayoutForm {
    /**
     * No value for these numbers is defined here. Every section defaults to 0, and because
     * primitives are never null, Gson still writes an unset section as 0.
     */
    @SerializedName("BASIC")
    private int basic;

    @SerializedName("EDUCATION")
    private int education;

    @SerializedName("JOB_EXPERIENCE")
    private int jobExperience;

    @SerializedName("SEARCH")
    private int search;

    @SerializedName("SKILL")
    private int skill;

    @SerializedName("LANGUAGE")
    private int language;

    public int getBasic() {
        return basic;
    }

    /**
     * Setters store any int with no range check.
     */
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

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
