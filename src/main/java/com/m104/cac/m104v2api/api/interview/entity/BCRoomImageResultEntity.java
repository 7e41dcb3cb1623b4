/*
 * Gson-mapped result carrying the IMAGES array as a list of BCImageListEntity.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BCRoomImageResultEntity {

    /**
     * Null when IMAGES is absent, so callers should check before iterating.
     */
    @SerializedName("IMAGES")
    private List<BCImageListEntity> images;

    public List<BCImageListEntity> getImages() {
        return images;
    }

    public void setImages(List<BCImageListEntity> images) {
        this.images = images;
    }
}
