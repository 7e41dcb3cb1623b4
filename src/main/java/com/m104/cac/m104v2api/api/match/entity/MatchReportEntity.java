/*
 * Groups a list of match conditions with two summary values, all bound to JSON keys for Gson.
 */
package com.m104.cac.m104v2api.api.match.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchReportEntity {
    @SerializedName("CONDITION_LIST")
    private List<MatchConditionEntity> conditionList;

    /**
     * Both summary values are Strings as received, and nothing here checks that SUM_TOTAL_NEW
     * equals the sum of each condition's TOTAL_NEW, so callers must parse it and take it as given.
     */
    @SerializedName("CAN_ADD")
    private String canAdd;

    @SerializedName("SUM_TOTAL_NEW")
    private String sumTotalNew;

    public List<MatchConditionEntity> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<MatchConditionEntity> conditionList) {
        this.conditionList = conditionList;
    }

    public String getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(String canAdd) {
        this.canAdd = canAdd;
    }

    public String getSumTotalNew() {
        return sumTotalNew;
    }

    public void setSumTotalNew(String sumTotalNew) {
        this.sumTotalNew = sumTotalNew;
    }
}
