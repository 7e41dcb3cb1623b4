/*
 * The answer to one screening question of an application.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a question id, the answers and an update time as strings under the keys QUESTION_ID,
 * ANSWERS and UPDATE_DATE, for Gson to write out or read back; the setters let code fill it and
 * the getters read it back.
 */
public class ApplyQuestionAnswerForm {
    @SerializedName("QUESTION_ID")
    private String questionId;

    /**
     * ANSWERS is a single string, not a list, so any several answers go in as one value.
     */
    @SerializedName("ANSWERS")
    private String answers;

    @SerializedName("UPDATE_DATE")
    private String updateDate;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
