package com.m104.match.services;

import com.e104.entity.error.ErrorModel;

import unnamed.bli;

/**
 * All values are kept as String, including isMaster, so any check on them compares text.
 */
public class MatchedResumeModel extends ErrorModel {
  @bli(a = "IS_MASTER")
  public String isMaster;
  /**
   * "switch" is a Java keyword and cannot be a field name, hence the field name sw.
   */
  @bli(a = "switch")
  public String sw;
  @bli(a = "VERSION_NO")
  public String versionNo;
  @bli(a = "RESUME_NAME")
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
