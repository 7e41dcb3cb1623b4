/*
 * Paged search result: the matched jobs, a recommended flag kept as a raw string, an ad list, and
 * the job-category and area-category lists returned with the search.
 */
package com.e104.entity.job;

import com.e104.entity.ad.Ad;
import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchedJobWrapper extends ListWrapper {
	private List<SearchedJob> LIST = new ArrayList<SearchedJob>();
	private String RECOMMENDED;
    /**
     * The list fields start empty, so their getters return empty lists rather than null unless
     * reassigned.
     */
    private List<Ad> ad_list = new ArrayList<Ad>();
    private List<SearchJobListJobCategory> jobcat_list = new ArrayList<SearchJobListJobCategory>();
    private List<SearchJobListArea> areacat_list = new ArrayList<SearchJobListArea>();

	public List<SearchedJob> getList() {
		return LIST;
	}

    public String getRecommended() {
        return RECOMMENDED;
    }
    public List<Ad> getAdList() {
        return ad_list;
    }
    public List<SearchJobListJobCategory> getJCList() {
        return jobcat_list;
    }
    public List<SearchJobListArea> getAreaList() {
        return areacat_list;
    }
}
