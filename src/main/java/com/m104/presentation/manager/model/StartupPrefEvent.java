/*
 * Holds a startup job preference as three id/text pairs (role, area, job title) and mirrors the
 * ids into a Pref. Each fluent setter stores its pair and then calls getPref. getPref creates the
 * Pref if it is missing, then rewrites the full/part-time flag and the three id lists, so the Pref
 * always matches the latest ids. The six strings are written to a Parcel as one ordered string
 * array and to Java serialization as fields. The Pref is transient and is rebuilt on the next
 * getPref call.
 */
package com.m104.presentation.manager.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.m104.presentation.domain.model.Pref;

import java.io.Serializable;
import java.util.Arrays;

public class StartupPrefEvent implements Parcelable, Serializable {

  public final static String JOB_ROLE_FULL_TIME = "1";
  public final static String JOB_ROLE_PART_TIME = "2";

  private String roleId;
  private String roleText;
  private String areaId;
  private String areaText;
  private String jobTitleId;
  private String jobTitleText;
  /**
   * Not written to a Parcel or serialized, so it is null after Parcel construction or
   * deserialization until getPref runs.
   */
  private transient Pref pref;

  /**
   * Defaults to role id "1" with an empty role text. emptyEvent therefore has isEmpty true and
   * hasStartupPref false.
   */
  protected StartupPrefEvent() {
    roleId = JOB_ROLE_FULL_TIME;
    roleText = "";
    areaId = "";
    areaText = "";
    jobTitleId = "";
    jobTitleText = "";
    pref = new Pref();
  }

  public static StartupPrefEvent emptyEvent() {
    return new StartupPrefEvent();
  }

  /**
   * Copies only the six strings. The new event builds its own Pref through the setters instead of
   * sharing the source's Pref.
   */
  public static StartupPrefEvent fromEvent(StartupPrefEvent event) {
    return new StartupPrefEvent()
      .role(event.roleId, event.roleText)
      .area(event.areaId, event.areaText)
      .jobTitle(event.jobTitleId, event.jobTitleText);
  }

  public boolean hasStartupPref() {
    return !isEmpty();
  }

  public boolean isRoleFullTime() {
    // A null role id counts as full time, and the match is by prefix, so "1" and "12" are full
    // time and "2" is part time. A value such as "3" is neither, yet getPref then calls
    // setPartTime, because it only checks isRoleFullTime.
    return roleId == null || roleId.startsWith(JOB_ROLE_FULL_TIME);
  }

  public boolean isRolePartTime() {
    return roleId != null && roleId.startsWith(JOB_ROLE_PART_TIME);
  }

  public StartupPrefEvent role(String roleId, String roleText) {
    this.roleId = roleId;
    this.roleText = roleText;
    // sync to pref
    getPref();
    return this;
  }

  public StartupPrefEvent area(String areaId, String areaText) {
    this.areaId = areaId;
    this.areaText = areaText;
    // sync to pref
    getPref();
    return this;
  }

  public StartupPrefEvent jobTitle(String jobTitleId, String jobTitleText) {
    this.jobTitleId = jobTitleId;
    this.jobTitleText = jobTitleText;
    // sync to pref
    getPref();
    return this;
  }

  public Pref getPref() {
    if (pref == null) {
      pref = new Pref();
    }
    if (isRoleFullTime()) {
      pref.setFullTime();
    } else {
      pref.setPartTime();
    }
    pref.setRoleList(roleId);
    pref.setLocationList(areaId);
    pref.setJobTitleList(jobTitleId);
    return pref;
  }

  public boolean isEmpty() {
    // Empty when the role id or the role text is null or empty. The area and job title are not
    // checked.
    return TextUtils.isEmpty(roleId) || TextUtils.isEmpty(roleText);
  }

  public boolean isIdEmpty() {
    return TextUtils.isEmpty(roleId);
  }

  public String getRoleId() {
    return roleId;
  }

  public String getRoleText() {
    return roleText;
  }

  public String getAreaId() {
    return areaId;
  }

  public String getAreaText() {
    return areaText;
  }

  public String getJobTitleId() {
    return jobTitleId;
  }

  public String getJobTitleText() {
    return jobTitleText;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof StartupPrefEvent) {
      StartupPrefEvent pref = (StartupPrefEvent) o;
      // Compares all six strings null-safely and ignores the Pref.
      return TextUtils.equals(roleId, pref.roleId) &&
        TextUtils.equals(roleText, pref.roleText) &&
        TextUtils.equals(areaId, pref.areaId) &&
        TextUtils.equals(areaText, pref.areaText) &&
        TextUtils.equals(jobTitleId, pref.jobTitleId) &&
        TextUtils.equals(jobTitleText, pref.jobTitleText);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{
      roleId, roleText, areaId, areaText, jobTitleId, jobTitleText
    });
  }

  @Override
  public String toString() {
    return String.format("職務性質：%s (%s), 地區：%s (%s), 職務類型：%s (%s)",
      roleId, roleText, areaId, areaText, jobTitleId, jobTitleText
    );
  }

  public StartupPrefEvent(Parcel in) {
    // Reads the six strings in the order writeToParcel writes them, so the two must stay in step.
    // The pref field is left unset here.
    final String[] pref = new String[6];
    in.readStringArray(pref);
    roleId = pref[0];
    roleText = pref[1];
    areaId = pref[2];
    areaText = pref[3];
    jobTitleId = pref[4];
    jobTitleText = pref[5];
  }

  public static final Creator CREATOR = new Creator() {
    @Override
    public StartupPrefEvent createFromParcel(Parcel in) {
      return new StartupPrefEvent(in);
    }

    @Override
    public StartupPrefEvent[] newArray(int size) {
      return new StartupPrefEvent[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringArray(new String[]{
      roleId,
      roleText,
      areaId,
      areaText,
      jobTitleId,
      jobTitleText
    });
  }
}
