/*
 * An image attached to a chat message: its id, name and url, and the local path while an image the
 * user sent is still being uploaded.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file;


public class ImageFileEntity {

    private String fileId;
    private String name;
    private String url;
    private String localFilePath;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }
}
