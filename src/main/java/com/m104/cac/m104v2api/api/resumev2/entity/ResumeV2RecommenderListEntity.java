/*
 * Wraps the RECOMMENDER_LIST JSON array as a list of recommender entries, exposed through a getter
 * and a setter.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2RecommenderListEntity {
    /**
     * This field is null, not an empty list, when the key is absent.
     */
    @SerializedName("RECOMMENDER_LIST")
    private List<RecommenderEntity> recommenderList;

    public List<RecommenderEntity> getRecommenderList() {
        return recommenderList;
    }

    public void setRecommenderList(List<RecommenderEntity> recommenderList) {
        this.recommenderList = recommenderList;
    }
}
