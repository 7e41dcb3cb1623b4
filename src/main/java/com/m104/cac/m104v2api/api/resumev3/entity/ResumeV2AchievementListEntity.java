/*
 * Wraps the ACHIEVEMENT_LIST array of ResumeV2AchievementEntity items in one object for Gson. The
 * getter and setter hand over the same list reference without copying, so changes made through
 * either are shared.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2AchievementListEntity {

    @SerializedName("ACHIEVEMENT_LIST")
    private List<ResumeV2AchievementEntity> achievementList;

    public List<ResumeV2AchievementEntity> getAchievementList() {
        return achievementList;
    }

    public void setAchievementList(List<ResumeV2AchievementEntity> achievementList) {
        this.achievementList = achievementList;
    }
}
