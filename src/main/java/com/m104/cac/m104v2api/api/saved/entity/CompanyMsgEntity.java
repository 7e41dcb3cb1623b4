/*
 * Extends MsgEntity with two Gson-mapped fields, SAVED and SUBSCRIBED, which the subscription
 * calls return. Both stay as raw strings and are never turned into booleans.
 */
package com.m104.cac.m104v2api.api.saved.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;

public class CompanyMsgEntity extends MsgEntity {
	@SerializedName("SAVED")
	private String saved;

	public String getSaved() {
		return saved;
	}

	public void setSaved(String saved) {
		this.saved = saved;
	}

	@SerializedName("SUBSCRIBED")
	private String subscribed;

	public String getSubscribed() {
		return subscribed;
	}

	public void setSubscribed(String subscribed) {
		this.subscribed = subscribed;
	}
}
