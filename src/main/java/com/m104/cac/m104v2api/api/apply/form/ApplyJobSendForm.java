/*
 * Request holder with the same fields as the entity-package ApplyJobSendForm, except that sendExam
 * is a boxed Integer. Getters and setters pass values through unchanged. The question list is kept
 * as the same reference handed to the setter, and ApplyQuestionAnswerForm resolves from this form
 * package.
 */
package com.m104.cac.m104v2api.api.apply.form;

public class ApplyJobSendForm {

    private String applyMsg;

    private java.util.List<ApplyQuestionAnswerForm> applyQuestion;

    private String resumeVersion;

    private String source;

    /**
     * Because this is boxed, null means never set. Unboxing getSendExam() into an int throws
     * NullPointerException in that case, unlike the primitive field in the entity variant.
     */
    private Integer sendExam;

    private String uiSource;

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public java.util.List<ApplyQuestionAnswerForm> getApplyQuestion() {
        return applyQuestion;
    }

    public void setApplyQuestion(java.util.List<ApplyQuestionAnswerForm> applyQuestion) {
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

    public Integer getSendExam() {
        return sendExam;
    }

    public void setSendExam(Integer sendExam) {
        this.sendExam = sendExam;
    }

    public String getUiSource() {
        return uiSource;
    }

    public void setUiSource(String uiSource) {
        this.uiSource = uiSource;
    }
}
