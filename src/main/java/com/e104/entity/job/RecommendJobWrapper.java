/*
 * Paged list of recommended jobs with regular and diamond ad lists, shaped like the matched-job
 * wrapper but without rules.
 */
package com.e104.entity.job;

import com.e104.entity.ad.Ad;
import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

public class RecommendJobWrapper extends ListWrapper {
	/**
	 * Lists start empty, so getters return an empty list rather than null unless the fields are
	 * reassigned.
	 */
	private List<RecommendJob> LIST = new ArrayList<RecommendJob>();

    private List<Ad> ad_list = new ArrayList<Ad>();
    private List<Ad> diamond_ad_list = new ArrayList<Ad>();

	public List<RecommendJob> getList() {
		return LIST;
	}

    public List<Ad> getAdList() {
        return ad_list;
    }
    public List<Ad> getDiamondAdList() {
        return diamond_ad_list;
    }
}
