/*
 * Wraps a list of resumes; the list starts null, and the setter stores the caller's reference
 * without copying it.
 */
package com.m104.presentation.domain.function.matched.interactor.model;

import java.util.List;

public class MatchedResumeList {
    private List<MatchedResumeItem> resumeList;

    public List<MatchedResumeItem> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<MatchedResumeItem> resumeList) {
        this.resumeList = resumeList;
    }
}
