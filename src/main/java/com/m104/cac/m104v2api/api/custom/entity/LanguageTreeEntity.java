/*
 * Gson fills these fields from the upper-case JSON keys named in SerializedName. The accessors
 * only read or write their field, with no checks.
 */
package com.m104.cac.m104v2api.api.custom.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Api 多國語系功能樹
 */

public class LanguageTreeEntity {

    /**
     * All four fields are boxed types, so a key missing from the JSON leaves its field null rather
     * than zero.
     */
    @SerializedName("FUN_NO")
    private Long funNo;

    @SerializedName("LANGUAGE_NO")
    private Integer langNo;

    @SerializedName("CAN_INPUT")
    private Integer canInput;

    @SerializedName("LANGUAGE_ORDER")
    private Integer languageOrder;

    public Long getFunNo() {
        return funNo;
    }

    public void setFunNo(Long funNo) {
        this.funNo = funNo;
    }

    public Integer getLangNo() {
        return langNo;
    }

    public void setLangNo(Integer langNo) {
        this.langNo = langNo;
    }

    public Integer getCanInput() {
        return canInput;
    }

    public void setCanInput(Integer canInput) {
        this.canInput = canInput;
    }

    public Integer getLanguageOrder() {
        return languageOrder;
    }

    public void setLanguageOrder(Integer languageOrder) {
        this.languageOrder = languageOrder;
    }
}
