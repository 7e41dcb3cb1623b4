/*
 * Result on BaseResult<ErrorModel> that holds two string lists, each with a getter and setter.
 */
package com.e104.entity.company;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.List;

/**
 *已蓋章公司 model
 */
public class SealCompany extends BaseResult<ErrorModel> {

    public List<String> getKEYWORD_LIST() {
        return KEYWORD_LIST;
    }

    public void setKEYWORD_LIST(List<String> kEYWORD_LIST) {
        KEYWORD_LIST = kEYWORD_LIST;
    }

    public List<String> getINVOICE_LIST() {
        return INVOICE_LIST;
    }

    public void setINVOICE_LIST(List<String> iNVOICE_LIST) {
        INVOICE_LIST = iNVOICE_LIST;
    }

    /**
     * Neither list has an initializer, so both are null until they are set or filled by
     * deserialization. Callers must check for null before iterating.
     */
    private List<String> KEYWORD_LIST;
    private List<String> INVOICE_LIST;
}
