/*
 * ErrorModel subclass exposing one job-condition record, which the class itself never assigns.
 */
package com.e104.entity.newresume;

import com.e104.entity.error.ErrorModel;

public class JobConditionInfoWrapper extends ErrorModel {
    private JobConditionInfo JOB_CONDITION;

    public JobConditionInfo getJobCondition() {
        return JOB_CONDITION;
    }
}
