/*
 * Maps each search ad category to the lowercase string returned by getType.
 */
package com.m104.presentation.domain.constant;

public enum SearchAdType {
    FULL_TIME("fulltime"),
    PART_TIME("parttime"),
    COMPANY("company");

    private final String type;
    public String getType(){return this.type;}
    SearchAdType(String type){
        this.type=type;
    }

}
