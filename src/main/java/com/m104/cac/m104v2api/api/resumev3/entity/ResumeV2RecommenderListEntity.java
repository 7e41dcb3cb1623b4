/*
 * Wraps the RECOMMENDER_LIST array of RecommenderEntity items in one object for Gson. The setter
 * stores the given list without copying, so later changes to that list show through the getter.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2RecommenderListEntity {

    @SerializedName("RECOMMENDER_LIST")
    private List<RecommenderEntity> recommenderList;

    public List<RecommenderEntity> getRecommenderList() {
        return recommenderList;
    }

    public void setRecommenderList(List<RecommenderEntity> recommenderList) {
        this.recommenderList = recommenderList;
    }
}
