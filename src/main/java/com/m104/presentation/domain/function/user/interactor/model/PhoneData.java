/*
 * One phone number of a resume profile: its type, area code, number and extension, as text.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;

public class PhoneData implements Serializable {

    private String type;
    private String ext;
    private String telArea;
    private String tel;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getTelArea() {
        return telArea;
    }

    public void setTelArea(String telArea) {
        this.telArea = telArea;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
