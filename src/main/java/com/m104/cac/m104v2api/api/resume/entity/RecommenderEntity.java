/*
 * A referee on a resume: name, company, job title, e-mail, phone and place in the list.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String with a getter and a setter; a missing key leaves it null, and no field
 * is validated, so the e-mail and phone are kept exactly as given.
 */
public class RecommenderEntity {
    @SerializedName("NAME")
    private String name;

    @SerializedName("CORP")
    private String corp;

    /**
     * This is the referee's job title, not a heading.
     */
    @SerializedName("TITLE")
    private String title;

    @SerializedName("EMAIL")
    private String email;

    @SerializedName("TEL")
    private String tel;

    /**
     * SORT_ID gives the referee's place in the list, as in EducationEntity. It is a string, so
     * compared as text "10" sorts before "2".
     */
    @SerializedName("SORT_ID")
    private String sortId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCorp() {
        return corp;
    }

    public void setCorp(String corp) {
        this.corp = corp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }
}
