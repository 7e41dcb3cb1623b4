/*
 * Holds a list of id strings that stays null until it is set. The getter returns the stored
 * reference.
 */
package com.m104.cac.m104v2api.api.interview.form;

import java.util.List;

public class HideNoShowRequestForm {

    private List<String> blackNoList;

    public List<String> getBlackNoList() {
        return blackNoList;
    }

    public void setBlackNoList(List<String> blackNoList) {
        this.blackNoList = blackNoList;
    }
}
