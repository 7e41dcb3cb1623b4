/*
 * Wraps the PROJECT_LIST array of project entities for Gson. A missing key leaves projectList null
 * rather than an empty list.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV3ProjectListEntity {
    @SerializedName("PROJECT_LIST")
    private List<ResumeV3ProjectEntity> projectList;

    public List<ResumeV3ProjectEntity> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ResumeV3ProjectEntity> projectList) {
        this.projectList = projectList;
    }
}
