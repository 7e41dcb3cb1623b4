/*
 * One uploaded file attached to a chat reply: its name, the file id the upload returned and its
 * size as text.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model;

public class ChatAttachmentEntity {

    private String fileName;
    private String fileId;
    private String fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
