/*
 * Shapes the answer to a keyword-suggestion query as a use-case result payload. Data groups three
 * suggestion lists (companies, jobs, and company matches) plus an optional keyword ad. Each list
 * is wrapped in Suggestions, which keeps a count beside the list. Entry and MatchEntry are the two
 * element types. A caller fills Data through setters and can use isEmpty to decide whether there
 * is anything to show.
 */
package com.m104.presentation.domain.function.job.interactor.model;

import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class GetKeywordSuggestionResult extends UseCaseResult<GetKeywordSuggestionResult.Data> {

    /**
     * Any of the four fields may be null; getters return them unchanged.
     */
    public static class Data {
        private Suggestions<Entry> companyList;
        private Suggestions<Entry> jobList;
        private Suggestions<MatchEntry> companyMatchList;
        private BaseAdModel keywordAd;

        public Suggestions<Entry> getCompanyList() {
            return companyList;
        }

        public void setCompanyList(Suggestions<Entry> companyList) {
            this.companyList = companyList;
        }

        public Suggestions<Entry> getJobList() {
            return jobList;
        }

        public void setJobList(Suggestions<Entry> jobList) {
            this.jobList = jobList;
        }

        public Suggestions<MatchEntry> getCompanyMatchList() {
            return companyMatchList;
        }

        public void setCompanyMatchList(Suggestions<MatchEntry> companyMatchList) {
            this.companyMatchList = companyMatchList;
        }

        public BaseAdModel getKeywordAd() {
            return keywordAd;
        }

        public void setKeywordAd(BaseAdModel keywordAd) {
            this.keywordAd = keywordAd;
        }

        /**
         * Looks only at each Suggestions' count, never at its list, plus whether an ad exists. For
         * example, companyList with count 0 but three entries in its list, jobList null,
         * companyMatchList count 0 and keywordAd null gives true. A non-null keywordAd alone makes
         * it false.
         */
        public boolean isEmpty() {
            return (companyList == null || companyList.getCount() == 0)
                    && (jobList == null || jobList.getCount() == 0)
                    && (companyMatchList == null || companyMatchList.getCount() == 0)
                    && keywordAd == null;
        }
    }

    /**
     * Pairs a key with the text shown as a suggestion; both come through the constructor and can
     * be replaced later.
     */
    public static class Entry {
        private String pk;
        private String suggestion;

        public Entry(String pk, String suggestion) {
            this.pk = pk;
            this.suggestion = suggestion;
        }

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }
    }

    /**
     * orgDesc is not taken by the constructor, so it stays null unless setOrgDesc is called.
     */
    public static class MatchEntry {
        private String orgNo;
        private String logoUrl;
        private String orgName;
        private String orgDesc;

        public MatchEntry(String orgNo, String logoUrl, String orgName) {
            this.orgNo = orgNo;
            this.logoUrl = logoUrl;
            this.orgName = orgName;
        }

        public String getOrgNo() {
            return orgNo;
        }

        public void setOrgNo(String orgNo) {
            this.orgNo = orgNo;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgDesc() {
            return orgDesc;
        }

        public void setOrgDesc(String orgDesc) {
            this.orgDesc = orgDesc;
        }
    }

    /**
     * Generic wrapper used with Entry or MatchEntry. count is set separately from list and is
     * never derived from it, so the two can disagree.
     */
    public static class Suggestions<T> {
        List<T> list;
        int count;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
