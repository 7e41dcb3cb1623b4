/*
 * One entry of a custom resume block: Base64 description, dates, whether finished, URL and files.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV3CustomContentEntity {
    /**
     * Description text as sent under DESC; nothing here encodes or decodes it.
     */
    @SerializedName("DESC")
    private String desc;

    /**
     * The start and end times are kept as strings, and no parsing or ordering check happens here.
     */
    @SerializedName("START_TIME")
    private String startTime;

    @SerializedName("END_TIME")
    private String endTime;

    /**
     * A missing FINISH key leaves false, so an absent flag reads as not finished.
     */
    @SerializedName("FINISH")
    private boolean finish;

    @SerializedName("URL")
    private String url;

    /**
     * FILE and UPDATING_FILE are separate lists with different element types. Each stays null when
     * its key is absent, and this class does not merge or compare the two.
     */
    @SerializedName("FILE")
    private List<ResumeV3FileEntity> file;

    @SerializedName("UPDATING_FILE")
    private List<ResumeV3UpdatingFileEntity> updatingFile;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entry.
     */
    public List<ResumeV3FileEntity> getFile() {
        return file;
    }

    public void setFile(List<ResumeV3FileEntity> file) {
        this.file = file;
    }

    public List<ResumeV3UpdatingFileEntity> getUpdatingFile() {
        return updatingFile;
    }

    /**
     * Like the other list setter, this keeps the caller's list itself rather than a copy.
     */
    public void setUpdatingFile(List<ResumeV3UpdatingFileEntity> updatingFile) {
        this.updatingFile = updatingFile;
    }
}
