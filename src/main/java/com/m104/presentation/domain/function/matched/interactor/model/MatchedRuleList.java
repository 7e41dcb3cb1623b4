/*
 * Holds the list of matching rules together with the canAdd and sumTotalNew strings and a separate
 * isAbleToAdd flag.
 */
package com.m104.presentation.domain.function.matched.interactor.model;

import androidx.annotation.Nullable;

import java.util.List;

public class MatchedRuleList {
    private List<MatchedRuleItem> ruleList;
    private String canAdd ;
    private String sumTotalNew ;
    /**
     * Starts true and changes only through setAbleToAdd. Nothing in this class derives it from
     * canAdd, so the caller must keep the two in step.
     */
    private boolean isAbleToAdd = true;

    public List<MatchedRuleItem> getRuleList() {
        return ruleList;
    }

    @Nullable
    public String getCanAdd() {
        return canAdd;
    }

    @Nullable
    public String getSumTotalNew() {
        return sumTotalNew;
    }

    public void setRuleList(List<MatchedRuleItem> list) {
        this.ruleList = list;
    }

    public void setCanAdd(@Nullable String canAdd) {
        this.canAdd = canAdd;
    }

    public void setSumTotalNew(@Nullable String total) {
        this.sumTotalNew = total;
    }

    public boolean isAbleToAdd() {
        return isAbleToAdd;
    }

    public void setAbleToAdd(boolean ableToAdd) {
        isAbleToAdd = ableToAdd;
    }
}
