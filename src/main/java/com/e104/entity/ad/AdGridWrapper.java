/*
 * BaseResult with ErrorModel errors holding a list of Ad items in the field ad_list.
 */
package com.e104.entity.ad;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class AdGridWrapper extends BaseResult<ErrorModel> {

    //================================================
    //  Object Feild
    //================================================

    //List<Ad>
    private List<Ad> ad_list = new ArrayList<Ad>();


    //================================================
    //  Getter && Setter
    //================================================

    public List<Ad> getAdList() {
        // Returns the same list instance each time, starting empty; edits made through it change
        // this object.
        return ad_list;
    }
}
