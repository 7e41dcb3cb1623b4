/*
 * Wraps the PORTFOLIO_LIST JSON array for Gson as a list of ResumeV2PortfolioEntity. The field
 * stays null when the key is absent.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2PortfolioListEntity {
    @SerializedName("PORTFOLIO_LIST")
    private List<ResumeV2PortfolioEntity> portfolioList;

    public List<ResumeV2PortfolioEntity> getPortfolioList() {
        return portfolioList;
    }

    public void setPortfolioList(List<ResumeV2PortfolioEntity> portfolioList) {
        this.portfolioList = portfolioList;
    }
}
