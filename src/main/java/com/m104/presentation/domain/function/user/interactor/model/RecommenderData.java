/*
 * One recommender (referee) of a resume: the server's sort id, the name, company, job title, email
 * and phone.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the fields and any change to them
 * breaks reading instances serialized earlier.
 */
public class RecommenderData implements Serializable {

    /**
     * sortId is text, as in EducationData, and null until set; every field here starts null.
     */
    private String sortId;
    private String name;
    private String corp;
    private String title;
    /**
     * email and tel are stored as given; nothing here validates their format or requires either
     * one.
     */
    private String email;
    private String tel;

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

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
}
