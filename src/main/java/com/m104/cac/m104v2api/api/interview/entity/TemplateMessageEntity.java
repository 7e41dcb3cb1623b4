/*
 * A message template: its id, type and text.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

/**
 * BCRoomResultEntity receives a list of these under USER_TEMPLATES. Gson fills the fields from the
 * TEMPLATE_* keys, and the setters let code build a template or change one afterwards.
 */
public class TemplateMessageEntity {
    @SerializedName("TEMPLATE_ID")
    private String templateId;

    /**
     * The type is free text; nothing here limits which values it may hold.
     */
    @SerializedName("TEMPLATE_TYPE")
    private String templateType;

    @SerializedName("TEMPLATE_MESSAGE")
    private String templateMessage;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateMessage() {
        return templateMessage;
    }

    public void setTemplateMessage(String templateMessage) {
        this.templateMessage = templateMessage;
    }
}
