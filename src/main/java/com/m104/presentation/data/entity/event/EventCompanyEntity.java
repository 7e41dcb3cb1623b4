/*
 * A company page that a server page asks the app to open: the company's number and name.
 */
package com.m104.presentation.data.entity.event;

import com.google.gson.annotations.SerializedName;

public class EventCompanyEntity {
    @SerializedName("custno")
    private String custno;

    @SerializedName("name")
    private String name;

    public String getCustno() {
        return custno;
    }

    public String getName() {
        return name;
    }
}
