/*
 * Wraps the FILES array of an attachment response; the list is null, not empty, when the key is
 * missing, so check it before iterating.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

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
