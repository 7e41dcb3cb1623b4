/*
 * Carries one page of match results on top of whatever PaginationResult holds: matched jobs,
 * recommended jobs, a MatchedRuleItem kept as condition, and an ad list. All four start null and
 * are set independently.
 */
package com.m104.presentation.domain.function.matched.interactor.model;

import com.m104.presentation.domain.model.Job;
import com.m104.presentation.model.AdList;
import com.m104.presentation.model.PaginationResult;

import java.util.List;

public class MatchedJobList extends PaginationResult {
    private List<Job> matchList;
    private List<Job> recommendJobList;
    private MatchedRuleItem condition;
    private AdList adList;
    private String nextPagePointer;

    /**
     * Exposes the condition field under the rule name; setMatchedRule writes the same field.
     */
    public MatchedRuleItem getMatchedRule() {
        return condition;
    }

    public List<Job> getMatchList() {
        return matchList;
    }

    public void setMatchedRule(MatchedRuleItem rule) {
        this.condition = rule;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * here.
     */
    public void setMatchList(List<Job> list) {
        matchList = list;
    }

    public AdList getAdList() {
        return adList;
    }

    public void setAdList(AdList adList) {
        this.adList = adList;
    }

    public List<Job> getRecommendJobList() {
        return recommendJobList;
    }

    public void setRecommendJobList(List<Job> recommendJobList) {
        this.recommendJobList = recommendJobList;
    }

    public String getNextPagePointer() {
        return nextPagePointer;
    }

    public void setNextPagePointer(String nextPagePointer) {
        this.nextPagePointer = nextPagePointer;
    }
}
