/*
 * One file attached to a resume: its id, file name and download link.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;

/**
 * As with the other resume entries, no serialVersionUID is declared, so field changes alter the
 * one Java derives.
 */
public class ResumeFileData implements Serializable {

    private String fileId;
    private String fileName;
    /**
     * The link is stored as plain text, null until set and never checked here.
     */
    private String fileLink;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }
}
