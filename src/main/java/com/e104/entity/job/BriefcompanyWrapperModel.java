/*
 * Serializable page of BaseCompany entries together with a total count and a total page number.
 * Values are supplied through the constructor and can be replaced by setters.
 */
package com.e104.entity.job;

import com.e104.entity.company.BaseCompany;

import java.io.Serializable;
import java.util.List;

/**
 * 簡介------公司list
 */
public class BriefcompanyWrapperModel implements Serializable {

    /**
     * Stores the given list reference as is, without copying it, so later changes to the caller's
     * list show through here. No checks are made for a null list or negative totals.
     */
    public BriefcompanyWrapperModel(List<BaseCompany> jobList, int totalCount, int totalPage) {
        super();
        this.mJobList = jobList;
        this.mTotalCount = totalCount;
        this.mTotalPage = totalPage;
    }

    public List<BaseCompany> getJobList() {
        return mJobList;
    }

    public void setJobList(List<BaseCompany> jobList) {
        this.mJobList = jobList;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    public void setTotalPage(int totalPage) {
        this.mTotalPage = totalPage;
    }

    /**
     * Serialization of this object succeeds only if the list implementation and every BaseCompany
     * element are serializable too. Otherwise writing it throws NotSerializableException.
     */
    private List<BaseCompany> mJobList;
    private int mTotalCount;
    private int mTotalPage;

}
