/*
 * One screening question of a job: its id, Base64 subject, type, accepted answer length, Base64
 * choices and when it was last changed.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyQuestionEntity {
    @SerializedName("QUESTION_ID")
    private String questionId;

    @SerializedName("SUBJECT")
    private String subject;

    @SerializedName("TYPE")
    private String type;

    @SerializedName("LENGTH")
    private String length;

    @SerializedName("CHOICES")
    private List<String> choices;

    @SerializedName("UPDATE_DATE")
    private String updateDate;

    public String getQuestionId() {
        return questionId;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public String getLength() {
        return length;
    }

    public List<String> getChoices() {
        return choices;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
