/*
 * A Gson data holder for six int fields keyed BASIC through LANGUAGE, plus a BACKGROUND_LINK
 * string. Its accessors only store and return the fields.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2LayoutEntity {
    /**
     * The six ints are stored exactly as received, with no range check. A missing key gives 0, so
     * callers cannot tell an absent value from an explicit 0.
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
    /**
     * BACKGROUND_LINK is kept as a raw string. It is null when absent and is not parsed or checked
     * here.
     */
    @SerializedName("BACKGROUND_LINK")
    private String backgroundLink;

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

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getBackgroundLink() {
        return backgroundLink;
    }

    public void setBackgroundLink(String backgroundLink) {
        this.backgroundLink = backgroundLink;
    }
}
