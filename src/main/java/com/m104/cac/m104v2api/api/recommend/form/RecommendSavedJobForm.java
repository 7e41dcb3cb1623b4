/*
 * Plain request holder for a saved-job recommendation query: a page number and page size, a list
 * of viewed-job strings and a PreferenceForm. Each value is read and written only through its
 * getter and setter.
 */
package com.m104.cac.m104v2api.api.recommend.form;

import java.util.List;

public class RecommendSavedJobForm
{
	/**
	 * Nothing here checks page or pgsz, so both stay 0 until set, and negative values are stored
	 * as given.
	 */
	private int page;
	private int pgsz;
	private List<String> viewedJobList;
	private PreferenceForm preference;
	
	public int getPage()
	{
		return page;
	}
	
	public void setPage(int page)
	{
		this.page = page;
	}
	
	public int getPgsz()
	{
		return pgsz;
	}
	
	public void setPgsz(int pgsz)
	{
		this.pgsz = pgsz;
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
}
