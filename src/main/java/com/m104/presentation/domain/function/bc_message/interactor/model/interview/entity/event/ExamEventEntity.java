/*
 * Extends BaseEventEntity with exam fields: the numeric status, hasExamReport and replyDay, and
 * the text fields replyDateTime and examUrl, each behind a plain getter and setter.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event;

public class ExamEventEntity extends BaseEventEntity {

    /**
     * Every numeric field is a boxed Integer, so it reads as null when unset. Unboxing it into an
     * int without a check would throw NullPointerException.
     */
    private Integer status;

    private Integer hasExamReport;

    private Integer replyDay;

    /**
     * The date-time is held as an unparsed String, and no format is checked here.
     */
    private String replyDateTime;

    private String examUrl;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getHasExamReport() {
        return hasExamReport;
    }

    public void setHasExamReport(Integer hasExamReport) {
        this.hasExamReport = hasExamReport;
    }

    public Integer getReplyDay() {
        return replyDay;
    }

    public void setReplyDay(Integer replyDay) {
        this.replyDay = replyDay;
    }

    public String getReplyDateTime() {
        return replyDateTime;
    }

    public void setReplyDateTime(String replyDateTime) {
        this.replyDateTime = replyDateTime;
    }

    public String getExamUrl() {
        return examUrl;
    }

    public void setExamUrl(String examUrl) {
        this.examUrl = examUrl;
    }
}
