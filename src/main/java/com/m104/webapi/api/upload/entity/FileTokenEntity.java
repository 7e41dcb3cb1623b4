/*
 * Holds the token and type of a file returned by the attachment upload.
 */
package com.m104.webapi.api.upload.entity;

public class FileTokenEntity {
    private String fileToken;
    private String fileType;

    public String getFileType() {
        return fileType;
    }

    public String getFileToken() {
        return fileToken;
    }
}
