/*
 * Serializable model of a resume's basic identity, filled by Gson from the uppercase keys for
 * version number, resume name and master flag, plus a resume type that has no SerializedName.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.google.gson.annotations.SerializedName;
import com.m104.presentation.model.ResumeType;

import java.io.Serializable;

public class ResumeBaseModel implements Serializable {

  @SerializedName("VERSION_NO")
  private String versionNo;

  @SerializedName("RESUME_NAME")
  private String resumeName;

  @SerializedName("IS_MASTER")
  private boolean isMaster;

  /**
   * Defaults to NORMAL; Gson builds the object through the implicit no-arg constructor, so this
   * default survives parsing when the JSON has no matching key.
   */
  private ResumeType resumeType = ResumeType.NORMAL;

  public String getVersionNo() {
    return versionNo;
  }

  public void setVersionNo(String versionNo) {
    this.versionNo = versionNo;
  }

  public String getResumeName() {
    return resumeName;
  }

  public void setResumeName(String resumeName) {
    this.resumeName = resumeName;
  }

  public void setResumeType(ResumeType type) {
    this.resumeType = type;
  }

  public ResumeType getResumeType() {
    return this.resumeType;
  }

  public boolean isMaster() {
    return isMaster;
  }

  public void setMaster(boolean master) {
    isMaster = master;
  }

  @Override
  public String toString() {
    // Prints only versionNo and resumeName, leaving out isMaster and resumeType.
    return "ResumeBaseModel{" +
        "versionNo='" + versionNo + '\'' +
        ", resumeName='" + resumeName + '\'' +
        '}';
  }
}
