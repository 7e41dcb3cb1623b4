/*
 * Maps this module's layout resources to their data binding classes and back. getDataBinder turns
 * an R.layout id into a private constant from 1 to 145 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the inflated root's tag is the one exact string for that layout and constructs the
 * matching binding class. getLayoutId goes the other way, from tag string to resource id, via
 * InnerLayoutIdLookup, and convertBrIdToString names a bindable property id via InnerBrLookup. All
 * tables are static, filled once at class initialization and only read afterwards, so each layout
 * must agree across its constant, lookup entry, switch case and tag entry.
 */
package com.m104.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.databinding.ActivityAdwebContainerBindingImpl;
import com.m104.presentation.databinding.ActivityChatRoomPhotoGalleryBindingImpl;
import com.m104.presentation.databinding.ActivityEditMatchedRuleBindingImpl;
import com.m104.presentation.databinding.ActivityExcludeKeywordBindingImpl;
import com.m104.presentation.databinding.ActivityMyInterviewListBindingImpl;
import com.m104.presentation.databinding.ActivitySearchFilterPickerBindingImpl;
import com.m104.presentation.databinding.ActivityWorkplaceCreditBindingImpl;
import com.m104.presentation.databinding.ActivityYoutubePlayerBindingImpl;
import com.m104.presentation.databinding.CpFragmentFileUploadBindingImpl;
import com.m104.presentation.databinding.CpFragmentLayoutConfigListBindingImpl;
import com.m104.presentation.databinding.CpFragmentShortResumeBackgroundSectionBindingImpl;
import com.m104.presentation.databinding.CpFragmentShortResumeBonusSectionBindingImpl;
import com.m104.presentation.databinding.CpFragmentShortResumeDetailBindingImpl;
import com.m104.presentation.databinding.CpFragmentShortResumeEduSectionBindingImpl;
import com.m104.presentation.databinding.CpFragmentShortResumeExpSectionBindingImpl;
import com.m104.presentation.databinding.CpFragmentShortResumeHeaderSectionBindingImpl;
import com.m104.presentation.databinding.CpFragmentShortResumeRecommendJobBindingImpl;
import com.m104.presentation.databinding.CpFragmentSummaryBindingImpl;
import com.m104.presentation.databinding.CpFragmentTextEditorBindingImpl;
import com.m104.presentation.databinding.CpFragmentWebviewBindingImpl;
import com.m104.presentation.databinding.CpItemColorBlockBindingImpl;
import com.m104.presentation.databinding.CpItemLayoutConfigPreviewCardBindingImpl;
import com.m104.presentation.databinding.CpItemOptionCheckboxBindingImpl;
import com.m104.presentation.databinding.CpItemResumeLayoutConfigListBindingImpl;
import com.m104.presentation.databinding.CpItemResumeOverviewUploadApprovalViewBindingImpl;
import com.m104.presentation.databinding.CpShortResumeExpItemEditBindingImpl;
import com.m104.presentation.databinding.CpShortResumeRecommendJobItemBindingImpl;
import com.m104.presentation.databinding.CpShortResumeSearchJobItemBindingImpl;
import com.m104.presentation.databinding.CpViewAchievementOverviewBindingImpl;
import com.m104.presentation.databinding.CpViewColorListBindingImpl;
import com.m104.presentation.databinding.CpViewCustomBlockBindingImpl;
import com.m104.presentation.databinding.CpViewCustomTwoBlockSubitemBindingImpl;
import com.m104.presentation.databinding.CpViewEditAchievementBindingImpl;
import com.m104.presentation.databinding.CpViewEditAutobiographyBindingImpl;
import com.m104.presentation.databinding.CpViewEditCertBindingImpl;
import com.m104.presentation.databinding.CpViewEditCustomBindingImpl;
import com.m104.presentation.databinding.CpViewEditCustomSubitemClassicBindingImpl;
import com.m104.presentation.databinding.CpViewEditCustomSubitemTwoBlockBindingImpl;
import com.m104.presentation.databinding.CpViewEditCustomV2BindingImpl;
import com.m104.presentation.databinding.CpViewEditDialectBindingImpl;
import com.m104.presentation.databinding.CpViewEditEduBindingImpl;
import com.m104.presentation.databinding.CpViewEditExpBindingImpl;
import com.m104.presentation.databinding.CpViewEditJobDemandBindingImpl;
import com.m104.presentation.databinding.CpViewEditLangCertBindingImpl;
import com.m104.presentation.databinding.CpViewEditLanguageBindingImpl;
import com.m104.presentation.databinding.CpViewEditPortfolioBindingImpl;
import com.m104.presentation.databinding.CpViewEditRefereeBindingImpl;
import com.m104.presentation.databinding.CpViewEditSkillBindingImpl;
import com.m104.presentation.databinding.CpViewExpOverviewBindingImpl;
import com.m104.presentation.databinding.CpViewLanguageOverviewBindingImpl;
import com.m104.presentation.databinding.CpViewPortfolioOverviewBindingImpl;
import com.m104.presentation.databinding.CpViewQrcodeDialogBindingImpl;
import com.m104.presentation.databinding.CpViewRefereeOverviewBindingImpl;
import com.m104.presentation.databinding.CpViewResumeCreateBindingImpl;
import com.m104.presentation.databinding.CpViewResumeDetailOverviewBindingImpl;
import com.m104.presentation.databinding.CpViewResumeEntryPageDirectorBindingImpl;
import com.m104.presentation.databinding.CpViewResumeOverviewBindingImpl;
import com.m104.presentation.databinding.CpViewResumeOverviewEditBindingImpl;
import com.m104.presentation.databinding.CpViewResumeShareLinkBindingImpl;
import com.m104.presentation.databinding.CpViewSkillOverviewBindingImpl;
import com.m104.presentation.databinding.CpViewUploadBindingImpl;
import com.m104.presentation.databinding.CpViewVideoPreviewBindingImpl;
import com.m104.presentation.databinding.CvListItemJobReminderBindingImpl;
import com.m104.presentation.databinding.FragmentAddressConditionBindingImpl;
import com.m104.presentation.databinding.FragmentCompanyContactUserRealtimeDetailBindingImpl;
import com.m104.presentation.databinding.FragmentDetailViewBindingImpl;
import com.m104.presentation.databinding.FragmentOrgDetailViewBindingImpl;
import com.m104.presentation.databinding.FragmentSalaryFilterBindingImpl;
import com.m104.presentation.databinding.FragmentSavedJobBindingImpl;
import com.m104.presentation.databinding.FragmentSearchListTabContainerBindingImpl;
import com.m104.presentation.databinding.FragmentSearchResultBindingImpl;
import com.m104.presentation.databinding.FragmentSearchSuggestionBindingImpl;
import com.m104.presentation.databinding.HeaderItem2TextBindingImpl;
import com.m104.presentation.databinding.HeaderListCountViewBindingImpl;
import com.m104.presentation.databinding.ItemAccountOptionBindingImpl;
import com.m104.presentation.databinding.ItemAccountOptionCheckboxBindingImpl;
import com.m104.presentation.databinding.ItemAccountOptionStaticIconBindingImpl;
import com.m104.presentation.databinding.ItemAccountOptionSubtitleBindingImpl;
import com.m104.presentation.databinding.ItemAddressConditionHistoryBindingImpl;
import com.m104.presentation.databinding.ItemCompanyContactUserFilterDataEmptyBindingImpl;
import com.m104.presentation.databinding.ItemCompanyContactUserHeaderBindingImpl;
import com.m104.presentation.databinding.ItemCompanyContactUserMessageGroupBindingImpl;
import com.m104.presentation.databinding.ItemCompanySearchResultBindingImpl;
import com.m104.presentation.databinding.ItemCountHeaderViewBindingImpl;
import com.m104.presentation.databinding.ItemDarkModeBindingImpl;
import com.m104.presentation.databinding.ItemInterviewBindingImpl;
import com.m104.presentation.databinding.ItemJobDiamondAdBindingImpl;
import com.m104.presentation.databinding.ItemMiniBannerBBindingImpl;
import com.m104.presentation.databinding.ItemMySavedCompanyBindingImpl;
import com.m104.presentation.databinding.ItemMySavedJobBindingImpl;
import com.m104.presentation.databinding.ItemOrgBrowseUserHeaderViewBindingImpl;
import com.m104.presentation.databinding.ItemResumeVisibilityCollectionBindingImpl;
import com.m104.presentation.databinding.ItemSearchFilterHeaderOrgJobOldBindingImpl;
import com.m104.presentation.databinding.JobDetailScrollContentBindingImpl;
import com.m104.presentation.databinding.LayoutDropDownRecyclerviewBindingImpl;
import com.m104.presentation.databinding.OrgDetailScrollContentBindingImpl;
import com.m104.presentation.databinding.VcViewHistoryThreadDetailBindingImpl;
import com.m104.presentation.databinding.ViewAccountPrivacyBindingImpl;
import com.m104.presentation.databinding.ViewAdWebviewBindingImpl;
import com.m104.presentation.databinding.ViewApplyCompleteBindingImpl;
import com.m104.presentation.databinding.ViewBcChannelInputBoxItemBindingImpl;
import com.m104.presentation.databinding.ViewBcCommunicateBindingImpl;
import com.m104.presentation.databinding.ViewBlockOrgMainBindingImpl;
import com.m104.presentation.databinding.ViewBlockOrgSuggestionBindingImpl;
import com.m104.presentation.databinding.ViewBottomBar1BindingImpl;
import com.m104.presentation.databinding.ViewBottomBar2BindingImpl;
import com.m104.presentation.databinding.ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBindingImpl;
import com.m104.presentation.databinding.ViewCompanyContactUserRealtimeMessageInterviewInvitationEventItemBindingImpl;
import com.m104.presentation.databinding.ViewCompanyContactUserRealtimeMessageTextEventItemBindingImpl;
import com.m104.presentation.databinding.ViewDarkModeBindingImpl;
import com.m104.presentation.databinding.ViewEmptyDetailPageBindingImpl;
import com.m104.presentation.databinding.ViewFabBindingImpl;
import com.m104.presentation.databinding.ViewFitnessBlockItemBindingImpl;
import com.m104.presentation.databinding.ViewJobDetailDataPieceBindingImpl;
import com.m104.presentation.databinding.ViewJobDetailListPieceBindingImpl;
import com.m104.presentation.databinding.ViewMatchedRuleBindingImpl;
import com.m104.presentation.databinding.ViewMessageInboxActionItemBindingImpl;
import com.m104.presentation.databinding.ViewMessageInboxAttachFileItemBindingImpl;
import com.m104.presentation.databinding.ViewMessageInboxAttachPhotoItemBindingImpl;
import com.m104.presentation.databinding.ViewMessageQuickReplyItemBindingImpl;
import com.m104.presentation.databinding.ViewMySavedRecyclerListBindingImpl;
import com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBindingImpl;
import com.m104.presentation.databinding.ViewPhotoFlipperBindingImpl;
import com.m104.presentation.databinding.ViewPreferenceWizardNewBindingImpl;
import com.m104.presentation.databinding.ViewPreferenceWizardNewMemberMenuFirstPageBindingImpl;
import com.m104.presentation.databinding.ViewPreferenceWizardNewMemberMenuSecondPageBindingImpl;
import com.m104.presentation.databinding.ViewPreferenceWizardOldMemberMenuPageBindingImpl;
import com.m104.presentation.databinding.ViewQuickReplyMessageOverviewHeaderItemBindingImpl;
import com.m104.presentation.databinding.ViewQuickReplyMessageOverviewItemBindingImpl;
import com.m104.presentation.databinding.ViewRecommendAdCollectionBindingImpl;
import com.m104.presentation.databinding.ViewResumeOverviewAddBindingImpl;
import com.m104.presentation.databinding.ViewResumeOverviewBindingImpl;
import com.m104.presentation.databinding.ViewResumePrintDeclaimerBindingImpl;
import com.m104.presentation.databinding.ViewResumePrintResultBindingImpl;
import com.m104.presentation.databinding.ViewResumeVisibilitySettingsBindingImpl;
import com.m104.presentation.databinding.ViewRetryBindingImpl;
import com.m104.presentation.databinding.ViewRetryV2BindingImpl;
import com.m104.presentation.databinding.ViewSingleListBindingImpl;
import com.m104.presentation.databinding.ViewSwitchDomainBindingImpl;
import com.m104.presentation.databinding.ViewToolbarBindingImpl;
import com.m104.presentation.databinding.ViewToolbarContainerBlockOrgBindingImpl;
import com.m104.presentation.databinding.ViewholderChatRoomGalleryItemBindingImpl;
import com.m104.presentation.databinding.ViewholderEmptyActionViewBindingImpl;
import com.m104.presentation.databinding.ViewholderJobListSectionItemBindingImpl;
import com.m104.presentation.databinding.ViewholderMatchedJobListFilterItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper with no instance fields, so any instance
 * answers every call the same way and all data lives in the static tables. For anything outside
 * this module, both getDataBinder overloads and convertBrIdToString return null and getLayoutId
 * returns 0. Nothing in this class consults the dependency mappers itself; they are only handed
 * back as a list by collectDependencies, and what is done with them is up to the caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants are private switch keys, not resource ids, and each is a distinct
   * positive number from 1 to 145. Positivity matters because SparseIntArray.get returns 0 for a
   * key that was never put, and getDataBinder reads 0 as an unknown layout. A new layout needs an
   * unused number above 0, wired into the lookup, the switch and InnerLayoutIdLookup. A repeated
   * number would stop the class from compiling, because Java rejects duplicate case labels in a
   * switch.
   */
  private static final int LAYOUT_ACTIVITYADWEBCONTAINER = 1;

  /**
   * Values rise by one in declaration order from 1 up to 113, matching the alphabetical order of
   * the resource names. Only uniqueness and positivity are required by the code, so a gap in the
   * numbers would not break a lookup. Keeping the run dense makes a duplicate or a skipped value
   * easy to notice when a layout is added or removed.
   */
  private static final int LAYOUT_ACTIVITYCHATROOMPHOTOGALLERY = 2;

  private static final int LAYOUT_ACTIVITYEDITMATCHEDRULE = 3;

  private static final int LAYOUT_ACTIVITYEXCLUDEKEYWORD = 4;

  private static final int LAYOUT_ACTIVITYMYINTERVIEWLIST = 5;

  private static final int LAYOUT_ACTIVITYSEARCHFILTERPICKER = 6;

  private static final int LAYOUT_ACTIVITYWORKPLACECREDIT = 7;

  private static final int LAYOUT_ACTIVITYYOUTUBEPLAYER = 8;

  /**
   * The constants for resource names starting with cp_ form one contiguous block, 9 through 62,
   * because the numbering follows the sorted resource names. In this class the prefix is only part
   * of the name. Lookups never group or filter by it, and each constant is handled individually by
   * its own case in getDataBinder.
   */
  private static final int LAYOUT_CPFRAGMENTFILEUPLOAD = 9;

  private static final int LAYOUT_CPFRAGMENTLAYOUTCONFIGLIST = 10;

  private static final int LAYOUT_CPFRAGMENTSHORTRESUMEBACKGROUNDSECTION = 11;

  private static final int LAYOUT_CPFRAGMENTSHORTRESUMEBONUSSECTION = 12;

  private static final int LAYOUT_CPFRAGMENTSHORTRESUMEDETAIL = 13;

  private static final int LAYOUT_CPFRAGMENTSHORTRESUMEEDUSECTION = 14;

  private static final int LAYOUT_CPFRAGMENTSHORTRESUMEEXPSECTION = 15;

  private static final int LAYOUT_CPFRAGMENTSHORTRESUMEHEADERSECTION = 16;

  private static final int LAYOUT_CPFRAGMENTSHORTRESUMERECOMMENDJOB = 17;

  private static final int LAYOUT_CPFRAGMENTSUMMARY = 18;

  private static final int LAYOUT_CPFRAGMENTTEXTEDITOR = 19;

  private static final int LAYOUT_CPFRAGMENTWEBVIEW = 20;

  private static final int LAYOUT_CPITEMCOLORBLOCK = 21;

  private static final int LAYOUT_CPITEMLAYOUTCONFIGPREVIEWCARD = 22;

  private static final int LAYOUT_CPITEMOPTIONCHECKBOX = 23;

  private static final int LAYOUT_CPITEMRESUMELAYOUTCONFIGLIST = 24;

  private static final int LAYOUT_CPITEMRESUMEOVERVIEWUPLOADAPPROVALVIEW = 25;

  /**
   * A constant's name is its resource name upper-cased with the underscores removed, so
   * cp_short_resume_exp_item_edit becomes LAYOUT_CPSHORTRESUMEEXPITEMEDIT. The tag strings and the
   * exception messages in getDataBinder keep the original underscored form. When searching for a
   * layout, search by the underscored name in those strings rather than by the squeezed constant.
   */
  private static final int LAYOUT_CPSHORTRESUMEEXPITEMEDIT = 26;

  private static final int LAYOUT_CPSHORTRESUMERECOMMENDJOBITEM = 27;

  private static final int LAYOUT_CPSHORTRESUMESEARCHJOBITEM = 28;

  private static final int LAYOUT_CPVIEWACHIEVEMENTOVERVIEW = 29;

  private static final int LAYOUT_CPVIEWCOLORLIST = 30;

  private static final int LAYOUT_CPVIEWCUSTOMBLOCK = 31;

  private static final int LAYOUT_CPVIEWCUSTOMTWOBLOCKSUBITEM = 32;

  private static final int LAYOUT_CPVIEWEDITACHIEVEMENT = 33;

  private static final int LAYOUT_CPVIEWEDITAUTOBIOGRAPHY = 34;

  private static final int LAYOUT_CPVIEWEDITCERT = 35;

  private static final int LAYOUT_CPVIEWEDITCUSTOM = 36;

  private static final int LAYOUT_CPVIEWEDITCUSTOMSUBITEMCLASSIC = 37;

  private static final int LAYOUT_CPVIEWEDITCUSTOMSUBITEMTWOBLOCK = 38;

  private static final int LAYOUT_CPVIEWEDITCUSTOMV2 = 39;

  private static final int LAYOUT_CPVIEWEDITDIALECT = 40;

  private static final int LAYOUT_CPVIEWEDITEDU = 41;

  private static final int LAYOUT_CPVIEWEDITEXP = 42;

  private static final int LAYOUT_CPVIEWEDITJOBDEMAND = 43;

  private static final int LAYOUT_CPVIEWEDITLANGCERT = 44;

  private static final int LAYOUT_CPVIEWEDITLANGUAGE = 45;

  private static final int LAYOUT_CPVIEWEDITPORTFOLIO = 46;

  private static final int LAYOUT_CPVIEWEDITREFEREE = 47;

  private static final int LAYOUT_CPVIEWEDITSKILL = 48;

  private static final int LAYOUT_CPVIEWEXPOVERVIEW = 49;

  private static final int LAYOUT_CPVIEWLANGUAGEOVERVIEW = 50;

  private static final int LAYOUT_CPVIEWPORTFOLIOOVERVIEW = 51;

  private static final int LAYOUT_CPVIEWQRCODEDIALOG = 52;

  private static final int LAYOUT_CPVIEWREFEREEOVERVIEW = 53;

  private static final int LAYOUT_CPVIEWRESUMECREATE = 54;

  private static final int LAYOUT_CPVIEWRESUMEDETAILOVERVIEW = 55;

  private static final int LAYOUT_CPVIEWRESUMEENTRYPAGEDIRECTOR = 56;

  private static final int LAYOUT_CPVIEWRESUMEOVERVIEW = 57;

  private static final int LAYOUT_CPVIEWRESUMEOVERVIEWEDIT = 58;

  private static final int LAYOUT_CPVIEWRESUMESHARELINK = 59;

  private static final int LAYOUT_CPVIEWSKILLOVERVIEW = 60;

  private static final int LAYOUT_CPVIEWUPLOAD = 61;

  private static final int LAYOUT_CPVIEWVIDEOPREVIEW = 62;

  /**
   * Value 63 for cv_list_item_job_reminder, which sorts between the cp_ group and the fragment_
   * group. That position is why it sits between 62 and 64. Like every other constant it is private
   * and only used as a case label and as a value in the lookup table, never returned to callers.
   */
  private static final int LAYOUT_CVLISTITEMJOBREMINDER = 63;

  private static final int LAYOUT_FRAGMENTADDRESSCONDITION = 64;

  private static final int LAYOUT_FRAGMENTCOMPANYCONTACTUSERREALTIMEDETAIL = 65;

  private static final int LAYOUT_FRAGMENTDETAILVIEW = 66;

  private static final int LAYOUT_FRAGMENTORGDETAILVIEW = 67;

  private static final int LAYOUT_FRAGMENTSALARYFILTER = 68;

  private static final int LAYOUT_FRAGMENTSAVEDJOB = 69;

  private static final int LAYOUT_FRAGMENTSEARCHLISTTABCONTAINER = 70;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 71;

  private static final int LAYOUT_FRAGMENTSEARCHSUGGESTION = 72;

  /**
   * Digits survive the underscore removal: header_item_2_text gives HEADERITEM2TEXT, while its tag
   * is "layout/header_item_2_text_0". The constant alone cannot show where the underscores were.
   * The tag comparison in getDataBinder always uses the underscored spelling, so that spelling is
   * the one that must match the resource file.
   */
  private static final int LAYOUT_HEADERITEM2TEXT = 73;

  private static final int LAYOUT_HEADERLISTCOUNTVIEW = 74;

  private static final int LAYOUT_ITEMACCOUNTOPTION = 75;

  private static final int LAYOUT_ITEMACCOUNTOPTIONCHECKBOX = 76;

  private static final int LAYOUT_ITEMACCOUNTOPTIONSTATICICON = 77;

  private static final int LAYOUT_ITEMACCOUNTOPTIONSUBTITLE = 78;

  private static final int LAYOUT_ITEMADDRESSCONDITIONHISTORY = 79;

  private static final int LAYOUT_ITEMCOMPANYCONTACTUSERFILTERDATAEMPTY = 80;

  private static final int LAYOUT_ITEMCOMPANYCONTACTUSERHEADER = 81;

  private static final int LAYOUT_ITEMCOMPANYCONTACTUSERMESSAGEGROUP = 82;

  private static final int LAYOUT_ITEMCOMPANYSEARCHRESULT = 83;

  private static final int LAYOUT_ITEMCOUNTHEADERVIEW = 84;

  private static final int LAYOUT_ITEMDARKMODE = 85;

  private static final int LAYOUT_ITEMINTERVIEW = 86;

  private static final int LAYOUT_ITEMJOBDIAMONDAD = 87;

  private static final int LAYOUT_ITEMMINIBANNERB = 88;

  private static final int LAYOUT_ITEMMYSAVEDCOMPANY = 89;

  private static final int LAYOUT_ITEMMYSAVEDJOB = 90;

  private static final int LAYOUT_ITEMORGBROWSEUSERHEADERVIEW = 91;

  private static final int LAYOUT_ITEMRESUMEVISIBILITYCOLLECTION = 92;

  private static final int LAYOUT_ITEMSEARCHFILTERHEADERORGJOBOLD = 93;

  private static final int LAYOUT_JOBDETAILSCROLLCONTENT = 94;

  private static final int LAYOUT_LAYOUTDROPDOWNRECYCLERVIEW = 95;

  private static final int LAYOUT_ORGDETAILSCROLLCONTENT = 96;

  private static final int LAYOUT_VCVIEWHISTORYTHREADDETAIL = 97;

  /**
   * From 98 the view_ group begins, and it continues to 141 apart from the four viewholder
   * constants declared in its middle. The numbering carries on from the previous groups without a
   * break, so values 1 to 141 cover every layout except the four viewholder layouts.
   */
  private static final int LAYOUT_VIEWACCOUNTPRIVACY = 98;

  private static final int LAYOUT_VIEWADWEBVIEW = 99;

  private static final int LAYOUT_VIEWAPPLYCOMPLETE = 100;

  private static final int LAYOUT_VIEWBCCHANNELINPUTBOXITEM = 101;

  private static final int LAYOUT_VIEWBCCOMMUNICATE = 102;

  private static final int LAYOUT_VIEWBLOCKORGMAIN = 103;

  private static final int LAYOUT_VIEWBLOCKORGSUGGESTION = 104;

  /**
   * LAYOUT_VIEWBOTTOMBAR1 and LAYOUT_VIEWBOTTOMBAR2, 105 and 106, belong to two separate layouts
   * whose tags differ only in the digit before _0. Each root view is therefore accepted by exactly
   * one of the two cases. A view from one bar passed with the other bar's layout id ends in
   * IllegalArgumentException.
   */
  private static final int LAYOUT_VIEWBOTTOMBAR1 = 105;

  private static final int LAYOUT_VIEWBOTTOMBAR2 = 106;

  /**
   * The three company contact realtime message constants, 107 to 109, differ only in their event
   * segment. Name length has no effect on lookup cost, because every lookup keys on the integer
   * resource id and the switch keys on the integer constant, never on the name text.
   */
  private static final int LAYOUT_VIEWCOMPANYCONTACTUSERREALTIMEMESSAGEFITNESSTESTEVENTITEM = 107;

  private static final int LAYOUT_VIEWCOMPANYCONTACTUSERREALTIMEMESSAGEINTERVIEWINVITATIONEVENTITEM = 108;

  private static final int LAYOUT_VIEWCOMPANYCONTACTUSERREALTIMEMESSAGETEXTEVENTITEM = 109;

  private static final int LAYOUT_VIEWDARKMODE = 110;

  private static final int LAYOUT_VIEWEMPTYDETAILPAGE = 111;

  private static final int LAYOUT_VIEWFAB = 112;

  private static final int LAYOUT_VIEWFITNESSBLOCKITEM = 113;

  /**
   * The four viewholder constants carry 142 to 145 although they are declared here between 113 and
   * 114. The numbers follow the sorted resource names, where view_ sorts before viewholder_
   * because '_' precedes 'h'. The declarations follow the sorted constant names, where VIEWHOLDER
   * comes before VIEWJOB. Only the value counts, so every number from 1 to 145 is still used
   * exactly once.
   */
  private static final int LAYOUT_VIEWHOLDERCHATROOMGALLERYITEM = 142;

  private static final int LAYOUT_VIEWHOLDEREMPTYACTIONVIEW = 143;

  private static final int LAYOUT_VIEWHOLDERJOBLISTSECTIONITEM = 144;

  private static final int LAYOUT_VIEWHOLDERMATCHEDJOBLISTFILTERITEM = 145;

  /**
   * Numbering resumes at 114 after the four viewholder constants and continues to 141 at
   * LAYOUT_VIEWTOOLBARCONTAINERBLOCKORG. Together with 1 to 113 and 142 to 145, this leaves no
   * value used twice and none skipped in the range 1 to 145.
   */
  private static final int LAYOUT_VIEWJOBDETAILDATAPIECE = 114;

  private static final int LAYOUT_VIEWJOBDETAILLISTPIECE = 115;

  private static final int LAYOUT_VIEWMATCHEDRULE = 116;

  private static final int LAYOUT_VIEWMESSAGEINBOXACTIONITEM = 117;

  private static final int LAYOUT_VIEWMESSAGEINBOXATTACHFILEITEM = 118;

  private static final int LAYOUT_VIEWMESSAGEINBOXATTACHPHOTOITEM = 119;

  private static final int LAYOUT_VIEWMESSAGEQUICKREPLYITEM = 120;

  private static final int LAYOUT_VIEWMYSAVEDRECYCLERLIST = 121;

  private static final int LAYOUT_VIEWORGDETAILFEATUREBLOCK = 122;

  private static final int LAYOUT_VIEWPHOTOFLIPPER = 123;

  private static final int LAYOUT_VIEWPREFERENCEWIZARDNEW = 124;

  private static final int LAYOUT_VIEWPREFERENCEWIZARDNEWMEMBERMENUFIRSTPAGE = 125;

  private static final int LAYOUT_VIEWPREFERENCEWIZARDNEWMEMBERMENUSECONDPAGE = 126;

  private static final int LAYOUT_VIEWPREFERENCEWIZARDOLDMEMBERMENUPAGE = 127;

  private static final int LAYOUT_VIEWQUICKREPLYMESSAGEOVERVIEWHEADERITEM = 128;

  private static final int LAYOUT_VIEWQUICKREPLYMESSAGEOVERVIEWITEM = 129;

  private static final int LAYOUT_VIEWRECOMMENDADCOLLECTION = 130;

  private static final int LAYOUT_VIEWRESUMEOVERVIEW = 131;

  private static final int LAYOUT_VIEWRESUMEOVERVIEWADD = 132;

  private static final int LAYOUT_VIEWRESUMEPRINTDECLAIMER = 133;

  private static final int LAYOUT_VIEWRESUMEPRINTRESULT = 134;

  private static final int LAYOUT_VIEWRESUMEVISIBILITYSETTINGS = 135;

  private static final int LAYOUT_VIEWRETRY = 136;

  private static final int LAYOUT_VIEWRETRYV2 = 137;

  private static final int LAYOUT_VIEWSINGLELIST = 138;

  private static final int LAYOUT_VIEWSWITCHDOMAIN = 139;

  private static final int LAYOUT_VIEWTOOLBAR = 140;

  /**
   * Highest value of the main view_ run. The largest constant overall is 145, held by
   * LAYOUT_VIEWHOLDERMATCHEDJOBLISTFILTERITEM, so the next free number for a new layout is 146.
   * The capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup would then be one
   * short, which only costs a growth step and does not change any result.
   */
  private static final int LAYOUT_VIEWTOOLBARCONTAINERBLOCKORG = 141;

  /**
   * SparseIntArray keyed by R.layout resource id, holding the local constant as value. The initial
   * capacity 145 equals the number of puts in the static block, so filling it needs no array
   * growth. Both getDataBinder overloads read it, and only the static block writes it. After class
   * initialization every lookup therefore sees the same fixed table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(145);

  static {
    // Each put links one resource id to its constant. An R.layout id missing from these puts
    // yields 0 from get, and getDataBinder then returns null without reading the view's tag at
    // all. Removing a line here therefore silently turns that layout into an unknown one, while
    // its case in the switch stays in place and cannot be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.activity_adweb_container, LAYOUT_ACTIVITYADWEBCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.activity_chat_room_photo_gallery, LAYOUT_ACTIVITYCHATROOMPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.activity_edit_matched_rule, LAYOUT_ACTIVITYEDITMATCHEDRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.activity_exclude_keyword, LAYOUT_ACTIVITYEXCLUDEKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.activity_my_interview_list, LAYOUT_ACTIVITYMYINTERVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.activity_search_filter_picker, LAYOUT_ACTIVITYSEARCHFILTERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.activity_workplace_credit, LAYOUT_ACTIVITYWORKPLACECREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.activity_youtube_player, LAYOUT_ACTIVITYYOUTUBEPLAYER);
    // The puts follow the numbering, so the value column reads 1, 2, 3 and on to 141, with 142 to
    // 145 at the end for the viewholder entries. Insertion order does not matter to
    // SparseIntArray, which keeps its keys sorted by resource id whatever order they arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_file_upload, LAYOUT_CPFRAGMENTFILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_layout_config_list, LAYOUT_CPFRAGMENTLAYOUTCONFIGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_short_resume_background_section, LAYOUT_CPFRAGMENTSHORTRESUMEBACKGROUNDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_short_resume_bonus_section, LAYOUT_CPFRAGMENTSHORTRESUMEBONUSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_short_resume_detail, LAYOUT_CPFRAGMENTSHORTRESUMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_short_resume_edu_section, LAYOUT_CPFRAGMENTSHORTRESUMEEDUSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_short_resume_exp_section, LAYOUT_CPFRAGMENTSHORTRESUMEEXPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_short_resume_header_section, LAYOUT_CPFRAGMENTSHORTRESUMEHEADERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_short_resume_recommend_job, LAYOUT_CPFRAGMENTSHORTRESUMERECOMMENDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_summary, LAYOUT_CPFRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_text_editor, LAYOUT_CPFRAGMENTTEXTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_fragment_webview, LAYOUT_CPFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_item_color_block, LAYOUT_CPITEMCOLORBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_item_layout_config_preview_card, LAYOUT_CPITEMLAYOUTCONFIGPREVIEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_item_option_checkbox, LAYOUT_CPITEMOPTIONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_item_resume_layout_config_list, LAYOUT_CPITEMRESUMELAYOUTCONFIGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_item_resume_overview_upload_approval_view, LAYOUT_CPITEMRESUMEOVERVIEWUPLOADAPPROVALVIEW);
    // SparseIntArray keeps its keys in a sorted int array and finds them by binary search. Each
    // get over 145 keys therefore needs at most about 8 comparisons, since log2(145) is a little
    // over 7. Neither keys nor values are boxed, unlike an Integer-keyed HashMap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_short_resume_exp_item_edit, LAYOUT_CPSHORTRESUMEEXPITEMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_short_resume_recommend_job_item, LAYOUT_CPSHORTRESUMERECOMMENDJOBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_short_resume_search_job_item, LAYOUT_CPSHORTRESUMESEARCHJOBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_achievement_overview, LAYOUT_CPVIEWACHIEVEMENTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_color_list, LAYOUT_CPVIEWCOLORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_custom_block, LAYOUT_CPVIEWCUSTOMBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_custom_two_block_subitem, LAYOUT_CPVIEWCUSTOMTWOBLOCKSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_achievement, LAYOUT_CPVIEWEDITACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_autobiography, LAYOUT_CPVIEWEDITAUTOBIOGRAPHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_cert, LAYOUT_CPVIEWEDITCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_custom, LAYOUT_CPVIEWEDITCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_custom_subitem_classic, LAYOUT_CPVIEWEDITCUSTOMSUBITEMCLASSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_custom_subitem_two_block, LAYOUT_CPVIEWEDITCUSTOMSUBITEMTWOBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_custom_v2, LAYOUT_CPVIEWEDITCUSTOMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_dialect, LAYOUT_CPVIEWEDITDIALECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_edu, LAYOUT_CPVIEWEDITEDU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_exp, LAYOUT_CPVIEWEDITEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_job_demand, LAYOUT_CPVIEWEDITJOBDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_lang_cert, LAYOUT_CPVIEWEDITLANGCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_language, LAYOUT_CPVIEWEDITLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_portfolio, LAYOUT_CPVIEWEDITPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_referee, LAYOUT_CPVIEWEDITREFEREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_edit_skill, LAYOUT_CPVIEWEDITSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_exp_overview, LAYOUT_CPVIEWEXPOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_language_overview, LAYOUT_CPVIEWLANGUAGEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_portfolio_overview, LAYOUT_CPVIEWPORTFOLIOOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_qrcode_dialog, LAYOUT_CPVIEWQRCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_referee_overview, LAYOUT_CPVIEWREFEREEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_resume_create, LAYOUT_CPVIEWRESUMECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_resume_detail_overview, LAYOUT_CPVIEWRESUMEDETAILOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_resume_entry_page_director, LAYOUT_CPVIEWRESUMEENTRYPAGEDIRECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_resume_overview, LAYOUT_CPVIEWRESUMEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_resume_overview_edit, LAYOUT_CPVIEWRESUMEOVERVIEWEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_resume_share_link, LAYOUT_CPVIEWRESUMESHARELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_skill_overview, LAYOUT_CPVIEWSKILLOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_upload, LAYOUT_CPVIEWUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cp_view_video_preview, LAYOUT_CPVIEWVIDEOPREVIEW);
    // Each put refers to an R.layout field at compile time. Renaming or deleting a layout file
    // makes this line fail to compile instead of leaving an entry that points at nothing. The same
    // holds for the references in the switch and in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.cv_list_item_job_reminder, LAYOUT_CVLISTITEMJOBREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.fragment_address_condition, LAYOUT_FRAGMENTADDRESSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.fragment_company_contact_user_realtime_detail, LAYOUT_FRAGMENTCOMPANYCONTACTUSERREALTIMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.fragment_detail_view, LAYOUT_FRAGMENTDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.fragment_org_detail_view, LAYOUT_FRAGMENTORGDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.fragment_salary_filter, LAYOUT_FRAGMENTSALARYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.fragment_saved_job, LAYOUT_FRAGMENTSAVEDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.fragment_search_list_tab_container, LAYOUT_FRAGMENTSEARCHLISTTABCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.fragment_search_suggestion, LAYOUT_FRAGMENTSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.header_item_2_text, LAYOUT_HEADERITEM2TEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.header_list_count_view, LAYOUT_HEADERLISTCOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_account_option, LAYOUT_ITEMACCOUNTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_account_option_checkbox, LAYOUT_ITEMACCOUNTOPTIONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_account_option_static_icon, LAYOUT_ITEMACCOUNTOPTIONSTATICICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_account_option_subtitle, LAYOUT_ITEMACCOUNTOPTIONSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_address_condition_history, LAYOUT_ITEMADDRESSCONDITIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_company_contact_user_filter_data_empty, LAYOUT_ITEMCOMPANYCONTACTUSERFILTERDATAEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_company_contact_user_header, LAYOUT_ITEMCOMPANYCONTACTUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_company_contact_user_message_group, LAYOUT_ITEMCOMPANYCONTACTUSERMESSAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_company_search_result, LAYOUT_ITEMCOMPANYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_count_header_view, LAYOUT_ITEMCOUNTHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_dark_mode, LAYOUT_ITEMDARKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_interview, LAYOUT_ITEMINTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_job_diamond_ad, LAYOUT_ITEMJOBDIAMONDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_mini_banner_b, LAYOUT_ITEMMINIBANNERB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_my_saved_company, LAYOUT_ITEMMYSAVEDCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_my_saved_job, LAYOUT_ITEMMYSAVEDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_org_browse_user_header_view, LAYOUT_ITEMORGBROWSEUSERHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_resume_visibility_collection, LAYOUT_ITEMRESUMEVISIBILITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.item_search_filter_header_org_job_old, LAYOUT_ITEMSEARCHFILTERHEADERORGJOBOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.job_detail_scroll_content, LAYOUT_JOBDETAILSCROLLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.layout_drop_down_recyclerview, LAYOUT_LAYOUTDROPDOWNRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.org_detail_scroll_content, LAYOUT_ORGDETAILSCROLLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.vc_view_history_thread_detail, LAYOUT_VCVIEWHISTORYTHREADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_account_privacy, LAYOUT_VIEWACCOUNTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_ad_webview, LAYOUT_VIEWADWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_apply_complete, LAYOUT_VIEWAPPLYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_bc_channel_input_box_item, LAYOUT_VIEWBCCHANNELINPUTBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_bc_communicate, LAYOUT_VIEWBCCOMMUNICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_block_org_main, LAYOUT_VIEWBLOCKORGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_block_org_suggestion, LAYOUT_VIEWBLOCKORGSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_bottom_bar_1, LAYOUT_VIEWBOTTOMBAR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_bottom_bar_2, LAYOUT_VIEWBOTTOMBAR2);
    // put replaces the value of a key that is already present, so a resource id listed twice would
    // keep only its later constant, and no error would be raised. The table is correct only
    // because each R.layout reference appears once here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_company_contact_user_realtime_message_fitness_test_event_item, LAYOUT_VIEWCOMPANYCONTACTUSERREALTIMEMESSAGEFITNESSTESTEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_company_contact_user_realtime_message_interview_invitation_event_item, LAYOUT_VIEWCOMPANYCONTACTUSERREALTIMEMESSAGEINTERVIEWINVITATIONEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_company_contact_user_realtime_message_text_event_item, LAYOUT_VIEWCOMPANYCONTACTUSERREALTIMEMESSAGETEXTEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_dark_mode, LAYOUT_VIEWDARKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_empty_detail_page, LAYOUT_VIEWEMPTYDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_fab, LAYOUT_VIEWFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_fitness_block_item, LAYOUT_VIEWFITNESSBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_job_detail_data_piece, LAYOUT_VIEWJOBDETAILDATAPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_job_detail_list_piece, LAYOUT_VIEWJOBDETAILLISTPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_matched_rule, LAYOUT_VIEWMATCHEDRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_message_inbox_action_item, LAYOUT_VIEWMESSAGEINBOXACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_message_inbox_attach_file_item, LAYOUT_VIEWMESSAGEINBOXATTACHFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_message_inbox_attach_photo_item, LAYOUT_VIEWMESSAGEINBOXATTACHPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_message_quick_reply_item, LAYOUT_VIEWMESSAGEQUICKREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_my_saved_recycler_list, LAYOUT_VIEWMYSAVEDRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_org_detail_feature_block, LAYOUT_VIEWORGDETAILFEATUREBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_photo_flipper, LAYOUT_VIEWPHOTOFLIPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_preference_wizard_new, LAYOUT_VIEWPREFERENCEWIZARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_preference_wizard_new_member_menu_first_page, LAYOUT_VIEWPREFERENCEWIZARDNEWMEMBERMENUFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_preference_wizard_new_member_menu_second_page, LAYOUT_VIEWPREFERENCEWIZARDNEWMEMBERMENUSECONDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_preference_wizard_old_member_menu_page, LAYOUT_VIEWPREFERENCEWIZARDOLDMEMBERMENUPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_quick_reply_message_overview_header_item, LAYOUT_VIEWQUICKREPLYMESSAGEOVERVIEWHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_quick_reply_message_overview_item, LAYOUT_VIEWQUICKREPLYMESSAGEOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_recommend_ad_collection, LAYOUT_VIEWRECOMMENDADCOLLECTION);
    // view_resume_overview maps to 131 and the next line's view_resume_overview_add maps to 132.
    // Keys are integer resource ids, so the shared name prefix has no bearing on which entry a
    // lookup finds. Each of the two layouts resolves only to its own constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_resume_overview, LAYOUT_VIEWRESUMEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_resume_overview_add, LAYOUT_VIEWRESUMEOVERVIEWADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_resume_print_declaimer, LAYOUT_VIEWRESUMEPRINTDECLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_resume_print_result, LAYOUT_VIEWRESUMEPRINTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_resume_visibility_settings, LAYOUT_VIEWRESUMEVISIBILITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_retry, LAYOUT_VIEWRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_retry_v2, LAYOUT_VIEWRETRYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_single_list, LAYOUT_VIEWSINGLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_switch_domain, LAYOUT_VIEWSWITCHDOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.view_toolbar_container_block_org, LAYOUT_VIEWTOOLBARCONTAINERBLOCKORG);
    // The four viewholder puts come last, matching their values 142 to 145. If one of them were
    // left out, get would return 0 for that layout. getDataBinder would then return null for it,
    // even though its case still exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.viewholder_chat_room_gallery_item, LAYOUT_VIEWHOLDERCHATROOMGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.viewholder_empty_action_view, LAYOUT_VIEWHOLDEREMPTYACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.viewholder_job_list_section_item, LAYOUT_VIEWHOLDERJOBLISTSECTIONITEM);
    // Last of the 145 puts, which uses up exactly the capacity requested in the constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.m104.presentation.R.layout.viewholder_matched_job_list_filter_item, LAYOUT_VIEWHOLDERMATCHEDJOBLISTFILTERITEM);
  }

  /**
   * Creates the binding for a layout inflated with a single root view. The steps are: translate
   * the resource id to a local constant, return null if there is none, require a non-null tag on
   * the root, then let the switch compare the tag with the one string that layout accepts.
   * Example: R.layout.view_fab yields 112, the tag must equal "layout/view_fab_0", and a
   * ViewFabBindingImpl is built from component and view. Any other tag raises
   * IllegalArgumentException naming view_fab and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is not in the table, because SparseIntArray.get without a default
    // returns 0 and every local constant is at least 1. A negative or garbage layoutId simply
    // misses and also gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip every check below, including the tag check, and reach the final return
    // null. A view from another module is therefore never rejected by this method, only passed
    // over.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, and shared by all cases. It is read only for
      // layouts this class knows, so a tagless view of an unknown layout still gets null rather
      // than an exception.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard error. It throws RuntimeException before
      // the switch rather than reaching a case's IllegalArgumentException, so the two messages
      // tell apart a missing tag from a wrong one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can return has a case below, and every case either returns a
      // binding or throws. For a known layout, control therefore never leaves this switch
      // normally. Only a localizedLayoutId of 0 reaches the trailing return null.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYADWEBCONTAINER: {
          // The string literal sits on the left of equals, so the whole tag is compared with one
          // exact string. A String tag with any other text, or a tag object of another type, fails
          // the test and reaches the throw. There is no prefix or pattern matching anywhere in the
          // switch.
          if ("layout/activity_adweb_container_0".equals(tag)) {
            // A new binding object is constructed on every call, because this mapper keeps no
            // cache. Two calls with the same view and layout id produce two distinct binding
            // objects, and ownership of each lies with whoever called getDataBinder.
            return new ActivityAdwebContainerBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag by string concatenation,
          // which calls toString on it. tag is known to be non-null at this point, so the message
          // always shows the actual tag value.
          throw new IllegalArgumentException("The tag for activity_adweb_container is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCHATROOMPHOTOGALLERY: {
          if ("layout/activity_chat_room_photo_gallery_0".equals(tag)) {
            return new ActivityChatRoomPhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_photo_gallery is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYEDITMATCHEDRULE: {
          if ("layout/activity_edit_matched_rule_0".equals(tag)) {
            return new ActivityEditMatchedRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_matched_rule is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYEXCLUDEKEYWORD: {
          if ("layout/activity_exclude_keyword_0".equals(tag)) {
            return new ActivityExcludeKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exclude_keyword is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMYINTERVIEWLIST: {
          if ("layout/activity_my_interview_list_0".equals(tag)) {
            return new ActivityMyInterviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_interview_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSEARCHFILTERPICKER: {
          if ("layout/activity_search_filter_picker_0".equals(tag)) {
            return new ActivitySearchFilterPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_filter_picker is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWORKPLACECREDIT: {
          if ("layout/activity_workplace_credit_0".equals(tag)) {
            return new ActivityWorkplaceCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_workplace_credit is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYYOUTUBEPLAYER: {
          if ("layout/activity_youtube_player_0".equals(tag)) {
            return new ActivityYoutubePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
        }
        // Every case block repeats the same three steps: compare the tag, construct the binding on
        // a match, throw otherwise. The braces give each case its own scope. The throw at the end
        // of each block means no case ever falls through into the next one.
        case  LAYOUT_CPFRAGMENTFILEUPLOAD: {
          if ("layout/cp_fragment_file_upload_0".equals(tag)) {
            return new CpFragmentFileUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_file_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTLAYOUTCONFIGLIST: {
          if ("layout/cp_fragment_layout_config_list_0".equals(tag)) {
            return new CpFragmentLayoutConfigListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_layout_config_list is invalid. Received: " + tag);
        }
        // The accepted tag is "layout/" plus the resource name plus "_0". For
        // cp_fragment_short_resume_background_section that is
        // "layout/cp_fragment_short_resume_background_section_0", the same text used as the key in
        // InnerLayoutIdLookup. A change to one of the two copies must be made in the other.
        case  LAYOUT_CPFRAGMENTSHORTRESUMEBACKGROUNDSECTION: {
          if ("layout/cp_fragment_short_resume_background_section_0".equals(tag)) {
            return new CpFragmentShortResumeBackgroundSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_short_resume_background_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTSHORTRESUMEBONUSSECTION: {
          if ("layout/cp_fragment_short_resume_bonus_section_0".equals(tag)) {
            return new CpFragmentShortResumeBonusSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_short_resume_bonus_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTSHORTRESUMEDETAIL: {
          if ("layout/cp_fragment_short_resume_detail_0".equals(tag)) {
            return new CpFragmentShortResumeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_short_resume_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTSHORTRESUMEEDUSECTION: {
          if ("layout/cp_fragment_short_resume_edu_section_0".equals(tag)) {
            return new CpFragmentShortResumeEduSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_short_resume_edu_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTSHORTRESUMEEXPSECTION: {
          if ("layout/cp_fragment_short_resume_exp_section_0".equals(tag)) {
            return new CpFragmentShortResumeExpSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_short_resume_exp_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTSHORTRESUMEHEADERSECTION: {
          if ("layout/cp_fragment_short_resume_header_section_0".equals(tag)) {
            return new CpFragmentShortResumeHeaderSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_short_resume_header_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTSHORTRESUMERECOMMENDJOB: {
          if ("layout/cp_fragment_short_resume_recommend_job_0".equals(tag)) {
            return new CpFragmentShortResumeRecommendJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_short_resume_recommend_job is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTSUMMARY: {
          if ("layout/cp_fragment_summary_0".equals(tag)) {
            return new CpFragmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTTEXTEDITOR: {
          if ("layout/cp_fragment_text_editor_0".equals(tag)) {
            return new CpFragmentTextEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_text_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_CPFRAGMENTWEBVIEW: {
          if ("layout/cp_fragment_webview_0".equals(tag)) {
            return new CpFragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_CPITEMCOLORBLOCK: {
          if ("layout/cp_item_color_block_0".equals(tag)) {
            return new CpItemColorBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_item_color_block is invalid. Received: " + tag);
        }
        case  LAYOUT_CPITEMLAYOUTCONFIGPREVIEWCARD: {
          if ("layout/cp_item_layout_config_preview_card_0".equals(tag)) {
            return new CpItemLayoutConfigPreviewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_item_layout_config_preview_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CPITEMOPTIONCHECKBOX: {
          if ("layout/cp_item_option_checkbox_0".equals(tag)) {
            return new CpItemOptionCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_item_option_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_CPITEMRESUMELAYOUTCONFIGLIST: {
          if ("layout/cp_item_resume_layout_config_list_0".equals(tag)) {
            return new CpItemResumeLayoutConfigListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_item_resume_layout_config_list is invalid. Received: " + tag);
        }
        // The DataBindingComponent goes to the binding constructor unchanged. This mapper never
        // inspects or replaces it, so whatever the caller supplies, null included, reaches
        // CpItemResumeOverviewUploadApprovalViewBindingImpl as is.
        case  LAYOUT_CPITEMRESUMEOVERVIEWUPLOADAPPROVALVIEW: {
          if ("layout/cp_item_resume_overview_upload_approval_view_0".equals(tag)) {
            return new CpItemResumeOverviewUploadApprovalViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_item_resume_overview_upload_approval_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CPSHORTRESUMEEXPITEMEDIT: {
          if ("layout/cp_short_resume_exp_item_edit_0".equals(tag)) {
            return new CpShortResumeExpItemEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_short_resume_exp_item_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_CPSHORTRESUMERECOMMENDJOBITEM: {
          if ("layout/cp_short_resume_recommend_job_item_0".equals(tag)) {
            return new CpShortResumeRecommendJobItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_short_resume_recommend_job_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CPSHORTRESUMESEARCHJOBITEM: {
          if ("layout/cp_short_resume_search_job_item_0".equals(tag)) {
            return new CpShortResumeSearchJobItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_short_resume_search_job_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWACHIEVEMENTOVERVIEW: {
          if ("layout/cp_view_achievement_overview_0".equals(tag)) {
            return new CpViewAchievementOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_achievement_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWCOLORLIST: {
          if ("layout/cp_view_color_list_0".equals(tag)) {
            return new CpViewColorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_color_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWCUSTOMBLOCK: {
          if ("layout/cp_view_custom_block_0".equals(tag)) {
            return new CpViewCustomBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_custom_block is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWCUSTOMTWOBLOCKSUBITEM: {
          if ("layout/cp_view_custom_two_block_subitem_0".equals(tag)) {
            return new CpViewCustomTwoBlockSubitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_custom_two_block_subitem is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITACHIEVEMENT: {
          if ("layout/cp_view_edit_achievement_0".equals(tag)) {
            return new CpViewEditAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITAUTOBIOGRAPHY: {
          if ("layout/cp_view_edit_autobiography_0".equals(tag)) {
            return new CpViewEditAutobiographyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_autobiography is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITCERT: {
          if ("layout/cp_view_edit_cert_0".equals(tag)) {
            return new CpViewEditCertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_cert is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITCUSTOM: {
          if ("layout/cp_view_edit_custom_0".equals(tag)) {
            return new CpViewEditCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITCUSTOMSUBITEMCLASSIC: {
          if ("layout/cp_view_edit_custom_subitem_classic_0".equals(tag)) {
            return new CpViewEditCustomSubitemClassicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_custom_subitem_classic is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITCUSTOMSUBITEMTWOBLOCK: {
          if ("layout/cp_view_edit_custom_subitem_two_block_0".equals(tag)) {
            return new CpViewEditCustomSubitemTwoBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_custom_subitem_two_block is invalid. Received: " + tag);
        }
        // The trailing _0 is appended after the whole resource name, so the tag for
        // cp_view_edit_custom_v2 holds both _v2 and _0. A tag ending in "_v2" alone is rejected
        // here. So is the tag "layout/cp_view_edit_custom_0", which belongs to the separate case
        // for constant 36.
        case  LAYOUT_CPVIEWEDITCUSTOMV2: {
          if ("layout/cp_view_edit_custom_v2_0".equals(tag)) {
            return new CpViewEditCustomV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_custom_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITDIALECT: {
          if ("layout/cp_view_edit_dialect_0".equals(tag)) {
            return new CpViewEditDialectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_dialect is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITEDU: {
          if ("layout/cp_view_edit_edu_0".equals(tag)) {
            return new CpViewEditEduBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_edu is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITEXP: {
          if ("layout/cp_view_edit_exp_0".equals(tag)) {
            return new CpViewEditExpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_exp is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITJOBDEMAND: {
          if ("layout/cp_view_edit_job_demand_0".equals(tag)) {
            return new CpViewEditJobDemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_job_demand is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITLANGCERT: {
          if ("layout/cp_view_edit_lang_cert_0".equals(tag)) {
            return new CpViewEditLangCertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_lang_cert is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITLANGUAGE: {
          if ("layout/cp_view_edit_language_0".equals(tag)) {
            return new CpViewEditLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_language is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITPORTFOLIO: {
          if ("layout/cp_view_edit_portfolio_0".equals(tag)) {
            return new CpViewEditPortfolioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_portfolio is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITREFEREE: {
          if ("layout/cp_view_edit_referee_0".equals(tag)) {
            return new CpViewEditRefereeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_referee is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEDITSKILL: {
          if ("layout/cp_view_edit_skill_0".equals(tag)) {
            return new CpViewEditSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_edit_skill is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWEXPOVERVIEW: {
          if ("layout/cp_view_exp_overview_0".equals(tag)) {
            return new CpViewExpOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_exp_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWLANGUAGEOVERVIEW: {
          if ("layout/cp_view_language_overview_0".equals(tag)) {
            return new CpViewLanguageOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_language_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWPORTFOLIOOVERVIEW: {
          if ("layout/cp_view_portfolio_overview_0".equals(tag)) {
            return new CpViewPortfolioOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_portfolio_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWQRCODEDIALOG: {
          if ("layout/cp_view_qrcode_dialog_0".equals(tag)) {
            return new CpViewQrcodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_qrcode_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWREFEREEOVERVIEW: {
          if ("layout/cp_view_referee_overview_0".equals(tag)) {
            return new CpViewRefereeOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_referee_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWRESUMECREATE: {
          if ("layout/cp_view_resume_create_0".equals(tag)) {
            return new CpViewResumeCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_resume_create is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWRESUMEDETAILOVERVIEW: {
          if ("layout/cp_view_resume_detail_overview_0".equals(tag)) {
            return new CpViewResumeDetailOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_resume_detail_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWRESUMEENTRYPAGEDIRECTOR: {
          if ("layout/cp_view_resume_entry_page_director_0".equals(tag)) {
            return new CpViewResumeEntryPageDirectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_resume_entry_page_director is invalid. Received: " + tag);
        }
        // LAYOUT_CPVIEWRESUMEOVERVIEW (57) and LAYOUT_VIEWRESUMEOVERVIEW (131) belong to two
        // separate layouts, cp_view_resume_overview and view_resume_overview. Their tags differ by
        // the leading cp_. Because the comparison is exact, a root from one layout is never bound
        // with the other layout's binding class.
        case  LAYOUT_CPVIEWRESUMEOVERVIEW: {
          if ("layout/cp_view_resume_overview_0".equals(tag)) {
            return new CpViewResumeOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_resume_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWRESUMEOVERVIEWEDIT: {
          if ("layout/cp_view_resume_overview_edit_0".equals(tag)) {
            return new CpViewResumeOverviewEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_resume_overview_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWRESUMESHARELINK: {
          if ("layout/cp_view_resume_share_link_0".equals(tag)) {
            return new CpViewResumeShareLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_resume_share_link is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWSKILLOVERVIEW: {
          if ("layout/cp_view_skill_overview_0".equals(tag)) {
            return new CpViewSkillOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_skill_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWUPLOAD: {
          if ("layout/cp_view_upload_0".equals(tag)) {
            return new CpViewUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_CPVIEWVIDEOPREVIEW: {
          if ("layout/cp_view_video_preview_0".equals(tag)) {
            return new CpViewVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cp_view_video_preview is invalid. Received: " + tag);
        }
        // Case for value 63. The case blocks appear in numeric order. Java selects a case of an
        // int switch by its value, not its position, so reordering these blocks would not change
        // which one runs.
        case  LAYOUT_CVLISTITEMJOBREMINDER: {
          if ("layout/cv_list_item_job_reminder_0".equals(tag)) {
            return new CvListItemJobReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cv_list_item_job_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSCONDITION: {
          if ("layout/fragment_address_condition_0".equals(tag)) {
            return new FragmentAddressConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYCONTACTUSERREALTIMEDETAIL: {
          if ("layout/fragment_company_contact_user_realtime_detail_0".equals(tag)) {
            return new FragmentCompanyContactUserRealtimeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_contact_user_realtime_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILVIEW: {
          if ("layout/fragment_detail_view_0".equals(tag)) {
            return new FragmentDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORGDETAILVIEW: {
          if ("layout/fragment_org_detail_view_0".equals(tag)) {
            return new FragmentOrgDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_org_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALARYFILTER: {
          if ("layout/fragment_salary_filter_0".equals(tag)) {
            return new FragmentSalaryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_salary_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDJOB: {
          if ("layout/fragment_saved_job_0".equals(tag)) {
            return new FragmentSavedJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLISTTABCONTAINER: {
          if ("layout/fragment_search_list_tab_container_0".equals(tag)) {
            return new FragmentSearchListTabContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_list_tab_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSUGGESTION: {
          if ("layout/fragment_search_suggestion_0".equals(tag)) {
            return new FragmentSearchSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_suggestion is invalid. Received: " + tag);
        }
        // The message uses the underscored resource name header_item_2_text, not the squeezed
        // constant name. That makes the reported string the one to search for among the layout
        // files when a mismatched tag appears.
        case  LAYOUT_HEADERITEM2TEXT: {
          if ("layout/header_item_2_text_0".equals(tag)) {
            return new HeaderItem2TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_item_2_text is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERLISTCOUNTVIEW: {
          if ("layout/header_list_count_view_0".equals(tag)) {
            return new HeaderListCountViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_list_count_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTOPTION: {
          if ("layout/item_account_option_0".equals(tag)) {
            return new ItemAccountOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTOPTIONCHECKBOX: {
          if ("layout/item_account_option_checkbox_0".equals(tag)) {
            return new ItemAccountOptionCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_option_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTOPTIONSTATICICON: {
          if ("layout/item_account_option_static_icon_0".equals(tag)) {
            return new ItemAccountOptionStaticIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_option_static_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTOPTIONSUBTITLE: {
          if ("layout/item_account_option_subtitle_0".equals(tag)) {
            return new ItemAccountOptionSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_option_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSCONDITIONHISTORY: {
          if ("layout/item_address_condition_history_0".equals(tag)) {
            return new ItemAddressConditionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_condition_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYCONTACTUSERFILTERDATAEMPTY: {
          if ("layout/item_company_contact_user_filter_data_empty_0".equals(tag)) {
            return new ItemCompanyContactUserFilterDataEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_contact_user_filter_data_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYCONTACTUSERHEADER: {
          if ("layout/item_company_contact_user_header_0".equals(tag)) {
            return new ItemCompanyContactUserHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_contact_user_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYCONTACTUSERMESSAGEGROUP: {
          if ("layout/item_company_contact_user_message_group_0".equals(tag)) {
            return new ItemCompanyContactUserMessageGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_contact_user_message_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYSEARCHRESULT: {
          if ("layout/item_company_search_result_0".equals(tag)) {
            return new ItemCompanySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTHEADERVIEW: {
          if ("layout/item_count_header_view_0".equals(tag)) {
            return new ItemCountHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_count_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDARKMODE: {
          if ("layout/item_dark_mode_0".equals(tag)) {
            return new ItemDarkModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dark_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERVIEW: {
          if ("layout/item_interview_0".equals(tag)) {
            return new ItemInterviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBDIAMONDAD: {
          if ("layout/item_job_diamond_ad_0".equals(tag)) {
            return new ItemJobDiamondAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_diamond_ad is invalid. Received: " + tag);
        }
        // For item_mini_banner_b the single letter before _0 is part of the resource name. A tag
        // such as "layout/item_mini_banner_0" does not belong to this layout, so it fails the
        // comparison and reaches the throw.
        case  LAYOUT_ITEMMINIBANNERB: {
          if ("layout/item_mini_banner_b_0".equals(tag)) {
            return new ItemMiniBannerBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_banner_b is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSAVEDCOMPANY: {
          if ("layout/item_my_saved_company_0".equals(tag)) {
            return new ItemMySavedCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_saved_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSAVEDJOB: {
          if ("layout/item_my_saved_job_0".equals(tag)) {
            return new ItemMySavedJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_saved_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGBROWSEUSERHEADERVIEW: {
          if ("layout/item_org_browse_user_header_view_0".equals(tag)) {
            return new ItemOrgBrowseUserHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_org_browse_user_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESUMEVISIBILITYCOLLECTION: {
          if ("layout/item_resume_visibility_collection_0".equals(tag)) {
            return new ItemResumeVisibilityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resume_visibility_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHFILTERHEADERORGJOBOLD: {
          if ("layout/item_search_filter_header_org_job_old_0".equals(tag)) {
            return new ItemSearchFilterHeaderOrgJobOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_filter_header_org_job_old is invalid. Received: " + tag);
        }
        // job_detail_scroll_content here and org_detail_scroll_content (96) have separate binding
        // classes. A view inflated from one but passed with the other's layout id carries the
        // other file's tag, so the comparison rejects it with IllegalArgumentException.
        case  LAYOUT_JOBDETAILSCROLLCONTENT: {
          if ("layout/job_detail_scroll_content_0".equals(tag)) {
            return new JobDetailScrollContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for job_detail_scroll_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDROPDOWNRECYCLERVIEW: {
          if ("layout/layout_drop_down_recyclerview_0".equals(tag)) {
            return new LayoutDropDownRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drop_down_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGDETAILSCROLLCONTENT: {
          if ("layout/org_detail_scroll_content_0".equals(tag)) {
            return new OrgDetailScrollContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for org_detail_scroll_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VCVIEWHISTORYTHREADDETAIL: {
          if ("layout/vc_view_history_thread_detail_0".equals(tag)) {
            return new VcViewHistoryThreadDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vc_view_history_thread_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACCOUNTPRIVACY: {
          if ("layout/view_account_privacy_0".equals(tag)) {
            return new ViewAccountPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_account_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADWEBVIEW: {
          if ("layout/view_ad_webview_0".equals(tag)) {
            return new ViewAdWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ad_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYCOMPLETE: {
          if ("layout/view_apply_complete_0".equals(tag)) {
            return new ViewApplyCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBCCHANNELINPUTBOXITEM: {
          if ("layout/view_bc_channel_input_box_item_0".equals(tag)) {
            return new ViewBcChannelInputBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bc_channel_input_box_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBCCOMMUNICATE: {
          if ("layout/view_bc_communicate_0".equals(tag)) {
            return new ViewBcCommunicateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bc_communicate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBLOCKORGMAIN: {
          if ("layout/view_block_org_main_0".equals(tag)) {
            return new ViewBlockOrgMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_block_org_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBLOCKORGSUGGESTION: {
          if ("layout/view_block_org_suggestion_0".equals(tag)) {
            return new ViewBlockOrgSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_block_org_suggestion is invalid. Received: " + tag);
        }
        // A tag mismatch throws rather than returning null. Once a layout id is recognized, the
        // caller gets either a binding of exactly this class or an exception, never null. A caller
        // cannot use null to detect a wrong tag.
        case  LAYOUT_VIEWBOTTOMBAR1: {
          if ("layout/view_bottom_bar_1_0".equals(tag)) {
            return new ViewBottomBar1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_bar_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMBAR2: {
          if ("layout/view_bottom_bar_2_0".equals(tag)) {
            return new ViewBottomBar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_bar_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPANYCONTACTUSERREALTIMEMESSAGEFITNESSTESTEVENTITEM: {
          if ("layout/view_company_contact_user_realtime_message_fitness_test_event_item_0".equals(tag)) {
            return new ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_company_contact_user_realtime_message_fitness_test_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPANYCONTACTUSERREALTIMEMESSAGEINTERVIEWINVITATIONEVENTITEM: {
          if ("layout/view_company_contact_user_realtime_message_interview_invitation_event_item_0".equals(tag)) {
            return new ViewCompanyContactUserRealtimeMessageInterviewInvitationEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_company_contact_user_realtime_message_interview_invitation_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPANYCONTACTUSERREALTIMEMESSAGETEXTEVENTITEM: {
          if ("layout/view_company_contact_user_realtime_message_text_event_item_0".equals(tag)) {
            return new ViewCompanyContactUserRealtimeMessageTextEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_company_contact_user_realtime_message_text_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDARKMODE: {
          if ("layout/view_dark_mode_0".equals(tag)) {
            return new ViewDarkModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dark_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYDETAILPAGE: {
          if ("layout/view_empty_detail_page_0".equals(tag)) {
            return new ViewEmptyDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAB: {
          if ("layout/view_fab_0".equals(tag)) {
            return new ViewFabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFITNESSBLOCKITEM: {
          if ("layout/view_fitness_block_item_0".equals(tag)) {
            return new ViewFitnessBlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fitness_block_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBDETAILDATAPIECE: {
          if ("layout/view_job_detail_data_piece_0".equals(tag)) {
            return new ViewJobDetailDataPieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_detail_data_piece is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBDETAILLISTPIECE: {
          if ("layout/view_job_detail_list_piece_0".equals(tag)) {
            return new ViewJobDetailListPieceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_detail_list_piece is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMATCHEDRULE: {
          if ("layout/view_matched_rule_0".equals(tag)) {
            return new ViewMatchedRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_matched_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEINBOXACTIONITEM: {
          if ("layout/view_message_inbox_action_item_0".equals(tag)) {
            return new ViewMessageInboxActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_message_inbox_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEINBOXATTACHFILEITEM: {
          if ("layout/view_message_inbox_attach_file_item_0".equals(tag)) {
            return new ViewMessageInboxAttachFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_message_inbox_attach_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEINBOXATTACHPHOTOITEM: {
          if ("layout/view_message_inbox_attach_photo_item_0".equals(tag)) {
            return new ViewMessageInboxAttachPhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_message_inbox_attach_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEQUICKREPLYITEM: {
          if ("layout/view_message_quick_reply_item_0".equals(tag)) {
            return new ViewMessageQuickReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_message_quick_reply_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSAVEDRECYCLERLIST: {
          if ("layout/view_my_saved_recycler_list_0".equals(tag)) {
            return new ViewMySavedRecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_saved_recycler_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORGDETAILFEATUREBLOCK: {
          if ("layout/view_org_detail_feature_block_0".equals(tag)) {
            return new ViewOrgDetailFeatureBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_org_detail_feature_block is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPHOTOFLIPPER: {
          if ("layout/view_photo_flipper_0".equals(tag)) {
            return new ViewPhotoFlipperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_photo_flipper is invalid. Received: " + tag);
        }
        // The four preference wizard layouts, 124 to 127, each accept only their own tag. This
        // case does not accept the longer view_preference_wizard_new_member_menu tags, because the
        // test is equality, not startsWith.
        case  LAYOUT_VIEWPREFERENCEWIZARDNEW: {
          if ("layout/view_preference_wizard_new_0".equals(tag)) {
            return new ViewPreferenceWizardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preference_wizard_new is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREFERENCEWIZARDNEWMEMBERMENUFIRSTPAGE: {
          if ("layout/view_preference_wizard_new_member_menu_first_page_0".equals(tag)) {
            return new ViewPreferenceWizardNewMemberMenuFirstPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preference_wizard_new_member_menu_first_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREFERENCEWIZARDNEWMEMBERMENUSECONDPAGE: {
          if ("layout/view_preference_wizard_new_member_menu_second_page_0".equals(tag)) {
            return new ViewPreferenceWizardNewMemberMenuSecondPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preference_wizard_new_member_menu_second_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREFERENCEWIZARDOLDMEMBERMENUPAGE: {
          if ("layout/view_preference_wizard_old_member_menu_page_0".equals(tag)) {
            return new ViewPreferenceWizardOldMemberMenuPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preference_wizard_old_member_menu_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUICKREPLYMESSAGEOVERVIEWHEADERITEM: {
          if ("layout/view_quick_reply_message_overview_header_item_0".equals(tag)) {
            return new ViewQuickReplyMessageOverviewHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quick_reply_message_overview_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUICKREPLYMESSAGEOVERVIEWITEM: {
          if ("layout/view_quick_reply_message_overview_item_0".equals(tag)) {
            return new ViewQuickReplyMessageOverviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quick_reply_message_overview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECOMMENDADCOLLECTION: {
          if ("layout/view_recommend_ad_collection_0".equals(tag)) {
            return new ViewRecommendAdCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recommend_ad_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESUMEOVERVIEW: {
          if ("layout/view_resume_overview_0".equals(tag)) {
            return new ViewResumeOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resume_overview is invalid. Received: " + tag);
        }
        // Like every case, this calls the binding constructor with (component, view). Each binding
        // class must keep that two-argument constructor, and changing its signature makes this
        // file fail to compile.
        case  LAYOUT_VIEWRESUMEOVERVIEWADD: {
          if ("layout/view_resume_overview_add_0".equals(tag)) {
            return new ViewResumeOverviewAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resume_overview_add is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESUMEPRINTDECLAIMER: {
          if ("layout/view_resume_print_declaimer_0".equals(tag)) {
            return new ViewResumePrintDeclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resume_print_declaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESUMEPRINTRESULT: {
          if ("layout/view_resume_print_result_0".equals(tag)) {
            return new ViewResumePrintResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resume_print_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESUMEVISIBILITYSETTINGS: {
          if ("layout/view_resume_visibility_settings_0".equals(tag)) {
            return new ViewResumeVisibilitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resume_visibility_settings is invalid. Received: " + tag);
        }
        // view_retry (136) and view_retry_v2 (137) have different binding classes. A view inflated
        // from view_retry_v2 but passed with the view_retry id carries the tag
        // "layout/view_retry_v2_0" and makes this case throw.
        case  LAYOUT_VIEWRETRY: {
          if ("layout/view_retry_0".equals(tag)) {
            return new ViewRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRETRYV2: {
          if ("layout/view_retry_v2_0".equals(tag)) {
            return new ViewRetryV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_retry_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSINGLELIST: {
          if ("layout/view_single_list_0".equals(tag)) {
            return new ViewSingleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_single_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSWITCHDOMAIN: {
          if ("layout/view_switch_domain_0".equals(tag)) {
            return new ViewSwitchDomainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_switch_domain is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBARCONTAINERBLOCKORG: {
          if ("layout/view_toolbar_container_block_org_0".equals(tag)) {
            return new ViewToolbarContainerBlockOrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_container_block_org is invalid. Received: " + tag);
        }
        // The viewholder cases sit at the end of the switch, alongside their values 142 to 145.
        // Their tags begin "layout/viewholder_" with no underscore after view, unlike the view_
        // layouts above, so the two families can never share a tag.
        case  LAYOUT_VIEWHOLDERCHATROOMGALLERYITEM: {
          if ("layout/viewholder_chat_room_gallery_item_0".equals(tag)) {
            return new ViewholderChatRoomGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_chat_room_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREMPTYACTIONVIEW: {
          if ("layout/viewholder_empty_action_view_0".equals(tag)) {
            return new ViewholderEmptyActionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_empty_action_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERJOBLISTSECTIONITEM: {
          if ("layout/viewholder_job_list_section_item_0".equals(tag)) {
            return new ViewholderJobListSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_job_list_section_item is invalid. Received: " + tag);
        }
        // Last case. Adding a layout needs a new block here with its constant, tag string and
        // binding class, plus matching puts in the static block above and in InnerLayoutIdLookup.
        // Leaving out any of these makes the layout unreachable or unresolvable.
        case  LAYOUT_VIEWHOLDERMATCHEDJOBLISTFILTERITEM: {
          if ("layout/viewholder_matched_job_list_filter_item_0".equals(tag)) {
            return new ViewholderMatchedJobListFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_matched_job_list_filter_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not among this module's layouts, since every known id
    // either returns or throws inside the switch. Null here means the layout is not handled by
    // this mapper; it does not mean its view is broken.
    return null;
  }

  /**
   * Overload for layouts that inflate into several root views, taking the tag from the first
   * element only. It shares the lookup table and the missing-tag rule with the single-view
   * overload, but its switch has nothing to select.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before any lookup. This guard is what keeps views[0] below
    // from throwing ArrayIndexOutOfBoundsException on a zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: the resource id becomes a constant from 1
    // to 145, or 0 when the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining elements of views are neither checked nor
      // used anywhere in this method.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view has no tag throws
      // RuntimeException. For known layouts this method can therefore fail, even though it
      // otherwise returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels. After a known id passes the tag check, control leaves it at
      // once. With the layouts in this table, the only outcomes of this overload are null or the
      // missing-tag RuntimeException.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id, the same id that
   * INTERNAL_LAYOUT_ID_LOOKUP is keyed by. For example, "layout/view_fab_0" gives
   * R.layout.view_fab. The answer for not found is 0, for a null tag and for any string absent
   * from the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag gives 0 directly. The map holds no null key, so a get with
    // null would also miss, and the explicit check only makes that result visible at a glance.
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, which runs its static block and builds the map
    // on the first call. Only exact strings match: "layout/view_fab" without the suffix, or the
    // same text in different letter case, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present. Unboxing a null Integer would throw
    // NullPointerException, so the ternary is what turns a miss into the 0 answer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for a binding id: 134 gives "viewModel" and 0 gives "_all".
   * The name comes straight from InnerBrLookup with no fallback text for unknown ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access to InnerBrLookup triggers its class initialization, which runs the static block
    // and builds all 139 names. Until this method is first called, none of those strings are put
    // into the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned with no default. For ids 0 to 138 this is the name put in InnerBrLookup. For any
    // other id SparseArray.get returns null, so callers that log or compare the result must allow
    // for null.
    return tmpVal;
  }

  /**
   * Lists the other mappers that cover layouts outside this module. Each call builds a new
   * ArrayList and new mapper instances, so a caller may keep or modify the returned list without
   * affecting this class or other callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list does not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper of the data binding library's base adapters, placed first. The list order here is the
    // order in which whoever iterates the list meets the mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second and third entries are mappers of two other libraries, each referenced by its full
    // package name. As with the first entry, every call constructs fresh instances, so no mapper
    // object is shared between lists from separate calls.
    // LINE SDK's and flexible-adapter-databinding's generated mappers are not served (neither
    // library is on Maven Central here), and no layout of theirs is inflated through data binding.
    return result;
  }

  /**
   * The id-to-name table sits in a nested class, so Java class initialization rules fill it only
   * when convertBrIdToString first touches it, not when DataBinderMapperImpl itself is loaded. Ids
   * run densely from 0 to 138.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 139 equals the number of puts, ids 0 through 138, so the SparseArray holds all
     * entries without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(139);

    static {
      // _all takes id 0 and is stored like any other name. convertBrIdToString(0) therefore
      // returns the string "_all", not null.
      sKeys.put(0, "_all");
      // From here the names appear in case-sensitive alphabetical order with ids increasing by
      // one. applyChartDesc is 1, applyChartHolderVisible is 2, and so on up to
      // welfareTextVisibility at 138.
      sKeys.put(1, "applyChartDesc");
      sKeys.put(2, "applyChartHolderVisible");
      sKeys.put(3, "applyText");
      sKeys.put(4, "brandVideoVisibility");
      sKeys.put(5, "buttonLeftText");
      sKeys.put(6, "buttonRightText");
      sKeys.put(7, "buttonText");
      sKeys.put(8, "careerFairAction1Text");
      sKeys.put(9, "careerFairAction2Text");
      sKeys.put(10, "careerFairText");
      sKeys.put(11, "commonlyToolsVisibility");
      sKeys.put(12, "companyPostVisibility");
      sKeys.put(13, "contactFaxText");
      sKeys.put(14, "contactFaxVisibility");
      sKeys.put(15, "contactPhoneText");
      sKeys.put(16, "contactPhoneVisibility");
      sKeys.put(17, "content");
      sKeys.put(18, "emptyMessage");
      sKeys.put(19, "envPhotoHolderVisibility");
      sKeys.put(20, "error");
      sKeys.put(21, "featureDesc");
      sKeys.put(22, "featureTitle");
      // Case-sensitive ordering by character code puts all the names starting with "is" together,
      // from 23 to 34, after featureTitle and before the job names. The ids themselves are
      // literals, so this ordering is only a pattern in the table, not something the code
      // computes.
      sKeys.put(23, "isBackgroundSelected");
      sKeys.put(24, "isExpEmpty");
      sKeys.put(25, "isFieldFill");
      sKeys.put(26, "isFitnessHolderVisible");
      sKeys.put(27, "isFold");
      sKeys.put(28, "isNew");
      sKeys.put(29, "isNewFeatureVisible");
      sKeys.put(30, "isNormalContainer");
      sKeys.put(31, "isPurePicture");
      sKeys.put(32, "isRecommendJobDataEmpty");
      sKeys.put(33, "isTitleHidden");
      sKeys.put(34, "isUseShortCategory");
      sKeys.put(35, "jobAcceptedRoleText");
      sKeys.put(36, "jobAcceptedRoleVisibility");
      sKeys.put(37, "jobCatText");
      // Many entries pair a Text name with a Visibility or Visible name on consecutive ids, such
      // as jobCatText at 37 and jobCatVisibility at 38. The table records only the names. Whether
      // a pair is used together is decided by the binding classes, not here.
      sKeys.put(38, "jobCatVisibility");
      sKeys.put(39, "jobCertReqText");
      sKeys.put(40, "jobCertReqVisibility");
      sKeys.put(41, "jobCompanyReplyRateText");
      sKeys.put(42, "jobCompanyReplyRateVisible");
      sKeys.put(43, "jobDescText");
      sKeys.put(44, "jobDescVisible");
      sKeys.put(45, "jobDriveLicenseReqText");
      sKeys.put(46, "jobDriveLicenseReqVisibility");
      sKeys.put(47, "jobEduReqText");
      sKeys.put(48, "jobEduReqVisibility");
      sKeys.put(49, "jobEmployTypeText");
      sKeys.put(50, "jobEmployTypeVisibility");
      sKeys.put(51, "jobHolidayText");
      sKeys.put(52, "jobHolidayVisibility");
      sKeys.put(53, "jobInfoHolderVisible");
      sKeys.put(54, "jobLangReqText");
      sKeys.put(55, "jobLangReqVisibility");
      sKeys.put(56, "jobLocationText");
      sKeys.put(57, "jobLocationVisibility");
      sKeys.put(58, "jobMajorReqText");
      sKeys.put(59, "jobMajorReqVisibility");
      sKeys.put(60, "jobManageRequirementText");
      sKeys.put(61, "jobManageRequirementVisibility");
      sKeys.put(62, "jobOfficeHourText");
      sKeys.put(63, "jobOfficeHourVisibility");
      sKeys.put(64, "jobOnBoardTimeText");
      sKeys.put(65, "jobOnBoardTimeVisibility");
      sKeys.put(66, "jobOtherReqText");
      sKeys.put(67, "jobOtherReqVisibility");
      sKeys.put(68, "jobPcSkillReqText");
      sKeys.put(69, "jobPcSkillReqVisibility");
      sKeys.put(70, "jobPositionCountText");
      sKeys.put(71, "jobPositionCountVisibility");
      sKeys.put(72, "jobRecruitmentAgencyText");
      sKeys.put(73, "jobRecruitmentAgencyVisibility");
      sKeys.put(74, "jobReminderText");
      sKeys.put(75, "jobRemoteText");
      sKeys.put(76, "jobRemoteVisibility");
      sKeys.put(77, "jobRequirementHolderVisible");
      sKeys.put(78, "jobSalaryText");
      sKeys.put(79, "jobSalaryVisibility");
      sKeys.put(80, "jobSearchQAndAVisibility");
      sKeys.put(81, "jobShiftTypeText");
      sKeys.put(82, "jobShiftTypeVisibility");
      sKeys.put(83, "jobSkillReqText");
      sKeys.put(84, "jobSkillReqVisibility");
      sKeys.put(85, "jobTravelRequirementText");
      sKeys.put(86, "jobTravelRequirementVisibility");
      sKeys.put(87, "jobTypeText");
      sKeys.put(88, "jobTypeVisibility");
      // jobWelfareText at 89 has no Visibility partner next to it, unlike most of its neighbours.
      // convertBrIdToString does not depend on such pairing, because each id simply maps to one
      // name.
      sKeys.put(89, "jobWelfareText");
      sKeys.put(90, "jobWorkExpReqText");
      sKeys.put(91, "jobWorkExpReqVisibility");
      sKeys.put(92, "legalWelfareTagVisibility");
      // lineSpaceMulti at 93 is one of the few names outside the job, org, welfare and is
      // families. Like every entry its id is a literal and is not derived from the name, so
      // changing it here alone would make convertBrIdToString report a different name for that id.
      sKeys.put(93, "lineSpaceMulti");
      sKeys.put(94, "orgContactText");
      sKeys.put(95, "orgContactVisibility");
      sKeys.put(96, "orgDetailHolderVisibility");
      sKeys.put(97, "orgDistance");
      sKeys.put(98, "orgDistanceVisible");
      sKeys.put(99, "orgEnvBannerPhotoVisibility");
      sKeys.put(100, "orgEnvBannerVisibility");
      sKeys.put(101, "orgEnvPhotoHolderVisibility");
      sKeys.put(102, "orgEnvPhotoTitleText");
      sKeys.put(103, "orgEnvPhotoVisibility");
      sKeys.put(104, "orgIndText");
      sKeys.put(105, "orgIndVisibility");
      sKeys.put(106, "orgInfoVisible");
      sKeys.put(107, "orgLatestNewsHolderVisibility");
      sKeys.put(108, "orgLegalWelfareTagVisibility");
      sKeys.put(109, "orgLinksText");
      sKeys.put(110, "orgLinksVisibility");
      sKeys.put(111, "orgLocationText");
      sKeys.put(112, "orgLocationVisibility");
      sKeys.put(113, "orgManagementText");
      sKeys.put(114, "orgManagementVisibility");
      sKeys.put(115, "orgNameText");
      sKeys.put(116, "orgProductHolderVisibility");
      sKeys.put(117, "orgProductPhotoVisibility");
      sKeys.put(118, "orgRoadMapHolderVisibility");
      sKeys.put(119, "orgRoadMapListVisibility");
      sKeys.put(120, "orgTagVisibility");
      sKeys.put(121, "orgUrlText");
      sKeys.put(122, "orgUrlVisibility");
      sKeys.put(123, "orgWelfareHolderVisibility");
      sKeys.put(124, "orgWelfareTagTitleVisibility");
      sKeys.put(125, "orgWelfareTagVisibility");
      // primary (126) and secondary (130) are separated by the recommend entries only because of
      // the alphabetical ordering. The table implies no relation between the two beyond their
      // positions.
      sKeys.put(126, "primary");
      sKeys.put(127, "recommendHeader");
      sKeys.put(128, "recommendHeaderVisible");
      sKeys.put(129, "recommendListVisible");
      sKeys.put(130, "secondary");
      sKeys.put(131, "socialLinksVisibility");
      sKeys.put(132, "teamMemberVisibility");
      sKeys.put(133, "title");
      // viewModel is 134, so convertBrIdToString(134) returns this string. An id that is not among
      // the puts, such as 139, returns null.
      sKeys.put(134, "viewModel");
      sKeys.put(135, "welfareHolderVisibility");
      sKeys.put(136, "welfareTagTitleVisibility");
      sKeys.put(137, "welfareTagVisibility");
      // Last entry, at 138, giving 139 names in total and matching the capacity passed to the
      // SparseArray constructor.
      sKeys.put(138, "welfareTextVisibility");
    }
  }

  /**
   * Maps each accepted tag string to its R.layout id, the inverse of the tag checks in
   * getDataBinder. Like InnerBrLookup, it is a nested class, so its map is built on the first
   * getLayoutId call rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With capacity 145, HashMap rounds the table up to 256 buckets. At the default load factor
     * 0.75 the resize threshold is 192, so the 145 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(145);

    static {
      // Each key must match, character for character, the string tested in the corresponding
      // switch case. Otherwise getLayoutId and getDataBinder would disagree about that layout: one
      // would resolve the tag while the other rejects it.
      sKeys.put("layout/activity_adweb_container_0", com.m104.presentation.R.layout.activity_adweb_container);
      sKeys.put("layout/activity_chat_room_photo_gallery_0", com.m104.presentation.R.layout.activity_chat_room_photo_gallery);
      sKeys.put("layout/activity_edit_matched_rule_0", com.m104.presentation.R.layout.activity_edit_matched_rule);
      sKeys.put("layout/activity_exclude_keyword_0", com.m104.presentation.R.layout.activity_exclude_keyword);
      sKeys.put("layout/activity_my_interview_list_0", com.m104.presentation.R.layout.activity_my_interview_list);
      sKeys.put("layout/activity_search_filter_picker_0", com.m104.presentation.R.layout.activity_search_filter_picker);
      sKeys.put("layout/activity_workplace_credit_0", com.m104.presentation.R.layout.activity_workplace_credit);
      sKeys.put("layout/activity_youtube_player_0", com.m104.presentation.R.layout.activity_youtube_player);
      sKeys.put("layout/cp_fragment_file_upload_0", com.m104.presentation.R.layout.cp_fragment_file_upload);
      sKeys.put("layout/cp_fragment_layout_config_list_0", com.m104.presentation.R.layout.cp_fragment_layout_config_list);
      sKeys.put("layout/cp_fragment_short_resume_background_section_0", com.m104.presentation.R.layout.cp_fragment_short_resume_background_section);
      sKeys.put("layout/cp_fragment_short_resume_bonus_section_0", com.m104.presentation.R.layout.cp_fragment_short_resume_bonus_section);
      sKeys.put("layout/cp_fragment_short_resume_detail_0", com.m104.presentation.R.layout.cp_fragment_short_resume_detail);
      sKeys.put("layout/cp_fragment_short_resume_edu_section_0", com.m104.presentation.R.layout.cp_fragment_short_resume_edu_section);
      sKeys.put("layout/cp_fragment_short_resume_exp_section_0", com.m104.presentation.R.layout.cp_fragment_short_resume_exp_section);
      sKeys.put("layout/cp_fragment_short_resume_header_section_0", com.m104.presentation.R.layout.cp_fragment_short_resume_header_section);
      sKeys.put("layout/cp_fragment_short_resume_recommend_job_0", com.m104.presentation.R.layout.cp_fragment_short_resume_recommend_job);
      sKeys.put("layout/cp_fragment_summary_0", com.m104.presentation.R.layout.cp_fragment_summary);
      sKeys.put("layout/cp_fragment_text_editor_0", com.m104.presentation.R.layout.cp_fragment_text_editor);
      sKeys.put("layout/cp_fragment_webview_0", com.m104.presentation.R.layout.cp_fragment_webview);
      sKeys.put("layout/cp_item_color_block_0", com.m104.presentation.R.layout.cp_item_color_block);
      // Keys are Strings located by hashCode and compared with equals, so lookup is exact and
      // case-sensitive. "Layout/cp_item_layout_config_preview_card_0", with a capital L, would
      // miss, and getLayoutId would return 0.
      sKeys.put("layout/cp_item_layout_config_preview_card_0", com.m104.presentation.R.layout.cp_item_layout_config_preview_card);
      sKeys.put("layout/cp_item_option_checkbox_0", com.m104.presentation.R.layout.cp_item_option_checkbox);
      sKeys.put("layout/cp_item_resume_layout_config_list_0", com.m104.presentation.R.layout.cp_item_resume_layout_config_list);
      sKeys.put("layout/cp_item_resume_overview_upload_approval_view_0", com.m104.presentation.R.layout.cp_item_resume_overview_upload_approval_view);
      sKeys.put("layout/cp_short_resume_exp_item_edit_0", com.m104.presentation.R.layout.cp_short_resume_exp_item_edit);
      sKeys.put("layout/cp_short_resume_recommend_job_item_0", com.m104.presentation.R.layout.cp_short_resume_recommend_job_item);
      sKeys.put("layout/cp_short_resume_search_job_item_0", com.m104.presentation.R.layout.cp_short_resume_search_job_item);
      sKeys.put("layout/cp_view_achievement_overview_0", com.m104.presentation.R.layout.cp_view_achievement_overview);
      sKeys.put("layout/cp_view_color_list_0", com.m104.presentation.R.layout.cp_view_color_list);
      sKeys.put("layout/cp_view_custom_block_0", com.m104.presentation.R.layout.cp_view_custom_block);
      sKeys.put("layout/cp_view_custom_two_block_subitem_0", com.m104.presentation.R.layout.cp_view_custom_two_block_subitem);
      sKeys.put("layout/cp_view_edit_achievement_0", com.m104.presentation.R.layout.cp_view_edit_achievement);
      sKeys.put("layout/cp_view_edit_autobiography_0", com.m104.presentation.R.layout.cp_view_edit_autobiography);
      sKeys.put("layout/cp_view_edit_cert_0", com.m104.presentation.R.layout.cp_view_edit_cert);
      sKeys.put("layout/cp_view_edit_custom_0", com.m104.presentation.R.layout.cp_view_edit_custom);
      sKeys.put("layout/cp_view_edit_custom_subitem_classic_0", com.m104.presentation.R.layout.cp_view_edit_custom_subitem_classic);
      sKeys.put("layout/cp_view_edit_custom_subitem_two_block_0", com.m104.presentation.R.layout.cp_view_edit_custom_subitem_two_block);
      sKeys.put("layout/cp_view_edit_custom_v2_0", com.m104.presentation.R.layout.cp_view_edit_custom_v2);
      sKeys.put("layout/cp_view_edit_dialect_0", com.m104.presentation.R.layout.cp_view_edit_dialect);
      sKeys.put("layout/cp_view_edit_edu_0", com.m104.presentation.R.layout.cp_view_edit_edu);
      sKeys.put("layout/cp_view_edit_exp_0", com.m104.presentation.R.layout.cp_view_edit_exp);
      sKeys.put("layout/cp_view_edit_job_demand_0", com.m104.presentation.R.layout.cp_view_edit_job_demand);
      sKeys.put("layout/cp_view_edit_lang_cert_0", com.m104.presentation.R.layout.cp_view_edit_lang_cert);
      sKeys.put("layout/cp_view_edit_language_0", com.m104.presentation.R.layout.cp_view_edit_language);
      sKeys.put("layout/cp_view_edit_portfolio_0", com.m104.presentation.R.layout.cp_view_edit_portfolio);
      sKeys.put("layout/cp_view_edit_referee_0", com.m104.presentation.R.layout.cp_view_edit_referee);
      sKeys.put("layout/cp_view_edit_skill_0", com.m104.presentation.R.layout.cp_view_edit_skill);
      sKeys.put("layout/cp_view_exp_overview_0", com.m104.presentation.R.layout.cp_view_exp_overview);
      sKeys.put("layout/cp_view_language_overview_0", com.m104.presentation.R.layout.cp_view_language_overview);
      sKeys.put("layout/cp_view_portfolio_overview_0", com.m104.presentation.R.layout.cp_view_portfolio_overview);
      sKeys.put("layout/cp_view_qrcode_dialog_0", com.m104.presentation.R.layout.cp_view_qrcode_dialog);
      sKeys.put("layout/cp_view_referee_overview_0", com.m104.presentation.R.layout.cp_view_referee_overview);
      sKeys.put("layout/cp_view_resume_create_0", com.m104.presentation.R.layout.cp_view_resume_create);
      sKeys.put("layout/cp_view_resume_detail_overview_0", com.m104.presentation.R.layout.cp_view_resume_detail_overview);
      sKeys.put("layout/cp_view_resume_entry_page_director_0", com.m104.presentation.R.layout.cp_view_resume_entry_page_director);
      sKeys.put("layout/cp_view_resume_overview_0", com.m104.presentation.R.layout.cp_view_resume_overview);
      sKeys.put("layout/cp_view_resume_overview_edit_0", com.m104.presentation.R.layout.cp_view_resume_overview_edit);
      sKeys.put("layout/cp_view_resume_share_link_0", com.m104.presentation.R.layout.cp_view_resume_share_link);
      sKeys.put("layout/cp_view_skill_overview_0", com.m104.presentation.R.layout.cp_view_skill_overview);
      sKeys.put("layout/cp_view_upload_0", com.m104.presentation.R.layout.cp_view_upload);
      sKeys.put("layout/cp_view_video_preview_0", com.m104.presentation.R.layout.cp_view_video_preview);
      // Values are the same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so
      // getLayoutId's result can go straight into getDataBinder. The tag
      // "layout/cv_list_item_job_reminder_0" yields that layout's id, which the lookup then maps
      // to 63.
      sKeys.put("layout/cv_list_item_job_reminder_0", com.m104.presentation.R.layout.cv_list_item_job_reminder);
      sKeys.put("layout/fragment_address_condition_0", com.m104.presentation.R.layout.fragment_address_condition);
      sKeys.put("layout/fragment_company_contact_user_realtime_detail_0", com.m104.presentation.R.layout.fragment_company_contact_user_realtime_detail);
      sKeys.put("layout/fragment_detail_view_0", com.m104.presentation.R.layout.fragment_detail_view);
      sKeys.put("layout/fragment_org_detail_view_0", com.m104.presentation.R.layout.fragment_org_detail_view);
      sKeys.put("layout/fragment_salary_filter_0", com.m104.presentation.R.layout.fragment_salary_filter);
      sKeys.put("layout/fragment_saved_job_0", com.m104.presentation.R.layout.fragment_saved_job);
      sKeys.put("layout/fragment_search_list_tab_container_0", com.m104.presentation.R.layout.fragment_search_list_tab_container);
      sKeys.put("layout/fragment_search_result_0", com.m104.presentation.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_suggestion_0", com.m104.presentation.R.layout.fragment_search_suggestion);
      sKeys.put("layout/header_item_2_text_0", com.m104.presentation.R.layout.header_item_2_text);
      sKeys.put("layout/header_list_count_view_0", com.m104.presentation.R.layout.header_list_count_view);
      sKeys.put("layout/item_account_option_0", com.m104.presentation.R.layout.item_account_option);
      sKeys.put("layout/item_account_option_checkbox_0", com.m104.presentation.R.layout.item_account_option_checkbox);
      sKeys.put("layout/item_account_option_static_icon_0", com.m104.presentation.R.layout.item_account_option_static_icon);
      sKeys.put("layout/item_account_option_subtitle_0", com.m104.presentation.R.layout.item_account_option_subtitle);
      sKeys.put("layout/item_address_condition_history_0", com.m104.presentation.R.layout.item_address_condition_history);
      sKeys.put("layout/item_company_contact_user_filter_data_empty_0", com.m104.presentation.R.layout.item_company_contact_user_filter_data_empty);
      sKeys.put("layout/item_company_contact_user_header_0", com.m104.presentation.R.layout.item_company_contact_user_header);
      sKeys.put("layout/item_company_contact_user_message_group_0", com.m104.presentation.R.layout.item_company_contact_user_message_group);
      sKeys.put("layout/item_company_search_result_0", com.m104.presentation.R.layout.item_company_search_result);
      sKeys.put("layout/item_count_header_view_0", com.m104.presentation.R.layout.item_count_header_view);
      sKeys.put("layout/item_dark_mode_0", com.m104.presentation.R.layout.item_dark_mode);
      sKeys.put("layout/item_interview_0", com.m104.presentation.R.layout.item_interview);
      sKeys.put("layout/item_job_diamond_ad_0", com.m104.presentation.R.layout.item_job_diamond_ad);
      sKeys.put("layout/item_mini_banner_b_0", com.m104.presentation.R.layout.item_mini_banner_b);
      sKeys.put("layout/item_my_saved_company_0", com.m104.presentation.R.layout.item_my_saved_company);
      sKeys.put("layout/item_my_saved_job_0", com.m104.presentation.R.layout.item_my_saved_job);
      sKeys.put("layout/item_org_browse_user_header_view_0", com.m104.presentation.R.layout.item_org_browse_user_header_view);
      sKeys.put("layout/item_resume_visibility_collection_0", com.m104.presentation.R.layout.item_resume_visibility_collection);
      sKeys.put("layout/item_search_filter_header_org_job_old_0", com.m104.presentation.R.layout.item_search_filter_header_org_job_old);
      sKeys.put("layout/job_detail_scroll_content_0", com.m104.presentation.R.layout.job_detail_scroll_content);
      sKeys.put("layout/layout_drop_down_recyclerview_0", com.m104.presentation.R.layout.layout_drop_down_recyclerview);
      sKeys.put("layout/org_detail_scroll_content_0", com.m104.presentation.R.layout.org_detail_scroll_content);
      sKeys.put("layout/vc_view_history_thread_detail_0", com.m104.presentation.R.layout.vc_view_history_thread_detail);
      sKeys.put("layout/view_account_privacy_0", com.m104.presentation.R.layout.view_account_privacy);
      sKeys.put("layout/view_ad_webview_0", com.m104.presentation.R.layout.view_ad_webview);
      sKeys.put("layout/view_apply_complete_0", com.m104.presentation.R.layout.view_apply_complete);
      sKeys.put("layout/view_bc_channel_input_box_item_0", com.m104.presentation.R.layout.view_bc_channel_input_box_item);
      sKeys.put("layout/view_bc_communicate_0", com.m104.presentation.R.layout.view_bc_communicate);
      sKeys.put("layout/view_block_org_main_0", com.m104.presentation.R.layout.view_block_org_main);
      sKeys.put("layout/view_block_org_suggestion_0", com.m104.presentation.R.layout.view_block_org_suggestion);
      // view_bottom_bar_1 and view_bottom_bar_2 are two separate keys. The HashMap keeps both
      // because the strings differ, and each resolves to its own resource id.
      sKeys.put("layout/view_bottom_bar_1_0", com.m104.presentation.R.layout.view_bottom_bar_1);
      sKeys.put("layout/view_bottom_bar_2_0", com.m104.presentation.R.layout.view_bottom_bar_2);
      // A duplicate key would collapse into one entry, with the later put winning. Every tag
      // string here is distinct because each embeds a distinct resource name, so all 145 puts
      // produce 145 entries.
      sKeys.put("layout/view_company_contact_user_realtime_message_fitness_test_event_item_0", com.m104.presentation.R.layout.view_company_contact_user_realtime_message_fitness_test_event_item);
      sKeys.put("layout/view_company_contact_user_realtime_message_interview_invitation_event_item_0", com.m104.presentation.R.layout.view_company_contact_user_realtime_message_interview_invitation_event_item);
      sKeys.put("layout/view_company_contact_user_realtime_message_text_event_item_0", com.m104.presentation.R.layout.view_company_contact_user_realtime_message_text_event_item);
      sKeys.put("layout/view_dark_mode_0", com.m104.presentation.R.layout.view_dark_mode);
      sKeys.put("layout/view_empty_detail_page_0", com.m104.presentation.R.layout.view_empty_detail_page);
      sKeys.put("layout/view_fab_0", com.m104.presentation.R.layout.view_fab);
      sKeys.put("layout/view_fitness_block_item_0", com.m104.presentation.R.layout.view_fitness_block_item);
      sKeys.put("layout/view_job_detail_data_piece_0", com.m104.presentation.R.layout.view_job_detail_data_piece);
      sKeys.put("layout/view_job_detail_list_piece_0", com.m104.presentation.R.layout.view_job_detail_list_piece);
      sKeys.put("layout/view_matched_rule_0", com.m104.presentation.R.layout.view_matched_rule);
      sKeys.put("layout/view_message_inbox_action_item_0", com.m104.presentation.R.layout.view_message_inbox_action_item);
      sKeys.put("layout/view_message_inbox_attach_file_item_0", com.m104.presentation.R.layout.view_message_inbox_attach_file_item);
      sKeys.put("layout/view_message_inbox_attach_photo_item_0", com.m104.presentation.R.layout.view_message_inbox_attach_photo_item);
      sKeys.put("layout/view_message_quick_reply_item_0", com.m104.presentation.R.layout.view_message_quick_reply_item);
      sKeys.put("layout/view_my_saved_recycler_list_0", com.m104.presentation.R.layout.view_my_saved_recycler_list);
      sKeys.put("layout/view_org_detail_feature_block_0", com.m104.presentation.R.layout.view_org_detail_feature_block);
      sKeys.put("layout/view_photo_flipper_0", com.m104.presentation.R.layout.view_photo_flipper);
      sKeys.put("layout/view_preference_wizard_new_0", com.m104.presentation.R.layout.view_preference_wizard_new);
      sKeys.put("layout/view_preference_wizard_new_member_menu_first_page_0", com.m104.presentation.R.layout.view_preference_wizard_new_member_menu_first_page);
      sKeys.put("layout/view_preference_wizard_new_member_menu_second_page_0", com.m104.presentation.R.layout.view_preference_wizard_new_member_menu_second_page);
      sKeys.put("layout/view_preference_wizard_old_member_menu_page_0", com.m104.presentation.R.layout.view_preference_wizard_old_member_menu_page);
      sKeys.put("layout/view_quick_reply_message_overview_header_item_0", com.m104.presentation.R.layout.view_quick_reply_message_overview_header_item);
      sKeys.put("layout/view_quick_reply_message_overview_item_0", com.m104.presentation.R.layout.view_quick_reply_message_overview_item);
      sKeys.put("layout/view_recommend_ad_collection_0", com.m104.presentation.R.layout.view_recommend_ad_collection);
      // view_resume_overview and view_resume_overview_add are unrelated keys to the HashMap.
      // getLayoutId never matches by prefix, so the shorter tag never resolves to the longer
      // layout's id, nor the reverse.
      sKeys.put("layout/view_resume_overview_0", com.m104.presentation.R.layout.view_resume_overview);
      sKeys.put("layout/view_resume_overview_add_0", com.m104.presentation.R.layout.view_resume_overview_add);
      sKeys.put("layout/view_resume_print_declaimer_0", com.m104.presentation.R.layout.view_resume_print_declaimer);
      sKeys.put("layout/view_resume_print_result_0", com.m104.presentation.R.layout.view_resume_print_result);
      sKeys.put("layout/view_resume_visibility_settings_0", com.m104.presentation.R.layout.view_resume_visibility_settings);
      sKeys.put("layout/view_retry_0", com.m104.presentation.R.layout.view_retry);
      sKeys.put("layout/view_retry_v2_0", com.m104.presentation.R.layout.view_retry_v2);
      sKeys.put("layout/view_single_list_0", com.m104.presentation.R.layout.view_single_list);
      sKeys.put("layout/view_switch_domain_0", com.m104.presentation.R.layout.view_switch_domain);
      sKeys.put("layout/view_toolbar_0", com.m104.presentation.R.layout.view_toolbar);
      sKeys.put("layout/view_toolbar_container_block_org_0", com.m104.presentation.R.layout.view_toolbar_container_block_org);
      // The viewholder tags are the last four keys put. HashMap iteration order does not follow
      // insertion order, but this map is only queried with get, so the order of these puts has no
      // effect.
      sKeys.put("layout/viewholder_chat_room_gallery_item_0", com.m104.presentation.R.layout.viewholder_chat_room_gallery_item);
      sKeys.put("layout/viewholder_empty_action_view_0", com.m104.presentation.R.layout.viewholder_empty_action_view);
      sKeys.put("layout/viewholder_job_list_section_item_0", com.m104.presentation.R.layout.viewholder_job_list_section_item);
      // The 145th and last key, so this map and INTERNAL_LAYOUT_ID_LOOKUP hold the same number of
      // layouts. A layout present in one table but not the other would make getLayoutId and
      // getDataBinder disagree about it.
      sKeys.put("layout/viewholder_matched_job_list_filter_item_0", com.m104.presentation.R.layout.viewholder_matched_job_list_filter_item);
    }
  }
}
