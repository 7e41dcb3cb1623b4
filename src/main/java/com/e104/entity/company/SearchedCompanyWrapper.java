/*
 * Search result on ListWrapper that carries a RECOMMENDED string and four lists: company rows,
 * ads, job categories and areas. Each list is created empty, so a missing one stays empty rather
 * than null unless the deserializer assigns null. Every getter returns its live list.
 */
package com.e104.entity.company;

import com.e104.entity.ad.Ad;
import com.e104.entity.job.SearchJobListArea;
import com.e104.entity.job.SearchJobListJobCategory;
import com.e104.entity.wrapper.ListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜尋公司結果
 */
public class SearchedCompanyWrapper extends ListWrapper {
    public String getRecommended() {
        return RECOMMENDED;
    }

    /**
     * Has no default, so getRecommended returns null when nothing was loaded.
     */
    private String RECOMMENDED;

    public List<CompanyListItem> getList() {
        return LIST;
    }

    private List<CompanyListItem> LIST = new ArrayList<CompanyListItem>();

    public List<Ad> getAdList() {
        return ad_list;
    }

    private List<Ad> ad_list = new ArrayList<Ad>();

    public List<SearchJobListJobCategory> getJCList() {
        return jobcat_list;
    }

    private List<SearchJobListJobCategory> jobcat_list = new ArrayList<SearchJobListJobCategory>();

    public List<SearchJobListArea> getAreaList() {
        return areacat_list;
    }

    private List<SearchJobListArea> areacat_list = new ArrayList<SearchJobListArea>();
}
