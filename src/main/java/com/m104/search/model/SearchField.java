/*
 * Holds three search filter values, each paired with a display description, and turns them into
 * request parameters under the keys "exclude_temp", "ind_area" and "manager". getParams builds a
 * fresh map from the current fields, and resetParams strips those same three keys from a caller's
 * map, so both methods must keep matching key strings. Fields start as empty strings, which
 * getParams treats like null and leaves out.
 */
package com.m104.search.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SearchField implements Serializable{

	public static final String KEY = "SEARCH_FIELD";
	
	private String excludeDispatch = "";
	private String excludeDispatchDesc = "";
	private String industryArea = "";
	private String industryAreaDesc = "";
	private String managerResponsibility = "";
	private String managerResponsibilityDesc = "";

	public String getExcludeDispatch() {
		return excludeDispatch;
	}

	public void setExcludeDispatch(String excludeDispatch) {
		this.excludeDispatch = excludeDispatch;
	}

	public String getExcludeDispatchDesc() {
		return excludeDispatchDesc;
	}

	public void setExcludeDispatchDesc(String excludeDispatchDesc) {
		this.excludeDispatchDesc = excludeDispatchDesc;
	}

	public String getIndustryArea() {
		return industryArea;
	}

	public void setIndustryArea(String industryArea) {
		this.industryArea = industryArea;
	}

	public String getIndustryAreaDesc() {
		return industryAreaDesc;
	}

	public void setIndustryAreaDesc(String industryAreaDesc) {
		this.industryAreaDesc = industryAreaDesc;
	}

	public String getManagerResponsibility() {
		return managerResponsibility;
	}

	public void setManagerResponsibility(String managerResponsibility) {
		this.managerResponsibility = managerResponsibility;
	}

	public String getManagerResponsibilityDesc() {
		return managerResponsibilityDesc;
	}

	public void setManagerResponsibilityDesc(String managerResponsibilityDesc) {
		this.managerResponsibilityDesc = managerResponsibilityDesc;
	}

	/**
	 * Removes only the three filter keys and keeps every other entry. A null map is ignored, and
	 * any exception thrown by the map (for example an unmodifiable one) is printed instead of
	 * propagated.
	 */
	public void resetParams(Map<String, String> param) {
		try {
			if (param != null) {
				param.remove("exclude_temp");
				param.remove("ind_area");
				param.remove("manager");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new HashMap on every call and skips null or empty values, so with only industryArea
	 * set to "3001" the result is {ind_area=3001}. The description fields never reach the map.
	 */
	public Map<String, String> getParams() {
		Map<String, String> param = new HashMap<>();
		if (excludeDispatch != null && !"".equals(excludeDispatch)) {
			param.put("exclude_temp", excludeDispatch);
		}
		if (industryArea != null && !"".equals(industryArea)) {
			param.put("ind_area", industryArea);
		}
		if (managerResponsibility != null
				&& !"".equals(managerResponsibility)) {
			param.put("manager", managerResponsibility);
		}
		return param;
	}

}
