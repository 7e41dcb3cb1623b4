/*
 * Serializable bean for one seniority entry. It holds role and job descriptions, a category number
 * as a string, an int experience time, a job role code and a sort position.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;

public class SeniorityListItemData implements Serializable {

    private String roleDesc;
    private String expCatNo;
    private String expJobDesc;
    private int expTime;
    /**
     * Starts at -1 rather than Java's default 0. That way an item never given a position can be
     * told apart from one placed first at index 0.
     */
    private int sortId = -1;
    private int expJobRole;

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public int getExpJobRole() {
        return expJobRole;
    }

    public void setExpJobRole(int expJobRole) {
        this.expJobRole = expJobRole;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String desc) {
        this.roleDesc = desc;
    }

    public String getExpCatNo() {
        return expCatNo;
    }

    public void setExpCatNo(String expCatNo) {
        this.expCatNo = expCatNo;
    }

    public String getExpJobDesc() {
        return expJobDesc;
    }

    public void setExpJobDesc(String expJobDesc) {
        this.expJobDesc = expJobDesc;
    }

    public int getExpTime() {
        return expTime;
    }

    public void setExpTime(int expTime) {
        this.expTime = expTime;
    }
}
