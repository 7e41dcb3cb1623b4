/*
 * Collects three lists from one JSON object: validation entries under INVALID, invoice entries
 * under INVOICE_LIST and plain strings under KEYWORD_LIST.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** 履歷不適格列表
 * */
public class ResumeExcludeEntity {

    /**
     * Each list is null, not empty, when its key is absent, so callers should guard all three
     * getters.
     */
    @SerializedName("INVALID")
    private List<ResumeValidationEntity> invalid;

    @SerializedName("INVOICE_LIST")
    private List<ResumeExcludeInvoiceEntity> invoiceList;

    @SerializedName("KEYWORD_LIST")
    private List<String> keywordList;

    public List<ResumeValidationEntity> getInvalid() {
        return invalid;
    }

    public void setInvalid(List<ResumeValidationEntity> invalid) {
        this.invalid = invalid;
    }

    /**
     * The accessor order differs from the field order; since Gson binds by annotation, neither
     * order matters.
     */
    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public List<ResumeExcludeInvoiceEntity> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<ResumeExcludeInvoiceEntity> invoiceList) {
        this.invoiceList = invoiceList;
    }
}
