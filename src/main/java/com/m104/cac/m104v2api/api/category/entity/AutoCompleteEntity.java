/*
 * One autocomplete suggestion: its id, name and (for companies) invoice number.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

public class AutoCompleteEntity {
    @SerializedName("AID")
    private String aid;

    @SerializedName("NAME")
    private String name;

    @SerializedName("INVOICE")
    private String invoice;

    public String getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }

    public String getInvoice() {
        return invoice;
    }
}
