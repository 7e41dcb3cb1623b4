/*
 * Holds one achievement (project) of a resume: title, HTML description, link, start and end
 * time, whether it is still ongoing, and an attached file. The sort id orders the entries. A new
 * entry has an empty FileEntity, never null. clone copies the file as well, so a copy can be
 * edited apart; equals compares every field but the sort id.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper;

import java.io.Serializable;
import java.util.Objects;

public class AchievementEntry extends ResumeData implements Cloneable, Serializable {

    private int sortId = 0;
    private String title = "";
    private String desc = "";
    private String url = "";
    private String startTime = "";
    private String endTime = "";
    private boolean ongoing = false;
    private FileEntity file = new FileEntity();

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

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

    /**
     * The stored HTML description as plain text, for display.
     */
    public String getDescPlainText() {
        return TextEditorHelper.htmlToPlainText(desc).toString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public boolean isOngoing() {
        return ongoing;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public FileEntity getFile() {
        return file;
    }

    public void setFile(FileEntity file) {
        this.file = file;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        AchievementEntry cloneObj = (AchievementEntry) super.clone();
        cloneObj.setFile(file.clone());
        return cloneObj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof AchievementEntry))
            return false;

        AchievementEntry entry = (AchievementEntry) obj;
        return Objects.equals(getTitle(), entry.getTitle())
                && Objects.equals(getDesc(), entry.getDesc())
                && Objects.equals(getUrl(), entry.getUrl())
                && Objects.equals(getStartTime(), entry.getStartTime())
                && Objects.equals(getEndTime(), entry.getEndTime())
                && isOngoing() == entry.isOngoing()
                && Objects.equals(getFile(), entry.getFile());
    }

    @Override
    public int hashCode() {
        return sortId;
    }
}
