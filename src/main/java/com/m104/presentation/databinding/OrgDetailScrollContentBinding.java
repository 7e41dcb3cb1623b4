/*
 * Holds typed references to the views of the org_detail_scroll_content layout and declares the
 * bindable values that drive them. These values are boolean visibility flags and CharSequence
 * texts for sections such as location, career fair, contact, URLs, products, photos, welfare, road
 * map and news. The static inflate and bind methods produce an instance through ViewDataBinding,
 * and the constructor captures every view once. Callers then push state in through the abstract
 * setters. Each getter only reads its protected field, so what it returns depends on the concrete
 * subclass having stored the value passed to the matching setter.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandableLinearLayout;

/**
 * Abstract because every setter is left to a concrete subclass; this class only fixes the view
 * fields, the stored values and the ways to create an instance.
 */
public abstract class OrgDetailScrollContentBinding extends ViewDataBinding {
  /**
   * The anchor fields open a long run of final view references, each assigned exactly once in the
   * constructor and never reassigned, so a holder can keep them for the life of the binding.
   */
  @NonNull
  public final LinearLayout anchor1;

  @NonNull
  public final LinearLayout anchor2;

  @NonNull
  public final LinearLayout anchor3;

  /**
   * Unlike the other anchors this one is typed as a plain View, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View anchor4;

  @NonNull
  public final LinearLayout anchor5;

  /**
   * Held as a binding object rather than a View, so the views inside that block are reached
   * through this object's own fields.
   */
  @NonNull
  public final ViewOrgBrandVideoItemBinding brandVideoBlock;

  @NonNull
  public final TextView careerFairAction1TextView;

  @NonNull
  public final TextView careerFairAction2TextView;

  @NonNull
  public final ConstraintLayout careerFairConstraintLayout;

  @NonNull
  public final TextView careerFairTextView;

  @NonNull
  public final ViewOrgDetailFeatureBlockBinding commonlyToolsBlock;

  @NonNull
  public final TextView companyDescriptionTextView;

  /**
   * The three expandable sections use the custom ExpandableLinearLayout type from the customview
   * package, not a framework view.
   */
  @NonNull
  public final ExpandableLinearLayout companyHistoryExpand;

  @NonNull
  public final ExpandableLinearLayout companyInfoExpand;

  @NonNull
  public final TextView companyPostMore;

  @NonNull
  public final RecyclerView companyPostRecyclerView;

  @NonNull
  public final ExpandableLinearLayout companyProductExpand;

  @NonNull
  public final TextView companyProductTextView;

  @NonNull
  public final TextView companyWelfareTextView;

  /**
   * Contact phone and fax, like the official URL and other links below, share the
   * ViewJobDetailDataPieceBinding type, so the same block type is reused four times with different
   * contents.
   */
  @NonNull
  public final ViewJobDetailDataPieceBinding contactFax;

  @NonNull
  public final ViewJobDetailDataPieceBinding contactPhone;

  /**
   * RecyclerView fields only give access to the lists; no adapter or data is set on them anywhere
   * in this class.
   */
  @NonNull
  public final RecyclerView envBannerPhotos;

  @NonNull
  public final TextView envPhotoTitle;

  @NonNull
  public final RecyclerView envPhotos;

  @NonNull
  public final ViewOrgDetailFeatureBlockBinding jobSearchQAndABlock;

  @NonNull
  public final LinearLayout orgAddressHolder;

  @NonNull
  public final TextView orgAddressText;

  @NonNull
  public final RecyclerView orgLatestNews;

  @NonNull
  public final RecyclerView orgLegalWelfareTags;

  @NonNull
  public final ViewJobDetailDataPieceBinding orgOfficialUrl;

  @NonNull
  public final ViewJobDetailDataPieceBinding orgOtherLinks;

  @NonNull
  public final RecyclerView orgRoadMap;

  @NonNull
  public final RecyclerView orgTags;

  @NonNull
  public final RecyclerView orgWelfareTags;

  @NonNull
  public final RecyclerView productPhotos;

  @NonNull
  public final RecyclerView similarList;

  @NonNull
  public final TextView similarListTitle;

  @NonNull
  public final ViewOrgDetailFeatureBlockBinding socialLinksBlock;

  @NonNull
  public final ViewOrgDetailFeatureBlockBinding teamMemberBlock;

  @NonNull
  public final ItemCompanyBrandAwardHistoryBinding viewCompanyBrandAwardHistory;

  /**
   * Bindable state starts here; until a setter runs, each boolean flag holds false and each
   * CharSequence holds null, so a getter called first returns false or null.
   */
  @Bindable
  protected boolean mOrgLocationVisibility;

  /**
   * Texts are typed as CharSequence rather than String, so a Spanned value is accepted as well as
   * a plain String.
   */
  @Bindable
  protected CharSequence mOrgLocationText;

  @Bindable
  protected CharSequence mCareerFairText;

  @Bindable
  protected CharSequence mCareerFairAction1Text;

  @Bindable
  protected CharSequence mCareerFairAction2Text;

  @Bindable
  protected boolean mOrgTagVisibility;

  @Bindable
  protected boolean mOrgIndVisibility;

  @Bindable
  protected CharSequence mOrgIndText;

  @Bindable
  protected boolean mOrgContactVisibility;

  @Bindable
  protected CharSequence mOrgContactText;

  @Bindable
  protected boolean mContactPhoneVisibility;

  @Bindable
  protected CharSequence mContactPhoneText;

  @Bindable
  protected boolean mContactFaxVisibility;

  @Bindable
  protected CharSequence mContactFaxText;

  @Bindable
  protected boolean mOrgUrlVisibility;

  @Bindable
  protected CharSequence mOrgUrlText;

  @Bindable
  protected boolean mOrgLinksVisibility;

  @Bindable
  protected CharSequence mOrgLinksText;

  @Bindable
  protected boolean mSocialLinksVisibility;

  /**
   * Holder flags such as this one sit beside finer flags like mOrgProductPhotoVisibility or
   * mOrgEnvPhotoVisibility; each is stored in its own field, and any link between an outer and an
   * inner flag is up to the caller or the subclass.
   */
  @Bindable
  protected boolean mOrgDetailHolderVisibility;

  @Bindable
  protected boolean mBrandVideoVisibility;

  @Bindable
  protected boolean mOrgManagementVisibility;

  @Bindable
  protected CharSequence mOrgManagementText;

  @Bindable
  protected boolean mOrgProductHolderVisibility;

  @Bindable
  protected boolean mOrgProductPhotoVisibility;

  /**
   * Flags such as this one and the social links, Q and A and team member flags share names with
   * the ViewOrgDetailFeatureBlockBinding fields above; this class stores them without touching
   * those blocks.
   */
  @Bindable
  protected boolean mCommonlyToolsVisibility;

  @Bindable
  protected boolean mOrgEnvPhotoHolderVisibility;

  @Bindable
  protected CharSequence mOrgEnvPhotoTitleText;

  @Bindable
  protected boolean mOrgEnvPhotoVisibility;

  /**
   * Two separate flags cover the environment banner, one for the banner and one for its photos,
   * and each is stored on its own.
   */
  @Bindable
  protected boolean mOrgEnvBannerVisibility;

  @Bindable
  protected boolean mOrgEnvBannerPhotoVisibility;

  @Bindable
  protected boolean mOrgWelfareHolderVisibility;

  @Bindable
  protected boolean mOrgLegalWelfareTagVisibility;

  @Bindable
  protected boolean mOrgWelfareTagTitleVisibility;

  @Bindable
  protected boolean mOrgWelfareTagVisibility;

  @Bindable
  protected boolean mOrgRoadMapHolderVisibility;

  @Bindable
  protected boolean mOrgRoadMapListVisibility;

  @Bindable
  protected boolean mJobSearchQAndAVisibility;

  @Bindable
  protected boolean mTeamMemberVisibility;

  @Bindable
  protected boolean mCompanyPostVisibility;

  @Bindable
  protected boolean mOrgLatestNewsHolderVisibility;

  /**
   * The parameter order must match the field order exactly. Every argument is copied straight into
   * the field of the same name, so swapping two views of the same type, such as two RecyclerViews,
   * would compile yet bind the wrong view.
   */
  protected OrgDetailScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout anchor1, LinearLayout anchor2, LinearLayout anchor3, View anchor4,
      LinearLayout anchor5, ViewOrgBrandVideoItemBinding brandVideoBlock,
      TextView careerFairAction1TextView, TextView careerFairAction2TextView,
      ConstraintLayout careerFairConstraintLayout, TextView careerFairTextView,
      ViewOrgDetailFeatureBlockBinding commonlyToolsBlock, TextView companyDescriptionTextView,
      ExpandableLinearLayout companyHistoryExpand, ExpandableLinearLayout companyInfoExpand,
      TextView companyPostMore, RecyclerView companyPostRecyclerView,
      ExpandableLinearLayout companyProductExpand, TextView companyProductTextView,
      TextView companyWelfareTextView, ViewJobDetailDataPieceBinding contactFax,
      ViewJobDetailDataPieceBinding contactPhone, RecyclerView envBannerPhotos,
      TextView envPhotoTitle, RecyclerView envPhotos,
      ViewOrgDetailFeatureBlockBinding jobSearchQAndABlock, LinearLayout orgAddressHolder,
      TextView orgAddressText, RecyclerView orgLatestNews, RecyclerView orgLegalWelfareTags,
      ViewJobDetailDataPieceBinding orgOfficialUrl, ViewJobDetailDataPieceBinding orgOtherLinks,
      RecyclerView orgRoadMap, RecyclerView orgTags, RecyclerView orgWelfareTags,
      RecyclerView productPhotos, RecyclerView similarList, TextView similarListTitle,
      ViewOrgDetailFeatureBlockBinding socialLinksBlock,
      ViewOrgDetailFeatureBlockBinding teamMemberBlock,
      ItemCompanyBrandAwardHistoryBinding viewCompanyBrandAwardHistory) {
    // The base class is set up first. The binding component, the root view and the local field
    // count go to ViewDataBinding, which uses the count for the fields it observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain copies with no null checks; the @NonNull markers are promises from whoever calls this
    // constructor rather than checks done here.
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.anchor4 = anchor4;
    this.anchor5 = anchor5;
    this.brandVideoBlock = brandVideoBlock;
    this.careerFairAction1TextView = careerFairAction1TextView;
    this.careerFairAction2TextView = careerFairAction2TextView;
    this.careerFairConstraintLayout = careerFairConstraintLayout;
    this.careerFairTextView = careerFairTextView;
    this.commonlyToolsBlock = commonlyToolsBlock;
    this.companyDescriptionTextView = companyDescriptionTextView;
    this.companyHistoryExpand = companyHistoryExpand;
    this.companyInfoExpand = companyInfoExpand;
    this.companyPostMore = companyPostMore;
    this.companyPostRecyclerView = companyPostRecyclerView;
    this.companyProductExpand = companyProductExpand;
    this.companyProductTextView = companyProductTextView;
    this.companyWelfareTextView = companyWelfareTextView;
    this.contactFax = contactFax;
    this.contactPhone = contactPhone;
    this.envBannerPhotos = envBannerPhotos;
    this.envPhotoTitle = envPhotoTitle;
    this.envPhotos = envPhotos;
    this.jobSearchQAndABlock = jobSearchQAndABlock;
    this.orgAddressHolder = orgAddressHolder;
    this.orgAddressText = orgAddressText;
    this.orgLatestNews = orgLatestNews;
    this.orgLegalWelfareTags = orgLegalWelfareTags;
    this.orgOfficialUrl = orgOfficialUrl;
    this.orgOtherLinks = orgOtherLinks;
    this.orgRoadMap = orgRoadMap;
    this.orgTags = orgTags;
    this.orgWelfareTags = orgWelfareTags;
    this.productPhotos = productPhotos;
    this.similarList = similarList;
    this.similarListTitle = similarListTitle;
    this.socialLinksBlock = socialLinksBlock;
    this.teamMemberBlock = teamMemberBlock;
    this.viewCompanyBrandAwardHistory = viewCompanyBrandAwardHistory;
  }

  /**
   * Setters have no body here; storing the value into mOrgLocationVisibility and any view update
   * are left to the concrete subclass.
   */
  public abstract void setOrgLocationVisibility(boolean orgLocationVisibility);

  /**
   * Returns the stored flag directly, which is false before any setter has assigned it.
   */
  public boolean getOrgLocationVisibility() {
    return mOrgLocationVisibility;
  }

  /**
   * Accepts null, as marked, and the matching getter may likewise return null.
   */
  public abstract void setOrgLocationText(@Nullable CharSequence orgLocationText);

  @Nullable
  public CharSequence getOrgLocationText() {
    return mOrgLocationText;
  }

  /**
   * The career fair block has three texts, one headline and two actions, each with its own setter
   * and getter pair.
   */
  public abstract void setCareerFairText(@Nullable CharSequence careerFairText);

  @Nullable
  public CharSequence getCareerFairText() {
    return mCareerFairText;
  }

  public abstract void setCareerFairAction1Text(@Nullable CharSequence careerFairAction1Text);

  @Nullable
  public CharSequence getCareerFairAction1Text() {
    return mCareerFairAction1Text;
  }

  public abstract void setCareerFairAction2Text(@Nullable CharSequence careerFairAction2Text);

  @Nullable
  public CharSequence getCareerFairAction2Text() {
    return mCareerFairAction2Text;
  }

  public abstract void setOrgTagVisibility(boolean orgTagVisibility);

  public boolean getOrgTagVisibility() {
    return mOrgTagVisibility;
  }

  public abstract void setOrgIndVisibility(boolean orgIndVisibility);

  public boolean getOrgIndVisibility() {
    return mOrgIndVisibility;
  }

  /**
   * Industry text pairs with mOrgIndVisibility; setting one does not change the other in this
   * class, so both need setting to change both.
   */
  public abstract void setOrgIndText(@Nullable CharSequence orgIndText);

  @Nullable
  public CharSequence getOrgIndText() {
    return mOrgIndText;
  }

  public abstract void setOrgContactVisibility(boolean orgContactVisibility);

  public boolean getOrgContactVisibility() {
    return mOrgContactVisibility;
  }

  public abstract void setOrgContactText(@Nullable CharSequence orgContactText);

  @Nullable
  public CharSequence getOrgContactText() {
    return mOrgContactText;
  }

  public abstract void setContactPhoneVisibility(boolean contactPhoneVisibility);

  public boolean getContactPhoneVisibility() {
    return mContactPhoneVisibility;
  }

  public abstract void setContactPhoneText(@Nullable CharSequence contactPhoneText);

  @Nullable
  public CharSequence getContactPhoneText() {
    return mContactPhoneText;
  }

  public abstract void setContactFaxVisibility(boolean contactFaxVisibility);

  public boolean getContactFaxVisibility() {
    return mContactFaxVisibility;
  }

  public abstract void setContactFaxText(@Nullable CharSequence contactFaxText);

  @Nullable
  public CharSequence getContactFaxText() {
    return mContactFaxText;
  }

  public abstract void setOrgUrlVisibility(boolean orgUrlVisibility);

  public boolean getOrgUrlVisibility() {
    return mOrgUrlVisibility;
  }

  public abstract void setOrgUrlText(@Nullable CharSequence orgUrlText);

  @Nullable
  public CharSequence getOrgUrlText() {
    return mOrgUrlText;
  }

  public abstract void setOrgLinksVisibility(boolean orgLinksVisibility);

  public boolean getOrgLinksVisibility() {
    return mOrgLinksVisibility;
  }

  public abstract void setOrgLinksText(@Nullable CharSequence orgLinksText);

  @Nullable
  public CharSequence getOrgLinksText() {
    return mOrgLinksText;
  }

  public abstract void setSocialLinksVisibility(boolean socialLinksVisibility);

  public boolean getSocialLinksVisibility() {
    return mSocialLinksVisibility;
  }

  /**
   * Example of the pairing: after setOrgDetailHolderVisibility(true),
   * getOrgDetailHolderVisibility() returns true only if the subclass wrote the argument into
   * mOrgDetailHolderVisibility.
   */
  public abstract void setOrgDetailHolderVisibility(boolean orgDetailHolderVisibility);

  public boolean getOrgDetailHolderVisibility() {
    return mOrgDetailHolderVisibility;
  }

  public abstract void setBrandVideoVisibility(boolean brandVideoVisibility);

  public boolean getBrandVideoVisibility() {
    return mBrandVideoVisibility;
  }

  public abstract void setOrgManagementVisibility(boolean orgManagementVisibility);

  public boolean getOrgManagementVisibility() {
    return mOrgManagementVisibility;
  }

  public abstract void setOrgManagementText(@Nullable CharSequence orgManagementText);

  @Nullable
  public CharSequence getOrgManagementText() {
    return mOrgManagementText;
  }

  public abstract void setOrgProductHolderVisibility(boolean orgProductHolderVisibility);

  public boolean getOrgProductHolderVisibility() {
    return mOrgProductHolderVisibility;
  }

  public abstract void setOrgProductPhotoVisibility(boolean orgProductPhotoVisibility);

  public boolean getOrgProductPhotoVisibility() {
    return mOrgProductPhotoVisibility;
  }

  public abstract void setCommonlyToolsVisibility(boolean commonlyToolsVisibility);

  public boolean getCommonlyToolsVisibility() {
    return mCommonlyToolsVisibility;
  }

  public abstract void setOrgEnvPhotoHolderVisibility(boolean orgEnvPhotoHolderVisibility);

  public boolean getOrgEnvPhotoHolderVisibility() {
    return mOrgEnvPhotoHolderVisibility;
  }

  /**
   * The only text among the environment photo values; the holder, photo, banner and banner photo
   * values around it are all booleans.
   */
  public abstract void setOrgEnvPhotoTitleText(@Nullable CharSequence orgEnvPhotoTitleText);

  @Nullable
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

  public abstract void setOrgEnvBannerPhotoVisibility(boolean orgEnvBannerPhotoVisibility);

  public boolean getOrgEnvBannerPhotoVisibility() {
    return mOrgEnvBannerPhotoVisibility;
  }

  public abstract void setOrgWelfareHolderVisibility(boolean orgWelfareHolderVisibility);

  public boolean getOrgWelfareHolderVisibility() {
    return mOrgWelfareHolderVisibility;
  }

  public abstract void setOrgLegalWelfareTagVisibility(boolean orgLegalWelfareTagVisibility);

  public boolean getOrgLegalWelfareTagVisibility() {
    return mOrgLegalWelfareTagVisibility;
  }

  public abstract void setOrgWelfareTagTitleVisibility(boolean orgWelfareTagTitleVisibility);

  public boolean getOrgWelfareTagTitleVisibility() {
    return mOrgWelfareTagTitleVisibility;
  }

  public abstract void setOrgWelfareTagVisibility(boolean orgWelfareTagVisibility);

  public boolean getOrgWelfareTagVisibility() {
    return mOrgWelfareTagVisibility;
  }

  public abstract void setOrgRoadMapHolderVisibility(boolean orgRoadMapHolderVisibility);

  public boolean getOrgRoadMapHolderVisibility() {
    return mOrgRoadMapHolderVisibility;
  }

  public abstract void setOrgRoadMapListVisibility(boolean orgRoadMapListVisibility);

  public boolean getOrgRoadMapListVisibility() {
    return mOrgRoadMapListVisibility;
  }

  public abstract void setJobSearchQAndAVisibility(boolean jobSearchQAndAVisibility);

  public boolean getJobSearchQAndAVisibility() {
    return mJobSearchQAndAVisibility;
  }

  public abstract void setTeamMemberVisibility(boolean teamMemberVisibility);

  public boolean getTeamMemberVisibility() {
    return mTeamMemberVisibility;
  }

  public abstract void setCompanyPostVisibility(boolean companyPostVisibility);

  public boolean getCompanyPostVisibility() {
    return mCompanyPostVisibility;
  }

  public abstract void setOrgLatestNewsHolderVisibility(boolean orgLatestNewsHolderVisibility);

  public boolean getOrgLatestNewsHolderVisibility() {
    return mOrgLatestNewsHolderVisibility;
  }

  /**
   * Convenience overload that picks DataBindingUtil's default component and forwards to the
   * four-argument form.
   */
  @NonNull
  public static OrgDetailScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component, but still the one that does the
   * work. inflateInternal inflates org_detail_scroll_content into root, attaching only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static OrgDetailScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrgDetailScrollContentBinding>inflateInternal(inflater, R.layout.org_detail_scroll_content, root, attachToRoot, component);
  }

  /**
   * For a free-standing view: forwards with the default component, which in turn passes a null
   * root and false for attaching.
   */
  @NonNull
  public static OrgDetailScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrgDetailScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root nothing is attached, so the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<OrgDetailScrollContentBinding>inflateInternal(inflater, R.layout.org_detail_scroll_content, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component.
   */
  public static OrgDetailScrollContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrgDetailScrollContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result to this type.
    return (OrgDetailScrollContentBinding)bind(component, view, R.layout.org_detail_scroll_content);
  }
}
