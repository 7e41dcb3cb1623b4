/*
 * Holds the mutable state of one job application flow: the chosen resume and cover letter, the
 * available lists, job and organisation identifiers, source tags, the user and the apply
 * questions. Readers get values through plain getters, while most setters can also broadcast the
 * whole object through a PublishSubject so subscribed screens refresh. Single-argument setters
 * notify by default; the two-argument forms let a caller batch several changes with doNotify false
 * and then notify once at the end. setCoverLetterList also keeps the selected cover letter
 * consistent with the list.
 */
package com.m104.presentation.feature.apply.model;

import android.text.TextUtils;

import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.model.User;
import com.m104.presentation.model.base.BaseLinkData;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class DataState {
  /**
   * Every field starts as null, zero or false except applyQuestionList, which begins as an empty
   * list, so getters may return null before the flow fills them.
   */
  @Inject public DataState() {}

  /**
   * A PublishSubject delivers only to observers subscribed at emission time and replays nothing,
   * so a screen that subscribes after a change must read the getters once itself.
   */
  private final Subject<DataState> observable = PublishSubject.create();

  public Subject<DataState> getObservable() {
    return observable;
  }

  public void notifyUpdate() {
    // Emits this same mutable object rather than a copy; observers without a scheduler switch run
    // inside this call and read whatever the fields hold when they look, including later changes.
    observable.onNext(this);
  }

  private AvailableResume selectedResume;
  private CoverLetterModel applyCoverLetter;
  private List<ApplyQuestionModel> applyQuestionList = new ArrayList<>();
  private String jobSourceForPostParam;
  private String jobSourceForGetParam;
  private String mobileEntrance;
  private int isHotJob;
  private User user;
  private boolean isRawDataReady;
  private boolean isDebugApplyResult;
  private String jobNo;
  private String jobName;
  private String orgNo;
  private String orgName;

  private String source;
  private String uiSource;
  private ArrayList<AvailableResume> resumeList;
  private ArrayList<CoverLetterModel> coverLetterList;
  private String blockJobWarning;

  private boolean attachApplyAnalysis = false;
  private BaseLinkData linkData;

  public AvailableResume getSelectedResume() {
    return selectedResume;
  }

  /**
   * When doNotify is false the value is still stored and only the broadcast is skipped, which lets
   * callers set several fields and call notifyUpdate once.
   */
  public void setSelectedResume(AvailableResume selectedResume, boolean doNotify) {
    this.selectedResume = selectedResume;
    if (doNotify) notifyUpdate();
  }

  public void setSelectedResume(AvailableResume selectedResume) {
    this.setSelectedResume(selectedResume, true);
  }

  public User getUser() {
    return user;
  }

  public void setUser(User user, boolean doNotify) {
    this.user = user;
    if (doNotify) notifyUpdate();
  }

  public void setUser(User user) {
    this.setUser(user, true);
  }

  public boolean isRawDataReady() {
    return isRawDataReady;
  }

  public void setRawDataReady(boolean rawDataReady, boolean doNotify) {
    isRawDataReady = rawDataReady;
    if (doNotify) notifyUpdate();
  }

  public void setRawDataReady(boolean rawDataReady) {
    this.setRawDataReady(rawDataReady, true);
  }

  /**
   * Returns the stored list itself, so edits made through it change this state without any
   * notification.
   */
  public ArrayList<AvailableResume> getResumeList() {
    return resumeList;
  }

  public void setResumeList(ArrayList<AvailableResume> resumeList, boolean doNotify) {
    this.resumeList = resumeList;
    if (doNotify) notifyUpdate();
  }

  public void setResumeList(ArrayList<AvailableResume> resumeList) {
    this.setResumeList(resumeList, true);
  }

  public ArrayList<CoverLetterModel> getCoverLetterList() {
    return coverLetterList;
  }

  /**
   * Stores the new list and then re-checks the selected cover letter; this check runs even when
   * doNotify is false.
   */
  public void setCoverLetterList(ArrayList<CoverLetterModel> coverLetterList, boolean doNotify) {
    this.coverLetterList = coverLetterList;

    // A null or empty list leaves applyCoverLetter untouched, so an earlier selection can survive
    // even when it is no longer in any list.
    if (coverLetterList != null && coverLetterList.size() > 0) {
      if (applyCoverLetter != null) {
        boolean findOldSelected = false;
        for (CoverLetterModel coverLetter : coverLetterList) {
          // Matching is by id through TextUtils.equals, which treats two null ids as equal; the
          // old selected object is kept, not replaced by the list's entry with the same id.
          if (TextUtils.equals(applyCoverLetter.getId(), coverLetter.getId())) {
            //原本選的求職信還在，保留選擇
            findOldSelected = true;
            break;
          }
        }

        // Example: with selected id "b", a new list [a, b] keeps b, while a new list [a, c] makes
        // the selection fall back to a, the first entry.
        if (!findOldSelected) {
          applyCoverLetter = coverLetterList.get(0);
        }
      } else {
        // With nothing selected yet, the first letter becomes the default choice.
        applyCoverLetter = coverLetterList.get(0);
      }
    }

    if (doNotify){
      notifyUpdate();
    }
  }

  public void setCoverLetterList(ArrayList<CoverLetterModel> coverLetterList) {
    this.setCoverLetterList(coverLetterList, true);
  }

  public String getJobNo() {
    return jobNo;
  }

  public void setJobNo(String jobNo, boolean doNotify) {
    this.jobNo = jobNo;
    if (doNotify) notifyUpdate();
  }

  public void setJobNo(String jobNo) {
    this.setJobNo(jobNo, true);
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source, boolean doNotify) {
    this.source = source;
    if (doNotify) notifyUpdate();

  }

  public void setSource(String source) {
    this.setSource(source, true);
  }

  public String getUiSource() {
    return uiSource;
  }

  /**
   * Only this two-argument form exists, so callers must choose doNotify explicitly.
   */
  public void setUiSource(String uiSource, boolean doNotify) {
    this.uiSource = uiSource;
    if (doNotify) notifyUpdate();
  }

  public String getJobName() {
    return jobName;
  }

  public void setJobName(String jobName, boolean doNotify) {
    this.jobName = jobName;
    if (doNotify) notifyUpdate();
  }

  public void setJobName(String jobName) {
    this.setJobName(jobName, true);
  }

  public String getOrgNo() {
    return orgNo;
  }

  public void setOrgNo(String orgNo, boolean doNotify) {
    this.orgNo = orgNo;
    if (doNotify) notifyUpdate();
  }

  public void setOrgNo(String orgNo) {
    this.setOrgNo(orgNo, true);
  }


  public String getOrgName() {
    return orgName;
  }

  public void setOrgName(String orgName, boolean doNotify) {
    this.orgName = orgName;
    if (doNotify) notifyUpdate();
  }

  public void setOrgName(String orgName) {
    this.setOrgName(orgName, true);
  }

  public boolean isDebugApplyResult() {
    return isDebugApplyResult;
  }

  /**
   * Unlike most setters, this one never notifies, and neither do setApplyQuestionList,
   * setBlockJobWarning or setLinkData; observers learn of these values only on a later broadcast.
   */
  public void setDebugApplyResult(boolean debugApplyResult) {
    isDebugApplyResult = debugApplyResult;
  }

  /**
   * Returns the list held in applyQuestionList itself, so callers can fill answers in place; after
   * setApplyQuestionList(null) this returns null.
   */
  public List<ApplyQuestionModel> getApplyAnswerList() {
    return applyQuestionList;
  }

  public CoverLetterModel getApplyCoverLetter() {
    return applyCoverLetter;
  }

  public void setApplyCoverLetter(CoverLetterModel applyCoverLetter, boolean doNotify) {
    this.applyCoverLetter = applyCoverLetter;
    if (doNotify) notifyUpdate();
  }

  public void setApplyCoverLetter(CoverLetterModel applyCoverLetter) {
    this.setApplyCoverLetter(applyCoverLetter, true);
  }


  public void setApplyQuestionList(List<ApplyQuestionModel> applyQuestionList) {
    this.applyQuestionList = applyQuestionList;
  }

  public String getJobSourceForPostParam() {
    return jobSourceForPostParam;
  }

  public void setJobSourceForPostParam(String jobSourceForPostParam, boolean doNotify) {
    this.jobSourceForPostParam = jobSourceForPostParam;
    if (doNotify) notifyUpdate();
  }

  public void setJobSourceForPostParam(String jobSourceForPostParam) {
    this.setJobSourceForPostParam(jobSourceForPostParam, true);
  }

  public String getJobSourceForGetParam() {
    return jobSourceForGetParam;
  }

  public void setJobSourceForGetParam(String jobSourceForGetParam, boolean doNotify) {
    this.jobSourceForGetParam = jobSourceForGetParam;

    if (doNotify) notifyUpdate();
  }

  public void setJobSourceForGetParam(String jobSourceForGetParam) {
    this.setJobSourceForGetParam(jobSourceForGetParam, true);
  }

  public String getMobileEntrance() {
    return mobileEntrance;
  }

  public void setMobileEntrance(String mobileEntrance, boolean doNotify) {
    this.mobileEntrance = mobileEntrance;
    if (doNotify) notifyUpdate();
  }

  public void setMobileEntrance(String mobileEntrance) {
    this.setMobileEntrance(mobileEntrance, true);
  }

  public int getIsHotJob() {
    return isHotJob;
  }

  public void setIsHotJob(int isHotJob, boolean doNotify) {
    this.isHotJob = isHotJob;
    if (doNotify) notifyUpdate();
  }

  public void setIsHotJob(int isHotJob) {
    this.setIsHotJob(isHotJob, true);
  }

  public String getBlockJobWarning() {
    return blockJobWarning;
  }

  public void setBlockJobWarning(String blockJobWarning) {
    this.blockJobWarning = blockJobWarning;
  }


  public boolean isAttachApplyAnalysis() {
    return attachApplyAnalysis;
  }

  public BaseLinkData getLinkData() {
    return linkData;
  }

  public void setLinkData(BaseLinkData linkData) {
    this.linkData = linkData;
  }


  @Override
  public String toString() {
    // Lists most fields for logging; uiSource and attachApplyAnalysis are left out, and lists
    // print through their elements' own toString.
    return "DataState{" +
        "selectedResume=" + selectedResume +
        ", applyCoverLetter=" + applyCoverLetter +
        ", applyQuestionList=" + applyQuestionList +
        ", jobSourceForPostParam='" + jobSourceForPostParam + '\'' +
        ", jobSourceForGetParam='" + jobSourceForGetParam + '\'' +
        ", mobileEntrance='" + mobileEntrance + '\'' +
        ", isHotJob=" + isHotJob +
        ", user=" + user +
        ", isRawDataReady=" + isRawDataReady +
        ", isDebugApplyResult=" + isDebugApplyResult +
        ", jobNo='" + jobNo + '\'' +
        ", jobName='" + jobName + '\'' +
        ", orgNo='" + orgNo + '\'' +
        ", orgName='" + orgName + '\'' +
        ", source='" + source + '\'' +
        ", resumeList=" + resumeList +
        ", coverLetterList=" + coverLetterList +
        ", blockJobWarning='" + blockJobWarning + '\'' +
        ", linkData=" + linkData +
        "'}";
  }
}
