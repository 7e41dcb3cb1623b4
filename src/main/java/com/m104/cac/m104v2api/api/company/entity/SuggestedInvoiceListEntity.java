/*
 * One company suggested by its invoice (tax) number: the number and the company's name.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class SuggestedInvoiceListEntity {
    @SerializedName("INVOICE")
    private String invoice;

    @SerializedName("NAME")
    private String name;

    public String getInvoice() {
        return invoice;
    }

    public String getName() {
        return name;
    }
}
