/*
 * Wraps the ACHIEVEMENT_LIST JSON array so Gson reads it into a list of ResumeV2AchievementEntity.
 * The list is null when the key is absent.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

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
