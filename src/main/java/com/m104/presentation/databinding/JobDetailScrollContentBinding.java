/*
 * Exposes each view with an id in the job_detail_scroll_content layout as a final field, and
 * declares the bindable values that drive that layout: boolean flags for visibility and
 * CharSequence texts. Callers get an instance only through the static inflate and bind methods,
 * which pass the fixed layout id to ViewDataBinding and return a concrete subclass. The setters
 * are abstract and left to that subclass, and the getters here only read back the protected
 * m-prefixed fields such an implementation fills. Nested bindings such as
 * ViewJobDetailDataPieceBinding and ViewFitnessBlockItemBinding are held as fields, so their inner
 * views are reached through those objects rather than directly.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.graph.BlockBarView;
import com.m104.presentation.customview.view.ExpandableLinearLayout;

/**
 * Abstract, so it cannot be constructed directly; every instance comes from inflate or bind below.
 * Each view field is final and set once in the constructor, so a reference read from it stays the
 * same for the life of this binding object.
 */
public abstract class JobDetailScrollContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView adDiamondList;

  /**
   * anchor1 has the project type ExpandableLinearLayout, while anchor2 and anchor3 are plain
   * LinearLayouts. Code that handles the three anchors in one loop or list therefore needs a
   * common supertype such as View.
   */
  @NonNull
  public final ExpandableLinearLayout anchor1;

  @NonNull
  public final LinearLayout anchor2;

  @NonNull
  public final LinearLayout anchor3;

  /**
   * applyChart is a BlockBarView with no bindable value in this class; only its holder flag and
   * description text are bound below.
   */
  @NonNull
  public final BlockBarView applyChart;

  @NonNull
  public final TextView applyChartDescText;

  @NonNull
  public final LinearLayout applyChartHolder;

  @NonNull
  public final ImageView applyChartRightIcon;

  @NonNull
  public final TextView careerFairAction1TextView;

  @NonNull
  public final TextView careerFairAction2TextView;

  @NonNull
  public final ConstraintLayout careerFairConstraintLayout;

  @NonNull
  public final TextView careerFairTextView;

  @NonNull
  public final RecyclerView envBannerPhotos;

  @NonNull
  public final LinearLayout envPhotoHolder;

  @NonNull
  public final TextView envPhotoTitle;

  /**
   * fitnessCenterLine is typed as plain View, so only View-level methods are available on it
   * without a cast.
   */
  @NonNull
  public final View fitnessCenterLine;

  @NonNull
  public final ConstraintLayout fitnessHolder;

  @NonNull
  public final TextView idTvDistance;

  @NonNull
  public final TextView idTvNote;

  @NonNull
  public final ImageView imgJobAddressTextArrow;

  @NonNull
  public final ImageView imgJobAddressTextPlaceholder;

  @NonNull
  public final ImageView imgOrgNameArrow;

  /**
   * Fields typed ViewJobDetailDataPieceBinding hold a nested binding, not a view. The same binding
   * class is reused for jobAcceptedLayout, jobCatReq, jobCertReq, jobLangReq, jobPcSkillReq,
   * jobSalaryOffer, jobSkillReq and viewJobShiftType, so each piece's views are reached through
   * its own field.
   */
  @NonNull
  public final ViewJobDetailDataPieceBinding jobAcceptedLayout;

  @NonNull
  public final TextView jobAddressText;

  @NonNull
  public final TextView jobApplyNote;

  @NonNull
  public final ViewJobDetailDataPieceBinding jobCatReq;

  @NonNull
  public final ViewJobDetailDataPieceBinding jobCertReq;

  @NonNull
  public final LinearLayout jobContactAddressHolder;

  @NonNull
  public final TextView jobContactAddressText;

  @NonNull
  public final LinearLayout jobContactEmailHolder;

  @NonNull
  public final TextView jobContactEmailText;

  @NonNull
  public final LinearLayout jobContactOtherHolder;

  @NonNull
  public final TextView jobContactOtherText;

  @NonNull
  public final LinearLayout jobContactPhoneHolder;

  @NonNull
  public final TextView jobContactPhoneText;

  @NonNull
  public final LinearLayout jobContactWindowHolder;

  @NonNull
  public final TextView jobContactWindowText;

  @NonNull
  public final TextView jobContentText;

  @NonNull
  public final ViewJobDetailDataPieceBinding jobLangReq;

  @NonNull
  public final ImageView jobOrgIcon;

  @NonNull
  public final TextView jobOrgName;

  @NonNull
  public final ViewJobDetailDataPieceBinding jobPcSkillReq;

  @NonNull
  public final RecyclerView jobPictures;

  @NonNull
  public final ViewJobDetailDataPieceBinding jobSalaryOffer;

  @NonNull
  public final ViewJobDetailDataPieceBinding jobSkillReq;

  @NonNull
  public final RecyclerView legalWelfareTags;

  @NonNull
  public final LinearLayout linearLayoutContainerApply1;

  @NonNull
  public final LinearLayout linearLayoutContainerApply2;

  @NonNull
  public final LinearLayout orgInfoHolder;

  /**
   * The two ShimmerFrameLayout containers share their numbering with linearLayoutContainerApply1/2
   * and tvApply1/2. The number suffix is the only link between these fields in this class, so a
   * change to one numbered set should be matched in the others.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerApply1;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerApply2;

  /**
   * similarList is one of six RecyclerView fields; none has a bindable list here, so adapters and
   * items are supplied to the views themselves.
   */
  @NonNull
  public final RecyclerView similarList;

  @NonNull
  public final TextView similarListTitle;

  @NonNull
  public final TextView tvApply1;

  @NonNull
  public final TextView tvApply2;

  /**
   * viewFitness is a nested ViewFitnessBlockItemBinding, not a view. The fitnessHolder
   * ConstraintLayout and fitnessCenterLine are separate fields of this binding.
   */
  @NonNull
  public final ViewFitnessBlockItemBinding viewFitness;

  @NonNull
  public final ViewJobDetailDataPieceBinding viewJobShiftType;

  @NonNull
  public final RecyclerView welfareTags;

  @NonNull
  public final TextView welfareText;

  @NonNull
  public final LinearLayout workLocationHolder;

  @Bindable
  protected boolean mOrgInfoVisible;

  @Bindable
  protected CharSequence mOrgNameText;

  @Bindable
  protected CharSequence mOrgDistance;

  @Bindable
  protected boolean mOrgDistanceVisible;

  @Bindable
  protected CharSequence mCareerFairText;

  @Bindable
  protected CharSequence mCareerFairAction1Text;

  @Bindable
  protected CharSequence mCareerFairAction2Text;

  /**
   * Holder-level flags like this one sit beside the per-item flags, and each is its own field.
   * Setting a holder flag changes no item flag stored in this class.
   */
  @Bindable
  protected boolean mJobInfoHolderVisible;

  @Bindable
  protected CharSequence mJobDescText;

  @Bindable
  protected boolean mJobDescVisible;

  @Bindable
  protected boolean mJobCatVisibility;

  @Bindable
  protected CharSequence mJobCatText;

  @Bindable
  protected boolean mJobSalaryVisibility;

  @Bindable
  protected CharSequence mJobSalaryText;

  @Bindable
  protected boolean mJobTypeVisibility;

  @Bindable
  protected CharSequence mJobTypeText;

  @Bindable
  protected boolean mJobRemoteVisibility;

  @Bindable
  protected CharSequence mJobRemoteText;

  @Bindable
  protected boolean mJobManageRequirementVisibility;

  @Bindable
  protected CharSequence mJobManageRequirementText;

  @Bindable
  protected boolean mJobTravelRequirementVisibility;

  @Bindable
  protected CharSequence mJobTravelRequirementText;

  @Bindable
  protected boolean mJobOfficeHourVisibility;

  @Bindable
  protected CharSequence mJobOfficeHourText;

  @Bindable
  protected boolean mJobShiftTypeVisibility;

  @Bindable
  protected CharSequence mJobShiftTypeText;

  @Bindable
  protected boolean mJobHolidayVisibility;

  @Bindable
  protected CharSequence mJobHolidayText;

  @Bindable
  protected boolean mJobOnBoardTimeVisibility;

  @Bindable
  protected CharSequence mJobOnBoardTimeText;

  @Bindable
  protected boolean mJobEmployTypeVisibility;

  @Bindable
  protected CharSequence mJobEmployTypeText;

  @Bindable
  protected boolean mJobRecruitmentAgencyVisibility;

  @Bindable
  protected CharSequence mJobRecruitmentAgencyText;

  @Bindable
  protected boolean mJobPositionCountVisibility;

  @Bindable
  protected CharSequence mJobPositionCountText;

  /**
   * mJobLocationVisibility is split from its text by mApplyText. Field order here implies no
   * pairing; only the matching names of the setters and getters link a flag to its text.
   */
  @Bindable
  protected boolean mJobLocationVisibility;

  @Bindable
  protected CharSequence mApplyText;

  @Bindable
  protected CharSequence mJobLocationText;

  @Bindable
  protected boolean mJobRequirementHolderVisible;

  @Bindable
  protected boolean mJobAcceptedRoleVisibility;

  @Bindable
  protected CharSequence mJobAcceptedRoleText;

  @Bindable
  protected boolean mJobWorkExpReqVisibility;

  @Bindable
  protected CharSequence mJobWorkExpReqText;

  @Bindable
  protected boolean mJobEduReqVisibility;

  @Bindable
  protected CharSequence mJobEduReqText;

  @Bindable
  protected boolean mJobMajorReqVisibility;

  @Bindable
  protected CharSequence mJobMajorReqText;

  @Bindable
  protected boolean mJobLangReqVisibility;

  @Bindable
  protected CharSequence mJobLangReqText;

  @Bindable
  protected boolean mJobPcSkillReqVisibility;

  @Bindable
  protected CharSequence mJobPcSkillReqText;

  @Bindable
  protected boolean mJobSkillReqVisibility;

  @Bindable
  protected CharSequence mJobSkillReqText;

  @Bindable
  protected boolean mJobCertReqVisibility;

  @Bindable
  protected CharSequence mJobCertReqText;

  @Bindable
  protected boolean mJobDriveLicenseReqVisibility;

  @Bindable
  protected CharSequence mJobDriveLicenseReqText;

  @Bindable
  protected boolean mJobOtherReqVisibility;

  @Bindable
  protected CharSequence mJobOtherReqText;

  @Bindable
  protected CharSequence mJobReminderText;

  @Bindable
  protected boolean mWelfareHolderVisibility;

  @Bindable
  protected CharSequence mJobWelfareText;

  @Bindable
  protected boolean mLegalWelfareTagVisibility;

  @Bindable
  protected boolean mWelfareTagTitleVisibility;

  @Bindable
  protected boolean mWelfareTagVisibility;

  @Bindable
  protected boolean mWelfareTextVisibility;

  @Bindable
  protected boolean mEnvPhotoHolderVisibility;

  @Bindable
  protected boolean mOrgEnvBannerPhotoVisibility;

  @Bindable
  protected CharSequence mOrgEnvPhotoTitleText;

  @Bindable
  protected boolean mOrgEnvPhotoVisibility;

  @Bindable
  protected boolean mOrgEnvBannerVisibility;

  @Bindable
  protected boolean mApplyChartHolderVisible;

  @Bindable
  protected CharSequence mApplyChartDesc;

  @Bindable
  protected boolean mJobCompanyReplyRateVisible;

  @Bindable
  protected CharSequence mJobCompanyReplyRateText;

  /**
   * This is the only flag with an Is prefix. Its accessors are setIsFitnessHolderVisible and
   * getIsFitnessHolderVisible, so a binding expression names it isFitnessHolderVisible.
   */
  @Bindable
  protected boolean mIsFitnessHolderVisible;

  /**
   * Takes the binding component, root view and local field count, which go straight to
   * ViewDataBinding, then one argument per view field in alphabetical order of the field names.
   * Many neighbouring parameters share a type, such as runs of TextView and LinearLayout. Swapping
   * two of them still compiles but wires the wrong view to a field, so the argument order must
   * match the assignments below exactly.
   */
  protected JobDetailScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adDiamondList, ExpandableLinearLayout anchor1, LinearLayout anchor2,
      LinearLayout anchor3, BlockBarView applyChart, TextView applyChartDescText,
      LinearLayout applyChartHolder, ImageView applyChartRightIcon, TextView careerFairAction1TextView,
      TextView careerFairAction2TextView, ConstraintLayout careerFairConstraintLayout,
      TextView careerFairTextView, RecyclerView envBannerPhotos, LinearLayout envPhotoHolder,
      TextView envPhotoTitle, View fitnessCenterLine, ConstraintLayout fitnessHolder,
      TextView idTvDistance, TextView idTvNote, ImageView imgJobAddressTextArrow,
      ImageView imgJobAddressTextPlaceholder, ImageView imgOrgNameArrow,
      ViewJobDetailDataPieceBinding jobAcceptedLayout, TextView jobAddressText, TextView jobApplyNote,
      ViewJobDetailDataPieceBinding jobCatReq, ViewJobDetailDataPieceBinding jobCertReq,
      LinearLayout jobContactAddressHolder, TextView jobContactAddressText,
      LinearLayout jobContactEmailHolder, TextView jobContactEmailText,
      LinearLayout jobContactOtherHolder, TextView jobContactOtherText,
      LinearLayout jobContactPhoneHolder, TextView jobContactPhoneText,
      LinearLayout jobContactWindowHolder, TextView jobContactWindowText, TextView jobContentText,
      ViewJobDetailDataPieceBinding jobLangReq, ImageView jobOrgIcon, TextView jobOrgName,
      ViewJobDetailDataPieceBinding jobPcSkillReq, RecyclerView jobPictures,
      ViewJobDetailDataPieceBinding jobSalaryOffer, ViewJobDetailDataPieceBinding jobSkillReq,
      RecyclerView legalWelfareTags, LinearLayout linearLayoutContainerApply1,
      LinearLayout linearLayoutContainerApply2, LinearLayout orgInfoHolder,
      ShimmerFrameLayout shimmerContainerApply1, ShimmerFrameLayout shimmerContainerApply2,
      RecyclerView similarList, TextView similarListTitle, TextView tvApply1, TextView tvApply2,
      ViewFitnessBlockItemBinding viewFitness, ViewJobDetailDataPieceBinding viewJobShiftType,
      RecyclerView welfareTags, TextView welfareText, LinearLayout workLocationHolder) {
    // super must run before any field is assigned, as Java requires. It receives the component,
    // root and local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference once. Because the fields are final, none can be pointed
    // at another view later; to show different content, change the view's state instead.
    this.adDiamondList = adDiamondList;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.applyChart = applyChart;
    this.applyChartDescText = applyChartDescText;
    this.applyChartHolder = applyChartHolder;
    this.applyChartRightIcon = applyChartRightIcon;
    this.careerFairAction1TextView = careerFairAction1TextView;
    this.careerFairAction2TextView = careerFairAction2TextView;
    this.careerFairConstraintLayout = careerFairConstraintLayout;
    this.careerFairTextView = careerFairTextView;
    this.envBannerPhotos = envBannerPhotos;
    this.envPhotoHolder = envPhotoHolder;
    this.envPhotoTitle = envPhotoTitle;
    this.fitnessCenterLine = fitnessCenterLine;
    this.fitnessHolder = fitnessHolder;
    this.idTvDistance = idTvDistance;
    this.idTvNote = idTvNote;
    this.imgJobAddressTextArrow = imgJobAddressTextArrow;
    this.imgJobAddressTextPlaceholder = imgJobAddressTextPlaceholder;
    this.imgOrgNameArrow = imgOrgNameArrow;
    this.jobAcceptedLayout = jobAcceptedLayout;
    this.jobAddressText = jobAddressText;
    this.jobApplyNote = jobApplyNote;
    this.jobCatReq = jobCatReq;
    this.jobCertReq = jobCertReq;
    this.jobContactAddressHolder = jobContactAddressHolder;
    this.jobContactAddressText = jobContactAddressText;
    this.jobContactEmailHolder = jobContactEmailHolder;
    this.jobContactEmailText = jobContactEmailText;
    this.jobContactOtherHolder = jobContactOtherHolder;
    this.jobContactOtherText = jobContactOtherText;
    this.jobContactPhoneHolder = jobContactPhoneHolder;
    this.jobContactPhoneText = jobContactPhoneText;
    this.jobContactWindowHolder = jobContactWindowHolder;
    this.jobContactWindowText = jobContactWindowText;
    this.jobContentText = jobContentText;
    this.jobLangReq = jobLangReq;
    this.jobOrgIcon = jobOrgIcon;
    this.jobOrgName = jobOrgName;
    this.jobPcSkillReq = jobPcSkillReq;
    this.jobPictures = jobPictures;
    this.jobSalaryOffer = jobSalaryOffer;
    this.jobSkillReq = jobSkillReq;
    this.legalWelfareTags = legalWelfareTags;
    this.linearLayoutContainerApply1 = linearLayoutContainerApply1;
    this.linearLayoutContainerApply2 = linearLayoutContainerApply2;
    this.orgInfoHolder = orgInfoHolder;
    this.shimmerContainerApply1 = shimmerContainerApply1;
    this.shimmerContainerApply2 = shimmerContainerApply2;
    this.similarList = similarList;
    this.similarListTitle = similarListTitle;
    this.tvApply1 = tvApply1;
    this.tvApply2 = tvApply2;
    this.viewFitness = viewFitness;
    this.viewJobShiftType = viewJobShiftType;
    this.welfareTags = welfareTags;
    this.welfareText = welfareText;
    this.workLocationHolder = workLocationHolder;
  }

  /**
   * The setters are abstract. Storing the value in the matching m-prefixed field and updating the
   * views is the concrete subclass's job. The getter beside each setter reports only what that
   * implementation stored.
   */
  public abstract void setOrgInfoVisible(boolean orgInfoVisible);

  /**
   * Returns the stored flag directly, with no computation. Before any call to setOrgInfoVisible it
   * returns false; after setOrgInfoVisible(true) it returns true only once the implementing setter
   * has written mOrgInfoVisible.
   */
  public boolean getOrgInfoVisible() {
    return mOrgInfoVisible;
  }

  public abstract void setOrgNameText(CharSequence orgNameText);

  /**
   * Returns the stored CharSequence as it is, which is null until a text has been set.
   */
  public CharSequence getOrgNameText() {
    return mOrgNameText;
  }

  public abstract void setOrgDistance(CharSequence orgDistance);

  public CharSequence getOrgDistance() {
    return mOrgDistance;
  }

  public abstract void setOrgDistanceVisible(boolean orgDistanceVisible);

  public boolean getOrgDistanceVisible() {
    return mOrgDistanceVisible;
  }

  public abstract void setCareerFairText(CharSequence careerFairText);

  public CharSequence getCareerFairText() {
    return mCareerFairText;
  }

  public abstract void setCareerFairAction1Text(CharSequence careerFairAction1Text);

  public CharSequence getCareerFairAction1Text() {
    return mCareerFairAction1Text;
  }

  public abstract void setCareerFairAction2Text(CharSequence careerFairAction2Text);

  public CharSequence getCareerFairAction2Text() {
    return mCareerFairAction2Text;
  }

  /**
   * Holder flag for the job-info group. The per-field flags that follow, such as category, salary
   * and type, are separate fields, so changing this one leaves their stored values as they were.
   */
  public abstract void setJobInfoHolderVisible(boolean jobInfoHolderVisible);

  public boolean getJobInfoHolderVisible() {
    return mJobInfoHolderVisible;
  }

  public abstract void setJobDescText(CharSequence jobDescText);

  public CharSequence getJobDescText() {
    return mJobDescText;
  }

  public abstract void setJobDescVisible(boolean jobDescVisible);

  public boolean getJobDescVisible() {
    return mJobDescVisible;
  }

  public abstract void setJobCatVisibility(boolean jobCatVisibility);

  public boolean getJobCatVisibility() {
    return mJobCatVisibility;
  }

  public abstract void setJobCatText(CharSequence jobCatText);

  public CharSequence getJobCatText() {
    return mJobCatText;
  }

  public abstract void setJobSalaryVisibility(boolean jobSalaryVisibility);

  public boolean getJobSalaryVisibility() {
    return mJobSalaryVisibility;
  }

  public abstract void setJobSalaryText(CharSequence jobSalaryText);

  public CharSequence getJobSalaryText() {
    return mJobSalaryText;
  }

  public abstract void setJobTypeVisibility(boolean jobTypeVisibility);

  public boolean getJobTypeVisibility() {
    return mJobTypeVisibility;
  }

  public abstract void setJobTypeText(CharSequence jobTypeText);

  public CharSequence getJobTypeText() {
    return mJobTypeText;
  }

  public abstract void setJobRemoteVisibility(boolean jobRemoteVisibility);

  public boolean getJobRemoteVisibility() {
    return mJobRemoteVisibility;
  }

  public abstract void setJobRemoteText(CharSequence jobRemoteText);

  public CharSequence getJobRemoteText() {
    return mJobRemoteText;
  }

  public abstract void setJobManageRequirementVisibility(
      boolean jobManageRequirementVisibility);

  public boolean getJobManageRequirementVisibility() {
    return mJobManageRequirementVisibility;
  }

  public abstract void setJobManageRequirementText(CharSequence jobManageRequirementText);

  public CharSequence getJobManageRequirementText() {
    return mJobManageRequirementText;
  }

  public abstract void setJobTravelRequirementVisibility(
      boolean jobTravelRequirementVisibility);

  public boolean getJobTravelRequirementVisibility() {
    return mJobTravelRequirementVisibility;
  }

  public abstract void setJobTravelRequirementText(CharSequence jobTravelRequirementText);

  public CharSequence getJobTravelRequirementText() {
    return mJobTravelRequirementText;
  }

  public abstract void setJobOfficeHourVisibility(boolean jobOfficeHourVisibility);

  public boolean getJobOfficeHourVisibility() {
    return mJobOfficeHourVisibility;
  }

  public abstract void setJobOfficeHourText(CharSequence jobOfficeHourText);

  public CharSequence getJobOfficeHourText() {
    return mJobOfficeHourText;
  }

  public abstract void setJobShiftTypeVisibility(boolean jobShiftTypeVisibility);

  public boolean getJobShiftTypeVisibility() {
    return mJobShiftTypeVisibility;
  }

  public abstract void setJobShiftTypeText(CharSequence jobShiftTypeText);

  public CharSequence getJobShiftTypeText() {
    return mJobShiftTypeText;
  }

  public abstract void setJobHolidayVisibility(boolean jobHolidayVisibility);

  public boolean getJobHolidayVisibility() {
    return mJobHolidayVisibility;
  }

  public abstract void setJobHolidayText(CharSequence jobHolidayText);

  public CharSequence getJobHolidayText() {
    return mJobHolidayText;
  }

  public abstract void setJobOnBoardTimeVisibility(boolean jobOnBoardTimeVisibility);

  public boolean getJobOnBoardTimeVisibility() {
    return mJobOnBoardTimeVisibility;
  }

  public abstract void setJobOnBoardTimeText(CharSequence jobOnBoardTimeText);

  public CharSequence getJobOnBoardTimeText() {
    return mJobOnBoardTimeText;
  }

  public abstract void setJobEmployTypeVisibility(boolean jobEmployTypeVisibility);

  public boolean getJobEmployTypeVisibility() {
    return mJobEmployTypeVisibility;
  }

  public abstract void setJobEmployTypeText(CharSequence jobEmployTypeText);

  public CharSequence getJobEmployTypeText() {
    return mJobEmployTypeText;
  }

  public abstract void setJobRecruitmentAgencyVisibility(
      boolean jobRecruitmentAgencyVisibility);

  public boolean getJobRecruitmentAgencyVisibility() {
    return mJobRecruitmentAgencyVisibility;
  }

  public abstract void setJobRecruitmentAgencyText(CharSequence jobRecruitmentAgencyText);

  public CharSequence getJobRecruitmentAgencyText() {
    return mJobRecruitmentAgencyText;
  }

  public abstract void setJobPositionCountVisibility(boolean jobPositionCountVisibility);

  public boolean getJobPositionCountVisibility() {
    return mJobPositionCountVisibility;
  }

  public abstract void setJobPositionCountText(CharSequence jobPositionCountText);

  public CharSequence getJobPositionCountText() {
    return mJobPositionCountText;
  }

  /**
   * Location visibility is declared here, but its text setter is split from it by setApplyText.
   * Pairing is by name only, so a caller must set both setJobLocationVisibility and
   * setJobLocationText to show a location.
   */
  public abstract void setJobLocationVisibility(boolean jobLocationVisibility);

  public boolean getJobLocationVisibility() {
    return mJobLocationVisibility;
  }

  /**
   * setApplyText belongs to the apply text, not to the location pair around it. It has no
   * visibility flag of its own in this class.
   */
  public abstract void setApplyText(CharSequence applyText);

  public CharSequence getApplyText() {
    return mApplyText;
  }

  public abstract void setJobLocationText(CharSequence jobLocationText);

  public CharSequence getJobLocationText() {
    return mJobLocationText;
  }

  /**
   * Holder flag for the requirement group. The per-requirement flags that follow, from accepted
   * role through other requirements, are stored independently, so toggling the holder leaves each
   * item's stored flag unchanged.
   */
  public abstract void setJobRequirementHolderVisible(boolean jobRequirementHolderVisible);

  public boolean getJobRequirementHolderVisible() {
    return mJobRequirementHolderVisible;
  }

  public abstract void setJobAcceptedRoleVisibility(boolean jobAcceptedRoleVisibility);

  public boolean getJobAcceptedRoleVisibility() {
    return mJobAcceptedRoleVisibility;
  }

  public abstract void setJobAcceptedRoleText(CharSequence jobAcceptedRoleText);

  public CharSequence getJobAcceptedRoleText() {
    return mJobAcceptedRoleText;
  }

  public abstract void setJobWorkExpReqVisibility(boolean jobWorkExpReqVisibility);

  public boolean getJobWorkExpReqVisibility() {
    return mJobWorkExpReqVisibility;
  }

  public abstract void setJobWorkExpReqText(CharSequence jobWorkExpReqText);

  public CharSequence getJobWorkExpReqText() {
    return mJobWorkExpReqText;
  }

  public abstract void setJobEduReqVisibility(boolean jobEduReqVisibility);

  public boolean getJobEduReqVisibility() {
    return mJobEduReqVisibility;
  }

  public abstract void setJobEduReqText(CharSequence jobEduReqText);

  public CharSequence getJobEduReqText() {
    return mJobEduReqText;
  }

  public abstract void setJobMajorReqVisibility(boolean jobMajorReqVisibility);

  public boolean getJobMajorReqVisibility() {
    return mJobMajorReqVisibility;
  }

  public abstract void setJobMajorReqText(CharSequence jobMajorReqText);

  public CharSequence getJobMajorReqText() {
    return mJobMajorReqText;
  }

  public abstract void setJobLangReqVisibility(boolean jobLangReqVisibility);

  public boolean getJobLangReqVisibility() {
    return mJobLangReqVisibility;
  }

  public abstract void setJobLangReqText(CharSequence jobLangReqText);

  public CharSequence getJobLangReqText() {
    return mJobLangReqText;
  }

  public abstract void setJobPcSkillReqVisibility(boolean jobPcSkillReqVisibility);

  public boolean getJobPcSkillReqVisibility() {
    return mJobPcSkillReqVisibility;
  }

  public abstract void setJobPcSkillReqText(CharSequence jobPcSkillReqText);

  public CharSequence getJobPcSkillReqText() {
    return mJobPcSkillReqText;
  }

  public abstract void setJobSkillReqVisibility(boolean jobSkillReqVisibility);

  public boolean getJobSkillReqVisibility() {
    return mJobSkillReqVisibility;
  }

  public abstract void setJobSkillReqText(CharSequence jobSkillReqText);

  public CharSequence getJobSkillReqText() {
    return mJobSkillReqText;
  }

  public abstract void setJobCertReqVisibility(boolean jobCertReqVisibility);

  public boolean getJobCertReqVisibility() {
    return mJobCertReqVisibility;
  }

  public abstract void setJobCertReqText(CharSequence jobCertReqText);

  public CharSequence getJobCertReqText() {
    return mJobCertReqText;
  }

  public abstract void setJobDriveLicenseReqVisibility(
      boolean jobDriveLicenseReqVisibility);

  public boolean getJobDriveLicenseReqVisibility() {
    return mJobDriveLicenseReqVisibility;
  }

  public abstract void setJobDriveLicenseReqText(CharSequence jobDriveLicenseReqText);

  public CharSequence getJobDriveLicenseReqText() {
    return mJobDriveLicenseReqText;
  }

  public abstract void setJobOtherReqVisibility(boolean jobOtherReqVisibility);

  public boolean getJobOtherReqVisibility() {
    return mJobOtherReqVisibility;
  }

  public abstract void setJobOtherReqText(CharSequence jobOtherReqText);

  public CharSequence getJobOtherReqText() {
    return mJobOtherReqText;
  }

  /**
   * Unlike most texts here, the reminder text has no visibility flag in this class. Whether it is
   * hidden when empty depends on the layout expression or the implementing setter.
   */
  public abstract void setJobReminderText(CharSequence jobReminderText);

  public CharSequence getJobReminderText() {
    return mJobReminderText;
  }

  public abstract void setWelfareHolderVisibility(boolean welfareHolderVisibility);

  public boolean getWelfareHolderVisibility() {
    return mWelfareHolderVisibility;
  }

  /**
   * The parameter is named welfareText, the same as the TextView field welfareText, but it is the
   * CharSequence stored in mJobWelfareText. Inside an implementation the bare name refers to the
   * parameter, so the view must be reached as this.welfareText.
   */
  public abstract void setJobWelfareText(CharSequence welfareText);

  public CharSequence getJobWelfareText() {
    return mJobWelfareText;
  }

  /**
   * The welfare area has four separate flags: legal tags, tag title, tags and text, plus the
   * holder flag above. Each is stored alone, so keeping the title hidden when both tag lists are
   * hidden is up to the caller or the layout.
   */
  public abstract void setLegalWelfareTagVisibility(boolean legalWelfareTagVisibility);

  public boolean getLegalWelfareTagVisibility() {
    return mLegalWelfareTagVisibility;
  }

  public abstract void setWelfareTagTitleVisibility(boolean welfareTagTitleVisibility);

  public boolean getWelfareTagTitleVisibility() {
    return mWelfareTagTitleVisibility;
  }

  public abstract void setWelfareTagVisibility(boolean welfareTagVisibility);

  public boolean getWelfareTagVisibility() {
    return mWelfareTagVisibility;
  }

  public abstract void setWelfareTextVisibility(boolean welfareTextVisibility);

  public boolean getWelfareTextVisibility() {
    return mWelfareTextVisibility;
  }

  /**
   * Four flags cover the environment-photo area: the holder, the banner photo, the photo and the
   * banner. Each is stored alone, so any rule that one depends on another has to be kept by the
   * caller or by the layout expressions.
   */
  public abstract void setEnvPhotoHolderVisibility(boolean envPhotoHolderVisibility);

  public boolean getEnvPhotoHolderVisibility() {
    return mEnvPhotoHolderVisibility;
  }

  public abstract void setOrgEnvBannerPhotoVisibility(boolean orgEnvBannerPhotoVisibility);

  public boolean getOrgEnvBannerPhotoVisibility() {
    return mOrgEnvBannerPhotoVisibility;
  }

  public abstract void setOrgEnvPhotoTitleText(CharSequence orgEnvPhotoTitleText);

  public CharSequence getOrgEnvPhotoTitleText() {
    return mOrgEnvPhotoTitleText;
  }

  public abstract void setOrgEnvPhotoVisibility(boolean orgEnvPhotoVisibility);

  public boolean getOrgEnvPhotoVisibility() {
    return mOrgEnvPhotoVisibility;
  }

  public abstract void setOrgEnvBannerVisibility(boolean orgEnvBannerVisibility);

  public boolean getOrgEnvBannerVisibility() {
    return mOrgEnvBannerVisibility;
  }

  /**
   * Apply chart holder flag. It pairs with setApplyChartDesc for the text, while the BlockBarView
   * applyChart itself gets no bound value from this class.
   */
  public abstract void setApplyChartHolderVisible(boolean applyChartHolderVisible);

  public boolean getApplyChartHolderVisible() {
    return mApplyChartHolderVisible;
  }

  public abstract void setApplyChartDesc(CharSequence applyChartDesc);

  public CharSequence getApplyChartDesc() {
    return mApplyChartDesc;
  }

  /**
   * Reply-rate flag and text form the last flag and text pair before the fitness flag. As with the
   * others, the flag does not clear the text, and the text does not set the flag.
   */
  public abstract void setJobCompanyReplyRateVisible(boolean jobCompanyReplyRateVisible);

  public boolean getJobCompanyReplyRateVisible() {
    return mJobCompanyReplyRateVisible;
  }

  public abstract void setJobCompanyReplyRateText(CharSequence jobCompanyReplyRateText);

  public CharSequence getJobCompanyReplyRateText() {
    return mJobCompanyReplyRateText;
  }

  /**
   * Fitness holder visibility is the only bound value for the fitness area. The nested viewFitness
   * binding is a separate object with its own state.
   */
  public abstract void setIsFitnessHolderVisible(boolean isFitnessHolderVisible);

  public boolean getIsFitnessHolderVisible() {
    return mIsFitnessHolderVisible;
  }

  /**
   * Inflates the layout with the default binding component from DataBindingUtil. As with
   * LayoutInflater, root supplies layout parameters and becomes the parent only when attachToRoot
   * is true.
   */
  @NonNull
  public static JobDetailScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths end in the same inflateInternal call
    // and differ only in where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the binding component. The non-deprecated form
   * above reaches it with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static JobDetailScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always receives R.layout.job_detail_scroll_content, so this method only ever
    // builds a binding for that layout. The explicit type argument sets the return type without a
    // cast here.
    return ViewDataBinding.<JobDetailScrollContentBinding>inflateInternal(inflater, R.layout.job_detail_scroll_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. This suits a view that will be added to a container later; with a
   * null root, LayoutInflater does not apply the layout_ attributes of the root view.
   */
  @NonNull
  public static JobDetailScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes only the default component, so the call lands in the two-argument overload that fixes
    // root to null and attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated counterpart of the one-argument inflate. It takes an explicit component but still
   * inflates with no parent.
   */
  @Deprecated
  @NonNull
  public static JobDetailScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Traced from inflate(inflater): inflateInternal(inflater, job_detail_scroll_content, null,
    // false, defaultComponent). The result is a detached root view wrapped in this binding type.
    return ViewDataBinding.<JobDetailScrollContentBinding>inflateInternal(inflater, R.layout.job_detail_scroll_content, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one, using the default component.
   * The view passed in has to be the root of a job_detail_scroll_content layout.
   */
  @NonNull
  public static JobDetailScrollContentBinding bind(@NonNull View view) {
    // Goes through the deprecated two-argument bind with the default component, so both bind paths
    // share one cast and one layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the component used when binding an existing
   * view.
   */
  @Deprecated
  @NonNull
  public static JobDetailScrollContentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind receives the component, the view and this layout's id, and its result
    // is cast to this class. The layout id is what ties the returned object to
    // JobDetailScrollContentBinding, so the view must come from this layout for the cast to hold.
    return (JobDetailScrollContentBinding)bind(component, view, R.layout.job_detail_scroll_content);
  }
}
