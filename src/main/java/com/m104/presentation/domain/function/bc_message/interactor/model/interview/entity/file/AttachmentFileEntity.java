/*
 * A file attached to a chat message or event: its id, name, size text and download url, the local
 * path while a file the user sent is still being uploaded, and the shortened name the chat bubble
 * computed for display (kept only in memory).
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file;


public class AttachmentFileEntity {

    private String fileId;
    private String name;
    private String size;
    private String url;
    private String localFilePath;
    private transient String ellipsizeName;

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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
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

    public String getEllipsizeName() {
        return ellipsizeName;
    }

    public void setEllipsizeName(String ellipsizeName) {
        this.ellipsizeName = ellipsizeName;
    }
}
