/*
 * One project on a resume: title, Base64 description, dates, whether finished, URL, files and
 * place.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV3ProjectEntity {
    @SerializedName("TITLE")
    private String title;

    /**
     * Kept as encoded text under DESC; nothing here decodes it.
     */
    @SerializedName("DESC")
    private String desc;

    /**
     * The start and end times are strings, and no parsing, format or ordering check is done here.
     * FINISH below reads as false when it is missing.
     */
    @SerializedName("START_TIME")
    private String startTime;

    @SerializedName("END_TIME")
    private String endTime;

    @SerializedName("FINISH")
    private boolean finish;

    /**
     * The key here is PROJECT_URL, whereas ResumeV3CustomContentEntity uses URL.
     */
    @SerializedName("PROJECT_URL")
    private String projectUrl;

    /**
     * ResumeV3CustomContentEntity holds lists, but a project holds at most one FILE object and one
     * UPDATING_FILE object. Each is null when its key is absent.
     */
    @SerializedName("FILE")
    private ResumeV3FileEntity file;

    @SerializedName("UPDATING_FILE")
    private ResumeV3UpdatingFileEntity updatingFile;

    /**
     * The place in the list; 0 when SORT is missing.
     */
    @SerializedName("SORT")
    private int sort;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean getFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    public ResumeV3FileEntity getFile() {
        return file;
    }

    public void setFile(ResumeV3FileEntity file) {
        this.file = file;
    }

    public ResumeV3UpdatingFileEntity getUpdatingFile() {
        return updatingFile;
    }

    /**
     * Stores the given object itself, so later changes made through that object show in this
     * project.
     */
    public void setUpdatingFile(ResumeV3UpdatingFileEntity updatingFile) {
        this.updatingFile = updatingFile;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
