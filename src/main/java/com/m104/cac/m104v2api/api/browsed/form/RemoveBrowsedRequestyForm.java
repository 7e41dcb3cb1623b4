/*
 * Carries the body of the browsed-history remove request as two plain strings, so joining several
 * items into one value is up to the caller.
 */
package com.m104.cac.m104v2api.api.browsed.form;

public class RemoveBrowsedRequestyForm {

    private String matchList;

    private String viewList;

    public String getMatchList() {
        return matchList;
    }

    public void setMatchList(String matchList) {
        this.matchList = matchList;
    }

    public String getViewList() {
        return viewList;
    }

    public void setViewList(String viewList) {
        this.viewList = viewList;
    }
}
