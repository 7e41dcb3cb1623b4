/*
 * Wraps the PORTFOLIO_LIST array of ResumeV2PortfolioEntity items for Gson. The getter returns the
 * stored list itself, and a missing key leaves it null rather than empty.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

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
