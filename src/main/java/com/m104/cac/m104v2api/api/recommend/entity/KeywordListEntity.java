/*
 * A list of keyword suggestions and their count.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * COUNT is read separately from LIST, so nothing here makes it equal the list's size; a missing
 * COUNT reads as 0.
 */
public class KeywordListEntity {
    @SerializedName("COUNT")
    private int count;

    @SerializedName("LIST")
    private List<KeywordEntity> list;

    public int getCount() {
        return count;
    }

    public List<KeywordEntity> getList() {
        return list;
    }
}
