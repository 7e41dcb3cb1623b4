/*
 * Wraps a list of JobListBaseEntity targets. The getter hands back the stored list itself, not a
 * copy.
 */
package com.m104.cac.m104v2api.api.interview.form;

import com.m104.cac.m104v2api.api.general.entity.JobListBaseEntity;

import java.util.List;

public class BcActionRequestForm {

    private List<JobListBaseEntity> targets;

    public List<JobListBaseEntity> getTargets() {
        return targets;
    }

    public void setTargets(List<JobListBaseEntity> targets) {
        this.targets = targets;
    }
}
