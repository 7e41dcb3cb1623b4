/*
 * Wraps the FILES JSON array of resume file entries; the list is null, not empty, when the key is
 * missing.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeAttachmentEntity {
    @SerializedName("FILES")
    private List<ResumeFileEntity> files;

    public List<ResumeFileEntity> getFiles() {
        return files;
    }

    public void setFiles(List<ResumeFileEntity> files) {
        this.files = files;
    }
}
