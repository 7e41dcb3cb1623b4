/*
 * Holds the logged-in user's preferences: a role type that is either FULL_TIME or PART_TIME, plus
 * four string lists. Each list setter clears its list and refills it, from a comma-separated
 * string or from another list, and returns this so setters can be chained. The getters return the
 * live lists, so a caller that modifies one changes this object.
 */
package com.m104.presentation.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 系統登入者的偏好資料模型
 */
public class Pref implements Cloneable, Serializable {

    //variable /////////////////////////////////////////////////////////////////

    private static final String FULL_TIME = "full_time";
    private static final String PART_TIME = "part_time";
    //角色 full_time:全職, part_time:打工兼職
    private String roleType = FULL_TIME;
    /**
     * The list fields are created once per instance (a clone gets its own copies) and never
     * reassigned afterwards; the setters only clear and refill them.
     */
    private List<String> roleTypeList = new ArrayList<>();
    private List<String> locationList = new ArrayList<>();
    private List<String> jobTitleList = new ArrayList<>();
    private List<String> jobBrowsedList = new ArrayList<>();

    //getter setter ////////////////////////////////////////////////////////////

    public String getRoleTypeCode() {
        return roleType;
    }

    public Pref setFullTime() {
        roleType = FULL_TIME;
        return this;
    }

    public Pref setPartTime() {
        roleType = PART_TIME;
        return this;
    }

    public Pref setRoleList(String listString) {
        this.roleTypeList.clear();
        // String.split drops trailing empty pieces but keeps inner ones, so "a,,b," gives [a, ,
        // b]; a null string throws after the list has already been cleared.
        this.roleTypeList.addAll(Arrays.asList(listString.split(",")));
        return this;
    }

    public Pref setRoleList(List<String> list) {
        // Because clearing comes first, passing the list returned by getRoleTypeList() leaves it
        // empty; a null list throws after the clear.
        this.roleTypeList.clear();
        this.roleTypeList.addAll(list);
        return this;
    }

    public Pref setLocationList(String listString) {
        this.locationList.clear();
        this.locationList.addAll(Arrays.asList(listString.split(",")));
        return this;
    }

    public Pref setLocationList(List<String> list) {
        this.locationList.clear();
        this.locationList.addAll(list);
        return this;
    }

    public Pref setJobTitleList(String listString) {
        this.jobTitleList.clear();
        this.jobTitleList.addAll(Arrays.asList(listString.split(",")));
        return this;
    }

    public Pref setJobTitleList(List<String> list) {
        this.jobTitleList.clear();
        this.jobTitleList.addAll(list);
        return this;
    }

    public Pref setJobBrowsedList(List<String> list) {
        this.jobBrowsedList.clear();
        this.jobBrowsedList.addAll(list);
        return this;
    }

    public List<String> getRoleTypeList() {
        return roleTypeList;
    }

    public List<String> getLocationList() {
        return locationList;
    }

    public List<String> getJobTitleList() {
        return jobTitleList;
    }

    public List<String> getJobBrowsedList() {
        return jobBrowsedList;
    }

    //override /////////////////////////////////////////////////////////////////

    @Override
    public boolean equals(Object object) {

        if (!(object instanceof Pref)) return false;
        // Compares roleType alone and ignores all four lists.
        if (roleType != null && roleType.equals(((Pref) object).roleType))
            return true;
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone is given its own copies of the four
        // lists and the two objects can be changed independently.
        Pref copy = (Pref) super.clone();
        copy.roleTypeList = new ArrayList<>(roleTypeList);
        copy.locationList = new ArrayList<>(locationList);
        copy.jobTitleList = new ArrayList<>(jobTitleList);
        copy.jobBrowsedList = new ArrayList<>(jobBrowsedList);
        return copy;
    }

    @Override
    public String toString() {

        return String.format("Pref: {role: %s}", roleType);
    }
}
