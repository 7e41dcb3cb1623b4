/*
 * Holds one page of saved jobs along with the overall totals: the job list, a total item count and
 * a total page count. All three are set through the constructor or the setters and are returned
 * unchanged by the getters.
 */
package com.m104.save.models;

import com.e104.entity.job.BaseJob;

import java.io.Serializable;
import java.util.List;

public class SavedJobListWrapperModel implements Serializable {
    private List<BaseJob> mJobList;
    private int mTotalCount;
    private int mTotalPage;

    /**
     * Each argument goes through its setter, so the constructor and later updates store the values
     * the same way.
     */
    public SavedJobListWrapperModel(List<BaseJob> jobList, int totalCount, int totalPage) {
        setJobList(jobList);
        setTotalCount(totalCount);
        setTotalPage(totalPage);
    }

    public void setJobList(List<BaseJob> jobList) {
        this.mJobList = jobList;
    }

    public List<BaseJob> getJobList() {
        return mJobList;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.mTotalPage = totalPage;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getTotalPage() {
        return mTotalPage;
    }
}
