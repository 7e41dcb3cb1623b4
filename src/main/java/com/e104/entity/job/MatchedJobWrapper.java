/*
 * Paged list result of matched jobs, carrying the matched rules and their count plus regular and
 * diamond ad lists beside the job list.
 */
package com.e104.entity.job;

import com.e104.apis.utils.TransformUtil;
import com.e104.entity.ad.Ad;
import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class MatchedJobWrapper extends ListWrapper {

	private String RULE_COUNT;
	/**
	 * All lists start empty, so their getters return an empty list rather than null unless
	 * something reassigns the field.
	 */
	private List<MatchedRule> RULE_LIST = new ArrayList<MatchedRule>();
	private List<MatchedJob> LIST = new ArrayList<MatchedJob>();
	private List<Ad> ad_list = new ArrayList<Ad>();
	private List<Ad> diamond_ad_list = new ArrayList<Ad>();
	
	/**
	 * Converts the stored string count through TransformUtil.strTransInt on every call rather than
	 * caching an int.
	 */
	public int getRuleCount() {
		return TransformUtil.strTransInt(RULE_COUNT);
	}

	public List<MatchedRule> getRuleList() {
		return RULE_LIST;
	}

	public List<MatchedJob> getList() {
		return LIST;
	}

	public List<Ad> getAdList() {
		return ad_list;
	}
	
	public List<Ad> getDiamondAdList() {
		return diamond_ad_list;
	}
}
