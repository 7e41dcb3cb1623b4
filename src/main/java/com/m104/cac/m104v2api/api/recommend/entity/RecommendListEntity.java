/*
 * One recommended job: the fields of a job row plus its tags and its working hours.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;

import java.util.List;

public class RecommendListEntity extends JobListEntity {
    @SerializedName("TAGS")
    private List<String> tags;

    @SerializedName("DUTY_TIME")
    private String dutyTime;

    public List<String> getTags() {
        return tags;
    }

    public String getDutyTime() {
        return dutyTime;
    }
}
