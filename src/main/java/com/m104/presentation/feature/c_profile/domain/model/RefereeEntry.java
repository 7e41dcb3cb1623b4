/*
 * Holds one referee of a resume: name, company, job title, e-mail and phone, with the sort id
 * that the server orders referees by. clone gives a copy to compare edits with; equals compares
 * the sort id and the five texts.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import java.io.Serializable;
import java.util.Objects;

public class RefereeEntry extends ResumeData implements Cloneable, Serializable {

    private int sortId = 0;
    private String name = "";
    private String corp = "";
    private String title = "";
    private String email = "";
    private String phone = "";

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof RefereeEntry))
            return false;

        RefereeEntry entry = (RefereeEntry) obj;
        return getSortId() == entry.getSortId()
                && Objects.equals(getName(), entry.getName())
                && Objects.equals(getCorp(), entry.getCorp())
                && Objects.equals(getTitle(), entry.getTitle())
                && Objects.equals(getEmail(), entry.getEmail())
                && Objects.equals(getPhone(), entry.getPhone());
    }

    @Override
    public int hashCode() {
        return sortId;
    }
}
