/*
 * BaseResult with ErrorModel as its error type that carries a list of RecommendApp entries.
 */
package com.e104.entity;

import com.e104.apis.model.BaseResult;
import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendAppWrapper extends BaseResult<ErrorModel> {

    //================================================
    //  Object Feild
    //================================================

    //List<RecommendApp>
    private List<RecommendApp> recommendApps = new ArrayList<RecommendApp>();


    //================================================
    //  Getter && Setter
    //================================================

    public List<RecommendApp> getRecommendApps() {
        // The list starts empty, so with no entries callers get an empty list; the same instance
        // is returned, so changes made by callers show up here.
        return recommendApps;
    }
}
