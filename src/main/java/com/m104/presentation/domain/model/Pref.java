/*
 * Job preference holder: a role type that is either full_time or part_time, plus role, location
 * and job title lists filled from comma-separated strings. The setters return this, so calls can
 * be chained. Equality depends only on the role type.
 */
package com.m104.presentation.domain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Pref implements Cloneable, Serializable {

	private static final String FULL_TIME = "full_time";
	private static final String PART_TIME = "part_time";

	private String roleType = FULL_TIME;
	private List<String> roleTypeList = new ArrayList<>();
	private List<String> locationList = new ArrayList<>();
	private List<String> jobTitleList = new ArrayList<>();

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

	/**
	 * This replaces rather than appends: the list is cleared first, and null leaves it empty.
	 * Splitting "a,,b" gives [a, "", b]; String.split drops trailing empty items and keeps
	 * surrounding spaces.
	 */
	public Pref setRoleList(String roleList) {
		roleTypeList.clear();

		if (roleList != null) {
			roleTypeList.addAll(Arrays.asList(roleList.split(",")));
		}

		return this;
	}

	public Pref setLocationList(String locationList) {
		this.locationList.clear();

		if (locationList != null) {
			this.locationList.addAll(Arrays.asList(locationList.split(",")));
		}

		return this;
	}

	public Pref setJobTitleList(String jobTitleList) {
		this.jobTitleList.clear();

		if (jobTitleList != null) {
			this.jobTitleList.addAll(Arrays.asList(jobTitleList.split(",")));
		}

		return this;
	}

	/**
	 * Returns the live list, so changes a caller makes alter this Pref.
	 */
	public List<String> getRoleTypeList() {
		return roleTypeList;
	}

	public List<String> getLocationList() {
		return locationList;
	}

	public List<String> getJobTitleList() {
		return jobTitleList;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Pref) {
			// The lists are ignored, so two Prefs with the same role type but different locations
			// are equal. A null roleType makes this return false even when comparing an object
			// with itself.
			return roleType != null && roleType.equals(((Pref) obj).roleType);
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone makes a shallow copy, so the clone is given its own copies of the three
		// lists and the two objects can be changed independently.
		Pref copy = (Pref) super.clone();
		copy.roleTypeList = new ArrayList<>(roleTypeList);
		copy.locationList = new ArrayList<>(locationList);
		copy.jobTitleList = new ArrayList<>(jobTitleList);
		return copy;
	}

	@Override
	public String toString() {
		return String.format("Pref: {role: %s}", roleType);
	}
}
