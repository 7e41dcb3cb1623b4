/*
 * A company blocked from seeing the resume: its invoice number and name.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeExcludeInvoiceEntity {
    @SerializedName("INVOICE")
    private String invoice;

    @SerializedName("NAME")
    private String name;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
