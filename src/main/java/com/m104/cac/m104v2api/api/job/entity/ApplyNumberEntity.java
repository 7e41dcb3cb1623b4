/*
 * The applicant count of a job: the chart title, the number of applicants, the chart's colours
 * and one row per applicant band.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyNumberEntity {
    @SerializedName("TITLE")
    private String title;

    @SerializedName("COUNT")
    private int count;

    @SerializedName("START_COLOR")
    private String startColor;

    @SerializedName("END_COLOR")
    private String endColor;

    @SerializedName("DETAIL_LIST")
    private List<ApplyNumberListEntity> detailList;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }

    public List<ApplyNumberListEntity> getDetailList() {
        return detailList;
    }
}
