/*
 * Holds one saved company search, adding industry, wf, emp and cpt code/text pairs to the fields
 * inherited from SearchRecordModel. getDescription joins the texts of the filters that are
 * actually set into one "+"-separated summary. getSearchRecord hands back this object cast to the
 * caller's type, and getSearchField returns a new SearchField that carries none of these values.
 */
package com.m104.record;

import android.text.TextUtils;

import com.m104.search.model.SearchField;

public class SearchRecordByCompany extends SearchRecordModel implements SearchRecordStrategy{
	/**
	 * Each code field decides whether a filter counts as set, and its _desc partner is the text
	 * shown for it.
	 */
	private String ind;
	private String ind_desc;
	private String wf;
	private String wf_desc;
	private String emp;
	private String emp_desc;
	private String cpt;
	private String cpt_desc;
	
	public String getInd() {
		return ind;
	}
	public void setInd(String ind) {
		this.ind = ind;
	}
	public String getInd_desc() {
		return ind_desc;
	}
	public void setInd_desc(String ind_desc) {
		this.ind_desc = ind_desc;
	}
	public String getWf() {
		return wf;
	}
	public void setWf(String wf) {
		this.wf = wf;
	}
	public String getEmp() {
		return emp;
	}
	public void setEmp(String emp) {
		this.emp = emp;
	}
	public String getCpt() {
		return cpt;
	}
	public void setCpt(String cpt) {
		this.cpt = cpt;
	}
	public String getWf_desc() {
		return wf_desc;
	}
	public void setWf_desc(String wf_desc) {
		this.wf_desc = wf_desc;
	}
	public String getEmp_desc() {
		return emp_desc;
	}
	public void setEmp_desc(String emp_desc) {
		this.emp_desc = emp_desc;
	}
	public String getCpt_desc() {
		return cpt_desc;
	}
	public void setCpt_desc(String cpt_desc) {
		this.cpt_desc = cpt_desc;
	}


	/**
	 * Builds the summary by appending "text+" for each set filter in a fixed order. Filters that
	 * are empty or hold their cleared code are skipped. Example: kws "java", area "3" with desc
	 * "North", ind "0" and sort_mode "2" with desc "Newest" give "java+North+Newest". With nothing
	 * set, the result is "".
	 */
	@Override
	public String getDescription() {
		String desc = "";
		if(!TextUtils.isEmpty(getKws()))
			desc += getKws()+"+";
		if(!TextUtils.isEmpty(getArea()) &&  !"0".equals(getArea()))
			desc += getArea_desc()+"+";
		if(!TextUtils.isEmpty(getInd()) &&  !"0".equals(getInd()) &&  !"1000000000".equals(getInd()))
			desc += getInd_desc()+"+";
		if(!TextUtils.isEmpty(getWf()) &&  !"0".equals(getWf()))
			desc += getWf_desc()+"+";
		if(!TextUtils.isEmpty(getEmp()) &&  !"0".equals(getEmp()))
			desc += getEmp_desc()+"+";
		if(!TextUtils.isEmpty(getCpt()) &&  !"0".equals(getCpt()))
			desc += getCpt_desc()+"+";
		
		// A view_mode of "1" is left out of the summary, while any non-empty sort_mode is always
		// included.
		if(!TextUtils.isEmpty(getView_mode()) &&  !"1".equals(getView_mode()))
			desc += getView_mode_desc()+"+";
		if(!TextUtils.isEmpty(getSort_mode()))
			desc += getSort_mode_desc()+"+";
		
		// Removes the trailing "+" left by the last appended part, and only does so when something
		// was appended.
		if(desc.length()>0)
			desc = desc.substring(0, desc.length()-1);
		return desc;
	}

	/**
	 * The cast is unchecked, so a caller that asks for an unrelated type gets a ClassCastException
	 * at its own assignment, not here.
	 */
	@Override
	public <T> T getSearchRecord() {
		return (T)this;
	}

	/**
	 * Each call returns a new, empty SearchField, so no filter from this record is copied into it.
	 */
	@Override
	public SearchField getSearchField() {
		return new SearchField();
	}
	
}
