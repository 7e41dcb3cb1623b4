/*
 * Gson target for the keyword recommendation response. It carries separate KeywordListEntity
 * groups for companies and jobs, a MatchCompanyListEntity of matched companies, and a KEYWORD_AD
 * ad block. The accessors only copy these fields in and out.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;

public class KeywordResponseEntity {

    /**
     * kwCompany and kwJob share the KeywordListEntity type, so one piece of display code can serve
     * both groups. Either one is null if its key is missing from the JSON.
     */
    @SerializedName("KW_COMPANY")
    private KeywordListEntity kwCompany;

    @SerializedName("KW_JOB")
    private KeywordListEntity kwJob;

    @SerializedName("MATCHED_COMPANY")
    private MatchCompanyListEntity matchedCompany;

    /**
     * Uses the same AdListEntity type as other ad and action blocks in these responses.
     */
    @SerializedName("KEYWORD_AD")
    private AdListEntity keywordAd;

    public KeywordListEntity getKwCompany() {
        return kwCompany;
    }

    public void setKwCompany(KeywordListEntity kwCompany) {
        this.kwCompany = kwCompany;
    }

    public KeywordListEntity getKwJob() {
        return kwJob;
    }

    public void setKwJob(KeywordListEntity kwJob) {
        this.kwJob = kwJob;
    }

    public MatchCompanyListEntity getMatchedCompany() {
        return matchedCompany;
    }

    public void setMatchedCompany(MatchCompanyListEntity matchedCompany) {
        this.matchedCompany = matchedCompany;
    }

    public AdListEntity getKeywordAd() {
        return keywordAd;
    }

    public void setKeywordAd(AdListEntity keywordAd) {
        this.keywordAd = keywordAd;
    }
}
