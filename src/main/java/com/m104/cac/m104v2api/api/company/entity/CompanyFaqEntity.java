/*
 * One question and answer about a company's hiring.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills QUESTION and ANSWER as plain strings; with no setters, the values come only from
 * parsed JSON.
 */
public class CompanyFaqEntity {
    @SerializedName("QUESTION")
    private String question;

    @SerializedName("ANSWER")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
