/*
 * BaseResult with ErrorModel errors that can carry a single Ad and a list of Ads.
 */
package com.e104.entity.ad;

import com.google.gson.annotations.SerializedName;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;


public class AdBaseResult extends BaseResult<ErrorModel> {
    // ================================================
    // Object Feild
    // ================================================
    private Ad ad;

    /**
     * Gson reads the JSON key ad_list into this field; the field starts as an empty list.
     */
    @SerializedName("ad_list")
    private List<Ad> adList =  new ArrayList<Ad>();

    // ================================================
    // Getter && Setter
    // ================================================

    public Ad getAd() {
        // This can be null, because unlike adList it has no initial value.
        return ad;
    }

    public List<Ad> getAdList() {
        return adList;
    }
}
