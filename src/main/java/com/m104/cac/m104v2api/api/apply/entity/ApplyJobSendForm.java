/*
 * Plain holder for a job application send request: a message, answers to application questions, a
 * resume version, source and UI source strings, and a sendExam value. It has no logic. Setters
 * store values as given, including the question list reference, and getters return them unchanged.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import java.util.List;

public class ApplyJobSendForm {

    private String applyMsg;

    /**
     * ApplyQuestionAnswerForm has no import, so it resolves from this same entity package.
     */
    private List<ApplyQuestionAnswerForm> applyQuestion;

    private String resumeVersion;

    private String source;

    /**
     * Because this is a primitive int, an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int sendExam;

    private String uiSource;

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public List<ApplyQuestionAnswerForm> getApplyQuestion() {
        return applyQuestion;
    }

    public void setApplyQuestion(List<ApplyQuestionAnswerForm> applyQuestion) {
        this.applyQuestion = applyQuestion;
    }

    public String getResumeVersion() {
        return resumeVersion;
    }

    public void setResumeVersion(String resumeVersion) {
        this.resumeVersion = resumeVersion;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSendExam() {
        return sendExam;
    }

    public void setSendExam(int sendExam) {
        this.sendExam = sendExam;
    }

    public String getUiSource() {
        return uiSource;
    }

    public void setUiSource(String uiSource) {
        this.uiSource = uiSource;
    }
}
