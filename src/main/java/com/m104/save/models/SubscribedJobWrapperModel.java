/*
 * A subtype of the saved-job page model that adds nothing and passes all three values to the
 * parent constructor.
 */
package com.m104.save.models;

import com.e104.entity.job.BaseJob;

import java.util.List;

public class SubscribedJobWrapperModel extends SavedJobListWrapperModel {

    public SubscribedJobWrapperModel(List<BaseJob> jobList, int totalCount, int totalPage) {
        super(jobList, totalCount, totalPage);
    }
}
