/*
 * Holds one suggested job category from the paginated suggestion call. It carries two category
 * levels, each as a code plus its description, followed by a separate id and description. Gson
 * fills all six as plain strings.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class SuggestedCategoryEntity {
    /**
     * Each level arrives as a code field paired with a matching _DESC text field, so the label can
     * be shown without another lookup.
     */
    @SerializedName("JOBCAT_LEVEL1") private String jobcatLevel1;
    @SerializedName("JOBCAT_LEVEL1_DESC") private String jobcatLevel1Desc;
    @SerializedName("JOBCAT_LEVEL2") private String jobcatLevel2;
    @SerializedName("JOBCAT_LEVEL2_DESC") private String jobcatLevel2Desc;
    /**
     * JOBCAT_ID and DESC are read separately from the level pairs. A key missing from the JSON
     * leaves its field null rather than copying a level value.
     */
    @SerializedName("JOBCAT_ID") private String jobcatId;
    @SerializedName("DESC") private String desc;

    public String getJobcatLevel1() {
        return jobcatLevel1;
    }

    public void setJobcatLevel1(String jobcatLevel1) {
        this.jobcatLevel1 = jobcatLevel1;
    }

    public String getJobcatLevel1Desc() {
        return jobcatLevel1Desc;
    }

    public void setJobcatLevel1Desc(String jobcatLevel1Desc) {
        this.jobcatLevel1Desc = jobcatLevel1Desc;
    }

    public String getJobcatLevel2() {
        return jobcatLevel2;
    }

    public void setJobcatLevel2(String jobcatLevel2) {
        this.jobcatLevel2 = jobcatLevel2;
    }

    public String getJobcatLevel2Desc() {
        return jobcatLevel2Desc;
    }

    public void setJobcatLevel2Desc(String jobcatLevel2Desc) {
        this.jobcatLevel2Desc = jobcatLevel2Desc;
    }

    public String getJobcatId() {
        return jobcatId;
    }

    public void setJobcatId(String jobcatId) {
        this.jobcatId = jobcatId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
