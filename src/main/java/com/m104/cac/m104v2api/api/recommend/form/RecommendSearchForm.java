/*
 * Request holder for a job search that pages two lists separately, recommended and newest, each
 * through its own RecommendPageForm. It also carries a viewed-job list, a preference and the
 * customer numbers to exclude, which the search shares. All fields start null and change only
 * through the setters.
 */
package com.m104.cac.m104v2api.api.recommend.form;

import java.util.List;

/**
 * 搜尋工作
 */
public class RecommendSearchForm
{
	/**
	 * 推薦工作
	 */
	private RecommendPageForm recommendList;
	/**
	 * 最新工作
	 */
	private RecommendPageForm newList;
	/**
	 * viewedJobList and preference belong to the whole search rather than to either paged list;
	 * both stay null until set, and nothing here swaps null for an empty list.
	 */
	private List<String> viewedJobList;
	private PreferenceForm preference;
	/**
	 * 排除公司
	 */
	private List<String> excludeCustNo;
	
	public RecommendPageForm getRecommendList()
	{
		return recommendList;
	}
	
	public void setRecommendList(RecommendPageForm recommendList)
	{
		this.recommendList = recommendList;
	}
	
	public RecommendPageForm getNewList()
	{
		return newList;
	}
	
	public void setNewList(RecommendPageForm newList)
	{
		this.newList = newList;
	}
	
	public List<String> getViewedJobList()
	{
		return viewedJobList;
	}
	
	public void setViewedJobList(List<String> viewedJobList)
	{
		this.viewedJobList = viewedJobList;
	}
	
	public PreferenceForm getPreference()
	{
		return preference;
	}
	
	public void setPreference(PreferenceForm preference)
	{
		this.preference = preference;
	}
	
	/**
	 * The getter returns the stored list reference itself, so later changes a caller makes to that
	 * list show up through this form too.
	 */
	public List<String> getExcludeCustNo()
	{
		return excludeCustNo;
	}
	
	public void setExcludeCustNo(List<String> excludeCustNo)
	{
		this.excludeCustNo = excludeCustNo;
	}
}
