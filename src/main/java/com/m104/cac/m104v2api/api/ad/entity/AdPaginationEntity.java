/*
 * A page of ads (the page values and items of PaginationEntity) and the positions at which the
 * list shows them.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

import java.util.List;

public class AdPaginationEntity extends PaginationEntity<AdListEntity> {
    @SerializedName("INDEX")
    private List<Integer> index;

    public List<Integer> getIndex() {
        return index;
    }

    public void setIndex(List<Integer> index) {
        this.index = index;
    }
}
