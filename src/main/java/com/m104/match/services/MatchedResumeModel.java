/*
 * Gson mapping for a resume entry in JSON, built on ErrorModel; its four fields take the keys
 * IS_MASTER, switch, VERSION_NO and RESUME_NAME and are kept as plain strings with matching
 * getters and setters.
 */
package com.m104.match.services;

import com.google.gson.annotations.SerializedName;

import com.e104.entity.error.ErrorModel;


public class MatchedResumeModel extends ErrorModel {
  @SerializedName("IS_MASTER")
  public String isMaster;
  /**
   * The key switch is a Java keyword, so the field is named sw.
   */
  @SerializedName("switch")
  public String sw;
  @SerializedName("VERSION_NO")
  public String versionNo;
  @SerializedName("RESUME_NAME")
  public String resumeName;

  public String getVersionNo() {
    return versionNo;
  }

  public void setVersionNo(String versionNo) {
    this.versionNo = versionNo;
  }

  public String getSw() {
    return sw;
  }

  public void setSw(String sw) {
    this.sw = sw;
  }

  public String getResumeName() {
    return resumeName;
  }

  public void setResumeName(String resumeName) {
    this.resumeName = resumeName;
  }

  public String getIsMaster() {
    return isMaster;
  }

  public void setIsMaster(String isMaster) {
    this.isMaster = isMaster;
  }
}
