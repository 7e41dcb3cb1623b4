/*
 * Gson target for the view-job company recommendations. It holds the decoded company entries under
 * LIST and a parallel list of RECOMMEND_CUSTNO strings.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.company.entity.SearchCompanyListEntity;

import java.util.List;

public class RecommendCompanySectionEntity {

    @SerializedName("LIST")
    private List<SearchCompanyListEntity> list;

    /**
     * Decoded independently of LIST; nothing here keeps the two lists the same length or in the
     * same order.
     */
    @SerializedName("RECOMMEND_CUSTNO")
    private List<String> recommendCustno;

    public List<SearchCompanyListEntity> getList() {
        return list;
    }

    public void setList(List<SearchCompanyListEntity> list) {
        this.list = list;
    }

    public List<String> getRecommendCustno() {
        return recommendCustno;
    }

    public void setRecommendCustno(List<String> recommendCustno) {
        this.recommendCustno = recommendCustno;
    }
}
