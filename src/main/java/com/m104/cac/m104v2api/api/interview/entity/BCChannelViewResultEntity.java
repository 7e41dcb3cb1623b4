/*
 * Extends the channel page result with an ad listing (LIST_AD) and a contact status
 * (PHONE_STATUS), so one parsed response carries the parent's PAGINATION list plus both extras.
 */
package com.m104.cac.m104v2api.api.interview.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.phone.entity.ContactStatusEntity;

public class BCChannelViewResultEntity extends BCChannelResultEntity {

    /**
     * Gson also fills superclass fields, so PAGINATION in the same JSON object lands in the
     * inherited field.
     */
    @SerializedName("LIST_AD")
    private AdPaginationEntity listAd;

    @SerializedName("PHONE_STATUS")
    private ContactStatusEntity phoneStatus;

    public AdPaginationEntity getListAd() {
        return listAd;
    }

    public void setListAd(AdPaginationEntity listAd) {
        this.listAd = listAd;
    }

    public ContactStatusEntity getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(ContactStatusEntity phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

}
