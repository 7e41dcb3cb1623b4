/*
 * The state of a resume made by AI from a PDF: record id, status, title and text.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class AiPdfResumeStatusEntity {
    @SerializedName("RECORD_ID")
    private String recordId;

    @SerializedName("STATUS")
    private String status;

    @SerializedName("TITLE")
    private String title;

    @SerializedName("TEXT")
    private String text;

    public String getRecordId() {
        return recordId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
