/*
 * Result of a company save action: it extends ErrorModel and exposes read-only type, message and
 * total count strings, with no setters.
 */
package com.e104.entity.company;

import com.e104.entity.error.ErrorModel;

public class CompanySaveAction extends ErrorModel {
    private String TYPE;
    private String MSG;
    private String TOTAL_COUNT;

    public String getMsg() {
        return MSG;
    }

    public String getType() {
        return TYPE;
    }

    public String getTotalCount(){
        return TOTAL_COUNT;
    }
}
