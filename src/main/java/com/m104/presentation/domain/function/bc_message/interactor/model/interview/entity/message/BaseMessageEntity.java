/*
 * Holds the content, source and input-date fields shared by every message subtype, on top of the
 * key fields from its parent.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

public class BaseMessageEntity extends BaseMessageUniqueKeyEntity {
    private String content;
    private Integer source;
    private String inputDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns 1 when no source was set, so callers always get an int. setSource(null) therefore
     * reads back as 1, not null.
     */
    public int getSource() {
        return source != null ? source : 1;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }
}
