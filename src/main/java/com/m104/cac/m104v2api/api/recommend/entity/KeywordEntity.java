/*
 * One keyword suggestion: its key and text.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike most entities here it has setters, so a suggestion can be built in code as well as read
 * from the PK and TEXT keys.
 */
public class KeywordEntity {
    @SerializedName("PK")
    private String pk;

    @SerializedName("TEXT")
    private String text;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
