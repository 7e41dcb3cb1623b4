/*
 * One autocomplete suggestion: an id, the text shown, and extra data (a company's invoice number
 * for company suggestions, empty otherwise).
 */
package com.m104.presentation.feature.c_profile.domain.model;

import java.io.Serializable;

public class AutoCompleteEntry implements Serializable {

    private String id = "";
    private String name = "";
    private String extraData = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
