/*
 * Gson-mapped holder for four boolean flags read from the JSON keys SAVED, SUBSCRIBED, NOTIFY and
 * FOLLOWED. Unlike CompanyMsgEntity, SAVED and SUBSCRIBED are typed boolean here, so a missing key
 * leaves the Java default of false.
 */
package com.m104.cac.m104v2api.api.saved.entity;

import com.google.gson.annotations.SerializedName;

public class SavedCompanyStatusEntity {
	@SerializedName("SAVED")
	private boolean saved;

	public boolean getSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	@SerializedName("SUBSCRIBED")
	private boolean subscribed;

	public boolean getSubscribed() {
		return subscribed;
	}

	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}

	@SerializedName("NOTIFY")
	private boolean notify;

	public boolean getNotify() {
		return notify;
	}

	public void setNotify(boolean notify) {
		this.notify = notify;
	}

	@SerializedName("FOLLOWED")
	private boolean followed;

	public boolean getFollowed() {
		return followed;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}
}
