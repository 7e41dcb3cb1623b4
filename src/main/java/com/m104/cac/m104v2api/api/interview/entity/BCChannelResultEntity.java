/*
 * Wraps a paginated list of BCChannelListEntity items under the PAGINATION key, and
 * BCChannelViewResultEntity extends it to inherit this field.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

public class BCChannelResultEntity {

    /**
     * Gson reads the field's declared generic type, which is how it knows to build
     * BCChannelListEntity items inside the page.
     */
    @SerializedName("PAGINATION")
    private PaginationEntity<BCChannelListEntity> pagination;

    public PaginationEntity<BCChannelListEntity> getPagination() {
        return pagination;
    }

    public void setPagination(PaginationEntity<BCChannelListEntity> pagination) {
        this.pagination = pagination;
    }
}
