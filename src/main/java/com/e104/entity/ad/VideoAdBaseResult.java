/*
 * BaseResult with ErrorModel errors holding a list of VideoAd.Ad items rather than plain Ad.
 */
package com.e104.entity.ad;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class VideoAdBaseResult extends BaseResult<ErrorModel> {

    //================================================
    //  Object Feild
    //================================================

    //List<VideoAd.Ad>
    private List<VideoAd.Ad> ad_list = new ArrayList<VideoAd.Ad>();


    //================================================
    //  Getter && Setter
    //================================================

    public List<VideoAd.Ad> getAdList() {
        // The list begins empty and is handed out directly, so callers see this object's list and
        // can change it.
        return ad_list;
    }
}
