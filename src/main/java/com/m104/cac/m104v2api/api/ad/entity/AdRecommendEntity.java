/*
 * Paged ad result with an extra EVENT_PICTURE list; because Gson also fills inherited fields, one
 * response populates both the AdPaginationEntity data and eventPicture.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.company.entity.LinkPicDataEntity;

import java.util.List;

public class AdRecommendEntity extends AdPaginationEntity {

    @SerializedName("EVENT_PICTURE")
    private List<LinkPicDataEntity> eventPicture;

    public List<LinkPicDataEntity> getEventPicture() {
        return eventPicture;
    }

    public void setEventPicture(List<LinkPicDataEntity> eventPicture) {
        this.eventPicture = eventPicture;
    }

}
