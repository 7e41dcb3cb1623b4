/*
 * Serializable, cloneable snapshot of device details (SDK version, model, country and version
 * code), stamped with the time it was created. Equality and hashing ignore the timestamp, so two
 * snapshots of the same device taken at different moments compare equal. A transient formatter
 * turns the timestamp into readable text for getDateTimeFormat and toString.
 */
package com.m104.presentation.domain.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class DeviceInfo implements Serializable, Cloneable {

	private int sdkVersion;
	private String model;
	private String country;
	private long versionCode;
	private long dateTimeInMillis;
	/**
	 * The pattern gives year-month-day and hour:minute:second in 24-hour time, using the Taiwan
	 * locale. Because it is transient, it is not written out when the object is serialized.
	 */
	private transient SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);

	public DeviceInfo(int sdkVersion, String model, String country, long versionCode) {
		this.sdkVersion = sdkVersion;
		this.model = model;
		this.country = country;
		this.versionCode = versionCode;
		// The timestamp is taken at construction; setDateTimeInMillis can overwrite it later.
		this.dateTimeInMillis = System.currentTimeMillis();
	}

	public int getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public long getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(long versionCode) {
		this.versionCode = versionCode;
	}

	public long getDateTimeInMillis() {
		return dateTimeInMillis;
	}

	public String getDateTimeFormat() {
		if (sdf == null) sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
		return sdf.format(new Date(dateTimeInMillis));
	}

	public void setDateTimeInMillis(long dateTimeInMillis) {
		this.dateTimeInMillis = dateTimeInMillis;
	}

	@Override
	protected DeviceInfo clone() throws CloneNotSupportedException {
		return (DeviceInfo) super.clone();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DeviceInfo)) return false;
		DeviceInfo that = (DeviceInfo) o;
		// Model and country are compared with Objects.equals, so two nulls count as equal.
		return getSdkVersion() == that.getSdkVersion() &&
				getVersionCode() == that.getVersionCode() &&
				Objects.equals(getModel(), that.getModel()) &&
				Objects.equals(getCountry(), that.getCountry());
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals(); the timestamp is not part of equality
		return Objects.hash(getSdkVersion(), getModel(), getCountry(), getVersionCode());
	}

	@Override
	public String toString() {
		// Calls getDateTimeFormat, so the output shows both the raw millis and the formatted local
		// time.
		return "DeviceInfo{" +
				"sdkVersion=" + sdkVersion +
				", model='" + model + '\'' +
				", country='" + country + '\'' +
				", versionCode=" + versionCode +
				", dateTimeInMillis=" + dateTimeInMillis +
				", dateTimeFormat=" + getDateTimeFormat() +
				'}';
	}
}
