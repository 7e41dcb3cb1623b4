/*
 * Wraps the PORTFOLIO_LIST array. The getter returns the stored list itself, so edits to that list
 * change this object, and it is null when the key is absent.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV3PortfolioListEntity {
    @SerializedName("PORTFOLIO_LIST")
    private List<ResumeV3PortfolioEntity> portfolioList;

    public List<ResumeV3PortfolioEntity> getPortfolioList() {
        return portfolioList;
    }

    public void setPortfolioList(List<ResumeV3PortfolioEntity> portfolioList) {
        this.portfolioList = portfolioList;
    }
}
