/*
 * Holds one portfolio item of a resume: a title and either an uploaded file (type "1", with its
 * file and thumbnail ids, name and URL) or a link (type "2"). The sort id orders the items.
 * clone gives a copy to compare edits with; equals compares every field.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Copies from clone are compared with equals against the edited entry, so any field added here
 * must also be handled in equals to count as an edit.
 */
public class PortfolioEntry extends ResumeData implements Cloneable, Serializable {

    /**
     * Zero until set. It is also the whole hash code, so entries that differ only in other fields
     * share a hash.
     */
    private int sortId = 0;
    /**
     * Every text starts empty, so two fresh entries with the same sort id are equal.
     */
    private String title = "";
    private String type = ""; // 1: file；2: link
    private String link = "";
    private String fileId = "";
    private String thumbnailId = "";
    private String fileName = "";
    private String fileUrl = "";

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getThumbnailId() {
        return thumbnailId;
    }

    public void setThumbnailId(String thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The fields declared here are an int and immutable Strings, so replacing them through the
        // setters on a copy leaves the original as it was.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // instanceof also rejects null, so equals(null) is false, and it accepts subclasses of
        // PortfolioEntry.
        if (!(obj instanceof PortfolioEntry))
            return false;

        PortfolioEntry entry = (PortfolioEntry) obj;
        // Objects.equals counts two nulls as equal, so a field set to null compares without
        // throwing.
        return getSortId() == entry.getSortId()
                && Objects.equals(getTitle(), entry.getTitle())
                && Objects.equals(getType(), entry.getType())
                && Objects.equals(getLink(), entry.getLink())
                && Objects.equals(getFileId(), entry.getFileId())
                && Objects.equals(getThumbnailId(), entry.getThumbnailId())
                && Objects.equals(getFileName(), entry.getFileName())
                && Objects.equals(getFileUrl(), entry.getFileUrl());
    }

    @Override
    public int hashCode() {
        // Equal entries have equal sort ids, so they hash alike. Example: two items with sort id 2
        // and different titles both hash to 2 but are not equal.
        return sortId;
    }
}
