/*
 * Serializable holder for a seniority list plus an int period, used as the payload of
 * ResumeSeniorityResult.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;
import java.util.List;

public class SeniorityData implements Serializable {
    /**
     * These fields have package access, so classes in this package can read and write them without
     * the getters.
     */
    List<SeniorityListItemData> seniorityDataList;
    int period;

    public List<SeniorityListItemData> getSeniorityDataList() {
        return seniorityDataList;
    }

    public void setSeniorityDataList(List<SeniorityListItemData> seniorityDataList) {
        this.seniorityDataList = seniorityDataList;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
