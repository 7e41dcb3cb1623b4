/*
 * Builds the object graphs for the main activity's video-call and user screens by creating use
 * cases, presenters and helpers on demand and handing them to views. Each nested component keeps a
 * reference to its parent main-activity component and draws shared dependencies from it:
 * repositories, the thread executor and the post-execution thread from its applicationComponent,
 * plus analytics and activity providers. A view asks for its dependencies by calling an inject
 * method, which builds a presenter from fresh use cases and writes it into the view's fields. No
 * method caches what it builds, so every call produces new objects.
 */
package com.m104.presentation.internal.di.components;
import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList;
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem;
import com.m104.presentation.domain.function.interview.interactor.GetCompanyContactUserNoShowList;
import com.m104.presentation.domain.function.interview.interactor.GetOrgNotifyNoShowRead;
import com.m104.presentation.domain.function.interview.interactor.RemoveCompanyContactUserNoShowItem;
import com.m104.presentation.domain.function.matched.interactor.GetMatchSubscription;
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchSubscription;
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardList;
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardMarqueeList;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory;
import com.m104.presentation.domain.function.user.interactor.GetAccountCenterData;
import com.m104.presentation.domain.function.user.interactor.GetAvailableResume;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;
import com.m104.presentation.domain.function.user.interactor.GetResumeSetting;
import com.m104.presentation.domain.function.user.interactor.GetUserRoles;
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase;
import com.m104.presentation.domain.function.user.interactor.PerformLogin;
import com.m104.presentation.domain.function.user.interactor.PerformLogin_Factory;
import com.m104.presentation.domain.function.user.interactor.UpdateResumeSetting;
import com.m104.presentation.domain.function.util.interactor.GetExternalUrl;
import com.m104.presentation.domain.function.util.interactor.GetReportUrl;
import com.m104.presentation.domain.function.util.interactor.GetUrlForSwitchRole;
import com.m104.presentation.domain.function.util.interactor.GetUrlForSwitchRole_Factory;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.account.AccountClosePresenter;
import com.m104.presentation.feature.account.AccountViewPresenter;
import com.m104.presentation.feature.browse_user.OrgBrowseUserPresenter;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview;
import com.m104.presentation.feature.credit.WorkplaceCreditViewPresenter;
import com.m104.presentation.feature.my_profile.MyProfilePresenter;
import com.m104.presentation.feature.newsboard.NewsBoardPresenter;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerPresenter;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityPresenter;
import com.m104.presentation.feature.video_call.domain.interactor.AnswerCall;
import com.m104.presentation.feature.video_call.domain.interactor.AnswerCall_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.CallerHangup;
import com.m104.presentation.feature.video_call.domain.interactor.CallerHangup_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.DeleteCallHistoryThread;
import com.m104.presentation.feature.video_call.domain.interactor.Dial;
import com.m104.presentation.feature.video_call.domain.interactor.Dial_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThread;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThreadDetail;
import com.m104.presentation.feature.video_call.domain.interactor.GetSimpleJobInfo;
import com.m104.presentation.feature.video_call.domain.interactor.GetSimpleJobInfo_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.ReceiverHangup;
import com.m104.presentation.feature.video_call.domain.interactor.ReceiverHangup_Factory;
import com.m104.presentation.feature.video_call.view.CallHistoryThreadDetailActivity;
import com.m104.presentation.feature.video_call.view.CallScreenActivity;
import com.m104.presentation.feature.video_call.view.CallScreenActivity_MembersInjector;
import com.m104.presentation.feature.video_call.view.CallScreenPresenter;
import com.m104.presentation.feature.video_call.view.CallScreenPresenter_Factory;
import com.m104.presentation.feature.video_call.view.CallScreenPresenter_MembersInjector;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailFragment;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailFragment_MembersInjector;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailPresenter;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailPresenter_Factory;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadFragment;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadFragment_MembersInjector;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadPresenter;
import com.m104.presentation.feature.video_call.view.call_screen.IncomingCallScreenFragment;
import com.m104.presentation.feature.video_call.view.call_screen.OngoingCallScreenFragment;
import com.m104.presentation.feature.video_call.view.call_screen.OutgoingCallScreenFragment;
import com.m104.presentation.util.helpers.AdJobHelper;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList_Factory;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead_Factory;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem_Factory;
import com.m104.presentation.domain.function.interview.interactor.GetInterviewList;
import com.m104.presentation.domain.function.matched.interactor.GetMatchSubscription_Factory;
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchSubscription_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus_Factory;
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardMarqueeList_Factory;
import com.m104.presentation.domain.function.user.interactor.GetAvailableResume_Factory;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData_Factory;
import com.m104.presentation.domain.function.user.interactor.GetResumeSetting_Factory;
import com.m104.presentation.domain.function.user.interactor.UpdateResumeSetting_Factory;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData_Factory;
import com.m104.presentation.domain.function.util.interactor.KnockUrls_Factory;
import com.m104.presentation.feature.account.AccountActivity;
import com.m104.presentation.feature.account.AccountActivity_MembersInjector;
import com.m104.presentation.feature.account.AccountCloseActivity;
import com.m104.presentation.feature.account_privacy.AccountPrivacyActivity;
import com.m104.presentation.feature.account_privacy.AccountPrivacyActivity_MembersInjector;
import com.m104.presentation.feature.ad.AdLogActivity;
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity;
import com.m104.presentation.feature.block_org.BlockOrgActivity;
import com.m104.presentation.feature.block_org.BlockOrgActivity_MembersInjector;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputFragment;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainFragment;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviFragment;
import com.m104.presentation.feature.browse_user.OrgBrowseUserFragment;
import com.m104.presentation.feature.browse_user.OrgBrowseUserFragment_MembersInjector;
import com.m104.presentation.feature.browse_user.OrgBrowseUserPresenter_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview_Factory;
import com.m104.presentation.feature.credit.WorkplaceCreditActivity;
import com.m104.presentation.feature.dark_mode.DarkModeSettingActivity;
import com.m104.presentation.feature.dark_mode.DarkModeSettingActivity_MembersInjector;
import com.m104.presentation.feature.interview.list.MyInterviewActivity;
import com.m104.presentation.feature.interview.list.MyInterviewPresenter;
import com.m104.presentation.feature.login.LoginActivity;
import com.m104.presentation.feature.login.LoginActivity_MembersInjector;
import com.m104.presentation.feature.my_profile.MyProfileFragment;
import com.m104.presentation.feature.my_profile.MyProfileFragment_MembersInjector;
import com.m104.presentation.feature.my_profile.MyProfilePresenter_Factory;
import com.m104.presentation.feature.newsboard.NewsBoardActivity;
import com.m104.presentation.feature.player.YoutubePlayerActivity;
import com.m104.presentation.feature.pref_wizard.PreferenceSwitchActivity;
import com.m104.presentation.feature.pref_wizard.PreferenceSwitchActivity_MembersInjector;
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity;
import com.m104.presentation.feature.push.PushForActionTypeActivity;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerFragment;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerPresenter_Factory;
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity;
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity_MembersInjector;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityFragment;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityFragment_MembersInjector;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityPresenter_Factory;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigateFragment;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigateFragment_MembersInjector;
import com.m104.presentation.feature.webview.tab.TabWebViewFragment;
import com.m104.presentation.feature.webview.tab.TabWebViewFragment_MembersInjector;
import com.m104.presentation.util.helpers.AdJobHelper_Factory;
import com.m104.presentation.view.activity.MainActivity;
import com.m104.presentation.view.activity.MainActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import com.m104.presentation.domain.function.category.interactor.GetRecommendCategory;
import com.m104.presentation.domain.function.category.interactor.GetRecommendCategoryByWord;
import com.m104.presentation.domain.function.category.interactor.GetRecommendCategoryByWord_Factory;
import com.m104.presentation.domain.function.category.interactor.GetRecommendCategory_Factory;
import com.m104.presentation.domain.function.company.interactor.SearchCompany;
import com.m104.presentation.domain.function.filter.interactor.GetFilterSuggestion;
import com.m104.presentation.domain.function.filter.interactor.GetFilterSuggestion_Factory;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOption;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOption_Factory;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany;
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList;
import com.m104.presentation.domain.function.job.interactor.SearchJobs;
import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode;
import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode_Factory;
import com.m104.presentation.domain.function.search.interactor.AddSearchAddressHistory;
import com.m104.presentation.domain.function.search.interactor.AddSearchAddressHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchAddressHistory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchAddressHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.GetSearchAddressHistory;
import com.m104.presentation.domain.function.search.interactor.GetSearchAddressHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.GetSearchPopularConditions;
import com.m104.presentation.domain.function.search.interactor.SearchByPopularConditions;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase;
import com.m104.presentation.feature.account.AccountCloseActivity_MembersInjector;
import com.m104.presentation.feature.ad.AdLogActivity_MembersInjector;
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity_MembersInjector;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputFragment_MembersInjector;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainFragment_MembersInjector;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete_GetCompanyName_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete_GetJobTitle_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill;
import com.m104.presentation.feature.credit.WorkplaceCreditActivity_MembersInjector;
import com.m104.presentation.feature.interview.list.MyInterviewActivity_MembersInjector;
import com.m104.presentation.feature.newsboard.NewsBoardActivity_MembersInjector;
import com.m104.presentation.feature.picker.SearchFilterPresenter;
import com.m104.presentation.feature.picker.SearchFilterPresenter_Factory;
import com.m104.presentation.feature.picker.address.AddressConditionPresenter;
import com.m104.presentation.feature.picker.address.AddressConditionPresenter_Factory;
import com.m104.presentation.feature.picker.presenter.PickerPresenter;
import com.m104.presentation.feature.picker.presenter.PickerPresenter_Factory;
import com.m104.presentation.feature.player.YoutubePlayerActivity_MembersInjector;
import com.m104.presentation.feature.popular_condition.PopularConditionsPresenter;
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity_MembersInjector;
import com.m104.presentation.feature.push.PushForActionTypeActivity_MembersInjector;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerFragment_MembersInjector;
import com.m104.presentation.feature.search.company_config.SearchCompanyConfigPresenter;
import com.m104.presentation.feature.search.config.SearchConfigFragment;
import com.m104.presentation.feature.search.result.SearchResultPresenter;
import com.m104.presentation.feature.search.result.org.SearchOrgResultPresenter;
import com.m104.presentation.domain.function.category.interactor.GetSchoolMajors;
import com.m104.presentation.domain.function.resume.interactor.TrackResumeJobConditionWorkShiftTag;
import com.m104.presentation.feature.c_profile.domain.interactor.autocomplete.SearchMajor;
import com.m104.presentation.feature.c_profile.domain.interactor.autocomplete.SearchSchool;
import com.m104.presentation.feature.c_profile.view.ResumeClinicBigGiftActivity;
import com.m104.presentation.feature.c_profile.view.ResumeClinicBigGiftActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.ac.AutoCompleteActivity;
import com.m104.presentation.feature.c_profile.view.ac.AutoCompleteActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.edu.major.SelectMajorActivity;
import com.m104.presentation.feature.c_profile.view.edu.major.SelectMajorActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.edu.major.SelectMajorPresenter;
import com.m104.presentation.feature.c_profile.view.edu.school.SelectSchoolActivity;
import com.m104.presentation.feature.c_profile.view.edu.school.SelectSchoolActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.edu.school.SelectSchoolPresenter;
import com.m104.presentation.feature.c_profile.view.othershift.OtherShiftActivity;
import com.m104.presentation.feature.c_profile.view.othershift.OtherShiftActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.othershift.OtherShiftPresenter;
import com.m104.presentation.feature.medicroom.activities.ResumeClinicAdWebViewActivity;
import com.m104.presentation.feature.medicroom.activities.ResumeClinicAdWebViewActivity_MembersInjector;
import com.m104.presentation.feature.medicroom.activities.ResumeNotificationActivity;
import com.m104.presentation.feature.medicroom.activities.ResumeNotificationActivity_MembersInjector;
import com.m104.presentation.feature.medicroom.domain.ResumeClinicVideoApi;
import com.m104.presentation.feature.medicroom.fragments.VideoNotificationFragment;
import com.m104.presentation.feature.medicroom.fragments.VideoNotificationFragment_MembersInjector;
import com.m104.presentation.feature.medicroom.fragments.VideoWithTwilioFragment;
import com.m104.presentation.feature.medicroom.fragments.VideoWithTwilioFragment_MembersInjector;
import com.m104.presentation.feature.medicroom.mvp.presenters.ClinicPresenterImpl;
import com.m104.presentation.feature.picker.BrowseCompanyFragment;
import com.m104.presentation.feature.picker.BrowseCompanyFragment_MembersInjector;
import com.m104.presentation.feature.picker.BrowseFragment;
import com.m104.presentation.feature.picker.BrowseFragment_MembersInjector;
import com.m104.presentation.feature.picker.PickerFragment;
import com.m104.presentation.feature.picker.PickerFragment_MembersInjector;
import com.m104.presentation.feature.picker.SearchFilterFragment;
import com.m104.presentation.feature.picker.SearchFilterFragment_MembersInjector;
import com.m104.presentation.feature.picker.address.AddressConditionFragment;
import com.m104.presentation.feature.picker.address.AddressConditionFragment_MembersInjector;
import com.m104.presentation.feature.popular_condition.PopularConditionsActivity;
import com.m104.presentation.feature.popular_condition.PopularConditionsActivity_MembersInjector;
import com.m104.presentation.feature.search.company_config.SearchCompanyConfigFragment;
import com.m104.presentation.feature.search.company_config.SearchCompanyConfigFragment_MembersInjector;
import com.m104.presentation.feature.search.config.SearchConfigFragment_MembersInjector;
import com.m104.presentation.feature.search.navigate.SearchContainerFragment;
import com.m104.presentation.feature.search.navigate.SearchContainerFragment_MembersInjector;
import com.m104.presentation.feature.search.result.SearchResultFragment;
import com.m104.presentation.feature.search.result.SearchResultFragment_MembersInjector;
import com.m104.presentation.feature.search.result.org.SearchOrgResultFragment;
import com.m104.presentation.feature.search.result.org.SearchOrgResultFragment_MembersInjector;
import com.m104.presentation.feature.search.suggestion.SearchSuggestionFragment;
import com.m104.presentation.feature.search.suggestion.SearchSuggestionFragment_MembersInjector;
import com.m104.presentation.feature.webview.AdWebActivity_MembersInjector;
import com.m104.presentation.feature.webview.WebViewPresenter;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.ad.interactor.GetApplyCompleteAdList;
import com.m104.presentation.domain.function.ad.interactor.GetKeywordAdList;
import com.m104.presentation.domain.function.ad.interactor.GetKeywordAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetMultipleAdCollection;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList;
import com.m104.presentation.domain.function.ad.interactor.GetSearchHashTagAdList;
import com.m104.presentation.domain.function.ad.interactor.TransformDynamicLink;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockList;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByName;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByTaxNumber;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.function.interview.repository.InterviewRepository;
import com.m104.presentation.domain.function.job.interactor.CancelApplyJob;
import com.m104.presentation.domain.function.job.interactor.GetApplyForm;
import com.m104.presentation.domain.function.job.interactor.GetKeywordSuggestion;
import com.m104.presentation.domain.function.job.interactor.GetKeywordType;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.job.interactor.SubmitApplyForm;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.map.repository.MapRepository;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.domain.function.search.interactor.AddSearchHistory;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.domain.function.user.interactor.GetCompanyBlockListIsValid;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.GetNotifySwitch;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList;
import com.m104.presentation.domain.function.user.interactor.UpdateNotifySwitch;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.interactor.GetFeedbackUrl;
import com.m104.presentation.domain.function.util.interactor.GetSnapShotResumeUrl;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.domain.function.video_call.repository.VoIPRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.account_privacy.AccountPrivacyPresenter;
import com.m104.presentation.feature.ad.AdLogPresenter;
import com.m104.presentation.feature.ad.DynamicLinkToAdPresenter;
import com.m104.presentation.feature.apply.complete.ApplyCompletePresenter;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;
import com.m104.presentation.feature.apply.navigate.ApplyPresenter;
import com.m104.presentation.feature.apply.question.QuestionPresenter;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryNavigator;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryPresenter;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputPresenter;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainPresenter;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviPresenter;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNavigator;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.dark_mode.DarkModeSettingPresenter;
import com.m104.presentation.feature.matched.edit.MatchState;
import com.m104.presentation.feature.resume_visibility.model.DataState;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigatePresenter;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigator;
import com.m104.presentation.feature.saved_job.mapper.MySaveJobModelMapper;
import com.m104.presentation.feature.search.SearchJobSource;
import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.config.SearchConfigPresenter;
import com.m104.presentation.feature.search.mapper.SearchConfigModelMapper;
import com.m104.presentation.feature.search.mapper.SearchResultCompanyModelMapper;
import com.m104.presentation.feature.search.mapper.SearchResultJobModelMapper;
import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper;
import com.m104.presentation.feature.search.navigate.SearchContainerPresenter;
import com.m104.presentation.feature.search.navigate.SearchNavigator;
import com.m104.presentation.feature.search.result.org.OrgSearchState;
import com.m104.presentation.feature.search.suggestion.SearchSuggestionPresenter;
import com.m104.presentation.internal.di.modules.ActivityModule;
import com.m104.presentation.domain.function.ad.interactor.TransformDynamicLink_Factory;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockList_Factory;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByName_Factory;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByTaxNumber_Factory;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey_Factory;
import com.m104.presentation.domain.function.job.interactor.GetApplyForm_Factory;
import com.m104.presentation.domain.function.user.interactor.GetAccountCenterData_Factory;
import com.m104.presentation.domain.function.user.interactor.GetCompanyBlockListIsValid_Factory;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction_Factory;
import com.m104.presentation.domain.function.user.interactor.GetNotifySwitch_Factory;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList_Factory;
import com.m104.presentation.domain.function.user.interactor.UpdateNotifySwitch_Factory;
import com.m104.presentation.feature.account_privacy.AccountPrivacyPresenter_Factory;
import com.m104.presentation.feature.ad.AdLogPresenter_Factory;
import com.m104.presentation.feature.ad.DynamicLinkToAdPresenter_Factory;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator_Factory;
import com.m104.presentation.feature.apply.navigate.ApplyPresenter_Factory;
import com.m104.presentation.feature.apply.question.QuestionPresenter_Factory;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputPresenter_Factory;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainPresenter_Factory;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviPresenter_Factory;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNavigator_Factory;
import com.m104.presentation.feature.dark_mode.DarkModeSettingPresenter_Factory;
import com.m104.presentation.feature.resume_visibility.model.DataState_Factory;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigatePresenter_Factory;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigator_Factory;
import com.m104.presentation.feature.search.mapper.SearchResultCompanyModelMapper_Factory;
import com.m104.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import com.m104.presentation.internal.di.modules.ActivityModule_ProvideFirebaseAnalyticFactory;
import com.m104.presentation.internal.di.modules.ActivityModule_ProvideFragmentManagerFactory;
import com.m104.presentation.domain.function.ad.interactor.GetApplyCompleteAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetMultipleAdCollection_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetSearchHashTagAdList_Factory;
import com.m104.presentation.domain.function.job.interactor.CancelApplyJob_Factory;
import com.m104.presentation.domain.function.job.interactor.GetKeywordSuggestion_Factory;
import com.m104.presentation.domain.function.job.interactor.GetKeywordType_Factory;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob_Factory;
import com.m104.presentation.domain.function.job.interactor.SubmitApplyForm_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase_Factory;
import com.m104.presentation.domain.function.search.interactor.AddSearchHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory_Factory;
import com.m104.presentation.domain.function.util.interactor.GetFeedbackUrl_Factory;
import com.m104.presentation.domain.function.util.interactor.GetSnapShotResumeUrl_Factory;
import com.m104.presentation.feature.apply.complete.ApplyCompletePresenter_Factory;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryNavigator_Factory;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryPresenter_Factory;
import com.m104.presentation.feature.matched.edit.MatchState_Factory;
import com.m104.presentation.feature.saved_job.mapper.MySaveJobModelMapper_Factory;
import com.m104.presentation.feature.search.SearchJobSource_Factory;
import com.m104.presentation.feature.search.SearchState_Factory;
import com.m104.presentation.feature.search.config.SearchConfigPresenter_Factory;
import com.m104.presentation.feature.search.mapper.SearchConfigModelMapper_Factory;
import com.m104.presentation.feature.search.mapper.SearchResultJobModelMapper_Factory;
import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper_Factory;
import com.m104.presentation.feature.search.navigate.SearchContainerPresenter_Factory;
import com.m104.presentation.feature.search.navigate.SearchNavigator_Factory;
import com.m104.presentation.feature.search.result.org.OrgSearchState_Factory;
import com.m104.presentation.feature.search.suggestion.SearchSuggestionPresenter_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetAdList;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendBannerAdList;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryDetail;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryList;
import com.m104.presentation.domain.function.apply_history.interactor.RemoveApplyHistories;
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompany;
import com.m104.presentation.domain.function.job.interactor.GetJobAnalysis;
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList;
import com.m104.presentation.domain.function.job.interactor.GetResumeAnalysisReport;
import com.m104.presentation.domain.function.org_job.interactor.GetCompanyJobsList;
import com.m104.presentation.domain.function.org_job.interactor.GetCompanyJobsRecommendSortSetting;
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList_Update_Factory;
import com.m104.presentation.domain.function.util.interactor.GetRecommendGiverForApply;
import com.m104.presentation.domain.function.util.interactor.TrackClickedCompanyListJob;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerPresenter;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterPresenter;
import com.m104.presentation.feature.apply.resume_select.ResumeSelectPresenter;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailPresenter;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListPresenter;
import com.m104.presentation.feature.company_jobs.OrgJobListPresenter;
import com.m104.presentation.feature.launch_screen.LaunchPresenter;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgPresenter;
import com.m104.presentation.feature.recommend.main.RecommendJobPresenter;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgPresenter;
import com.m104.presentation.domain.function.ad.interactor.GetAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendBannerAdList_Factory;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply_Factory;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryDetail_Factory;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryList_Factory;
import com.m104.presentation.domain.function.apply_history.interactor.RemoveApplyHistories_Factory;
import com.m104.presentation.domain.function.browse_history.interactor.AddOrgBrowseHistory;
import com.m104.presentation.domain.function.company.interactor.AddCompanyPostBrowseHistory;
import com.m104.presentation.domain.function.company.interactor.GetCompanyMemberSimpleProfile;
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobs;
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobsCount;
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.SubscribeCompanyUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsubscribeCompanyUseCase;
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey_Factory;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList_Add_Factory;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList_Get_Factory;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList_Remove_Factory;
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase_Get_Factory;
import com.m104.presentation.domain.function.user.interactor.TrackCompanyPost;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase_Factory;
import com.m104.presentation.domain.function.util.interactor.GetRecommendGiverForApply_Factory;
import com.m104.presentation.domain.function.util.interactor.TrackSimilarCompany;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerPresenter_Factory;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterPresenter_Factory;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListPresenter_Factory;
import com.m104.presentation.feature.detail.org_detail.OrgDetailPagePresenter;
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsPresenter;
import com.m104.presentation.feature.recommend.main.RecommendJobPresenter_Factory;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany_Add_Factory;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany_RemoveAll_Factory;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany_Remove_Factory;
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList_Factory;
import com.m104.presentation.domain.function.job.interactor.GetResumeAnalysisReport_Factory;
import com.m104.presentation.feature.apply.ApplyActivity;
import com.m104.presentation.feature.apply.ApplyActivity_MembersInjector;
import com.m104.presentation.feature.apply.complete.ApplyCompleteFragment;
import com.m104.presentation.feature.apply.complete.ApplyCompleteFragment_MembersInjector;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerFragment;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerFragment_MembersInjector;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterFragment;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterFragment_MembersInjector;
import com.m104.presentation.feature.apply.navigate.ApplyFragment;
import com.m104.presentation.feature.apply.navigate.ApplyFragment_MembersInjector;
import com.m104.presentation.feature.apply.question.QuestionFragment;
import com.m104.presentation.feature.apply.question.QuestionFragment_MembersInjector;
import com.m104.presentation.feature.apply.resume_select.ResumeSelectFragment;
import com.m104.presentation.feature.apply.resume_select.ResumeSelectFragment_MembersInjector;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailFragment;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailFragment_MembersInjector;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailPresenter_Factory;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListFragment;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListFragment_MembersInjector;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryFragment;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryFragment_MembersInjector;
import com.m104.presentation.feature.company_jobs.OrgJobListActivity;
import com.m104.presentation.feature.company_jobs.OrgJobListActivity_MembersInjector;
import com.m104.presentation.feature.detail.EmptyActivity;
import com.m104.presentation.feature.detail.EmptyActivity_MembersInjector;
import com.m104.presentation.feature.detail.job_detail.JobDetailPageFragment;
import com.m104.presentation.feature.detail.org_detail.OrgDetailPageFragment;
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsActivity;
import com.m104.presentation.feature.job_analysis.JobAnalysisActivity;
import com.m104.presentation.feature.job_analysis.JobAnalysisActivity_MembersInjector;
import com.m104.presentation.feature.launch_screen.LaunchActivity;
import com.m104.presentation.feature.launch_screen.LaunchActivity_MembersInjector;
import com.m104.presentation.feature.matched.MatchedJobListActivity;
import com.m104.presentation.feature.matched.MatchedJobListActivity_MembersInjector;
import com.m104.presentation.feature.matched.MatchedRuleListFragment;
import com.m104.presentation.feature.matched.MatchedRuleListFragment_MembersInjector;
import com.m104.presentation.feature.matched.edit.ExcludeKeywordActivity;
import com.m104.presentation.feature.matched.edit.MatchedRuleEditActivity;
import com.m104.presentation.feature.matched.edit.MatchedRuleEditActivity_MembersInjector;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgActivity;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgPresenter_Factory;
import com.m104.presentation.feature.my_followed.subscribed_job.SubscribedJobFragment;
import com.m104.presentation.feature.my_followed.subscribed_job.SubscribedJobFragment_MembersInjector;
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity;
import com.m104.presentation.feature.recommend.main.RecommendJobFragment;
import com.m104.presentation.feature.recommend.main.RecommendJobFragment_MembersInjector;
import com.m104.presentation.feature.resume_analysis_improvement.ResumeAnalysisImprovementSuggestionsDialogFragment;
import com.m104.presentation.feature.saved_job.SavedJobActivity;
import com.m104.presentation.feature.saved_job.SavedJobActivity_MembersInjector;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgActivity;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgActivity_MembersInjector;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgPresenter_Factory;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.view.fragment.primary.NotificationFragment;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.m104.presentation.domain.function.bc_message.interactor.ChangeChatRoomChannelType;
import com.m104.presentation.domain.function.bc_message.interactor.DeleteBCChannelList;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChannelListView;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatAiClassificationMessageSetting;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatImageList;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomData;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomMessagesData;
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelListRead;
import com.m104.presentation.domain.function.bc_message.interactor.ReplyBCChatRoomMessage;
import com.m104.presentation.domain.function.bc_message.interactor.SearchBCChatRoomMessage;
import com.m104.presentation.domain.function.bc_message.interactor.SendAssistantEvent;
import com.m104.presentation.domain.function.bc_message.interactor.SendBCChatRoomEvent;
import com.m104.presentation.domain.function.bc_message.interactor.UpdateBCChatAiClassificationMessageSetting;
import com.m104.presentation.domain.function.interview.interactor.GetInterviewDetail;
import com.m104.presentation.domain.function.interview.interactor.MarkAssistantInterviewStatusAsAbsent;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAbsent;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsArrived;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsArrived_Factory;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAttended;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAttended_Factory;
import com.m104.presentation.domain.function.video_call.interactor.GetHasVideoCall;
import com.m104.presentation.feature.detail.job_detail.JobDetailPageFragment_MembersInjector;
import com.m104.presentation.feature.detail.org_detail.OrgDetailPageFragment_MembersInjector;
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsActivity_MembersInjector;
import com.m104.presentation.feature.interview.absent.AbsentInterviewActivity;
import com.m104.presentation.feature.interview.absent.AbsentInterviewActivity_MembersInjector;
import com.m104.presentation.feature.interview.absent.AbsentInterviewViewModel;
import com.m104.presentation.feature.interview.cancel.CancelInterviewActivity;
import com.m104.presentation.feature.interview.cancel.CancelInterviewActivity_MembersInjector;
import com.m104.presentation.feature.interview.cancel.CancelInterviewPresenter;
import com.m104.presentation.feature.interview.card.InterviewStatusViewModel;
import com.m104.presentation.feature.interview.card.InterviewStatusViewModel_Factory;
import com.m104.presentation.feature.interview.detail.InterviewDetailActivity;
import com.m104.presentation.feature.interview.detail.InterviewDetailActivity_MembersInjector;
import com.m104.presentation.feature.interview.detail.InterviewDetailPresenter;
import com.m104.presentation.feature.interview.safety.InterviewSafetyActivity;
import com.m104.presentation.feature.interview.safety.InterviewSafetyActivity_MembersInjector;
import com.m104.presentation.feature.interview.safety.InterviewSafetyViewModel;
import com.m104.presentation.feature.matched.edit.ExcludeKeywordActivity_MembersInjector;
import com.m104.presentation.feature.matched.edit.ExcludeKeywordPresenter;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgActivity_MembersInjector;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimePresenter;
import com.m104.presentation.feature.notify_user.setting.CompanyContactUserSettingPresenter;
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity_MembersInjector;
import com.m104.presentation.feature.resume_analysis_improvement.ResumeAnalysisImprovementSuggestionsDialogFragment_MembersInjector;
import com.m104.presentation.internal.di.modules.ViewModelFactory;
import com.m104.presentation.view.activity.ComposeExampleActivity;
import com.m104.presentation.view.activity.ComposeExampleActivity_MembersInjector;
import com.m104.presentation.view.fragment.primary.NotificationFragment_MembersInjector;
import java.util.Map;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendCompanyADByType;
import com.m104.presentation.domain.function.bc_message.interactor.ChangeChatRoomChannelType_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.CreateReplyTemplateMessage;
import com.m104.presentation.domain.function.bc_message.interactor.DeleteBCChannelList_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.DeleteReplyTemplateMessage;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChannelListView_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatAiClassificationMessageSetting_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.GetReplyTemplateMessages;
import com.m104.presentation.domain.function.bc_message.interactor.LogAssistantEvent;
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelListRead_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.UpdateReplyTemplateMessage;
import com.m104.presentation.domain.function.bc_message.interactor.UploadFile;
import com.m104.presentation.domain.function.blog.interactor.GetRecommendBlog;
import com.m104.presentation.domain.function.company.interactor.GetRecommendCompanyByBrowsedJob;
import com.m104.presentation.domain.function.company.interactor.GetRecommendCompanyListedOTCurl;
import com.m104.presentation.domain.function.company.interactor.GetRecommendCompanyPage;
import com.m104.presentation.domain.function.company.interactor.GetRecommendMoreCompanyList;
import com.m104.presentation.domain.function.interview.interactor.UpdateAssistantInterviewStatus;
import com.m104.presentation.domain.function.job.interactor.GetJobBrowsedList;
import com.m104.presentation.domain.function.my_saved.interactor.UnFocusCompany;
import com.m104.presentation.domain.function.my_saved.interactor.model.GetFocusCompanyStatus;
import com.m104.presentation.domain.function.video_call.interactor.GetHasVideoCall_Factory;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailFragment;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailFragment_MembersInjector;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailPresenter;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeFragment;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeFragment_MembersInjector;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimePresenter_Factory;
import com.m104.presentation.feature.notify_user.realtime.container.CompanyContactUserContainerFragment;
import com.m104.presentation.feature.notify_user.realtime.quick_reply.QuickReplyMessageOverviewFragment;
import com.m104.presentation.feature.notify_user.realtime.quick_reply.QuickReplyMessageOverviewFragment_MembersInjector;
import com.m104.presentation.feature.notify_user.realtime.quick_reply.QuickReplyMessageOverviewPresenter;
import com.m104.presentation.feature.notify_user.setting.CompanyContactUserSettingActivity;
import com.m104.presentation.feature.notify_user.setting.CompanyContactUserSettingActivity_MembersInjector;
import com.m104.presentation.feature.recommend_company.RecommendCompanyPresenter;
import com.m104.presentation.feature.recommend_company.recommend_more.RecommendMoreCompanyPresenter;
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList;
import com.m104.presentation.domain.function.my_saved.interactor.GetSavedCompanyList;
import com.m104.presentation.domain.function.my_saved.interactor.model.GetCompanyPostDetail;
import com.m104.presentation.domain.function.notify.interactor.FocusAllCompanyNews;
import com.m104.presentation.domain.function.notify.interactor.UnFocusAllCompanyNews;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithUserData;
import com.m104.presentation.feature.company_post.detail.CompanyPostDetailActivity;
import com.m104.presentation.feature.company_post.detail.CompanyPostDetailActivity_MembersInjector;
import com.m104.presentation.feature.company_post.detail.CompanyPostDetailPresenter;
import com.m104.presentation.feature.company_post.list.CompanyPostListFragment;
import com.m104.presentation.feature.company_post.list.CompanyPostListFragment_MembersInjector;
import com.m104.presentation.feature.company_post.list.CompanyPostListPresenter;
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment;
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment_MembersInjector;
import com.m104.presentation.feature.focus_company.FocusCompanyPresenter;
import com.m104.presentation.feature.focus_company.one_click_focus_news.OneClickFocusCompanyNewsDialogFragment;
import com.m104.presentation.feature.focus_company.one_click_focus_news.OneClickFocusCompanyNewsDialogFragment_MembersInjector;
import com.m104.presentation.feature.focus_company.one_click_focus_news.OneClickFocusCompanyNewsPresenter;
import com.m104.presentation.feature.my_followed.MyFollowedActivity;
import com.m104.presentation.feature.my_followed.MyFollowedActivity_MembersInjector;
import com.m104.presentation.feature.my_followed.MyFollowedPresenter;
import com.m104.presentation.feature.my_followed.followed_company.FollowedCompanyFragment;
import com.m104.presentation.feature.my_followed.followed_company.FollowedCompanyFragment_MembersInjector;
import com.m104.presentation.feature.my_followed.followed_company.FollowedCompanyPresenter;
import com.m104.presentation.feature.recommend_company.RecommendCompanyFragment;
import com.m104.presentation.feature.recommend_company.RecommendCompanyFragment_MembersInjector;
import com.m104.presentation.feature.recommend_company.recommend_more.RecommendMoreCompanyActivity;
import com.m104.presentation.feature.recommend_company.recommend_more.RecommendMoreCompanyActivity_MembersInjector;
import com.m104.presentation.feature.job_analysis.JobAnalysisPresenter;
import com.m104.presentation.feature.saved_job.SavedJobPresenter;
import com.m104.presentation.feature.my_followed.subscribed_job.SubscribedJobPresenter;
import com.m104.presentation.feature.matched.MatchedRulePresenter;
import com.m104.presentation.feature.matched.edit.MatchedRuleEditPresenter;
import com.m104.presentation.feature.matched.edit.MatchedRuleEditPresenter_Factory;
import com.m104.presentation.feature.matched.MatchedJobPresenter;
import com.m104.presentation.feature.notification.NotificationPresenter;
import com.m104.presentation.feature.recommend.job.RecommendJobListPresenter;
import com.m104.presentation.feature.resume_analysis_improvement.ResumeAnalysisImprovementSuggestionsPresenter;
import com.m104.presentation.feature.detail.job_detail.JobDetailPagePresenter;
import com.m104.presentation.domain.function.my_saved.interactor.GetSavedJobList;
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobListForSavedJob;
import com.m104.presentation.domain.function.my_saved.interactor.GetSubscribedJobList;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleList;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleDetail;
import com.m104.presentation.domain.function.matched.interactor.ReadAllMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedResumeList;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleByResume;
import com.m104.presentation.domain.function.matched.interactor.InsertMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.DeleteMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedNotifyFrequency;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedJobList;
import com.m104.presentation.domain.function.ad.interactor.GetMatchBannerAdList;
import com.m104.presentation.domain.function.ad.interactor.GetMatchBannerAdList_Factory;
import com.m104.presentation.domain.function.job.interactor.GetRecommendHighReply;
import com.m104.presentation.domain.function.job.interactor.GetJobDetail;
import com.m104.presentation.domain.function.ad.interactor.GetAdCareerFairPromotionalInformation;
import com.m104.presentation.domain.function.follow.interactor.FollowJob;
import com.m104.presentation.domain.function.follow.interactor.UnFollowJob;
import com.m104.presentation.domain.function.browse_history.interactor.AddJobBrowseHistory;
import com.m104.presentation.domain.function.util.interactor.TrackSimilarJob;
import com.m104.presentation.domain.function.company.interactor.GetCompanyDetail;
import com.m104.presentation.domain.function.util.interactor.LogTrack;

/**
 * Suppresses unchecked and raw-type warnings, since the Provider fields and factory calls mix
 * generic and raw uses.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainActivityComponent {
  // The private constructor means this type is never instantiated, so the static builder is the
  // only entry point.
  private DaggerMainActivityComponent() {
  }

  // Each call returns a new, independent Builder, so two callers never share configuration.
  public static Builder builder() {
    return new Builder();
  }

  // Serves the video-call screens. It owns no state of its own beyond the parent reference, so
  // every graph it builds is created fresh from what the parent exposes.
  private static final class VideoCallComponentImpl implements VideoCallComponent {
    private final VideoCallComponentImpl videoCallComponentImpl = this;

    /**
     * Parent component supplying the application-level repository and executors plus the job,
     * search and analytics pieces used by the call-history detail presenter; it must be non-null
     * for any factory method here to work.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * Only stores the parent, with no eager initialization, so creating this component is cheap
     * and all work happens on inject.
     */
    private VideoCallComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    /**
     * Wires the video-call repository with the background executor and the post-execution thread;
     * checkNotNullFromComponent throws a NullPointerException right away if the application
     * component returns null for any of the three, instead of failing later inside the use case.
     */
    private Dial dial() {
      return Dial_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Same three-dependency pattern as dial(); each call builds a new AnswerCall, so callers never
     * share an instance.
     */
    private AnswerCall answerCall() {
      return AnswerCall_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built like the other call use cases; only the factory differs, so changing the repository or
     * executors means editing every one of these methods.
     */
    private ReceiverHangup receiverHangup() {
      return ReceiverHangup_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private CallerHangup callerHangup() {
      return CallerHangup_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * This use case reaches the call-screen presenter only through member injection in
     * injectCallScreenPresenter, not through its constructor.
     */
    private GetSimpleJobInfo getSimpleJobInfo() {
      return GetSimpleJobInfo_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The presenter gets use cases twice: four through the constructor, then five by member
     * injection. One call therefore builds nine use-case objects (dial, answerCall, receiverHangup
     * and callerHangup twice each, plus getSimpleJobInfo once), and the field-injected set is a
     * different group of instances from the constructor set.
     */
    private CallScreenPresenter callScreenPresenter() {
      return injectCallScreenPresenter(CallScreenPresenter_Factory.newInstance(dial(), answerCall(), receiverHangup(), callerHangup()));
    }

    /**
     * Unlike the call use cases, this one is built with a direct constructor call rather than a
     * factory, but it takes the same repository and executor arguments.
     */
    private GetCallHistoryThread getCallHistoryThread() {
      return new GetCallHistoryThread(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private DeleteCallHistoryThread deleteCallHistoryThread() {
      return new DeleteCallHistoryThread(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Combines the list and delete use cases for the call-history thread list; each presenter gets
     * its own pair of use cases.
     */
    private CallHistoryThreadPresenter callHistoryThreadPresenter() {
      return new CallHistoryThreadPresenter(getCallHistoryThread(), deleteCallHistoryThread());
    }

    private GetCallHistoryThreadDetail getCallHistoryThreadDetail() {
      return new GetCallHistoryThreadDetail(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Mixes call-history detail loading with job save and unsave, search filter options and
     * analytics taken from the parent component. The analytics provider's get() runs on every
     * call, so whether presenters share one analytics object depends on how the parent scopes that
     * provider.
     */
    private CallHistoryThreadDetailPresenter callHistoryThreadDetailPresenter() {
      return CallHistoryThreadDetailPresenter_Factory.newInstance(getCallHistoryThreadDetail(), mainActivityComponentImpl.saveJobUseCase(), mainActivityComponentImpl.unsaveJobUseCase(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.getSearchFilterOptionsByKey(), mainActivityComponentImpl.getFirebaseJobInfoAction());
    }

    /**
     * Delegates to the private injector, so building the presenter and setting the activity's
     * field happen in one step each time the activity is injected.
     */
    @Override
    public void inject(CallScreenActivity activity) {
      injectCallScreenActivity(activity);
    }

    @Override
    public void inject(CallHistoryThreadFragment fragment) {
      injectCallHistoryThreadFragment(fragment);
    }

    @Override
    public void inject(CallHistoryThreadDetailFragment fragment) {
      injectCallHistoryThreadDetailFragment(fragment);
    }

    /**
     * Sets the presenter's use-case fields after construction; these assignments overwrite any
     * values the constructor stored in the same fields, so any construction-time logic in the
     * presenter sees the constructor's instances, not these.
     */
    private CallScreenPresenter injectCallScreenPresenter(CallScreenPresenter instance) {
      CallScreenPresenter_MembersInjector.injectMDialUseCase(instance, dial());
      CallScreenPresenter_MembersInjector.injectMAnswerCallUseCase(instance, answerCall());
      CallScreenPresenter_MembersInjector.injectMReceiverHangupUseCase(instance, receiverHangup());
      CallScreenPresenter_MembersInjector.injectMCallerHangupUseCase(instance, callerHangup());
      CallScreenPresenter_MembersInjector.injectMGetSimpleJobInfoUseCase(instance, getSimpleJobInfo());
      return instance;
    }

    /**
     * Builds a fresh CallScreenPresenter and stores it in the activity, so injecting the same
     * activity twice replaces its presenter with a new one.
     */
    private CallScreenActivity injectCallScreenActivity(CallScreenActivity instance) {
      CallScreenActivity_MembersInjector.injectMPresenter(instance, callScreenPresenter());
      return instance;
    }

    /**
     * Stores a newly built thread-list presenter in the fragment's presenter field.
     */
    private CallHistoryThreadFragment injectCallHistoryThreadFragment(CallHistoryThreadFragment instance) {
      CallHistoryThreadFragment_MembersInjector.injectPresenter(instance, callHistoryThreadPresenter());
      return instance;
    }

    /**
     * Each injection creates a new detail presenter together with its six collaborators.
     */
    private CallHistoryThreadDetailFragment injectCallHistoryThreadDetailFragment(CallHistoryThreadDetailFragment instance) {
      CallHistoryThreadDetailFragment_MembersInjector.injectMPresenter(instance, callHistoryThreadDetailPresenter());
      return instance;
    }

    /**
     * Does nothing, so this activity gets no fields from this component; adding injected fields to
     * it needs wiring here.
     */
    @Override
    public void inject(CallHistoryThreadDetailActivity activity) {
    }

    /**
     * Left empty, like the other call-screen fragment injectors below; calling it is harmless but
     * provides nothing.
     */
    @Override
    public void inject(IncomingCallScreenFragment fragment) {
    }

    @Override
    public void inject(OngoingCallScreenFragment fragment) {
    }

    @Override
    public void inject(OutgoingCallScreenFragment fragment) {
    }
  }

  // Serves the user-facing screens such as account, news board, workplace credit and account
  // closing. Unlike the video-call component, it also holds Provider fields that its initialize()
  // method runs over during construction.
  private static final class UserComponentImpl implements UserComponent {
    /**
     * The Provider fields are non-final, so they can be assigned inside initialize() after the
     * constructor has started rather than at declaration.
     */
    private Provider<AdJobHelper> adJobHelperProvider;

    private Provider<GetAvailableResume> getAvailableResumeProvider;

    private Provider<GetCompanyBrowseUserList> getCompanyBrowseUserListProvider;

    private Provider<GetMatchSubscription> getMatchSubscriptionProvider;

    private Provider<GetNewsBoardMarqueeList> getNewsBoardMarqueeListProvider;

    private Provider<GetRecommendCompanyList> getRecommendCompanyListProvider;

    private Provider<GetResumeOverview> getResumeOverviewProvider;

    /**
     * Two different GetResumeOverview types exist; this one is written with its full package name
     * and the field takes a 2 suffix to tell it apart from getResumeOverviewProvider.
     */
    private Provider<com.m104.presentation.domain.function.user.interactor.GetResumeOverview> getResumeOverviewProvider2;

    private Provider<GetResumePreviewData> getResumePreviewDataProvider;

    private Provider<GetResumeSetting> getResumeSettingProvider;

    private Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider;

    private Provider<KnockUrls> knockUrlsProvider;

    private Provider<MarkCompanyBrowseUserRead> markCompanyBrowseUserReadProvider;

    private Provider<MyProfilePresenter> myProfilePresenterProvider;

    private Provider<OrgBrowseUserPresenter> orgBrowseUserPresenterProvider;

    private Provider<RemoveCompanyBrowseUserItem> removeCompanyBrowseUserItemProvider;

    private Provider<ResumePickerPresenter> resumePickerPresenterProvider;

    private Provider<ResumeVisibilityPresenter> resumeVisibilityPresenterProvider;

    private Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider;

    private Provider<UpdateMatchSubscription> updateMatchSubscriptionProvider;

    private Provider<UpdateResumeSetting> updateResumeSettingProvider;

    private final UserComponentImpl userComponentImpl = this;

    /**
     * Parent component whose applicationComponent, analytics provider and activity provider feed
     * every method here.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * The parent is stored before initialize() runs, so initialize() can read
     * mainActivityComponentImpl without seeing null; reversing these two lines would break that.
     */
    private UserComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      initialize();
    }

    /**
     * Reads account-center data through the user profile repository on the background executor,
     * with results delivered on the post-execution thread.
     */
    private GetAccountCenterData getAccountCenterData() {
      return new GetAccountCenterData(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetExternalUrl getExternalUrl() {
      return new GetExternalUrl(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetReportUrl getReportUrl() {
      return new GetReportUrl(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Combines account data, an external URL lookup, a report URL lookup and analytics; the report
     * URL use case here is a separate instance from the one accountClosePresenter receives.
     */
    private AccountViewPresenter accountViewPresenter() {
      return new AccountViewPresenter(getAccountCenterData(), getExternalUrl(), getReportUrl(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    private GetUrlTransformAdList getUrlTransformAdList() {
      return new GetUrlTransformAdList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each helper wraps whatever the parent's activity provider returns at call time, so a helper
     * built for one presenter is never shared with another.
     */
    private AdJobHelper adJobHelper() {
      return new AdJobHelper(mainActivityComponentImpl.activityProvider.get());
    }

    private DeleteSearchHistory deleteSearchHistory() {
      return new DeleteSearchHistory(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.searchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built through a factory, but with the same util repository and executors as the other URL
     * use cases.
     */
    private GetUrlForSwitchRole getUrlForSwitchRole() {
      return GetUrlForSwitchRole_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private PerformLogin performLogin() {
      return PerformLogin_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetUserRoles getUserRoles() {
      return new GetUserRoles(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private KnockUrls knockUrls() {
      return new KnockUrls(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * This and the next two use cases all read from the interview repository, so changes there
     * affect the whole workplace-credit screen.
     */
    private GetCompanyContactUserNoShowList getCompanyContactUserNoShowList() {
      return new GetCompanyContactUserNoShowList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private RemoveCompanyContactUserNoShowItem removeCompanyContactUserNoShowItem() {
      return new RemoveCompanyContactUserNoShowItem(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Its constructor takes the executor and post-execution thread first and the repository last,
     * the reverse of the other use cases here; keep that order when editing, because the compiler
     * only catches a swap if the parameter types differ.
     */
    private GetOrgNotifyNoShowRead getOrgNotifyNoShowRead() {
      return new GetOrgNotifyNoShowRead(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
    }

    /**
     * Gets a new list, remove and read-state use case on every call, with no sharing between
     * presenter instances.
     */
    private WorkplaceCreditViewPresenter workplaceCreditViewPresenter() {
      return new WorkplaceCreditViewPresenter(getCompanyContactUserNoShowList(), removeCompanyContactUserNoShowItem(), getOrgNotifyNoShowRead());
    }

    /**
     * Builds MasterResumeRequirementUseCase.Get from the user profile repository and executors.
     */
    private MasterResumeRequirementUseCase.Get get() {
      return new MasterResumeRequirementUseCase.Get(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Needs only the report URL and analytics; it calls getReportUrl() on its own, so it shares no
     * use-case instance with the account view presenter.
     */
    private AccountClosePresenter accountClosePresenter() {
      return new AccountClosePresenter(getReportUrl(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Reads from the notify repository through provideNotifyRepository, the only use case here
     * whose repository comes from a method with a provide prefix.
     */
    private GetNewsBoardList getNewsBoardList() {
      return new GetNewsBoardList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideNotifyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Combines the news board list use case with a fresh AdJobHelper bound to the current activity
     * and the analytics object from the parent's provider.
     */
    private NewsBoardPresenter newsBoardPresenter() {
      return new NewsBoardPresenter(getNewsBoardList(), adJobHelper(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Builds a new GetInterviewList on every call from the application component's interview
     * repository and its two executors. checkNotNullFromComponent throws a NullPointerException if
     * any of those component methods returns null, instead of passing null into the use case.
     */
    private GetInterviewList getInterviewList() {
      return new GetInterviewList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Unlike the DoubleCheck presenters, this builds a new presenter, with a new GetInterviewList,
     * on each call. Two injected screens therefore never share its state.
     */
    private MyInterviewPresenter myInterviewPresenter() {
      return new MyInterviewPresenter(getInterviewList());
    }

    // Builds the use case and presenter providers shared by this component's injectors.
    private void initialize() {
      // Use case providers are created first because each Factory.create keeps the provider
      // references it receives at that moment. A presenter factory created before its use case
      // fields were assigned would keep nulls and fail on get(). These factories are unscoped, so
      // each get() yields a new use case bound to the parent's repository and the shared executor
      // providers.
      this.getCompanyBrowseUserListProvider = GetCompanyBrowseUserList_Factory.create(mainActivityComponentImpl.orgBrowseUserRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.removeCompanyBrowseUserItemProvider = RemoveCompanyBrowseUserItem_Factory.create(mainActivityComponentImpl.orgBrowseUserRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.markCompanyBrowseUserReadProvider = MarkCompanyBrowseUserRead_Factory.create(mainActivityComponentImpl.orgBrowseUserRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.updateFocusCompanyStatusProvider = UpdateFocusCompanyStatus_Factory.create(mainActivityComponentImpl.mySavedRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getRecommendCompanyListProvider = GetRecommendCompanyList_Factory.create(mainActivityComponentImpl.companyRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // AdJobHelper is built from the parent's activity provider. The provider is not wrapped in
      // DoubleCheck, so OrgBrowseUserPresenter and MyProfilePresenter each get their own helper,
      // even though both factories receive this same provider.
      this.adJobHelperProvider = AdJobHelper_Factory.create(mainActivityComponentImpl.activityProvider);
      this.knockUrlsProvider = KnockUrls_Factory.create(mainActivityComponentImpl.utilRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // DoubleCheck.provider memoizes with double-checked locking. The first get() runs
      // OrgBrowseUserPresenter_Factory, which resolves all nine dependencies once, and any later
      // get(), from any thread, returns that instance. Two OrgBrowseUserFragment objects injected
      // here therefore share one presenter.
      this.orgBrowseUserPresenterProvider = DoubleCheck.provider(OrgBrowseUserPresenter_Factory.create(getCompanyBrowseUserListProvider, removeCompanyBrowseUserItemProvider, markCompanyBrowseUserReadProvider, updateFocusCompanyStatusProvider, getRecommendCompanyListProvider, mainActivityComponentImpl.searchResultCompanyModelMapperProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider, adJobHelperProvider, knockUrlsProvider));
      this.getNewsBoardMarqueeListProvider = GetNewsBoardMarqueeList_Factory.create(mainActivityComponentImpl.provideNotifyRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getResumeOverviewProvider = GetResumeOverview_Factory.create(mainActivityComponentImpl.resumeCprofileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getUrlWithLoginDataProvider = GetUrlWithLoginData_Factory.create(mainActivityComponentImpl.utilRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // MyProfilePresenter combines the c_profile GetResumeOverview with the parent's env data
      // store factory provider and analytics. Its three use case providers must already be
      // assigned above for the reason given at the start of this method.
      this.myProfilePresenterProvider = DoubleCheck.provider(MyProfilePresenter_Factory.create(adJobHelperProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider, getNewsBoardMarqueeListProvider, getResumeOverviewProvider, getUrlWithLoginDataProvider, mainActivityComponentImpl.provideEnvDataStoreFactoryProvider));
      this.getResumeSettingProvider = GetResumeSetting_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.updateResumeSettingProvider = UpdateResumeSetting_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getMatchSubscriptionProvider = GetMatchSubscription_Factory.create(mainActivityComponentImpl.matchRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.updateMatchSubscriptionProvider = UpdateMatchSubscription_Factory.create(mainActivityComponentImpl.matchRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // ResumeVisibilityPresenter receives the parent's dataStateProvider, the same provider used
      // to inject ResumeVisibilityActivity. The activity and the presenter see one data-state
      // object only if the parent scopes that provider.
      this.resumeVisibilityPresenterProvider = DoubleCheck.provider(ResumeVisibilityPresenter_Factory.create(getResumeSettingProvider, updateResumeSettingProvider, getMatchSubscriptionProvider, updateMatchSubscriptionProvider, mainActivityComponentImpl.dataStateProvider, mainActivityComponentImpl.resumeVisibilityNavigatorProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider));
      this.getAvailableResumeProvider = GetAvailableResume_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getResumePreviewDataProvider = GetResumePreviewData_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getResumeOverviewProvider2 = com.m104.presentation.domain.function.user.interactor.GetResumeOverview_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Built last because it takes the three providers assigned just above. Moving this line
      // above them would capture null providers.
      this.resumePickerPresenterProvider = DoubleCheck.provider(ResumePickerPresenter_Factory.create(getAvailableResumeProvider, getResumePreviewDataProvider, getResumeOverviewProvider2));
    }

    /**
     * Each inject override forwards to a private helper that sets the target's fields. The helper
     * returns the same instance, and that return value is discarded here.
     */
    @Override
    public void inject(OrgBrowseUserFragment fragment) {
      injectOrgBrowseUserFragment(fragment);
    }

    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    @Override
    public void inject(DarkModeSettingActivity activity) {
      injectDarkModeSettingActivity(activity);
    }

    @Override
    public void inject(TabWebViewFragment fragment) {
      injectTabWebViewFragment(fragment);
    }

    @Override
    public void inject(MyProfileFragment fragment) {
      injectMyProfileFragment(fragment);
    }

    @Override
    public void inject(AccountPrivacyActivity activity) {
      injectAccountPrivacyActivity(activity);
    }

    @Override
    public void inject(PreferenceSwitchActivity activity) {
      injectPreferenceSwitchActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(ResumeVisibilityActivity activity) {
      injectResumeVisibilityActivity(activity);
    }

    @Override
    public void inject(ResumeVisibilityNavigateFragment fragment) {
      injectResumeVisibilityNavigateFragment(fragment);
    }

    @Override
    public void inject(ResumeVisibilityFragment fragment) {
      injectResumeVisibilityFragment(fragment);
    }

    @Override
    public void inject(BlockOrgActivity activity) {
      injectBlockOrgActivity(activity);
    }

    @Override
    public void inject(BlockOrgNaviFragment fragment) {
      injectBlockOrgNaviFragment(fragment);
    }

    @Override
    public void inject(BlockOrgMainFragment fragment) {
      injectBlockOrgMainFragment(fragment);
    }

    @Override
    public void inject(BlockOrgInputFragment fragment) {
      injectBlockOrgInputFragment(fragment);
    }

    @Override
    public void inject(ResumePickerFragment fragment) {
      injectResumePickerFragment(fragment);
    }

    @Override
    public void inject(YoutubePlayerActivity activity) {
      injectYoutubePlayerActivity(activity);
    }

    @Override
    public void inject(DynamicLinkToAdActivity activity) {
      injectDynamicLinkToAdActivity(activity);
    }

    @Override
    public void inject(WorkplaceCreditActivity activity) {
      injectWorkplaceCreditActivity(activity);
    }

    @Override
    public void inject(PreferenceWizardV2Activity activity) {
      injectPreferenceWizardV2Activity(activity);
    }

    @Override
    public void inject(PushForActionTypeActivity activity) {
      injectPushForActionTypeActivity(activity);
    }

    @Override
    public void inject(AdLogActivity activity) {
      injectAdLogActivity(activity);
    }

    @Override
    public void inject(AccountCloseActivity activity) {
      injectAccountCloseActivity(activity);
    }

    @Override
    public void inject(NewsBoardActivity activity) {
      injectNewsBoardActivity(activity);
    }

    @Override
    public void inject(MyInterviewActivity activity) {
      injectMyInterviewActivity(activity);
    }

    private OrgBrowseUserFragment injectOrgBrowseUserFragment(OrgBrowseUserFragment instance) {
      // get() returns the memoized presenter. A fragment that is recreated and injected again
      // reuses any state the presenter kept from the earlier instance.
      OrgBrowseUserFragment_MembersInjector.injectPresenter(instance, orgBrowseUserPresenterProvider.get());
      return instance;
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      // The presenter comes from a method call made on each injection, and no provider field in
      // this class caches its result.
      AccountActivity_MembersInjector.injectMPresenter(instance, accountViewPresenter());
      return instance;
    }

    private DarkModeSettingActivity injectDarkModeSettingActivity(DarkModeSettingActivity instance) {
      // The presenter is taken from the parent's provider, so its lifetime follows the parent's
      // scoping rules rather than this component's DoubleCheck wrappers.
      DarkModeSettingActivity_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.darkModeSettingPresenterProvider.get());
      return instance;
    }

    private TabWebViewFragment injectTabWebViewFragment(TabWebViewFragment instance) {
      // Sets three fields. The env data store factory is fetched from the application component on
      // each injection, and checkNotNullFromComponent throws a NullPointerException if that method
      // returns null.
      TabWebViewFragment_MembersInjector.injectMGetUrlTransformAdListUserCase(instance, getUrlTransformAdList());
      TabWebViewFragment_MembersInjector.injectEnvDataStoreFactory(instance, Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideEnvDataStoreFactory()));
      TabWebViewFragment_MembersInjector.injectMAdJobHelper(instance, adJobHelper());
      return instance;
    }

    private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
      // The fragment gets the memoized presenter, while its AdJobHelper comes from a separate
      // adJobHelper() call rather than from adJobHelperProvider.
      MyProfileFragment_MembersInjector.injectMPresenter(instance, myProfilePresenterProvider.get());
      MyProfileFragment_MembersInjector.injectAdJobHelper(instance, adJobHelper());
      return instance;
    }

    private AccountPrivacyActivity injectAccountPrivacyActivity(AccountPrivacyActivity instance) {
      // Like DarkModeSettingActivity, this reads a parent-level presenter provider, so its
      // instance is not tied to this UserComponentImpl.
      AccountPrivacyActivity_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.accountPrivacyPresenterProvider.get());
      return instance;
    }

    private PreferenceSwitchActivity injectPreferenceSwitchActivity(PreferenceSwitchActivity instance) {
      // Both use cases come from method calls made on each injection, so every
      // PreferenceSwitchActivity receives its own pair.
      PreferenceSwitchActivity_MembersInjector.injectMDeleteSearchHistoryUseCase(instance, deleteSearchHistory());
      PreferenceSwitchActivity_MembersInjector.injectMGetUrlForSwitchRoleUseCase(instance, getUrlForSwitchRole());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The login use case and the role lookup are both built per injection through method calls,
      // not through the memoized providers assigned in initialize().
      LoginActivity_MembersInjector.injectPerformLoginUserCase(instance, performLogin());
      LoginActivity_MembersInjector.injectGetUserRoles(instance, getUserRoles());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity gets KnockUrls from knockUrls() rather than from knockUrlsProvider, which in
      // this class only feeds OrgBrowseUserPresenter.
      MainActivity_MembersInjector.injectMKnockUrls(instance, knockUrls());
      return instance;
    }

    private ResumeVisibilityActivity injectResumeVisibilityActivity(ResumeVisibilityActivity instance) {
      // Reads the same parent dataStateProvider that ResumeVisibilityPresenter was given in
      // initialize().
      ResumeVisibilityActivity_MembersInjector.injectMDataState(instance, mainActivityComponentImpl.dataStateProvider.get());
      return instance;
    }

    private ResumeVisibilityNavigateFragment injectResumeVisibilityNavigateFragment(ResumeVisibilityNavigateFragment instance) {
      // The navigate fragment's presenter comes from the parent's provider, unlike
      // ResumeVisibilityFragment's, which is memoized in this component.
      ResumeVisibilityNavigateFragment_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.resumeVisibilityNavigatePresenterProvider.get());
      return instance;
    }

    private ResumeVisibilityFragment injectResumeVisibilityFragment(ResumeVisibilityFragment instance) {
      // Every ResumeVisibilityFragment injected through this component receives the same presenter
      // from the DoubleCheck provider.
      ResumeVisibilityFragment_MembersInjector.injectMPresenter(instance, resumeVisibilityPresenterProvider.get());
      return instance;
    }

    private BlockOrgActivity injectBlockOrgActivity(BlockOrgActivity instance) {
      // Reads dataStateProvider2, a separate provider from dataStateProvider. BlockOrgActivity and
      // ResumeVisibilityActivity are therefore bound to different data-state providers, and
      // changing this field changes what BlockOrgActivity receives.
      BlockOrgActivity_MembersInjector.injectMDataState(instance, mainActivityComponentImpl.dataStateProvider2.get());
      return instance;
    }

    /**
     * Sets the data state before the presenter, each obtained with a separate get() call. If
     * dataStateProvider2 hands out a new object per call, this fragment gets its own state rather
     * than one shared with other screens.
     */
    private BlockOrgNaviFragment injectBlockOrgNaviFragment(BlockOrgNaviFragment instance) {
      BlockOrgNaviFragment_MembersInjector.injectMDataState(instance, mainActivityComponentImpl.dataStateProvider2.get());
      BlockOrgNaviFragment_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.blockOrgNaviPresenterProvider.get());
      return instance;
    }

    /**
     * Needs only a presenter. The main component's provider decides whether repeated injections
     * share it.
     */
    private BlockOrgMainFragment injectBlockOrgMainFragment(BlockOrgMainFragment instance) {
      BlockOrgMainFragment_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.blockOrgMainPresenterProvider.get());
      return instance;
    }

    /**
     * Same single-field pattern as the other block-org fragments, using the input presenter
     * provider.
     */
    private BlockOrgInputFragment injectBlockOrgInputFragment(BlockOrgInputFragment instance) {
      BlockOrgInputFragment_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.blockOrgInputPresenterProvider.get());
      return instance;
    }

    /**
     * Reads this component's own resumePickerPresenterProvider rather than the main component's,
     * so that field must hold a provider before any ResumePickerFragment is injected.
     */
    private ResumePickerFragment injectResumePickerFragment(ResumePickerFragment instance) {
      ResumePickerFragment_MembersInjector.injectMPresenter(instance, resumePickerPresenterProvider.get());
      return instance;
    }

    /**
     * Calls this component's adJobHelper() on every injection, so each activity receives whatever
     * that method returns at that moment.
     */
    private YoutubePlayerActivity injectYoutubePlayerActivity(YoutubePlayerActivity instance) {
      YoutubePlayerActivity_MembersInjector.injectMAdJobHelper(instance, adJobHelper());
      return instance;
    }

    /**
     * Pulls the presenter from the main component's dynamicLinkToAdPresenterProvider at injection
     * time.
     */
    private DynamicLinkToAdActivity injectDynamicLinkToAdActivity(DynamicLinkToAdActivity instance) {
      DynamicLinkToAdActivity_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.dynamicLinkToAdPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter comes from a local factory method, not a provider, so each injected activity
     * gets the result of a fresh call.
     */
    private WorkplaceCreditActivity injectWorkplaceCreditActivity(WorkplaceCreditActivity instance) {
      WorkplaceCreditActivity_MembersInjector.injectMPresenter(instance, workplaceCreditViewPresenter());
      return instance;
    }

    /**
     * get() is this component's own method that supplies the master-resume-requirement use case
     * expected by the injector.
     */
    private PreferenceWizardV2Activity injectPreferenceWizardV2Activity(PreferenceWizardV2Activity instance) {
      PreferenceWizardV2Activity_MembersInjector.injectMGetMasterResumeRequirementUseCase(instance, get());
      return instance;
    }

    /**
     * Two fields are set: the ad job helper first, then the knock URLs. Each comes from a separate
     * method call on this component.
     */
    private PushForActionTypeActivity injectPushForActionTypeActivity(PushForActionTypeActivity instance) {
      PushForActionTypeActivity_MembersInjector.injectMAdJobHelper(instance, adJobHelper());
      PushForActionTypeActivity_MembersInjector.injectMKnockUrl(instance, knockUrls());
      return instance;
    }

    /**
     * The presenter is taken from the main component's adLogPresenterProvider.
     */
    private AdLogActivity injectAdLogActivity(AdLogActivity instance) {
      AdLogActivity_MembersInjector.injectPresenter(instance, mainActivityComponentImpl.adLogPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter comes from this component's accountClosePresenter() method, called once per
     * injection.
     */
    private AccountCloseActivity injectAccountCloseActivity(AccountCloseActivity instance) {
      AccountCloseActivity_MembersInjector.injectMPresenter(instance, accountClosePresenter());
      return instance;
    }

    /**
     * Combines a locally built presenter with the analytics instance from the main component's
     * provideFirebaseAnalyticProvider. Both are fetched during this call.
     */
    private NewsBoardActivity injectNewsBoardActivity(NewsBoardActivity instance) {
      NewsBoardActivity_MembersInjector.injectPresenter(instance, newsBoardPresenter());
      NewsBoardActivity_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance;
    }

    /**
     * The presenter comes from this component's myInterviewPresenter() method.
     */
    private MyInterviewActivity injectMyInterviewActivity(MyInterviewActivity instance) {
      MyInterviewActivity_MembersInjector.injectPresenter(instance, myInterviewPresenter());
      return instance;
    }
  }

  /**
   * Builds the search-flow presenters. Use-case methods below create new objects on every call.
   * The three presenter providers assigned in initialize() are memoized, so every get() on them
   * within this component returns one instance.
   */
  private static final class SearchComponentImpl implements SearchComponent {
    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final SearchComponentImpl searchComponentImpl = this;

    /**
     * Memoized by DoubleCheck in initialize(). The first get() builds the presenter and later
     * calls return it.
     */
    private Provider<SearchFilterPresenter> searchFilterPresenterProvider;

    /**
     * Unscoped factory providers. Each get() builds a new use case from the main component's
     * repository and executor providers.
     */
    private Provider<GetSearchFilterOption> getSearchFilterOptionProvider;

    private Provider<GetFilterSuggestion> getFilterSuggestionProvider;

    private Provider<GetRecommendCategory> getRecommendCategoryProvider;

    private Provider<GetRecommendCategoryByWord> getRecommendCategoryByWordProvider;

    /**
     * Memoized, so the use-case providers above are resolved only once, when the single
     * PickerPresenter is first built.
     */
    private Provider<PickerPresenter> pickerPresenterProvider;

    private Provider<GetAddressGeocode> getAddressGeocodeProvider;

    private Provider<GetSearchAddressHistory> getSearchAddressHistoryProvider;

    private Provider<AddSearchAddressHistory> addSearchAddressHistoryProvider;

    private Provider<DeleteSearchAddressHistory> deleteSearchAddressHistoryProvider;

    /**
     * Memoized like pickerPresenterProvider, and built from the geocode and address-history
     * providers declared just above.
     */
    private Provider<AddressConditionPresenter> addressConditionPresenterProvider;

    /**
     * The main component must be stored before initialize() runs, because initialize() reads its
     * provider fields. Reversing the two steps would throw a NullPointerException on the first
     * field access.
     */
    private SearchComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;

      initialize();
    }

    /**
     * Builds a new SearchJobs on each call from the job-info repository and the two executors.
     * checkNotNullFromComponent throws a NullPointerException if applicationComponent returns null
     * for any of them.
     */
    private SearchJobs searchJobs() {
      return new SearchJobs(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Same construction pattern, backed by the company repository rather than the job-info
     * repository.
     */
    private GetExcludeCompanyList getExcludeCompanyList() {
      return new GetExcludeCompanyList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Uses the same three dependencies as searchJobs(), so both use cases read the job-info
     * repository that applicationComponent returns.
     */
    private ExcludeCompany.AddAndTraceIndustry addAndTraceIndustry() {
      return new ExcludeCompany.AddAndTraceIndustry(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * A second nested ExcludeCompany use case built the same way. searchResultPresenter receives
     * both it and AddAndTraceIndustry.
     */
    private ExcludeCompany.Remove remove() {
      return new ExcludeCompany.Remove(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Backed by the user-profile repository. Only searchResultPresenter consumes it here.
     */
    private TrackDislikeListUseCase trackDislikeListUseCase() {
      return new TrackDislikeListUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Argument order must match the SearchResultPresenter constructor exactly. Use cases from this
     * component are built fresh for each presenter. Mappers, search state, source, activity and
     * navigator come from main-component providers and may be shared, depending on their scope
     * there.
     */
    private SearchResultPresenter searchResultPresenter() {
      return new SearchResultPresenter(searchJobs(), mainActivityComponentImpl.getSearchFilterOptionsByKey(), mainActivityComponentImpl.saveJobUseCase(), mainActivityComponentImpl.unsaveJobUseCase(), getExcludeCompanyList(), addAndTraceIndustry(), remove(), mainActivityComponentImpl.searchResultJobModelMapperProvider.get(), mainActivityComponentImpl.searchStateProvider.get(), mainActivityComponentImpl.searchJobSourceProvider.get(), mainActivityComponentImpl.activityProvider.get(), mainActivityComponentImpl.searchNavigatorProvider.get(), mainActivityComponentImpl.adJobHelper(), mainActivityComponentImpl.getFirebaseJobInfoAction(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), trackDislikeListUseCase());
    }

    /**
     * Builds the company search use case on the company repository, following the same
     * null-checked pattern.
     */
    private SearchCompany searchCompany() {
      return new SearchCompany(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Backed by the my-saved repository. It is passed only to searchOrgResultPresenter.
     */
    private UpdateFocusCompanyStatus updateFocusCompanyStatus() {
      return new UpdateFocusCompanyStatus(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Receives both searchStateProvider and orgSearchStateProvider values. The company-result
     * presenter therefore sees the general search state alongside its own organization search
     * state.
     */
    private SearchOrgResultPresenter searchOrgResultPresenter() {
      return new SearchOrgResultPresenter(searchCompany(), updateFocusCompanyStatus(), mainActivityComponentImpl.searchResultCompanyModelMapperProvider.get(), mainActivityComponentImpl.searchStateProvider.get(), mainActivityComponentImpl.orgSearchStateProvider.get(), mainActivityComponentImpl.searchJobSourceProvider.get(), mainActivityComponentImpl.activityProvider.get(), mainActivityComponentImpl.searchNavigatorProvider.get(), mainActivityComponentImpl.adJobHelper(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Builds nothing from this component. Every argument comes from mainActivityComponentImpl,
     * including the keyword ad list and knock URLs computed on each call.
     */
    private SearchCompanyConfigPresenter searchCompanyConfigPresenter() {
      return new SearchCompanyConfigPresenter(mainActivityComponentImpl.searchNavigatorProvider.get(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.orgSearchStateProvider.get(), mainActivityComponentImpl.getKeywordAdList(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.adJobHelper());
    }

    /**
     * This use case and searchByPopularConditions both read the search repository returned by
     * applicationComponent.
     */
    private GetSearchPopularConditions getSearchPopularConditions() {
      return new GetSearchPopularConditions(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.searchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private SearchByPopularConditions searchByPopularConditions() {
      return new SearchByPopularConditions(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.searchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Combines the two popular-condition use cases built here with the main component's ad job
     * helper and analytics instance.
     */
    private PopularConditionsPresenter popularConditionsPresenter() {
      return new PopularConditionsPresenter(getSearchPopularConditions(), searchByPopularConditions(), mainActivityComponentImpl.adJobHelper(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Created through the factory's static newInstance with the same repository-and-executors
     * arguments that direct construction uses elsewhere.
     */
    private AutoComplete.GetCompanyName getCompanyName() {
      return AutoComplete_GetCompanyName_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.resumeCprofileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Same pattern as getCompanyName, on the resume profile repository.
     */
    private AutoComplete.GetJobTitle getJobTitle() {
      return AutoComplete_GetJobTitle_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.resumeCprofileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Constructed directly rather than through a factory, but with the same three null-checked
     * dependencies.
     */
    private AutoComplete.GetSkillName getSkillName() {
      return new AutoComplete.GetSkillName(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.resumeCprofileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Skill suggestion use case sharing the resume profile repository with the AutoComplete use
     * cases above.
     */
    private Skill.Suggestion suggestion() {
      return new Skill.Suggestion(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.resumeCprofileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Assignment order matters. Each Factory.create call captures the provider objects passed in
     * at that moment. The use-case providers must therefore be assigned before
     * pickerPresenterProvider and addressConditionPresenterProvider, or those presenters would
     * capture null and fail on their first get().
     */
    private void initialize() {
      // The history and context providers come from the main component. DoubleCheck makes the
      // presenter a single instance here.
      this.searchFilterPresenterProvider = DoubleCheck.provider(SearchFilterPresenter_Factory.create(mainActivityComponentImpl.getSearchHistoryProvider, this.mainActivityComponentImpl.contextProvider));
      this.getSearchFilterOptionProvider = GetSearchFilterOption_Factory.create(mainActivityComponentImpl.filterRepositoryProvider, this.mainActivityComponentImpl.threadExecutorProvider, this.mainActivityComponentImpl.postExecutionThreadProvider);
      this.getFilterSuggestionProvider = GetFilterSuggestion_Factory.create(mainActivityComponentImpl.filterRepositoryProvider, this.mainActivityComponentImpl.threadExecutorProvider, this.mainActivityComponentImpl.postExecutionThreadProvider);
      // The argument order follows this factory's create signature, with the executors before the
      // category repository, unlike the filter factories above.
      this.getRecommendCategoryProvider = GetRecommendCategory_Factory.create(mainActivityComponentImpl.threadExecutorProvider, this.mainActivityComponentImpl.postExecutionThreadProvider, this.mainActivityComponentImpl.categoryRepositoryProvider);
      this.getRecommendCategoryByWordProvider = GetRecommendCategoryByWord_Factory.create(mainActivityComponentImpl.threadExecutorProvider, this.mainActivityComponentImpl.postExecutionThreadProvider, this.mainActivityComponentImpl.categoryRepositoryProvider);
      // Combines two local filter providers, one main-component provider and the two category
      // providers. Any reordering must still match PickerPresenter_Factory.create.
      this.pickerPresenterProvider = DoubleCheck.provider(PickerPresenter_Factory.create(getSearchFilterOptionProvider, getFilterSuggestionProvider, this.mainActivityComponentImpl.getSearchFilterOptionsByKeyProvider, getRecommendCategoryProvider, getRecommendCategoryByWordProvider, this.mainActivityComponentImpl.contextProvider));
      // Geocoding uses the main component's map repository provider. The three history providers
      // after it share the search repository provider.
      this.getAddressGeocodeProvider = GetAddressGeocode_Factory.create(mainActivityComponentImpl.provideMapRepositoryProvider, this.mainActivityComponentImpl.threadExecutorProvider, this.mainActivityComponentImpl.postExecutionThreadProvider);
      this.getSearchAddressHistoryProvider = GetSearchAddressHistory_Factory.create(mainActivityComponentImpl.searchRepositoryProvider, this.mainActivityComponentImpl.threadExecutorProvider, this.mainActivityComponentImpl.postExecutionThreadProvider);
      this.addSearchAddressHistoryProvider = AddSearchAddressHistory_Factory.create(mainActivityComponentImpl.searchRepositoryProvider, this.mainActivityComponentImpl.threadExecutorProvider, this.mainActivityComponentImpl.postExecutionThreadProvider);
      this.deleteSearchAddressHistoryProvider = DeleteSearchAddressHistory_Factory.create(mainActivityComponentImpl.searchRepositoryProvider, this.mainActivityComponentImpl.threadExecutorProvider, this.mainActivityComponentImpl.postExecutionThreadProvider);
      // Built last because it captures the four providers assigned on the lines just before it.
      this.addressConditionPresenterProvider = DoubleCheck.provider(AddressConditionPresenter_Factory.create(mainActivityComponentImpl.contextProvider, this.getAddressGeocodeProvider, this.getSearchAddressHistoryProvider, this.addSearchAddressHistoryProvider, this.deleteSearchAddressHistoryProvider));
    }

    /**
     * Entry point for field injection of the search configuration fragment. All work is delegated
     * to the matching private injector.
     */
    @Override
    public void inject(SearchConfigFragment fragment) {
      injectSearchConfigFragment(fragment);
    }

    /**
     * Every inject overload in this class forwards to a private helper and discards the instance
     * that the helper returns. The helper's side effect of filling the fields is all that matters.
     */
    @Override
    public void inject(SearchSuggestionFragment f) {
      injectSearchSuggestionFragment(f);
    }

    @Override
    public void inject(SearchResultFragment f) {
      injectSearchResultFragment(f);
    }

    @Override
    public void inject(SearchContainerFragment f) {
      injectSearchContainerFragment(f);
    }

    @Override
    public void inject(SearchFilterFragment f) {
      injectSearchFilterFragment(f);
    }

    @Override
    public void inject(BrowseFragment f) {
      injectBrowseFragment(f);
    }

    @Override
    public void inject(BrowseCompanyFragment f) {
      injectBrowseCompanyFragment(f);
    }

    @Override
    public void inject(SearchOrgResultFragment f) {
      injectSearchOrgResultFragment(f);
    }

    @Override
    public void inject(SearchCompanyConfigFragment f) {
      injectSearchCompanyConfigFragment(f);
    }

    @Override
    public void inject(PickerFragment f) {
      injectPickerFragment(f);
    }

    @Override
    public void inject(AddressConditionFragment f) {
      injectAddressConditionFragment(f);
    }

    @Override
    public void inject(PopularConditionsActivity activity) {
      injectPopularConditionsActivity(activity);
    }

    @Override
    public void inject(AutoCompleteActivity activity) {
      injectAutoCompleteActivity(activity);
    }

    private SearchConfigFragment injectSearchConfigFragment(SearchConfigFragment instance) {
      SearchConfigFragment_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.searchConfigPresenterProvider.get());
      SearchConfigFragment_MembersInjector.injectMSearchState(instance, mainActivityComponentImpl.searchStateProvider.get());
      SearchConfigFragment_MembersInjector.injectMDataMapper(instance, mainActivityComponentImpl.searchSuggestionModelMapperProvider.get());
      return instance;
    }

    /**
     * The suggestion fragment takes both its presenter and its model mapper from parent providers,
     * not from this class.
     */
    private SearchSuggestionFragment injectSearchSuggestionFragment(SearchSuggestionFragment instance) {
      SearchSuggestionFragment_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.searchSuggestionPresenterProvider.get());
      SearchSuggestionFragment_MembersInjector.injectMDataMapper(instance, mainActivityComponentImpl.searchSuggestionModelMapperProvider.get());
      return instance;
    }

    /**
     * The presenter comes from a helper call made on every injection. The search state comes from
     * the parent's searchStateProvider, the same provider used by the container and org-result
     * fragments, so these screens can share state if that provider returns one object.
     */
    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
      SearchResultFragment_MembersInjector.injectMPresenter(instance, searchResultPresenter());
      SearchResultFragment_MembersInjector.injectMSearchState(instance, mainActivityComponentImpl.searchStateProvider.get());
      return instance;
    }

    /**
     * The container fragment gets its presenter and its state from parent providers. Its state
     * provider is the same one the result fragments use.
     */
    private SearchContainerFragment injectSearchContainerFragment(SearchContainerFragment instance) {
      SearchContainerFragment_MembersInjector.injectMPresenter(instance, mainActivityComponentImpl.searchContainerPresenterProvider.get());
      SearchContainerFragment_MembersInjector.injectMSearchState(instance, mainActivityComponentImpl.searchStateProvider.get());
      return instance;
    }

    /**
     * Unlike most search screens, the filter fragment's presenter comes from this class's own
     * provider field.
     */
    private SearchFilterFragment injectSearchFilterFragment(SearchFilterFragment instance) {
      SearchFilterFragment_MembersInjector.injectPresenter(instance, searchFilterPresenterProvider.get());
      return instance;
    }

    /**
     * The member that the fragment's injector names as its org filter use case is filled from
     * getExcludeCompanyList(). Analytics comes from the parent's shared provider.
     */
    private BrowseFragment injectBrowseFragment(BrowseFragment instance) {
      BrowseFragment_MembersInjector.injectMGetOrgFilterListUseCase(instance, getExcludeCompanyList());
      BrowseFragment_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance;
    }

    /**
     * This fragment receives only the analytics object, nothing else.
     */
    private BrowseCompanyFragment injectBrowseCompanyFragment(BrowseCompanyFragment instance) {
      BrowseCompanyFragment_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance;
    }

    /**
     * Mirrors the job result fragment: a presenter built per injection plus the parent's
     * searchStateProvider.
     */
    private SearchOrgResultFragment injectSearchOrgResultFragment(SearchOrgResultFragment instance) {
      SearchOrgResultFragment_MembersInjector.injectMPresenter(instance, searchOrgResultPresenter());
      SearchOrgResultFragment_MembersInjector.injectMSearchState(instance, mainActivityComponentImpl.searchStateProvider.get());
      return instance;
    }

    /**
     * Uses orgSearchStateProvider rather than searchStateProvider. The company search config
     * therefore keeps its state apart from the state shared by the job search screens.
     */
    private SearchCompanyConfigFragment injectSearchCompanyConfigFragment(
        SearchCompanyConfigFragment instance) {
      SearchCompanyConfigFragment_MembersInjector.injectPresenter(instance, searchCompanyConfigPresenter());
      SearchCompanyConfigFragment_MembersInjector.injectSearchState(instance, mainActivityComponentImpl.orgSearchStateProvider.get());
      return instance;
    }

    /**
     * The picker fragment's only dependency comes from this class's own pickerPresenterProvider.
     */
    private PickerFragment injectPickerFragment(PickerFragment instance) {
      PickerFragment_MembersInjector.injectPresenter(instance, pickerPresenterProvider.get());
      return instance;
    }

    /**
     * The address fragment's presenter also comes from a provider field held by this class, not by
     * the parent.
     */
    private AddressConditionFragment injectAddressConditionFragment(
        AddressConditionFragment instance) {
      AddressConditionFragment_MembersInjector.injectPresenter(instance, addressConditionPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter is built by a helper on each injection, while analytics comes from the
     * parent's shared provider.
     */
    private PopularConditionsActivity injectPopularConditionsActivity(
        PopularConditionsActivity instance) {
      PopularConditionsActivity_MembersInjector.injectPresenter(instance, popularConditionsPresenter());
      PopularConditionsActivity_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance;
    }

    /**
     * The four autocomplete dependencies (company name, job title, skill name and skill
     * suggestion) come from four separate helper calls, one each per injection.
     */
    private AutoCompleteActivity injectAutoCompleteActivity(AutoCompleteActivity instance) {
      AutoCompleteActivity_MembersInjector.injectGetCompanyNameAC(instance, getCompanyName());
      AutoCompleteActivity_MembersInjector.injectGetJobTitleAC(instance, getJobTitle());
      AutoCompleteActivity_MembersInjector.injectGetSkillNameAC(instance, getSkillName());
      AutoCompleteActivity_MembersInjector.injectGetSkillSuggestion(instance, suggestion());
      return instance;
    }
  }

  /**
   * Wires the resume clinic screens. It has no provider fields: every use case and presenter is
   * created with new inside a helper, so each injection, and each helper call within it, gets its
   * own object.
   */
  private static final class ResumeClinicComponentImpl implements ResumeClinicComponent {
    private final ResumeClinicComponentImpl resumeClinicComponentImpl = this;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * The constructor only stores the parent. Every later lookup depends on this reference not
     * being null.
     */
    private ResumeClinicComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    /**
     * All use cases here follow one pattern: a repository plus threadExecutor() and
     * postExecutionThread() from the application component. Each is wrapped in
     * Preconditions.checkNotNullFromComponent, which throws NullPointerException when a value is
     * null, so a missing binding fails at injection time and not at first use.
     */
    private GetUrlTransformAdList getUrlTransformAdList() {
      return new GetUrlTransformAdList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Combines the parent's adJobHelper(), a freshly built ad-list use case and the parent's
     * getUrlWithLoginData() into one web view presenter.
     */
    private WebViewPresenter webViewPresenter() {
      return new WebViewPresenter(mainActivityComponentImpl.adJobHelper(), getUrlTransformAdList(), mainActivityComponentImpl.getUrlWithLoginData());
    }

    /**
     * Built anew on every call. It is used inside clinicPresenterImpl() and directly by both video
     * fragments. For example, injecting the ad web view activity and then the notification
     * fragment calls this method twice and yields two distinct CloseVideoApi objects, which share
     * no state of their own.
     */
    private ResumeClinicVideoApi.CloseVideoApi closeVideoApi() {
      return new ResumeClinicVideoApi.CloseVideoApi(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideResumeClinicRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The clinic presenter depends only on a close-video use case, which it receives through a
     * separate closeVideoApi() call.
     */
    private ClinicPresenterImpl clinicPresenterImpl() {
      return new ClinicPresenterImpl(closeVideoApi());
    }

    /**
     * Call, cancel, reject and close all take provideResumeClinicRepository() with the same two
     * threading objects. They differ only in which use case class wraps them.
     */
    private ResumeClinicVideoApi.CallVideoApi callVideoApi() {
      return new ResumeClinicVideoApi.CallVideoApi(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideResumeClinicRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Both video fragments use this use case. Each fragment injection gets its own instance.
     */
    private ResumeClinicVideoApi.CancelVideoApi cancelVideoApi() {
      return new ResumeClinicVideoApi.CancelVideoApi(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideResumeClinicRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Only the notification fragment receives the reject use case.
     */
    private ResumeClinicVideoApi.RejectVideoApi rejectVideoApi() {
      return new ResumeClinicVideoApi.RejectVideoApi(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideResumeClinicRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each inject overload forwards to its private helper. The fields are filled once that helper
     * returns.
     */
    @Override
    public void inject(ResumeClinicAdWebViewActivity activity) {
      injectResumeClinicAdWebViewActivity(activity);
    }

    @Override
    public void inject(ResumeClinicBigGiftActivity activity) {
      injectResumeClinicBigGiftActivity(activity);
    }

    @Override
    public void inject(ResumeNotificationActivity activity) {
      injectResumeNotificationActivity(activity);
    }

    @Override
    public void inject(VideoNotificationFragment fragment) {
      injectVideoNotificationFragment(fragment);
    }

    @Override
    public void inject(VideoWithTwilioFragment fragment) {
      injectVideoWithTwilioFragment(fragment);
    }

    /**
     * Because the instance is passed to AdWebActivity's injector, it is an AdWebActivity. That
     * injector runs first and fills the inherited members: knock URL, env data store factory and
     * web view presenter. The subclass injector then adds the clinic presenter and a login-URL use
     * case. That use case comes from a second call to getUrlWithLoginData(), separate from the one
     * inside webViewPresenter(), so whether both are the same object depends on the parent.
     */
    private ResumeClinicAdWebViewActivity injectResumeClinicAdWebViewActivity(
        ResumeClinicAdWebViewActivity instance) {
      // The env data store factory is null-checked here, so a null from the application component
      // stops injection at this line.
      AdWebActivity_MembersInjector.injectKnockUrl(instance, mainActivityComponentImpl.knockUrls());
      AdWebActivity_MembersInjector.injectEnvDataStoreFactory(instance, Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideEnvDataStoreFactory()));
      AdWebActivity_MembersInjector.injectPresenter(instance, webViewPresenter());
      // The activity ends up holding two presenters: the inherited web view presenter set just
      // above and this clinic presenter.
      ResumeClinicAdWebViewActivity_MembersInjector.injectMPresenter(instance, clinicPresenterImpl());
      ResumeClinicAdWebViewActivity_MembersInjector.injectMGetUrlWithLoginDataUseCase(instance, mainActivityComponentImpl.getUrlWithLoginData());
      return instance;
    }

    /**
     * The big-gift activity receives the parent's knock URLs and ad job helper with no presenter
     * of its own.
     */
    private ResumeClinicBigGiftActivity injectResumeClinicBigGiftActivity(
        ResumeClinicBigGiftActivity instance) {
      ResumeClinicBigGiftActivity_MembersInjector.injectKnockUrls(instance, mainActivityComponentImpl.knockUrls());
      ResumeClinicBigGiftActivity_MembersInjector.injectAdJobHelper(instance, mainActivityComponentImpl.adJobHelper());
      return instance;
    }

    /**
     * The notification activity needs only the ad job helper from the parent.
     */
    private ResumeNotificationActivity injectResumeNotificationActivity(
        ResumeNotificationActivity instance) {
      ResumeNotificationActivity_MembersInjector.injectAdJobHelper(instance, mainActivityComponentImpl.adJobHelper());
      return instance;
    }

    /**
     * The notification fragment gets all four video use cases, each from its own helper call. All
     * four are built on provideResumeClinicRepository(), so they act through that repository.
     */
    private VideoNotificationFragment injectVideoNotificationFragment(
        VideoNotificationFragment instance) {
      VideoNotificationFragment_MembersInjector.injectMCallVideoApi(instance, callVideoApi());
      VideoNotificationFragment_MembersInjector.injectMCancelVideoApi(instance, cancelVideoApi());
      VideoNotificationFragment_MembersInjector.injectMRejectVideoApi(instance, rejectVideoApi());
      VideoNotificationFragment_MembersInjector.injectMCloseVideoApi(instance, closeVideoApi());
      return instance;
    }

    /**
     * This fragment receives only cancel and close. Call and reject are never set on it here.
     */
    private VideoWithTwilioFragment injectVideoWithTwilioFragment(VideoWithTwilioFragment instance) {
      VideoWithTwilioFragment_MembersInjector.injectMCancelVideoApi(instance, cancelVideoApi());
      VideoWithTwilioFragment_MembersInjector.injectMCloseVideoApi(instance, closeVideoApi());
      return instance;
    }
  }

  /**
   * Wires the profile editing screens with the same per-call construction as the clinic component.
   * Each screen gets a new presenter and new use cases on every injection.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * The parent reference is the only path to the application component's repositories and
     * threading objects.
     */
    private ProfileComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    /**
     * Unlike the other profile use cases, this one is built on categoryRepository(), not
     * resumeCprofileRepository().
     */
    private GetSchoolMajors getSchoolMajors() {
      return new GetSchoolMajors(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.categoryRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The major search is built on resumeCprofileRepository() with the shared threading objects.
     */
    private SearchMajor searchMajor() {
      return new SearchMajor(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.resumeCprofileRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The major presenter needs two sources: majors loaded from the category repository and a
     * major search against the resume profile repository.
     */
    private SelectMajorPresenter selectMajorPresenter() {
      return new SelectMajorPresenter(getSchoolMajors(), searchMajor());
    }

    /**
     * The school search uses the same repository and threading objects as the major search, but it
     * is a separate instance.
     */
    private SearchSchool searchSchool() {
      return new SearchSchool(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.resumeCprofileRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The school presenter needs only the school search use case.
     */
    private SelectSchoolPresenter selectSchoolPresenter() {
      return new SelectSchoolPresenter(searchSchool());
    }

    /**
     * Built on resumeCprofileRepository(), like the two autocomplete searches.
     */
    private TrackResumeJobConditionWorkShiftTag trackResumeJobConditionWorkShiftTag() {
      return new TrackResumeJobConditionWorkShiftTag(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.resumeCprofileRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The other-shift presenter wraps only the work-shift tag use case.
     */
    private OtherShiftPresenter otherShiftPresenter() {
      return new OtherShiftPresenter(trackResumeJobConditionWorkShiftTag());
    }

    /**
     * Each overload forwards to a helper that sets one presenter on the activity.
     */
    @Override
    public void inject(SelectMajorActivity activity) {
      injectSelectMajorActivity(activity);
    }

    @Override
    public void inject(SelectSchoolActivity activity) {
      injectSelectSchoolActivity(activity);
    }

    @Override
    public void inject(OtherShiftActivity activity) {
      injectOtherShiftActivity(activity);
    }

    /**
     * Each call to this helper builds a fresh SelectMajorPresenter, along with both of its use
     * cases.
     */
    private SelectMajorActivity injectSelectMajorActivity(SelectMajorActivity instance) {
      SelectMajorActivity_MembersInjector.injectPresenter(instance, selectMajorPresenter());
      return instance;
    }

    /**
     * Each injection builds a new SearchSchool inside a new presenter.
     */
    private SelectSchoolActivity injectSelectSchoolActivity(SelectSchoolActivity instance) {
      SelectSchoolActivity_MembersInjector.injectPresenter(instance, selectSchoolPresenter());
      return instance;
    }

    /**
     * Each injection builds the work-shift use case and its presenter fresh.
     */
    private OtherShiftActivity injectOtherShiftActivity(OtherShiftActivity instance) {
      OtherShiftActivity_MembersInjector.injectPresenter(instance, otherShiftPresenter());
      return instance;
    }
  }

  /**
   * Holds providers for the company browse-user list, the recommended company list, a browse-user
   * presenter, and the mark-read and remove-item actions. Each value is obtained by calling get()
   * on the matching field.
   */
  private static final class OrgBrowseUserComponentImpl implements OrgBrowseUserComponent {
    private Provider<GetCompanyBrowseUserList> getCompanyBrowseUserListProvider;

    private Provider<GetRecommendCompanyList> getRecommendCompanyListProvider;

    /**
     * Whether repeated get() calls return one presenter or a new one depends on how this provider
     * was built.
     */
    private Provider<OrgBrowseUserPresenter> orgBrowseUserPresenterProvider;

    private Provider<MarkCompanyBrowseUserRead> markCompanyBrowseUserReadProvider;

    private Provider<RemoveCompanyBrowseUserItem> removeCompanyBrowseUserItemProvider;
    /**
     * Child graph for the browse-user fragment. It has no bindings of its own for repositories or
     * threads; every shared dependency is read from the parent's provider fields when initialize
     * runs.
     */

    /**
     * The parent component, which supplies the repository, thread, mapper, analytics, ad helper
     * and KnockUrls providers. Two children built from the same parent share those providers.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final OrgBrowseUserComponentImpl orgBrowseUserComponentImpl = this;

    private Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider;

    private OrgBrowseUserComponentImpl(
      MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      // Must run after the parent reference is stored on the line above. initialize dereferences
      // mainActivityComponentImpl, so swapping the two lines would throw NullPointerException.
      initialize();
    }

    private void initialize() {
      // The three browse-user use cases share one repository provider and the parent's thread
      // providers. Factory.create captures the provider references as they are at this moment, so
      // a parent field that was still null here would stay null inside the factory.
      this.getCompanyBrowseUserListProvider = GetCompanyBrowseUserList_Factory.create(mainActivityComponentImpl.orgBrowseUserRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.removeCompanyBrowseUserItemProvider = RemoveCompanyBrowseUserItem_Factory.create(mainActivityComponentImpl.orgBrowseUserRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.markCompanyBrowseUserReadProvider = MarkCompanyBrowseUserRead_Factory.create(mainActivityComponentImpl.orgBrowseUserRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Focus-company status goes through the parent's MySavedRepository provider, not the
      // browse-user repository.
      this.updateFocusCompanyStatusProvider = UpdateFocusCompanyStatus_Factory.create(mainActivityComponentImpl.mySavedRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // The recommendation list reads from the parent's CompanyRepository provider.
      this.getRecommendCompanyListProvider = GetRecommendCompanyList_Factory.create(mainActivityComponentImpl.companyRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.orgBrowseUserPresenterProvider = DoubleCheck.provider(OrgBrowseUserPresenter_Factory.create(getCompanyBrowseUserListProvider, removeCompanyBrowseUserItemProvider, markCompanyBrowseUserReadProvider, updateFocusCompanyStatusProvider, getRecommendCompanyListProvider, mainActivityComponentImpl.searchResultCompanyModelMapperProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider, mainActivityComponentImpl.adJobHelperProvider, mainActivityComponentImpl.knockUrlsProvider));
    }

    @Override
    public void inject(OrgBrowseUserFragment orgBrowseUserFragment) {
      // Delegates to the helper. Its returned fragment is discarded because inject returns void.
      injectOrgBrowseUserFragment(orgBrowseUserFragment);
    }

    /**
     * Returns the same fragment it was given, so the call can be chained. No new object is
     * created.
     */
    private OrgBrowseUserFragment injectOrgBrowseUserFragment(
        OrgBrowseUserFragment instance) {
      // On the first injection, this get() constructs the presenter, along with fresh use-case
      // instances from the unscoped factories. Later injections reuse the cached presenter, so two
      // fragments injected by the same child component share one presenter.
      OrgBrowseUserFragment_MembersInjector.injectPresenter(instance, orgBrowseUserPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Activity-level graph. It holds the provider fields the child component reads and helper
   * methods that build use cases on demand from the application component.
   */
  private static final class MainActivityComponentImpl implements MainActivityComponent {
    /**
     * Source of application-level objects for the helper methods. Each helper calls into it again
     * rather than caching the results.
     */
    private final ApplicationComponent applicationComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl = this;

    /**
     * The provider fields are not final because they are assigned in the initialization methods,
     * not in the constructor body, and Java only allows final fields to be set in constructors or
     * initializers. Any field read before its step runs is still null.
     */
    private Provider<AccountPrivacyPresenter> accountPrivacyPresenterProvider;

    /**
     * Read by adJobHelper on every call, so it must already be assigned when that helper runs.
     */
    private Provider<Activity> activityProvider;

    /**
     * Passed to the browse-user presenter factory.
     */
    private Provider<AdJobHelper> adJobHelperProvider;

    private Provider<AdLogPresenter> adLogPresenterProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<AddSearchHistory> addSearchHistoryProvider;

    private Provider<ApplyCompletePresenter> applyCompletePresenterProvider;

    private Provider<ApplyHistoryNavigator> applyHistoryNavigatorProvider;

    private Provider<ApplyHistoryPresenter> applyHistoryPresenterProvider;

    private Provider<ApplyHistoryRepository> applyHistoryRepositoryProvider;

    private Provider<ApplyNavigator> applyNavigatorProvider;

    private Provider<ApplyPresenter> applyPresenterProvider;

    private Provider<BCMessageRepository> bcMessageRepositoryProvider;

    private Provider<BlockOrgInputPresenter> blockOrgInputPresenterProvider;

    private Provider<BlockOrgMainPresenter> blockOrgMainPresenterProvider;

    private Provider<BlockOrgNaviPresenter> blockOrgNaviPresenterProvider;

    private Provider<BlockOrgNavigator> blockOrgNavigatorProvider;

    private Provider<CancelApplyJob> cancelApplyJobProvider;

    private Provider<CategoryRepository> categoryRepositoryProvider;

    /**
     * Read by the child component to build GetRecommendCompanyList.
     */
    private Provider<CompanyRepository> companyRepositoryProvider;

    private Provider<Context> contextProvider;

    private Provider<DarkModeSettingPresenter> darkModeSettingPresenterProvider;

    /**
     * The three DataState providers hold different types with the same simple name, from the
     * resume_visibility, block_org and apply model packages. The numeric suffix is what tells them
     * apart, so check the declared type before reusing one.
     */
    private Provider<DataState> dataStateProvider;

    private Provider<com.m104.presentation.feature.block_org.model.DataState> dataStateProvider2;

    private Provider<com.m104.presentation.feature.apply.model.DataState> dataStateProvider3;

    private Provider<DeleteSearchHistory> deleteSearchHistoryProvider;

    private Provider<DynamicLinkToAdPresenter> dynamicLinkToAdPresenterProvider;

    private Provider<FilterRepository> filterRepositoryProvider;

    private Provider<GetAccountCenterData> getAccountCenterDataProvider;

    private Provider<GetApplyCompleteAdList> getApplyCompleteAdListProvider;

    private Provider<GetApplyForm> getApplyFormProvider;

    private Provider<GetCompanyBlockListIsValid> getCompanyBlockListIsValidProvider;

    private Provider<GetCompanyBlockList> getCompanyBlockListProvider;

    private Provider<GetCompanyBlockSuggestionByName> getCompanyBlockSuggestionByNameProvider;

    private Provider<GetCompanyBlockSuggestionByTaxNumber> getCompanyBlockSuggestionByTaxNumberProvider;

    private Provider<GetFeedbackUrl> getFeedbackUrlProvider;

    private Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

    private Provider<GetKeywordAdList> getKeywordAdListProvider;

    private Provider<GetKeywordSuggestion> getKeywordSuggestionProvider;

    private Provider<GetKeywordType> getKeywordTypeProvider;

    private Provider<GetMultipleAdCollection> getMultipleAdCollectionProvider;

    private Provider<GetNotifySwitch> getNotifySwitchProvider;

    private Provider<GetPremiumAdList> getPremiumAdListProvider;

    private Provider<GetResumePreviewData> getResumePreviewDataProvider;

    private Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider;

    private Provider<GetSearchHashTagAdList> getSearchHashTagAdListProvider;

    private Provider<GetSearchHistory> getSearchHistoryProvider;

    private Provider<GetSimilarJob> getSimilarJobProvider;

    private Provider<GetSnapShotResumeUrl> getSnapShotResumeUrlProvider;

    private Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider;

    private Provider<InterviewRepository> interviewRepositoryProvider;

    private Provider<JobInfoRepository> jobInfoRepositoryProvider;

    /**
     * Passed into the browse-user presenter alongside the analytics, mapper and ad helper
     * providers.
     */
    private Provider<KnockUrls> knockUrlsProvider;

    private Provider<MatchRepository> matchRepositoryProvider;

    private Provider<MatchState> matchStateProvider;

    private Provider<MySaveJobModelMapper> mySaveJobModelMapperProvider;

    /**
     * Shared with the child component, where it backs UpdateFocusCompanyStatus.
     */
    private Provider<MySavedRepository> mySavedRepositoryProvider;

    /**
     * Backs all three browse-user use cases in the child component: list, remove and mark-read.
     */
    private Provider<OrgBrowseUserRepository> orgBrowseUserRepositoryProvider;

    private Provider<OrgSearchState> orgSearchStateProvider;

    /**
     * Together with threadExecutorProvider, supplied to every use case the child component builds,
     * so all of them share the same thread pair.
     */
    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<EnvDataStoreFactory> provideEnvDataStoreFactoryProvider;

    /**
     * Supplies the FirebaseAnalytics instance handed to the browse-user presenter.
     */
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<MapRepository> provideMapRepositoryProvider;

    private Provider<NotifyRepository> provideNotifyRepositoryProvider;

    private Provider<QuestionPresenter> questionPresenterProvider;

    private Provider<ResumeRepository> resumeCprofileRepositoryProvider;

    private Provider<com.m104.presentation.feature.apply.resume_picker.ResumePickerPresenter> resumePickerPresenterProvider;

    private Provider<ResumeVisibilityNavigatePresenter> resumeVisibilityNavigatePresenterProvider;

    private Provider<ResumeVisibilityNavigator> resumeVisibilityNavigatorProvider;

    private Provider<SaveJobUseCase> saveJobUseCaseProvider;

    private Provider<SearchConfigModelMapper> searchConfigModelMapperProvider;

    private Provider<SearchConfigPresenter> searchConfigPresenterProvider;

    private Provider<SearchContainerPresenter> searchContainerPresenterProvider;

    private Provider<SearchJobSource> searchJobSourceProvider;

    private Provider<SearchNavigator> searchNavigatorProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    /**
     * Mapper handed to the browse-user presenter. It is also the company-result mapper for search.
     */
    private Provider<SearchResultCompanyModelMapper> searchResultCompanyModelMapperProvider;

    private Provider<SearchResultJobModelMapper> searchResultJobModelMapperProvider;

    private Provider<SearchState> searchStateProvider;

    private Provider<SearchSuggestionModelMapper> searchSuggestionModelMapperProvider;

    private Provider<SearchSuggestionPresenter> searchSuggestionPresenterProvider;

    private Provider<SubmitApplyForm> submitApplyFormProvider;

    /**
     * Executor for use-case work, shared with the child component's five use-case factories.
     */
    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<TransformDynamicLink> transformDynamicLinkProvider;

    private Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider;

    private Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider;

    private Provider<UpdateNotifySwitch> updateNotifySwitchProvider;

    private Provider<UserProfileRepository> userProfileRepositoryProvider;

    private Provider<UtilRepository> utilRepositoryProvider;

    private Provider<VoIPRepository> voipRepositoryProvider;

    private MainActivityComponentImpl(ActivityModule activityModuleParam,
        ApplicationComponent applicationComponentParam) {
      // Stored before any initialization step runs, so the helper methods that read
      // applicationComponent can be called from those steps.
      this.applicationComponent = applicationComponentParam;
      // The four steps run in this fixed order with the same module and application component. A
      // provider field read by a step before the step that assigns it has run would still be null.
      initialize(activityModuleParam, applicationComponentParam);
      initialize2(activityModuleParam, applicationComponentParam);
      initialize3(activityModuleParam, applicationComponentParam);
      initialize4(activityModuleParam, applicationComponentParam);

    }

    /**
     * Builds a new AdJobHelper on every call from the current activity provider. Nothing is
     * cached, and activityProvider must be assigned first or this throws NullPointerException.
     */
    private AdJobHelper adJobHelper() {
      return new AdJobHelper(activityProvider.get());
    }

    private KnockUrls knockUrls() {
      // checkNotNullFromComponent throws NullPointerException if the application component returns
      // null for any of the three dependencies, so a missing binding fails here rather than inside
      // KnockUrls. Each call returns a new instance.
      return new KnockUrls(Preconditions.checkNotNullFromComponent(applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    private GetUrlWithLoginData getUrlWithLoginData() {
      // Same shape as knockUrls: a new GetUrlWithLoginData per call, built on the utility
      // repository and the shared thread pair, with each dependency null-checked first.
      return new GetUrlWithLoginData(Preconditions.checkNotNullFromComponent(applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    private GetSearchFilterOptionsByKey getSearchFilterOptionsByKey(
        ) {
      // Built on the filter repository. Like the other helpers, it asks the application component
      // afresh on every call.
      return new GetSearchFilterOptionsByKey(Preconditions.checkNotNullFromComponent(applicationComponent.filterRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    private SaveJobUseCase saveJobUseCase() {
      // SaveJobUseCase and UnsaveJobUseCase below both draw from the same MySavedRepository, but
      // each call still returns its own use-case object.
      return new SaveJobUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    private UnsaveJobUseCase unsaveJobUseCase() {
      return new UnsaveJobUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Built on the user-profile repository with the shared thread pair. A new instance is returned
     * per call.
     */
    private GetFirebaseJobInfoAction getFirebaseJobInfoAction() {
      return new GetFirebaseJobInfoAction(Preconditions.checkNotNullFromComponent(applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    private GetKeywordAdList getKeywordAdList() {
      // Goes through the factory's static newInstance instead of a direct constructor call. It
      // passes the ad repository and the same null-checked thread pair, in the same order as the
      // other helpers.
      return GetKeywordAdList_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Built on the job-info repository. A new GetSimilarJob is returned on every call, and none of
     * it is cached.
     */
    private GetSimilarJob getSimilarJob() {
      return new GetSimilarJob(Preconditions.checkNotNullFromComponent(applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread()));
    }

    /**
     * Builds the first half of the graph. Each factory call reads the provider fields at the
     * moment it runs, so a field must be assigned before any line that passes it. If
     * userProfileRepositoryProvider were assigned after the GetNotifySwitch_Factory call, that
     * factory would receive null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // Activity and FragmentManager come from the module and are cached, so every consumer in
      // this component sees the same instance for the component's whole life.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.provideFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentManagerFactory.create(activityModuleParam));
      // Adapter built around the application component; the repository it yields comes from there
      // rather than being constructed here.
      this.orgBrowseUserRepositoryProvider = new OrgBrowseUserRepositoryProvider(applicationComponentParam);
      // The executor and post-execution thread providers are passed to every interactor factory in
      // both initialize methods, so all use cases in this activity draw on the same pair.
      this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
      this.mySavedRepositoryProvider = new MySavedRepositoryProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      // The mapper needs no dependencies and is cached once per component.
      this.searchResultCompanyModelMapperProvider = DoubleCheck.provider(SearchResultCompanyModelMapper_Factory.create());
      // FirebaseAnalytics is cached here and later shared by both BlockOrgMainPresenter and
      // ApplyPresenter.
      this.provideFirebaseAnalyticProvider = DoubleCheck.provider(ActivityModule_ProvideFirebaseAnalyticFactory.create(activityModuleParam));
      this.utilRepositoryProvider = new UtilRepositoryProvider(applicationComponentParam);
      this.darkModeSettingPresenterProvider = DoubleCheck.provider(DarkModeSettingPresenter_Factory.create());
      this.provideNotifyRepositoryProvider = new ProvideNotifyRepositoryProvider(applicationComponentParam);
      this.resumeCprofileRepositoryProvider = new ResumeCprofileRepositoryProvider(applicationComponentParam);
      this.provideEnvDataStoreFactoryProvider = new ProvideEnvDataStoreFactoryProvider(applicationComponentParam);
      this.userProfileRepositoryProvider = new UserProfileRepositoryProvider(applicationComponentParam);
      // Interactor providers are not cached, so every presenter that asks for a use case gets its
      // own object. The presenters themselves are cached, though, so in practice each use case is
      // built once per presenter.
      this.getNotifySwitchProvider = GetNotifySwitch_Factory.create(userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.updateNotifySwitchProvider = UpdateNotifySwitch_Factory.create(userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getAccountCenterDataProvider = GetAccountCenterData_Factory.create(userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getCompanyBlockListIsValidProvider = GetCompanyBlockListIsValid_Factory.create(userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getUrlWithLoginDataProvider = GetUrlWithLoginData_Factory.create(utilRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // The presenter is cached, so its dependencies are resolved only on the first get. For
      // example, two callers asking for AccountPrivacyPresenter receive the same object, and
      // GetNotifySwitch is built exactly once for it.
      this.accountPrivacyPresenterProvider = DoubleCheck.provider(AccountPrivacyPresenter_Factory.create(getNotifySwitchProvider, updateNotifySwitchProvider, getAccountCenterDataProvider, getCompanyBlockListIsValidProvider, provideEnvDataStoreFactoryProvider, getUrlWithLoginDataProvider));
      // A single resume-visibility DataState is cached here and injected into the navigate
      // presenter below.
      this.dataStateProvider = DoubleCheck.provider(DataState_Factory.create());
      this.resumeVisibilityNavigatePresenterProvider = DoubleCheck.provider(ResumeVisibilityNavigatePresenter_Factory.create(dataStateProvider));
      this.matchRepositoryProvider = new MatchRepositoryProvider(applicationComponentParam);
      // Navigator, navigate presenter and DataState form one chain of cached singletons. Any
      // navigator obtained from this component therefore wraps the same presenter, which in turn
      // holds the same data state.
      this.resumeVisibilityNavigatorProvider = DoubleCheck.provider(ResumeVisibilityNavigator_Factory.create(resumeVisibilityNavigatePresenterProvider));
    }

    /**
     * Continues the graph and depends on initialize having already run. It reads
     * userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider,
     * companyRepositoryProvider, utilRepositoryProvider, activityProvider and
     * provideFirebaseAnalyticProvider; called on its own, it would pass null into these factories.
     */
    private void initialize2(final ActivityModule activityModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // Block-org data state, a separate type from the resume-visibility one. Because it is
      // cached, the navi presenter, main presenter and input presenter all receive the same
      // holder, so a change made through one is visible to the others.
      this.dataStateProvider2 = DoubleCheck.provider(com.m104.presentation.feature.block_org.model.DataState_Factory.create());
      this.blockOrgNaviPresenterProvider = DoubleCheck.provider(BlockOrgNaviPresenter_Factory.create(dataStateProvider2));
      // Both the list read and the list update go through the user profile repository, not the
      // company repository. The update provider is passed to both the main and input presenters,
      // and because it is not cached, each presenter gets its own UpdateCompanyBlockList object.
      this.getCompanyBlockListProvider = GetCompanyBlockList_Factory.create(userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.updateCompanyBlockListProvider = UpdateCompanyBlockList_Factory.create(userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Must follow the navi presenter assignment, since the navigator factory captures that
      // provider; both main and input presenters then share this one cached navigator.
      this.blockOrgNavigatorProvider = DoubleCheck.provider(BlockOrgNavigator_Factory.create(blockOrgNaviPresenterProvider));
      this.blockOrgMainPresenterProvider = DoubleCheck.provider(BlockOrgMainPresenter_Factory.create(getCompanyBlockListProvider, updateCompanyBlockListProvider, dataStateProvider2, blockOrgNavigatorProvider, provideFirebaseAnalyticProvider));
      // Name and tax-number suggestions both come from the company repository with the shared
      // executor pair.
      this.getCompanyBlockSuggestionByNameProvider = GetCompanyBlockSuggestionByName_Factory.create(companyRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getCompanyBlockSuggestionByTaxNumberProvider = GetCompanyBlockSuggestionByTaxNumber_Factory.create(companyRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.blockOrgInputPresenterProvider = DoubleCheck.provider(BlockOrgInputPresenter_Factory.create(getCompanyBlockSuggestionByNameProvider, getCompanyBlockSuggestionByTaxNumberProvider, updateCompanyBlockListProvider, dataStateProvider2, blockOrgNavigatorProvider));
      // Not cached, so each get creates a new helper, but every helper is bound to the one cached
      // Activity.
      this.adJobHelperProvider = AdJobHelper_Factory.create(activityProvider);
      this.adRepositoryProvider = new AdRepositoryProvider(applicationComponentParam);
      // TransformDynamicLink reads from the ad repository; KnockUrls below reads from the util
      // repository that also backs GetUrlWithLoginData.
      this.transformDynamicLinkProvider = TransformDynamicLink_Factory.create(adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.knockUrlsProvider = KnockUrls_Factory.create(utilRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // KnockUrls feeds both this presenter and AdLogPresenter. Since its provider is uncached,
      // each of the two cached presenters holds its own KnockUrls instance.
      this.dynamicLinkToAdPresenterProvider = DoubleCheck.provider(DynamicLinkToAdPresenter_Factory.create(adJobHelperProvider, transformDynamicLinkProvider, knockUrlsProvider));
      this.adLogPresenterProvider = DoubleCheck.provider(AdLogPresenter_Factory.create(knockUrlsProvider));
      this.jobInfoRepositoryProvider = new JobInfoRepositoryProvider(applicationComponentParam);
      this.filterRepositoryProvider = new FilterRepositoryProvider(applicationComponentParam);
      // Apply-flow interactors come from three sources: the apply form from the job info
      // repository, the Firebase job action from the user profile repository, and the filter
      // options from the filter repository.
      this.getApplyFormProvider = GetApplyForm_Factory.create(jobInfoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getFirebaseJobInfoActionProvider = GetFirebaseJobInfoAction_Factory.create(userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getSearchFilterOptionsByKeyProvider = GetSearchFilterOptionsByKey_Factory.create(filterRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Apply-flow data state, cached so ApplyPresenter and QuestionPresenter work on one shared
      // holder.
      this.dataStateProvider3 = DoubleCheck.provider(com.m104.presentation.feature.apply.model.DataState_Factory.create());
      // Combines three uncached interactors with the cached FirebaseAnalytics and the cached apply
      // DataState.
      this.applyPresenterProvider = DoubleCheck.provider(ApplyPresenter_Factory.create(getApplyFormProvider, getFirebaseJobInfoActionProvider, provideFirebaseAnalyticProvider, getSearchFilterOptionsByKeyProvider, dataStateProvider3));
      // The navigator wraps the single cached ApplyPresenter, so every path to the navigator
      // reaches the same presenter.
      this.applyNavigatorProvider = DoubleCheck.provider(ApplyNavigator_Factory.create(applyPresenterProvider));
      // The same navigator provider and the same data-state provider are each passed in two
      // argument slots. Both are cached, so each pair resolves to one identical object: both
      // navigator arguments are the very ApplyNavigator that wraps the single ApplyPresenter.
      this.questionPresenterProvider = DoubleCheck.provider(QuestionPresenter_Factory.create(applyNavigatorProvider, dataStateProvider3, applyNavigatorProvider, dataStateProvider3));
      // Resume preview use case, built from the user profile repository and executor pair; like
      // the other interactors it is uncached and created anew on every get.
      this.getResumePreviewDataProvider = GetResumePreviewData_Factory.create(userProfileRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * First wiring step. Factories here store the provider fields as they are at this moment, so a
     * field that is still null is stored as null. Assignments are ordered so that each provider is
     * set before any factory that captures it, for example the eight use cases before
     * applyCompletePresenterProvider.
     */
    private void initialize3(final ActivityModule activityModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // DoubleCheck makes the first get() build the presenter and returns that same instance on
      // every later call. The four fields it captures must already hold providers when this line
      // runs.
      this.resumePickerPresenterProvider =
          DoubleCheck.provider(
              com.m104.presentation.feature.apply.resume_picker.ResumePickerPresenter_Factory.create(
                  getResumePreviewDataProvider,
                  applyNavigatorProvider,
                  provideFirebaseAnalyticProvider,
                  dataStateProvider3));
      // Use case without a DoubleCheck wrapper, so each get() builds a new GetSimilarJob from the
      // job repository and the two thread providers. It is assigned before
      // applyCompletePresenterProvider, which captures this field.
      this.getSimilarJobProvider =
          GetSimilarJob_Factory.create(
              jobInfoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.submitApplyFormProvider =
          SubmitApplyForm_Factory.create(
              jobInfoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Save and unsave draw on the same mySavedRepositoryProvider, so both act on whatever
      // repository that provider yields.
      this.saveJobUseCaseProvider =
          SaveJobUseCase_Factory.create(
              mySavedRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.unsaveJobUseCaseProvider =
          UnsaveJobUseCase_Factory.create(
              mySavedRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getApplyCompleteAdListProvider =
          GetApplyCompleteAdList_Factory.create(
              adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // CancelApplyJob, like GetSimilarJob and SubmitApplyForm above, reads from
      // jobInfoRepositoryProvider.
      this.cancelApplyJobProvider =
          CancelApplyJob_Factory.create(
              jobInfoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Both URL use cases, feedback and snapshot resume, share utilRepositoryProvider.
      this.getFeedbackUrlProvider =
          GetFeedbackUrl_Factory.create(
              utilRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getSnapShotResumeUrlProvider =
          GetSnapShotResumeUrl_Factory.create(
              utilRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Mapper with no inputs, cached so that ApplyCompletePresenter here and
      // SearchConfigPresenter in initialize4 receive one SearchConfigModelMapper instance.
      this.searchConfigModelMapperProvider =
          DoubleCheck.provider(SearchConfigModelMapper_Factory.create());
      // Takes sixteen providers and stores them as they stand. The eight use cases and the mapper
      // assigned just above must come first. Inputs such as getSearchFilterOptionsByKeyProvider,
      // knockUrlsProvider and adJobHelperProvider are read from their fields at this point as
      // well. Because the presenter is cached, every request for it in this component returns one
      // instance.
      this.applyCompletePresenterProvider =
          DoubleCheck.provider(
              ApplyCompletePresenter_Factory.create(
                  applyNavigatorProvider,
                  dataStateProvider3,
                  getSimilarJobProvider,
                  submitApplyFormProvider,
                  saveJobUseCaseProvider,
                  unsaveJobUseCaseProvider,
                  getApplyCompleteAdListProvider,
                  cancelApplyJobProvider,
                  getFeedbackUrlProvider,
                  getSnapShotResumeUrlProvider,
                  getSearchFilterOptionsByKeyProvider,
                  getFirebaseJobInfoActionProvider,
                  provideFirebaseAnalyticProvider,
                  knockUrlsProvider,
                  adJobHelperProvider,
                  searchConfigModelMapperProvider));
      // Assigned before the navigator, because ApplyHistoryNavigator_Factory captures this field.
      // Being cached, it gives the navigator and any other consumer the same presenter.
      this.applyHistoryPresenterProvider =
          DoubleCheck.provider(
              ApplyHistoryPresenter_Factory.create());
      this.applyHistoryNavigatorProvider =
          DoubleCheck.provider(
              ApplyHistoryNavigator_Factory.create(
                  applyHistoryPresenterProvider));
      // Built from applicationComponentParam, the same way as the other repository providers that
      // bridge to the parent component.
      this.applyHistoryRepositoryProvider = new ApplyHistoryRepositoryProvider(applicationComponentParam);
      // Both result mappers take no inputs and are cached, so each is built once on first use and
      // reused afterwards.
      this.mySaveJobModelMapperProvider = DoubleCheck.provider(MySaveJobModelMapper_Factory.create());
      this.searchResultJobModelMapperProvider =
          DoubleCheck.provider(SearchResultJobModelMapper_Factory.create());
      // SearchState is cached. SearchContainerPresenter, SearchConfigPresenter and
      // SearchSuggestionPresenter in initialize4 all receive this provider, so within this
      // component they share one SearchState object.
      this.searchStateProvider = DoubleCheck.provider(SearchState_Factory.create());
      // MatchState is cached in the same way: one instance per component, created on the first
      // get().
      this.matchStateProvider = DoubleCheck.provider(MatchState_Factory.create());
      // The premium, keyword and hashtag ad use cases all use adRepositoryProvider and are
      // consumed by SearchConfigPresenter in initialize4. None of them is cached, so each
      // presenter build gets fresh instances.
      this.getPremiumAdListProvider =
          GetPremiumAdList_Factory.create(
              adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getKeywordAdListProvider =
          GetKeywordAdList_Factory.create(
              adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getSearchHashTagAdListProvider =
          GetSearchHashTagAdList_Factory.create(
              adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // SearchJobSource is cached, so the container and config presenters share one instance.
      this.searchJobSourceProvider = DoubleCheck.provider(SearchJobSource_Factory.create());
      // Assigned before the history use cases below, which capture it. AddSearchHistory,
      // GetSearchHistory and DeleteSearchHistory all read through this one provider.
      this.searchRepositoryProvider = new SearchRepositoryProvider(applicationComponentParam);
      // AddSearchHistory and GetSearchHistory are assigned in this step because the container and
      // suggestion presenters in initialize4 capture them. Running initialize4 first would store
      // null in those presenters' factories.
      this.addSearchHistoryProvider =
          AddSearchHistory_Factory.create(
              searchRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getSearchHistoryProvider =
          GetSearchHistory_Factory.create(
              searchRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Second wiring step. It reads addSearchHistoryProvider, getSearchHistoryProvider,
     * searchStateProvider, searchJobSourceProvider and the ad use cases set in initialize3, so it
     * is valid only after that step. Inside it the order follows dependencies: state and use cases
     * first, then the container presenter, then the navigator, then the presenters that take the
     * navigator.
     */
    private void initialize4(final ActivityModule activityModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // OrgSearchState is cached, so the container and suggestion presenters share one instance.
      this.orgSearchStateProvider = DoubleCheck.provider(OrgSearchState_Factory.create());
      // GetKeywordType has no caching wrapper. It goes to both the container and suggestion
      // presenters, and each presenter gets its own instance when it is built.
      this.getKeywordTypeProvider =
          GetKeywordType_Factory.create(
              jobInfoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Captures nine providers, including transformDynamicLinkProvider and activityProvider, at
      // their current values. Being cached, it is built once and then reused, including by the
      // navigator below.
      this.searchContainerPresenterProvider =
          DoubleCheck.provider(
              SearchContainerPresenter_Factory.create(
                  addSearchHistoryProvider,
                  getSearchHistoryProvider,
                  transformDynamicLinkProvider,
                  searchStateProvider,
                  orgSearchStateProvider,
                  searchJobSourceProvider,
                  getKeywordTypeProvider,
                  provideFirebaseAnalyticProvider,
                  activityProvider));
      // Must follow the container presenter it captures. Both the config and suggestion presenters
      // then receive this one cached navigator.
      this.searchNavigatorProvider =
          DoubleCheck.provider(SearchNavigator_Factory.create(searchContainerPresenterProvider));
      // Combines the three ad use cases with the shared mapper, SearchState, SearchJobSource and
      // navigator. Because all of those except the use cases are cached, this presenter sees the
      // same state objects as the container and suggestion presenters.
      this.searchConfigPresenterProvider =
          DoubleCheck.provider(
              SearchConfigPresenter_Factory.create(
                  getPremiumAdListProvider,
                  getKeywordAdListProvider,
                  getSearchHashTagAdListProvider,
                  knockUrlsProvider,
                  searchConfigModelMapperProvider,
                  searchStateProvider,
                  searchJobSourceProvider,
                  searchNavigatorProvider,
                  adJobHelperProvider,
                  activityProvider,
                  provideFirebaseAnalyticProvider));
      // Suggestion mapper, cached and used only by SearchSuggestionPresenter among the shown
      // consumers.
      this.searchSuggestionModelMapperProvider =
          DoubleCheck.provider(SearchSuggestionModelMapper_Factory.create());
      // GetKeywordSuggestion and GetMultipleAdCollection are use cases without caching, built
      // fresh each time the suggestion presenter is created.
      this.getKeywordSuggestionProvider =
          GetKeywordSuggestion_Factory.create(
              jobInfoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getMultipleAdCollectionProvider =
          GetMultipleAdCollection_Factory.create(
              adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // DeleteSearchHistory reads from the same searchRepositoryProvider as the add and get
      // history use cases.
      this.deleteSearchHistoryProvider =
          DeleteSearchHistory_Factory.create(
              searchRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Takes fourteen providers. Several are shared with the other search presenters: the cached
      // SearchState, OrgSearchState and SearchNavigator instances, and the history use-case
      // providers. Since it is cached, repeated requests return one presenter.
      this.searchSuggestionPresenterProvider =
          DoubleCheck.provider(
              SearchSuggestionPresenter_Factory.create(
                  getKeywordSuggestionProvider,
                  addSearchHistoryProvider,
                  getMultipleAdCollectionProvider,
                  getSearchHistoryProvider,
                  deleteSearchHistoryProvider,
                  getKeywordTypeProvider,
                  knockUrlsProvider,
                  searchSuggestionModelMapperProvider,
                  searchStateProvider,
                  orgSearchStateProvider,
                  searchNavigatorProvider,
                  activityProvider,
                  provideFirebaseAnalyticProvider,
                  adJobHelperProvider));
      // These bridging providers go last because no factory in initialize3 or initialize4 captures
      // them. Each wraps the ApplicationComponent passed in and asks it on every get().
      this.contextProvider = new ContextProvider(applicationComponentParam);
      this.categoryRepositoryProvider = new CategoryRepositoryProvider(applicationComponentParam);
      this.provideMapRepositoryProvider = new ProvideMapRepositoryProvider(applicationComponentParam);
      this.bcMessageRepositoryProvider = new BcMessageRepositoryProvider(applicationComponentParam);
      this.voipRepositoryProvider = new VoipRepositoryProvider(applicationComponentParam);
      this.interviewRepositoryProvider = new InterviewRepositoryProvider(applicationComponentParam);
    }

    /**
     * Calls get() on every request, so the result follows the policy of activityProvider. Nothing
     * is cached in this method.
     */
    @Override
    public Activity activity() {
      return activityProvider.get();
    }

    /**
     * Reads provideFragmentManagerProvider each time, so it depends on that field being assigned
     * before the first call.
     */
    @Override
    public FragmentManager fragmentManager() {
      return provideFragmentManagerProvider.get();
    }

    /**
     * Each call builds a new child component bound to this one. Nothing is cached, so two calls
     * give two independent children that share only this component's providers.
     */
    @Override
    public UserComponent newUserComponent() {
      return new UserComponentImpl(mainActivityComponentImpl);
    }

    /**
     * Same pattern as newUserComponent: a new child per call, with this component passed as
     * parent.
     */
    @Override
    public JobComponent newJobComponent() {
      return new JobComponentImpl(mainActivityComponentImpl);
    }

    @Override
    public SearchComponent newSearchComponent() {
      return new SearchComponentImpl(mainActivityComponentImpl);
    }

    @Override
    public OrgBrowseUserComponent newOrgBrowseUserComponent() {
      return new OrgBrowseUserComponentImpl(mainActivityComponentImpl);
    }

    @Override
    public CompanyContactUserComponent newCompanyContactUserComponent() {
      return new CompanyContactUserComponentImpl(mainActivityComponentImpl);
    }

    @Override
    public CompanyComponent newCompanyComponent() {
      return new CompanyComponentImpl(mainActivityComponentImpl);
    }

    @Override
    public InterviewComponent newInterviewComponent() {
      return new InterviewComponentImpl(mainActivityComponentImpl);
    }

    @Override
    public ResumeClinicComponent newResumeClinicComponent() {
      return new ResumeClinicComponentImpl(mainActivityComponentImpl);
    }

    /**
     * Also creates a fresh child on every call. The VoIP repository it may need is reachable
     * through voipRepositoryProvider on the parent.
     */
    @Override
    public VideoCallComponent newVideoCallComponent() {
      return new VideoCallComponentImpl(mainActivityComponentImpl);
    }

    @Override
    public ProfileComponent newProfileComponent() {
      return new ProfileComponentImpl(mainActivityComponentImpl);
    }

    /**
     * Bridges a repository owned by the ApplicationComponent into this component's Provider graph.
     * get() asks the parent each time instead of holding an instance.
     */
    private static final class VoipRepositoryProvider implements Provider<VoIPRepository> {
      private final ApplicationComponent applicationComponent;

      VoipRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      /**
       * checkNotNullFromComponent throws a NullPointerException when the parent returns null, so a
       * missing repository fails here instead of reaching a use case.
       */
      @Override
      public VoIPRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.voipRepository());
      }
    }

    /**
     * Same bridge for UtilRepository. Each get() asks the parent, and a null result is rejected by
     * the precondition check.
     */
    private static final class UtilRepositoryProvider implements Provider<UtilRepository> {
      private final ApplicationComponent applicationComponent;

      UtilRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UtilRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.utilRepository());
      }
    }

    /**
     * Same bridge for UserProfileRepository, delegating on every get() and rejecting a null
     * result.
     */
    private static final class UserProfileRepositoryProvider implements Provider<UserProfileRepository> {
      private final ApplicationComponent applicationComponent;

      UserProfileRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserProfileRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.userProfileRepository());
      }
    }

    /**
     * Bridges the parent's ThreadExecutor. Because it delegates on each get(), every use case
     * receives whatever executor the ApplicationComponent returns at that moment.
     */
    private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
      private final ApplicationComponent applicationComponent;

      ThreadExecutorProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor());
      }
    }

    /**
     * Source of SearchRepository for the three search-history use cases. Like the other nested
     * providers, it is built from the ApplicationComponent.
     */
    private static final class SearchRepositoryProvider implements Provider<SearchRepository> {
      private final ApplicationComponent applicationComponent;

      SearchRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SearchRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.searchRepository());
      }
    }

    /**
     * Adapts the application component's context() to the Provider interface so it can be handed
     * to code that expects a Provider of Context.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      ContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      /**
       * Asks the application component again on every call and stores nothing, so whatever
       * context() returns at that moment is what callers see.
       */
      @Override
      public Context get() {
        // checkNotNullFromComponent throws a NullPointerException if context() returns null, so a
        // Provider never yields null here.
        return Preconditions.checkNotNullFromComponent(applicationComponent.context());
      }
    }

    /**
     * Forwards to bcMessageRepository(); like every provider here it keeps only the component
     * reference and resolves on each get().
     */
    private static final class BcMessageRepositoryProvider implements Provider<BCMessageRepository> {
      private final ApplicationComponent applicationComponent;

      BcMessageRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public BCMessageRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.bcMessageRepository());
      }
    }

    /**
     * The provider's name follows the component method resumeCprofileRepository(), while the type
     * it yields is the ResumeRepository from the c_profile domain package.
     */
    private static final class ResumeCprofileRepositoryProvider implements Provider<ResumeRepository> {
      private final ApplicationComponent applicationComponent;

      ResumeCprofileRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ResumeRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.resumeCprofileRepository());
      }
    }

    /**
     * Forwards to categoryRepository() with the same null check as the others, so a missing
     * binding fails at the get() call.
     */
    private static final class CategoryRepositoryProvider implements Provider<CategoryRepository> {
      private final ApplicationComponent applicationComponent;

      CategoryRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public CategoryRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.categoryRepository());
      }
    }

    /**
     * Forwards to companyRepository(); JobComponentImpl.getSimilarCompany reads the same method
     * directly, not through this provider.
     */
    private static final class CompanyRepositoryProvider implements Provider<CompanyRepository> {
      private final ApplicationComponent applicationComponent;

      CompanyRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public CompanyRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyRepository());
      }
    }

    /**
     * Forwards each get() to interviewRepository() and keeps no instance of its own.
     */
    private static final class InterviewRepositoryProvider implements Provider<InterviewRepository> {
      private final ApplicationComponent applicationComponent;

      InterviewRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public InterviewRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.interviewRepository());
      }
    }

    /**
     * Forwards to filterRepository(); the same repository feeds GetSearchFilterOptionsByKey in
     * JobComponentImpl.
     */
    private static final class FilterRepositoryProvider implements Provider<FilterRepository> {
      private final ApplicationComponent applicationComponent;

      FilterRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public FilterRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.filterRepository());
      }
    }

    /**
     * Forwards to mySavedRepository(), the repository that the save, unsave and focus-company use
     * cases in JobComponentImpl are built on.
     */
    private static final class MySavedRepositoryProvider implements Provider<MySavedRepository> {
      private final ApplicationComponent applicationComponent;

      MySavedRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MySavedRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.mySavedRepository());
      }
    }

    /**
     * Forwards each get() to orgBrowseUserRepository() and adds only the null check.
     */
    private static final class OrgBrowseUserRepositoryProvider implements Provider<OrgBrowseUserRepository> {
      private final ApplicationComponent applicationComponent;

      OrgBrowseUserRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public OrgBrowseUserRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.orgBrowseUserRepository());
      }
    }

    /**
     * The provider's name mirrors provideNotifyRepository(), the component method it calls on each
     * get().
     */
    private static final class ProvideNotifyRepositoryProvider implements Provider<NotifyRepository> {
      private final ApplicationComponent applicationComponent;

      ProvideNotifyRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public NotifyRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.provideNotifyRepository());
      }
    }

    /**
     * Exposes postExecutionThread() as a Provider; the use-case factories in JobComponentImpl read
     * the same method directly.
     */
    private static final class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
      private final ApplicationComponent applicationComponent;

      PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread());
      }
    }

    /**
     * Forwards each get() to provideMapRepository() with the usual null check.
     */
    private static final class ProvideMapRepositoryProvider implements Provider<MapRepository> {
      private final ApplicationComponent applicationComponent;

      ProvideMapRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MapRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.provideMapRepository());
      }
    }

    /**
     * Forwards to applyHistoryRepository(), which backs the apply-history use cases referenced by
     * JobComponentImpl's provider fields.
     */
    private static final class ApplyHistoryRepositoryProvider implements Provider<ApplyHistoryRepository> {
      private final ApplicationComponent applicationComponent;

      ApplyHistoryRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ApplyHistoryRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.applyHistoryRepository());
      }
    }

    /**
     * Forwards each get() to matchRepository().
     */
    private static final class MatchRepositoryProvider implements Provider<MatchRepository> {
      private final ApplicationComponent applicationComponent;

      MatchRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MatchRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.matchRepository());
      }
    }

    /**
     * Forwards to adRepository(); JobComponentImpl.getAdList asks the component for the same
     * repository directly.
     */
    private static final class AdRepositoryProvider implements Provider<AdRepository> {
      private final ApplicationComponent applicationComponent;

      AdRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AdRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.adRepository());
      }
    }

    /**
     * Forwards to jobInfoRepository(), the repository behind GetSimilarJob and GetJobAnalysis.
     */
    private static final class JobInfoRepositoryProvider implements Provider<JobInfoRepository> {
      private final ApplicationComponent applicationComponent;

      JobInfoRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public JobInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.jobInfoRepository());
      }
    }

    /**
     * Yields the EnvDataStoreFactory from provideEnvDataStoreFactory(), again re-resolved on each
     * get().
     */
    private static final class ProvideEnvDataStoreFactoryProvider implements Provider<EnvDataStoreFactory> {
      private final ApplicationComponent applicationComponent;

      ProvideEnvDataStoreFactoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public EnvDataStoreFactory get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.provideEnvDataStoreFactory());
      }
    }
  }

  /**
   * Job-scoped implementation: it keeps Provider fields for use cases and presenters and builds
   * others on demand through private factory methods. Each factory method puts together a
   * repository, the threadExecutor and the postExecutionThread from the parent's application
   * component.
   */
  private static final class JobComponentImpl implements JobComponent {
    /**
     * Suffixed names keep same-named nested types apart: this one supplies CoverLetterList.Add,
     * while addProvider2 supplies ExcludeCompany.Add.
     */
    private Provider<CoverLetterList.Add> addProvider;

    private Provider<ExcludeCompany.Add> addProvider2;

    private Provider<ApplyHistoryDetailPresenter> applyHistoryDetailPresenterProvider;

    private Provider<ApplyHistoryListPresenter> applyHistoryListPresenterProvider;

    private Provider<CheckCanApply> checkCanApplyProvider;

    private Provider<CoverLetterPickerPresenter> coverLetterPickerPresenterProvider;

    private Provider<EditCoverLetterPresenter> editCoverLetterPresenterProvider;

    private Provider<GetAdList> getAdListProvider;

    private Provider<GetApplyHistoryDetail> getApplyHistoryDetailProvider;

    private Provider<GetApplyHistoryList> getApplyHistoryListProvider;

    private Provider<GetExcludeCompanyList> getExcludeCompanyListProvider;

    private Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

    private Provider<GetPremiumAdList> getPremiumAdListProvider;

    /**
     * Supplies CoverLetterList.Get; getProvider2 is for the unrelated
     * MasterResumeRequirementUseCase.Get.
     */
    private Provider<CoverLetterList.Get> getProvider;

    private Provider<MasterResumeRequirementUseCase.Get> getProvider2;

    private Provider<GetRecommendBannerAdList> getRecommendBannerAdListProvider;

    private Provider<GetRecommendGiverForApply> getRecommendGiverForApplyProvider;

    private Provider<GetRecommendedJobList> getRecommendedJobListProvider;

    private Provider<GetResumeAnalysisReport> getResumeAnalysisReportProvider;

    private Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider;

    private Provider<GetSimilarJob> getSimilarJobProvider;

    private Provider<MatchedExcludeOrgPresenter> matchedExcludeOrgPresenterProvider;

    private Provider<RecommendJobPresenter> recommendJobPresenterProvider;

    /**
     * RemoveAll, removeProvider2 and addProvider2 all serve ExcludeCompany's nested operations,
     * while removeProvider serves CoverLetterList.Remove.
     */
    private Provider<ExcludeCompany.RemoveAll> removeAllProvider;

    private Provider<RemoveApplyHistories> removeApplyHistoriesProvider;

    private Provider<CoverLetterList.Remove> removeProvider;

    private Provider<ExcludeCompany.Remove> removeProvider2;

    private Provider<SaveJobUseCase> saveJobUseCaseProvider;

    private Provider<SearchFilterOrgPresenter> searchFilterOrgPresenterProvider;

    private Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider;

    private Provider<TrackForeignersEligibilityWorkSurvey> trackForeignersEligibilityWorkSurveyProvider;

    private Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider;

    private Provider<CoverLetterList.Update> updateProvider;

    /**
     * Holds a reference to this same instance; it is final and set before the constructor body
     * runs.
     */
    private final JobComponentImpl jobComponentImpl = this;

    /**
     * Parent link that gives access to the application component and to the parent's own providers
     * and helpers.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * Private, so instances come only from code inside the outer class; the parent must be
     * non-null because the factory methods dereference it.
     */
    private JobComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      // Assigned before initialize() and initialize2() run, so those calls can already reach the
      // parent.
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      initialize();
      initialize2();
    }

    /**
     * userProfileRepository has no provider class among the nested ones, so it is read straight
     * from the application component on each call.
     */
    private GetUserRoles getUserRoles() {
      return new GetUserRoles(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds a new GetAdList on each call; launchPresenter relies on this, so each presenter gets
     * its own instance.
     */
    private GetAdList getAdList() {
      return new GetAdList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Argument order matches the LaunchPresenter constructor: user roles, ad list, then the
     * parent's adJobHelper() and knockUrls(); each call builds new use cases.
     */
    private LaunchPresenter launchPresenter() {
      return new LaunchPresenter(getUserRoles(), getAdList(), mainActivityComponentImpl.adJobHelper(), mainActivityComponentImpl.knockUrls());
    }

    /**
     * Built from jobInfoRepository plus the executor pair, in the same repository, executor,
     * post-thread order as the other use cases.
     */
    private GetSimilarJob getSimilarJob() {
      return new GetSimilarJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Uses companyRepository with the executor pair; no provider field or presenter shown here
     * keeps its result.
     */
    private GetSimilarCompany getSimilarCompany() {
      return new GetSimilarCompany(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each call returns a separate instance built on filterRepository; orgJobListPresenter gets
     * one of these.
     */
    private GetSearchFilterOptionsByKey getSearchFilterOptionsByKey() {
      return new GetSearchFilterOptionsByKey(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.filterRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Same mySavedRepository as unsaveJobUseCase and updateFocusCompanyStatus, but each factory
     * call looks the repository up again.
     */
    private SaveJobUseCase saveJobUseCase() {
      return new SaveJobUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Fresh instance per call, so the save and unsave use cases handed to one presenter are always
     * distinct objects.
     */
    private UnsaveJobUseCase unsaveJobUseCase() {
      return new UnsaveJobUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built on mySavedRepository like the save and unsave use cases, with the same executor pair.
     */
    private UpdateFocusCompanyStatus updateFocusCompanyStatus() {
      return new UpdateFocusCompanyStatus(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Reads userProfileRepository, the same source as getUserRoles and update, so all three depend
     * on that one binding.
     */
    private GetFirebaseJobInfoAction getFirebaseJobInfoAction() {
      return new GetFirebaseJobInfoAction(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built through CoverLetterList_Update_Factory.newInstance, not a constructor, but with the
     * same repository, executor and post-thread arguments in the same order.
     */
    private CoverLetterList.Update update() {
      return CoverLetterList_Update_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Three arguments come from provider fields on the parent and only the CoverLetterList.Update
     * is built here, so whether the others are shared depends on how the parent's providers are
     * set up.
     */
    private ResumeSelectPresenter resumeSelectPresenter() {
      return new ResumeSelectPresenter(mainActivityComponentImpl.applyNavigatorProvider.get(), mainActivityComponentImpl.dataStateProvider3.get(), update(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Both company-jobs use cases read orgOrgJobListRepository; each call re-resolves it and the
     * executor pair.
     */
    private GetCompanyJobsRecommendSortSetting getCompanyJobsRecommendSortSetting() {
      return new GetCompanyJobsRecommendSortSetting(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.orgOrgJobListRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Separate from the sort-setting use case even though it uses the same repository, so the two
     * never share an instance.
     */
    private GetCompanyJobsList getCompanyJobsList() {
      return new GetCompanyJobsList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.orgOrgJobListRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built on utilRepository, which no nested provider exposes; it is the last argument to
     * orgJobListPresenter.
     */
    private TrackClickedCompanyListJob trackClickedCompanyListJob() {
      return new TrackClickedCompanyListJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Ten arguments are passed by position, so the order must track the OrgJobListPresenter
     * constructor exactly; six use cases are freshly built, and the analytics provider,
     * knockUrls() and adJobHelper() come from the parent.
     */
    private OrgJobListPresenter orgJobListPresenter() {
      return new OrgJobListPresenter(getCompanyJobsRecommendSortSetting(), getCompanyJobsList(), getSearchFilterOptionsByKey(), saveJobUseCase(), unsaveJobUseCase(), getFirebaseJobInfoAction(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.adJobHelper(), trackClickedCompanyListJob());
    }

    /**
     * Uses jobInfoRepository like getSimilarJob; each call creates a new GetJobAnalysis with its
     * own lookups of the executor pair.
     */
    private GetJobAnalysis getJobAnalysis() {
      return new GetJobAnalysis(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private JobAnalysisPresenter jobAnalysisPresenter() {
      return new JobAnalysisPresenter(getJobAnalysis(), checkCanApply(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    private CheckCanApply checkCanApply() {
      return new CheckCanApply(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.applyHistoryRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetSavedJobList getSavedJobList() {
      return new GetSavedJobList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetRecommendedJobListForSavedJob getRecommendedJobListForSavedJob() {
      return new GetRecommendedJobListForSavedJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private SavedJobPresenter savedJobPresenter() {
      return new SavedJobPresenter(getSavedJobList(), saveJobUseCase(), unsaveJobUseCase(), getRecommendedJobListForSavedJob(), mainActivityComponentImpl.mySaveJobModelMapperProvider.get(), getSearchFilterOptionsByKey(), getFirebaseJobInfoAction(), mainActivityComponentImpl.searchResultJobModelMapperProvider.get(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), getAdList(), mainActivityComponentImpl.adJobHelper(), mainActivityComponentImpl.knockUrls());
    }

    private GetSubscribedJobList getSubscribedJobList() {
      return new GetSubscribedJobList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private SubscribedJobPresenter subscribedJobPresenter() {
      return new SubscribedJobPresenter(getSubscribedJobList(), mainActivityComponentImpl.searchResultJobModelMapperProvider.get(), getSearchFilterOptionsByKey(), saveJobUseCase(), unsaveJobUseCase(), mainActivityComponentImpl.searchStateProvider.get(), getFirebaseJobInfoAction(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    private GetMatchedRuleList getMatchedRuleList() {
      return new GetMatchedRuleList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetMatchedRuleDetail getMatchedRuleDetail() {
      return new GetMatchedRuleDetail(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private ReadAllMatchedRule readAllMatchedRule() {
      return new ReadAllMatchedRule(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private MatchedRulePresenter matchedRulePresenter() {
      return new MatchedRulePresenter(getMatchedRuleList(), getMatchedRuleDetail(), readAllMatchedRule(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    private GetMatchedResumeList getMatchedResumeList() {
      return new GetMatchedResumeList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetMatchedRuleByResume getMatchedRuleByResume() {
      return new GetMatchedRuleByResume(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private InsertMatchedRule insertMatchedRule() {
      return new InsertMatchedRule(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private UpdateMatchedRule updateMatchedRule() {
      return new UpdateMatchedRule(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private DeleteMatchedRule deleteMatchedRule() {
      return new DeleteMatchedRule(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetMatchedNotifyFrequency getMatchedNotifyFrequency() {
      return new GetMatchedNotifyFrequency(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetSearchHistory getSearchHistory() {
      return new GetSearchHistory(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.searchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private MatchedRuleEditPresenter matchedRuleEditPresenter() {
      return MatchedRuleEditPresenter_Factory.newInstance(getMatchedRuleDetail(), getMatchedResumeList(), getMatchedRuleByResume(), insertMatchedRule(), updateMatchedRule(), deleteMatchedRule(), getSearchFilterOptionsByKey(), getMatchedNotifyFrequency(), getSearchHistory());
    }

    private GetMatchedJobList getMatchedJobList() {
      return new GetMatchedJobList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.matchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private MatchedJobPresenter matchedJobPresenter() {
      return new MatchedJobPresenter(getMatchedJobList(), getSearchFilterOptionsByKey(), saveJobUseCase(), unsaveJobUseCase(), getAdList(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.adJobHelper(), getFirebaseJobInfoAction(), mainActivityComponentImpl.knockUrls());
    }

    private GetUrlTransformAdList getUrlTransformAdList() {
      return new GetUrlTransformAdList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private WebViewPresenter webViewPresenter() {
      return new WebViewPresenter(mainActivityComponentImpl.adJobHelper(), getUrlTransformAdList(), mainActivityComponentImpl.getUrlWithLoginData());
    }

    private GetMatchBannerAdList getMatchBannerAdList() {
      return GetMatchBannerAdList_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private NotificationPresenter notificationPresenter() {
      return new NotificationPresenter(mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.adJobHelper(), getMatchBannerAdList(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    private GetRecommendedJobList getRecommendedJobList() {
      return new GetRecommendedJobList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetRecommendHighReply getRecommendHighReply() {
      return new GetRecommendHighReply(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private TrackDislikeListUseCase trackDislikeListUseCase() {
      return new TrackDislikeListUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private RecommendJobListPresenter recommendJobListPresenter() {
      return new RecommendJobListPresenter(getRecommendedJobList(), getRecommendHighReply(), saveJobUseCase(), unsaveJobUseCase(), getSearchFilterOptionsByKey(), getFirebaseJobInfoAction(), trackDislikeListUseCase(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.adJobHelper());
    }

    private ResumeAnalysisImprovementSuggestionsPresenter resumeAnalysisImprovementSuggestionsPresenter() {
      return new ResumeAnalysisImprovementSuggestionsPresenter(mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    private GetJobDetail getJobDetail() {
      return new GetJobDetail(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetAdCareerFairPromotionalInformation getAdCareerFairPromotionalInformation() {
      return new GetAdCareerFairPromotionalInformation(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private FollowJob followJob() {
      return new FollowJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideFollowRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private UnFollowJob unFollowJob() {
      return new UnFollowJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideFollowRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private AddJobBrowseHistory addJobBrowseHistory() {
      return new AddJobBrowseHistory(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.browseHistoryRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private TrackSimilarJob trackSimilarJob() {
      return new TrackSimilarJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetUrlWithUserData getUrlWithUserData() {
      return new GetUrlWithUserData(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private LogTrack.NabiJobAnalyzeUseCase nabiJobAnalyzeUseCase() {
      return new LogTrack.NabiJobAnalyzeUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetReportUrl getReportUrl() {
      return new GetReportUrl(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private JobDetailPagePresenter jobDetailPagePresenter() {
      return new JobDetailPagePresenter(getJobDetail(), getSimilarJob(), getAdCareerFairPromotionalInformation(), saveJobUseCase(), unsaveJobUseCase(), followJob(), unFollowJob(), checkCanApply(), addJobBrowseHistory(), trackSimilarJob(), getUrlWithUserData(), nabiJobAnalyzeUseCase(), getSearchFilterOptionsByKey(), getReportUrl(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.adJobHelper(), getFirebaseJobInfoAction());
    }

    private GetCompanyDetail getCompanyDetail() {
      return new GetCompanyDetail(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetCompanyPostList getCompanyPostList() {
      return new GetCompanyPostList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builder methods like this one create a brand-new use case on every call, with no caching.
     * Each wraps the three application-component values in
     * Preconditions.checkNotNullFromComponent, which throws NullPointerException if any of them is
     * null.
     */
    private TrackCompanyPost trackCompanyPost() {
      return new TrackCompanyPost(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Shares browseHistoryRepository with addCompanyPostBrowseHistory(), but each call still
     * constructs its own use case object.
     */
    private AddOrgBrowseHistory addOrgBrowseHistory() {
      return new AddOrgBrowseHistory(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.browseHistoryRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private TrackSimilarCompany trackSimilarCompany() {
      return new TrackSimilarCompany(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Subscribe and unsubscribe both read mySavedRepository, so the org detail presenter receives
     * two separate use case objects over that one repository.
     */
    private SubscribeCompanyUseCase subscribeCompanyUseCase() {
      return new SubscribeCompanyUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private UnsubscribeCompanyUseCase unsubscribeCompanyUseCase() {
      return new UnsubscribeCompanyUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private AddCompanyPostBrowseHistory addCompanyPostBrowseHistory() {
      return new AddCompanyPostBrowseHistory(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.browseHistoryRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetCompanyMemberSimpleProfile getCompanyMemberSimpleProfile() {
      return new GetCompanyMemberSimpleProfile(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds a new OrgDetailPagePresenter on each call, so two callers get two presenters with
     * independent state. Arguments are positional and must match the constructor's order.
     * Analytics comes from provideFirebaseAnalyticProvider.get() at call time, while the login
     * URL, knock URLs and ad helper come from the parent's own methods.
     */
    private OrgDetailPagePresenter orgDetailPagePresenter() {
      return new OrgDetailPagePresenter(getCompanyDetail(), getCompanyPostList(), getSimilarCompany(), getAdCareerFairPromotionalInformation(), updateFocusCompanyStatus(), trackCompanyPost(), addOrgBrowseHistory(), trackSimilarCompany(), subscribeCompanyUseCase(), unsubscribeCompanyUseCase(), getUrlWithUserData(), mainActivityComponentImpl.getUrlWithLoginData(), nabiJobAnalyzeUseCase(), getSearchFilterOptionsByKey(), addCompanyPostBrowseHistory(), getCompanyMemberSimpleProfile(), getReportUrl(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.adJobHelper());
    }

    /**
     * Both follow-job use cases call provideFollowRepository() separately. Whether they receive
     * one shared repository instance depends on what the application component returns.
     */
    private GetCompanyFollowJobs getCompanyFollowJobs() {
      return new GetCompanyFollowJobs(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideFollowRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetCompanyFollowJobsCount getCompanyFollowJobsCount() {
      return new GetCompanyFollowJobsCount(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideFollowRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Uncached like orgDetailPagePresenter(). Each call builds a fresh GetCompanyFollowJobs and
     * GetCompanyFollowJobsCount, plus the follow and unfollow use cases, and wraps them in a new
     * presenter.
     */
    private CompanyFollowedJobsPresenter companyFollowedJobsPresenter() {
      return new CompanyFollowedJobsPresenter(getCompanyFollowJobs(), getCompanyFollowJobsCount(), followJob(), unFollowJob());
    }

    /**
     * Assigns every Provider field in dependency order. Each factory's create() keeps the provider
     * references it receives at that moment, so a field must be assigned before any later line
     * passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Plain factory provider: each get() constructs a new GetRecommendedJobList from the
      // parent's job info repository, executor and post-execution thread providers.
      this.getRecommendedJobListProvider = GetRecommendedJobList_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getRecommendBannerAdListProvider = GetRecommendBannerAdList_Factory.create(mainActivityComponentImpl.adRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getPremiumAdListProvider = GetPremiumAdList_Factory.create(mainActivityComponentImpl.adRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // getAdListProvider is handed to both RecommendJobPresenter and ApplyHistoryListPresenter.
      // They share this one provider object, but each get() still builds a separate GetAdList.
      this.getAdListProvider = GetAdList_Factory.create(mainActivityComponentImpl.adRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getSearchFilterOptionsByKeyProvider = GetSearchFilterOptionsByKey_Factory.create(mainActivityComponentImpl.filterRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.saveJobUseCaseProvider = SaveJobUseCase_Factory.create(mainActivityComponentImpl.mySavedRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.unsaveJobUseCaseProvider = UnsaveJobUseCase_Factory.create(mainActivityComponentImpl.mySavedRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getFirebaseJobInfoActionProvider = GetFirebaseJobInfoAction_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.trackForeignersEligibilityWorkSurveyProvider = TrackForeignersEligibilityWorkSurvey_Factory.create(mainActivityComponentImpl.resumeCprofileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.trackDislikeListUseCaseProvider = TrackDislikeListUseCase_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // DoubleCheck.provider caches the result, so the first get() creates the presenter and later
      // calls return that same instance. Its double-checked locking stops two concurrent first
      // calls from building two presenters. This line must stay after the ten use case assignments
      // it reads; moving it earlier would pass null providers into the factory.
      this.recommendJobPresenterProvider = DoubleCheck.provider(RecommendJobPresenter_Factory.create(getRecommendedJobListProvider, getRecommendBannerAdListProvider, getPremiumAdListProvider, getAdListProvider, getSearchFilterOptionsByKeyProvider, saveJobUseCaseProvider, unsaveJobUseCaseProvider, mainActivityComponentImpl.knockUrlsProvider, mainActivityComponentImpl.adJobHelperProvider, getFirebaseJobInfoActionProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider, mainActivityComponentImpl.provideEnvDataStoreFactoryProvider, mainActivityComponentImpl.getUrlWithLoginDataProvider, trackForeignersEligibilityWorkSurveyProvider, trackDislikeListUseCaseProvider));
      // Cached like the other presenters. It needs no use case providers from this component, only
      // the parent's navigator, analytics and dataStateProvider3.
      this.coverLetterPickerPresenterProvider = DoubleCheck.provider(CoverLetterPickerPresenter_Factory.create(mainActivityComponentImpl.applyNavigatorProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider, mainActivityComponentImpl.dataStateProvider3));
      // The four cover letter providers must be assigned before editCoverLetterPresenterProvider
      // reads them. Their order relative to one another does not matter.
      this.removeProvider = CoverLetterList_Remove_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.addProvider = CoverLetterList_Add_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getProvider = CoverLetterList_Get_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.updateProvider = CoverLetterList_Update_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Arguments run add, remove, update, get, which differs from the order the fields were
      // assigned in. The positions follow the factory's create signature, so keep them aligned
      // when adding or removing a dependency.
      this.editCoverLetterPresenterProvider = DoubleCheck.provider(EditCoverLetterPresenter_Factory.create(addProvider, removeProvider, updateProvider, getProvider, mainActivityComponentImpl.applyNavigatorProvider, mainActivityComponentImpl.dataStateProvider3));
      this.getApplyHistoryListProvider = GetApplyHistoryList_Factory.create(mainActivityComponentImpl.applyHistoryRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.removeApplyHistoriesProvider = RemoveApplyHistories_Factory.create(mainActivityComponentImpl.applyHistoryRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // MasterResumeRequirementUseCase.Get builds from the user profile repository provider, the
      // same source as the cover letter use cases.
      this.getProvider2 = MasterResumeRequirementUseCase_Get_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Mixes this component's providers (history list, history removal, getProvider2,
      // getAdListProvider) with parent providers for navigation, ads, URLs, analytics and
      // environment data. All four local ones are assigned above, as the ordering rule requires.
      this.applyHistoryListPresenterProvider = DoubleCheck.provider(ApplyHistoryListPresenter_Factory.create(mainActivityComponentImpl.applyHistoryNavigatorProvider, getApplyHistoryListProvider, removeApplyHistoriesProvider, getProvider2, getAdListProvider, mainActivityComponentImpl.adJobHelperProvider, mainActivityComponentImpl.knockUrlsProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider, mainActivityComponentImpl.provideEnvDataStoreFactoryProvider, mainActivityComponentImpl.getUrlWithLoginDataProvider));
      // GetApplyHistoryDetail draws on applyHistoryRepositoryProvider, the same provider used by
      // the list, removal and CheckCanApply use cases.
      this.getApplyHistoryDetailProvider = GetApplyHistoryDetail_Factory.create(mainActivityComponentImpl.applyHistoryRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // GetSimilarJob shares the job info repository provider with GetRecommendedJobList. Each
      // get() still constructs its own instance.
      this.getSimilarJobProvider = GetSimilarJob_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.checkCanApplyProvider = CheckCanApply_Factory.create(mainActivityComponentImpl.applyHistoryRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // GetRecommendGiverForApply builds from the ad repository provider, the same source as the
      // banner, premium and plain ad list use cases.
      this.getRecommendGiverForApplyProvider = GetRecommendGiverForApply_Factory.create(mainActivityComponentImpl.adRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
    }

    /**
     * Assigns the resume-report, exclude-company and presenter providers. Order matters because
     * Java passes each field's current value to create. If the detail presenter assignment moved
     * above the report assignment, the presenter factory would keep a null report provider, and
     * the failure would appear only on its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize2() {
      // Combines the parent's job-info repository with its worker and post-execution thread
      // providers, the same three inputs used by the other use-case factories here.
      this.getResumeAnalysisReportProvider = GetResumeAnalysisReport_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // The fifteen providers go to the factory by position, mixing this component's use cases
      // with parent-owned ones such as cancelApplyJobProvider and knockUrlsProvider. The fields of
      // this class read here, other than getResumeAnalysisReportProvider, must already hold
      // providers when initialize2 runs. Nothing is built yet; DoubleCheck delays construction
      // until the first get().
      this.applyHistoryDetailPresenterProvider = DoubleCheck.provider(ApplyHistoryDetailPresenter_Factory.create(getApplyHistoryDetailProvider, getSimilarJobProvider, saveJobUseCaseProvider, unsaveJobUseCaseProvider, checkCanApplyProvider, mainActivityComponentImpl.cancelApplyJobProvider, mainActivityComponentImpl.getSnapShotResumeUrlProvider, getRecommendGiverForApplyProvider, getSearchFilterOptionsByKeyProvider, mainActivityComponentImpl.adJobHelperProvider, getFirebaseJobInfoActionProvider, mainActivityComponentImpl.knockUrlsProvider, getResumeAnalysisReportProvider, mainActivityComponentImpl.provideEnvDataStoreFactoryProvider, mainActivityComponentImpl.getUrlWithLoginDataProvider));
      // Reads from companyRepositoryProvider, whereas the Add, Remove and RemoveAll operations
      // below go through jobInfoRepositoryProvider.
      this.getExcludeCompanyListProvider = GetExcludeCompanyList_Factory.create(mainActivityComponentImpl.companyRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.removeAllProvider = ExcludeCompany_RemoveAll_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.removeProvider2 = ExcludeCompany_Remove_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.addProvider2 = ExcludeCompany_Add_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Must follow the four assignments above, since their current values are captured here. The
      // resulting presenter lists excluded companies and adds, removes, or clears them.
      this.searchFilterOrgPresenterProvider = DoubleCheck.provider(SearchFilterOrgPresenter_Factory.create(getExcludeCompanyListProvider, removeAllProvider, removeProvider2, addProvider2));
      this.matchedExcludeOrgPresenterProvider = DoubleCheck.provider(MatchedExcludeOrgPresenter_Factory.create());
    }

    /**
     * Each public inject forwards to a private helper that fills the target's fields and returns
     * it. The return value is dropped, so callers see only the mutated instance they passed in.
     */
    @Override
    public void inject(LaunchActivity a) {
      injectLaunchActivity(a);
    }

    @Override
    public void inject(RecommendJobFragment f) {
      injectRecommendJobFragment(f);
    }

    @Override
    public void inject(EmptyActivity activity) {
      injectEmptyActivity(activity);
    }

    @Override
    public void inject(ApplyFragment f) {
      injectApplyFragment(f);
    }

    @Override
    public void inject(QuestionFragment f) {
      injectQuestionFragment(f);
    }

    @Override
    public void inject(ResumeSelectFragment f) {
      injectResumeSelectFragment(f);
    }

    @Override
    public void inject(com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment f) {
      injectResumePickerFragment(f);
    }

    @Override
    public void inject(CoverLetterPickerFragment f) {
      injectCoverLetterPickerFragment(f);
    }

    @Override
    public void inject(EditCoverLetterFragment f) {
      injectEditCoverLetterFragment(f);
    }

    @Override
    public void inject(ApplyCompleteFragment f) {
      injectApplyCompleteFragment(f);
    }

    @Override
    public void inject(ApplyActivity activity) {
      injectApplyActivity(activity);
    }

    @Override
    public void inject(ApplyHistoryFragment f) {
      injectApplyHistoryFragment(f);
    }

    @Override
    public void inject(ApplyHistoryListFragment f) {
      injectApplyHistoryListFragment(f);
    }

    @Override
    public void inject(ApplyHistoryDetailFragment f) {
      injectApplyHistoryDetailFragment(f);
    }

    @Override
    public void inject(OrgJobListActivity activity) {
      injectOrgJobListActivity(activity);
    }

    @Override
    public void inject(JobAnalysisActivity activity) {
      injectJobAnalysisActivity(activity);
    }

    @Override
    public void inject(SavedJobActivity activity) {
      injectSavedJobActivity(activity);
    }

    @Override
    public void inject(SubscribedJobFragment f) {
      injectSubscribedJobFragment(f);
    }

    @Override
    public void inject(MatchedRuleListFragment f) {
      injectMatchedRuleListFragment(f);
    }

    @Override
    public void inject(MatchedRuleEditActivity activity) {
      injectMatchedRuleEditActivity(activity);
    }

    @Override
    public void inject(MatchedJobListActivity activity) {
      injectMatchedJobListActivity(activity);
    }

    @Override
    public void inject(SearchFilterOrgActivity activity) {
      injectSearchFilterOrgActivity(activity);
    }

    @Override
    public void inject(AdWebActivity activity) {
      injectAdWebActivity(activity);
    }

    @Override
    public void inject(NotificationFragment f) {
      injectNotificationFragment(f);
    }

    @Override
    public void inject(MatchedExcludeOrgActivity activity) {
      injectMatchedExcludeOrgActivity(activity);
    }

    @Override
    public void inject(ExcludeKeywordActivity activity) {
      injectExcludeKeywordActivity(activity);
    }

    @Override
    public void inject(RecommendJobListActivity activity) {
      injectRecommendJobListActivity(activity);
    }

    @Override
    public void inject(ResumeAnalysisImprovementSuggestionsDialogFragment fragment) {
      injectResumeAnalysisImprovementSuggestionsDialogFragment(fragment);
    }

    @Override
    public void inject(JobDetailPageFragment fragment) {
      injectJobDetailPageFragment(fragment);
    }

    @Override
    public void inject(OrgDetailPageFragment fragment) {
      injectOrgDetailPageFragment(fragment);
    }

    @Override
    public void inject(CompanyFollowedJobsActivity activity) {
      injectCompanyFollowedJobsActivity(activity);
    }

    /**
     * The presenter comes from launchPresenter(), which is called again for every LaunchActivity
     * injected. Analytics and knock URLs come from the parent component.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      LaunchActivity_MembersInjector.injectPresenter(instance, launchPresenter());
      LaunchActivity_MembersInjector.injectMFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      LaunchActivity_MembersInjector.injectMKnockUrls(instance, mainActivityComponentImpl.knockUrls());
      return instance;
    }

    private RecommendJobFragment injectRecommendJobFragment(RecommendJobFragment instance2) {
      // Because recommendJobPresenterProvider is read here rather than when this component is
      // built, it only has to be assigned before the first RecommendJobFragment is injected.
      RecommendJobFragment_MembersInjector.injectMPresenter(instance2, recommendJobPresenterProvider.get());
      return instance2;
    }

    /**
     * Sets eight dependencies. Seven come from this component's builder methods, each called
     * afresh per injection, and analytics comes from the parent. None of these calls reads
     * another's result, so their order carries no dependency.
     */
    private EmptyActivity injectEmptyActivity(EmptyActivity instance3) {
      EmptyActivity_MembersInjector.injectMGetSimilarJobUseCase(instance3, getSimilarJob());
      EmptyActivity_MembersInjector.injectMGetSimilarCompanyUseCase(instance3, getSimilarCompany());
      EmptyActivity_MembersInjector.injectMCategoryUseCase(instance3, getSearchFilterOptionsByKey());
      EmptyActivity_MembersInjector.injectMSaveJobUseCase(instance3, saveJobUseCase());
      EmptyActivity_MembersInjector.injectMUnsaveJobUseCase(instance3, unsaveJobUseCase());
      EmptyActivity_MembersInjector.injectUpdateFocusCompanyStatus(instance3, updateFocusCompanyStatus());
      EmptyActivity_MembersInjector.injectMFirebaseAnalytics(instance3, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      EmptyActivity_MembersInjector.injectMGetFirebaseJobInfoAction(instance3, getFirebaseJobInfoAction());
      return instance3;
    }

    private ApplyFragment injectApplyFragment(ApplyFragment instance4) {
      // This presenter is owned by the parent component rather than this one, as are the
      // presenters for QuestionFragment, ResumePickerFragment, ApplyCompleteFragment and
      // ApplyHistoryFragment below.
      ApplyFragment_MembersInjector.injectMPresenter(instance4, mainActivityComponentImpl.applyPresenterProvider.get());
      return instance4;
    }

    private QuestionFragment injectQuestionFragment(QuestionFragment instance5) {
      QuestionFragment_MembersInjector.injectMPresenter(instance5, mainActivityComponentImpl.questionPresenterProvider.get());
      return instance5;
    }

    private ResumeSelectFragment injectResumeSelectFragment(ResumeSelectFragment instance6) {
      // Unlike its neighbours, the presenter is built by a call to resumeSelectPresenter() instead
      // of a provider field.
      ResumeSelectFragment_MembersInjector.injectMPresenter(instance6, resumeSelectPresenter());
      return instance6;
    }

    private com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment injectResumePickerFragment(
        com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment instance7) {
      // The fragment type is written out in full here rather than imported, so it must be spelled
      // the same way in the override and in this helper.
      com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment_MembersInjector.injectMPresenter(instance7, mainActivityComponentImpl.resumePickerPresenterProvider.get());
      return instance7;
    }

    private CoverLetterPickerFragment injectCoverLetterPickerFragment(
        CoverLetterPickerFragment instance8) {
      // Reads a field that initialize2 does not assign, so it must be set before a
      // CoverLetterPickerFragment is injected.
      CoverLetterPickerFragment_MembersInjector.injectMPresenter(instance8, coverLetterPickerPresenterProvider.get());
      return instance8;
    }

    private EditCoverLetterFragment injectEditCoverLetterFragment(EditCoverLetterFragment instance9) {
      // Same precondition as the picker: editCoverLetterPresenterProvider must be assigned before
      // this runs.
      EditCoverLetterFragment_MembersInjector.injectMPresenter(instance9, editCoverLetterPresenterProvider.get());
      return instance9;
    }

    private ApplyCompleteFragment injectApplyCompleteFragment(ApplyCompleteFragment instance10) {
      ApplyCompleteFragment_MembersInjector.injectMPresenter(instance10, mainActivityComponentImpl.applyCompletePresenterProvider.get());
      return instance10;
    }

    private ApplyActivity injectApplyActivity(ApplyActivity instance11) {
      // ApplyActivity receives a data-state object from the parent's dataStateProvider3 rather
      // than a presenter.
      ApplyActivity_MembersInjector.injectMDataState(instance11, mainActivityComponentImpl.dataStateProvider3.get());
      return instance11;
    }

    private ApplyHistoryFragment injectApplyHistoryFragment(ApplyHistoryFragment instance12) {
      ApplyHistoryFragment_MembersInjector.injectMPresenter(instance12, mainActivityComponentImpl.applyHistoryPresenterProvider.get());
      return instance12;
    }

    private ApplyHistoryListFragment injectApplyHistoryListFragment(
        ApplyHistoryListFragment instance13) {
      // Reads applyHistoryListPresenterProvider at inject time, so it must be assigned before an
      // ApplyHistoryListFragment is injected.
      ApplyHistoryListFragment_MembersInjector.injectMPresenter(instance13, applyHistoryListPresenterProvider.get());
      return instance13;
    }

    private ApplyHistoryDetailFragment injectApplyHistoryDetailFragment(
        ApplyHistoryDetailFragment instance14) {
      // Hands every detail fragment the single presenter cached by DoubleCheck. Its use cases and
      // report provider therefore resolve once, on the first injection.
      ApplyHistoryDetailFragment_MembersInjector.injectMPresenter(instance14, applyHistoryDetailPresenterProvider.get());
      return instance14;
    }

    private OrgJobListActivity injectOrgJobListActivity(OrgJobListActivity instance15) {
      // The presenter is produced per injection by orgJobListPresenter(), and analytics is fetched
      // from the parent on each call.
      OrgJobListActivity_MembersInjector.injectPresenter(instance15, orgJobListPresenter());
      OrgJobListActivity_MembersInjector.injectFirebaseAnalytics(instance15, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance15;
    }

    private JobAnalysisActivity injectJobAnalysisActivity(JobAnalysisActivity instance16) {
      // Follows the same pattern as the org job list: a locally built presenter plus parent
      // analytics.
      JobAnalysisActivity_MembersInjector.injectPresenter(instance16, jobAnalysisPresenter());
      JobAnalysisActivity_MembersInjector.injectMFirebaseAnalytics(instance16, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance16;
    }

    private SavedJobActivity injectSavedJobActivity(SavedJobActivity instance17) {
      // The saved-job presenter is built afresh for each SavedJobActivity.
      SavedJobActivity_MembersInjector.injectMPresenter(instance17, savedJobPresenter());
      SavedJobActivity_MembersInjector.injectFirebaseAnalytics(instance17, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance17;
    }

    private SubscribedJobFragment injectSubscribedJobFragment(SubscribedJobFragment instance18) {
      // The presenter comes from subscribedJobPresenter() on each injection, not from a cached
      // provider.
      SubscribedJobFragment_MembersInjector.injectPresenter(instance18, subscribedJobPresenter());
      return instance18;
    }

    private MatchedRuleListFragment injectMatchedRuleListFragment(MatchedRuleListFragment instance19) {
      // A new presenter is built by matchedRulePresenter() for each fragment.
      MatchedRuleListFragment_MembersInjector.injectMPresenter(instance19, matchedRulePresenter());
      return instance19;
    }

    private MatchedRuleEditActivity injectMatchedRuleEditActivity(
        MatchedRuleEditActivity instance20) {
      // The match state comes from the parent, while the presenter is built locally by
      // matchedRuleEditPresenter(). The two injections are independent and could run in either
      // order.
      MatchedRuleEditActivity_MembersInjector.injectMMatchState(instance20, mainActivityComponentImpl.matchStateProvider.get());
      MatchedRuleEditActivity_MembersInjector.injectMPresenter(instance20, matchedRuleEditPresenter());
      return instance20;
    }

    private MatchedJobListActivity injectMatchedJobListActivity(MatchedJobListActivity instance21) {
      // The presenter is built per activity, and analytics is read from the parent as in the other
      // list screens.
      MatchedJobListActivity_MembersInjector.injectMPresenter(instance21, matchedJobPresenter());
      MatchedJobListActivity_MembersInjector.injectMFirebaseAnalytics(instance21, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance21;
    }

    private SearchFilterOrgActivity injectSearchFilterOrgActivity(SearchFilterOrgActivity instance22) {
      // Returns the SearchFilterOrgPresenter cached by initialize2's DoubleCheck wrapper. It calls
      // get() without a null check, so initialize2 must already have run, or this throws
      // NullPointerException. Two SearchFilterOrgActivity instances injected here share one
      // presenter.
      SearchFilterOrgActivity_MembersInjector.injectPresenter(instance22, searchFilterOrgPresenterProvider.get());
      return instance22;
    }

        /**
         * Sets three fields on the ad web screen. checkNotNullFromComponent throws a
         * NullPointerException here if the application component yields a null env data store
         * factory, so a missing binding fails at injection time rather than later in the activity.
         */
        private AdWebActivity injectAdWebActivity(AdWebActivity instance) {
            AdWebActivity_MembersInjector.injectKnockUrl(instance, mainActivityComponentImpl.knockUrls());
            AdWebActivity_MembersInjector.injectEnvDataStoreFactory(
                    instance, Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideEnvDataStoreFactory()));
            AdWebActivity_MembersInjector.injectPresenter(instance, webViewPresenter());
            return instance;
        }

        /**
         * The notification fragment needs only its presenter, which is built fresh on each call.
         */
        private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
            NotificationFragment_MembersInjector.injectPresenter(instance, notificationPresenter());
            return instance;
        }

        /**
         * This is the only injection in this component that goes through a Provider.get() call
         * rather than a direct factory method.
         */
        private MatchedExcludeOrgActivity injectMatchedExcludeOrgActivity(MatchedExcludeOrgActivity instance) {
            MatchedExcludeOrgActivity_MembersInjector.injectMPresenter(instance, matchedExcludeOrgPresenterProvider.get());
            return instance;
        }

        private ExcludeKeywordActivity injectExcludeKeywordActivity(ExcludeKeywordActivity instance) {
            // ExcludeKeywordPresenter takes no constructor arguments. It is created inline, so
            // every injection gets its own presenter.
            ExcludeKeywordActivity_MembersInjector.injectPresenter(instance, new ExcludeKeywordPresenter());
            return instance;
        }

        /**
         * Sets the presenter first, then the analytics instance. The analytics instance comes from
         * the parent's provider, so its sharing across screens follows that provider's scoping.
         */
        private RecommendJobListActivity injectRecommendJobListActivity(RecommendJobListActivity instance) {
            RecommendJobListActivity_MembersInjector.injectPresenter(instance, recommendJobListPresenter());
            RecommendJobListActivity_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
            return instance;
        }

        /**
         * The dialog fragment receives a new presenter each time it is injected. After
         * re-injection, for example when the fragment is recreated, it holds a different instance.
         */
        private ResumeAnalysisImprovementSuggestionsDialogFragment injectResumeAnalysisImprovementSuggestionsDialogFragment(
                ResumeAnalysisImprovementSuggestionsDialogFragment instance) {
            ResumeAnalysisImprovementSuggestionsDialogFragment_MembersInjector.injectPresenter(
                    instance, resumeAnalysisImprovementSuggestionsPresenter());
            return instance;
        }

        /**
         * A new detail presenter is built per injection, so two job detail pages never share
         * presenter state.
         */
        private JobDetailPageFragment injectJobDetailPageFragment(JobDetailPageFragment instance) {
            JobDetailPageFragment_MembersInjector.injectMPresenter(instance, jobDetailPagePresenter());
            return instance;
        }

        /**
         * The same per-injection rule applies to the company detail page. Its presenter is
         * separate from the job detail one.
         */
        private OrgDetailPageFragment injectOrgDetailPageFragment(OrgDetailPageFragment instance) {
            OrgDetailPageFragment_MembersInjector.injectMPresenter(instance, orgDetailPagePresenter());
            return instance;
        }

        /**
         * Mirrors the recommended-jobs injection: a fresh presenter plus analytics from the
         * parent's shared provider.
         */
        private CompanyFollowedJobsActivity injectCompanyFollowedJobsActivity(CompanyFollowedJobsActivity instance) {
            CompanyFollowedJobsActivity_MembersInjector.injectPresenter(instance, companyFollowedJobsPresenter());
            CompanyFollowedJobsActivity_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
            return instance;
        }
  }

    /**
     * Injects the interview screens: cancel, detail, absent, safety, and the Compose example
     * activity. Use cases are mostly built directly per call. A second, provider-based path builds
     * InterviewStatusViewModel for the ViewModelFactory map.
     */
    private static final class InterviewComponentImpl implements InterviewComponent {
        /**
         * Set in initialize() from the parent's interview repository provider. It feeds
         * interviewStatusViewModelProvider.
         */
        private Provider<MarkInterviewAsAttended> markInterviewAsAttendedProvider;

        /**
         * Built the same way as the attended provider and passed as the second argument of the
         * status view model.
         */
        private Provider<MarkInterviewAsArrived> markInterviewAsArrivedProvider;

        /**
         * Combines the parent's map repository, thread executor and post-execution thread
         * providers.
         */
        private Provider<GetAddressGeocode> getAddressGeocodeProvider;

        /**
         * The provider exposed to ViewModelFactory. It combines the three providers above in
         * constructor order: attended, arrived, geocode.
         */
        private Provider<InterviewStatusViewModel> interviewStatusViewModelProvider;

        /**
         * Holds a reference to this instance, kept next to the parent reference.
         */
        private final InterviewComponentImpl interviewComponentImpl = this;

        private final MainActivityComponentImpl mainActivityComponentImpl;

        /**
         * The parent must be stored before initialize() runs, because initialize() reads the
         * parent's provider fields. Swapping these two lines would throw a NullPointerException.
         */
        private InterviewComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
            this.mainActivityComponentImpl = mainActivityComponentImpl;
            initialize();
        }

        /**
         * The raw cast is needed because Java generics do not treat
         * Provider<InterviewStatusViewModel> as a Provider<ViewModel>. Guava's ImmutableMap.of
         * rejects null values, so this must run after initialize() has set
         * interviewStatusViewModelProvider.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(
                    InterviewStatusViewModel.class, (javax.inject.Provider) interviewStatusViewModelProvider);
        }

        /**
         * Builds a new factory on each call, backed by a one-entry map whose only key is
         * InterviewStatusViewModel.class.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Used by both the safety activity and the Compose example activity, and each receives its
         * own instance. The env data store factory is null-checked; the login-data URL helper
         * comes from the parent.
         */
        private InterviewSafetyViewModel interviewSafetyViewModel() {
            return new InterviewSafetyViewModel(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideEnvDataStoreFactory()),
                    mainActivityComponentImpl.getUrlWithLoginData());
        }

        /**
         * Builds the chat-room event use case from the message repository, a background executor
         * and a post-execution thread, all null-checked against the application component. Its
         * only caller is cancelInterviewPresenter.
         */
        private SendBCChatRoomEvent sendBCChatRoomEvent() {
            return new SendBCChatRoomEvent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * The cancel presenter depends only on the chat-room event use case, so cancelling an
         * interview goes through the message repository.
         */
        private CancelInterviewPresenter cancelInterviewPresenter() {
            return new CancelInterviewPresenter(sendBCChatRoomEvent());
        }

        /**
         * Interview detail is read through the interview repository, with the same executor pair
         * used by the other use cases here.
         */
        private GetInterviewDetail getInterviewDetail() {
            return new GetInterviewDetail(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Called from both interviewDetailPresenter and interviewStatusViewModel. Each call builds
         * a separate use case over the same application-level map repository.
         */
        private GetAddressGeocode getAddressGeocode() {
            return new GetAddressGeocode(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideMapRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * The argument order must match the presenter's constructor. Only getInterviewDetail and
         * getAddressGeocode come from this component; the other eight collaborators come from the
         * parent.
         */
        private InterviewDetailPresenter interviewDetailPresenter() {
            return new InterviewDetailPresenter(
                    getInterviewDetail(),
                    mainActivityComponentImpl.getSimilarJob(),
                    mainActivityComponentImpl.getUrlWithLoginData(),
                    mainActivityComponentImpl.saveJobUseCase(),
                    mainActivityComponentImpl.unsaveJobUseCase(),
                    mainActivityComponentImpl.getSearchFilterOptionsByKey(),
                    mainActivityComponentImpl.getFirebaseJobInfoAction(),
                    getAddressGeocode(),
                    mainActivityComponentImpl.adJobHelper(),
                    mainActivityComponentImpl.knockUrls());
        }

        /**
         * Unlike the use cases above, this one takes only the interview repository and no
         * executors.
         */
        private MarkInterviewAsAttended markInterviewAsAttended() {
            return new MarkInterviewAsAttended(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
        }

        /**
         * Same single-repository wiring as markInterviewAsAttended, but it builds a separate use
         * case.
         */
        private MarkInterviewAsArrived markInterviewAsArrived() {
            return new MarkInterviewAsArrived(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
        }

        /**
         * Direct construction path used by injectInterviewDetailActivity. It builds the same
         * three-part graph as interviewStatusViewModelProvider, but as separate objects from
         * anything the ViewModelFactory returns.
         */
        private InterviewStatusViewModel interviewStatusViewModel() {
            return new InterviewStatusViewModel(
                    markInterviewAsAttended(), markInterviewAsArrived(), getAddressGeocode());
        }

        /**
         * Marks a regular interview as absent through the interview repository.
         */
        private MarkInterviewAsAbsent markInterviewAsAbsent() {
            return new MarkInterviewAsAbsent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
        }

        /**
         * The assistant-side variant uses the same repository. Both absent use cases are handed
         * together to AbsentInterviewViewModel.
         */
        private MarkAssistantInterviewStatusAsAbsent markAssistantInterviewStatusAsAbsent() {
            return new MarkAssistantInterviewStatusAsAbsent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
        }

        /**
         * The absent view model gets both use cases in this order: regular first, assistant
         * second.
         */
        private AbsentInterviewViewModel absentInterviewViewModel() {
            return new AbsentInterviewViewModel(markInterviewAsAbsent(), markAssistantInterviewStatusAsAbsent());
        }

        /**
         * Order matters here. Factory.create captures the provider references it is given at call
         * time. If interviewStatusViewModelProvider were created before the three providers it
         * takes, it would hold nulls and fail on its first get().
         */
        private void initialize() {
            // Reads the repository through the parent's provider, whereas the direct factory
            // methods call applicationComponent.interviewRepository() themselves.
            this.markInterviewAsAttendedProvider = MarkInterviewAsAttended_Factory.create(mainActivityComponentImpl.interviewRepositoryProvider);
            this.markInterviewAsArrivedProvider = MarkInterviewAsArrived_Factory.create(mainActivityComponentImpl.interviewRepositoryProvider);
            // Passes three providers to the factory in the order the use case's constructor
            // expects: map repository, thread executor, post-execution thread.
            this.getAddressGeocodeProvider = GetAddressGeocode_Factory.create(
                    mainActivityComponentImpl.provideMapRepositoryProvider,
                    mainActivityComponentImpl.threadExecutorProvider,
                    mainActivityComponentImpl.postExecutionThreadProvider);
            // Must stay last in this method, since it reads the three fields assigned just above.
            this.interviewStatusViewModelProvider = InterviewStatusViewModel_Factory.create(
                    markInterviewAsAttendedProvider, markInterviewAsArrivedProvider, getAddressGeocodeProvider);
        }

        /**
         * Each public inject overload delegates to a private method that performs the field
         * assignments.
         */
        @Override
        public void inject(ComposeExampleActivity composeExampleActivity) {
            injectComposeExampleActivity(composeExampleActivity);
        }

        @Override
        public void inject(CancelInterviewActivity cancelInterviewActivity) {
            injectCancelInterviewActivity(cancelInterviewActivity);
        }

        @Override
        public void inject(InterviewDetailActivity interviewDetailActivity) {
            injectInterviewDetailActivity(interviewDetailActivity);
        }

        @Override
        public void inject(AbsentInterviewActivity absentInterviewActivity) {
            injectAbsentInterviewActivity(absentInterviewActivity);
        }

        @Override
        public void inject(InterviewSafetyActivity interviewSafetyActivity) {
            injectInterviewSafetyActivity(interviewSafetyActivity);
        }

        /**
         * The Compose example receives both a ViewModelFactory and an InterviewSafetyViewModel
         * built directly, so it gets one view model by each route.
         */
        private ComposeExampleActivity injectComposeExampleActivity(ComposeExampleActivity instance) {
            ComposeExampleActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            ComposeExampleActivity_MembersInjector.injectViewModelModern(instance, interviewSafetyViewModel());
            return instance;
        }

        /**
         * The cancel screen receives only its presenter, built fresh for this injection.
         */
        private CancelInterviewActivity injectCancelInterviewActivity(CancelInterviewActivity instance) {
            CancelInterviewActivity_MembersInjector.injectPresenter(instance, cancelInterviewPresenter());
            return instance;
        }

        /**
         * Both the presenter and the status view model are constructed directly here, not obtained
         * from the ViewModelFactory.
         */
        private InterviewDetailActivity injectInterviewDetailActivity(InterviewDetailActivity instance) {
            InterviewDetailActivity_MembersInjector.injectPresenter(instance, interviewDetailPresenter());
            InterviewDetailActivity_MembersInjector.injectViewModel(instance, interviewStatusViewModel());
            return instance;
        }

        /**
         * The absent screen receives a new view model that wraps the two absent use cases.
         */
        private AbsentInterviewActivity injectAbsentInterviewActivity(AbsentInterviewActivity instance) {
            AbsentInterviewActivity_MembersInjector.injectViewModel(instance, absentInterviewViewModel());
            return instance;
        }

        /**
         * Uses the same interviewSafetyViewModel() factory as the Compose example, but produces a
         * separate instance for this screen.
         */
        private InterviewSafetyActivity injectInterviewSafetyActivity(InterviewSafetyActivity instance) {
            InterviewSafetyActivity_MembersInjector.injectViewModel(instance, interviewSafetyViewModel());
            return instance;
        }
  }

    /**
     * Builds the chat and message use cases for the company-contact screens. Every use case shares
     * one construction pattern: message repository, thread executor and post-execution thread,
     * each null-checked against the application component.
     */
    private static final class CompanyContactUserComponentImpl implements CompanyContactUserComponent {
        /**
         * Provider-based counterpart of getBCChatAiClassificationMessageSetting(). It is assigned
         * by initialize() like the other provider fields here.
         */
        private Provider<GetBCChatAiClassificationMessageSetting> getBCChatAiClassificationMessageSettingProvider;

        /**
         * Provider for the channel-list read-marking use case.
         */
        private Provider<MarkBCChannelListRead> markBCChannelListReadProvider;

        /**
         * Provider for the channel-list view use case.
         */
        private Provider<GetBCChannelListView> getBCChannelListViewProvider;

        /**
         * Provider for the channel-list deletion use case.
         */
        private Provider<DeleteBCChannelList> deleteBCChannelListProvider;

        /**
         * Provider for the channel-type change use case.
         */
        private Provider<ChangeChatRoomChannelType> changeChatRoomChannelTypeProvider;

        /**
         * Provider for the video-call check use case.
         */
        private Provider<GetHasVideoCall> getHasVideoCallProvider;

        /**
         * Provider for the real-time presenter. It is built from the other provider fields, so
         * those must be assigned before it.
         */
        private Provider<CompanyContactUserRealTimePresenter> companyContactUserRealTimePresenterProvider;

        /**
         * Holds a reference to this instance, kept next to the parent reference.
         */
        private final CompanyContactUserComponentImpl companyContactUserComponentImpl = this;

        private final MainActivityComponentImpl mainActivityComponentImpl;

        /**
         * As in InterviewComponentImpl, the parent is stored before initialize() so that the
         * provider setup can read the parent's bindings.
         */
        private CompanyContactUserComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
            this.mainActivityComponentImpl = mainActivityComponentImpl;
            initialize();
        }

        /**
         * Reads the AI classification message setting. It is paired with the update use case below
         * in companyContactUserSettingPresenter.
         */
        private GetBCChatAiClassificationMessageSetting getBCChatAiClassificationMessageSetting() {
            return new GetBCChatAiClassificationMessageSetting(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Writes the same setting through the same repository. A separate instance is created per
         * call.
         */
        private UpdateBCChatAiClassificationMessageSetting updateBCChatAiClassificationMessageSetting() {
            return new UpdateBCChatAiClassificationMessageSetting(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * The argument order must match the presenter's constructor: the read use case first, then
         * the update use case.
         */
        private CompanyContactUserSettingPresenter companyContactUserSettingPresenter() {
            return new CompanyContactUserSettingPresenter(
                    getBCChatAiClassificationMessageSetting(), updateBCChatAiClassificationMessageSetting());
        }

        /**
         * Loads chat-room data from the message repository, running work on the background
         * executor and delivering results on the post-execution thread.
         */
        private GetBCChatRoomData getBCChatRoomData() {
            return new GetBCChatRoomData(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Loads the messages of a chat room and is wired identically to getBCChatRoomData.
         */
        private GetBCChatRoomMessagesData getBCChatRoomMessagesData() {
            return new GetBCChatRoomMessagesData(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Loads the image list for a chat, with the same three null-checked dependencies.
         */
        private GetBCChatImageList getBCChatImageList() {
            return new GetBCChatImageList(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Sends a reply into a chat room through the message repository.
         */
        private ReplyBCChatRoomMessage replyBCChatRoomMessage() {
            return new ReplyBCChatRoomMessage(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Searches chat-room messages, using the same repository and executor pair.
         */
        private SearchBCChatRoomMessage searchBCChatRoomMessage() {
            return new SearchBCChatRoomMessage(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Built exactly like InterviewComponentImpl.sendBCChatRoomEvent, but the two components
         * never share instances because each method constructs a new one.
         */
        private SendBCChatRoomEvent sendBCChatRoomEvent() {
            return new SendBCChatRoomEvent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * The assistant event use case shares the message repository and executors with the
         * chat-room event use case, but it is a distinct class.
         */
        private SendAssistantEvent sendAssistantEvent() {
            return new SendAssistantEvent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

    /**
     * Returns a new instance on each call and caches nothing. As with every use case below, its
     * three arguments go through checkNotNullFromComponent, which throws a NullPointerException if
     * the application component returns null. A missing binding therefore fails when the presenter
     * is built, not later when the use case runs.
     */
    private UpdateAssistantInterviewStatus updateAssistantInterviewStatus() {
      return new UpdateAssistantInterviewStatus(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built from bcMessageRepository like most chat use cases here. Interview status updates use
     * interviewRepository instead.
     */
    private LogAssistantEvent logAssistantEvent() {
      return new LogAssistantEvent(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Only the detail presenter receives it, so one is made per detail-fragment injection.
     */
    private UploadFile uploadFile() {
      return new UploadFile(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The detail presenter uses this direct builder. The list presenter gets its copy through
     * deleteBCChannelListProvider, so the two screens hold separate instances.
     */
    private DeleteBCChannelList deleteBCChannelList() {
      return new DeleteBCChannelList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds a new detail presenter on every call from eighteen positional arguments, whose order
     * must match the constructor exactly. Eleven come from unqualified calls in this class and six
     * from the parent's helpers and analytics provider. The environment data-store factory comes
     * straight from the application component, with a null check.
     */
    private CompanyContactUserRealTimeDetailPresenter companyContactUserRealTimeDetailPresenter() {
      return new CompanyContactUserRealTimeDetailPresenter(getBCChatRoomData(), getBCChatRoomMessagesData(), getBCChatImageList(), replyBCChatRoomMessage(), searchBCChatRoomMessage(), sendBCChatRoomEvent(), sendAssistantEvent(), updateAssistantInterviewStatus(), logAssistantEvent(), mainActivityComponentImpl.getSearchFilterOptionsByKey(), mainActivityComponentImpl.saveJobUseCase(), mainActivityComponentImpl.unsaveJobUseCase(), uploadFile(), mainActivityComponentImpl.getUrlWithLoginData(), deleteBCChannelList(), mainActivityComponentImpl.getFirebaseJobInfoAction(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideEnvDataStoreFactory()));
    }

    /**
     * Returns a fresh use case. Each of the four reply-template use cases looks up the repository
     * and both executors on its own.
     */
    private GetReplyTemplateMessages getReplyTemplateMessages() {
      return new GetReplyTemplateMessages(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private CreateReplyTemplateMessage createReplyTemplateMessage() {
      return new CreateReplyTemplateMessage(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private UpdateReplyTemplateMessage updateReplyTemplateMessage() {
      return new UpdateReplyTemplateMessage(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private DeleteReplyTemplateMessage deleteReplyTemplateMessage() {
      return new DeleteReplyTemplateMessage(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each call builds four new template use cases. One injection therefore makes twelve
     * application-component lookups (four use cases times repository, thread executor and
     * post-execution thread), plus one get() on the parent's analytics provider.
     */
    private QuickReplyMessageOverviewPresenter quickReplyMessageOverviewPresenter() {
      return new QuickReplyMessageOverviewPresenter(getReplyTemplateMessages(), createReplyTemplateMessage(), updateReplyTemplateMessage(), deleteReplyTemplateMessage(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Call-history use cases read videoCallRepository, not the bcMessage or voip repositories used
     * elsewhere in this class.
     */
    private GetCallHistoryThread getCallHistoryThread() {
      return new GetCallHistoryThread(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private DeleteCallHistoryThread deleteCallHistoryThread() {
      return new DeleteCallHistoryThread(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds a new presenter on each call, with its own fetch and delete use cases, so two
     * call-history fragments never share a presenter through this component.
     */
    private CallHistoryThreadPresenter callHistoryThreadPresenter() {
      return new CallHistoryThreadPresenter(getCallHistoryThread(), deleteCallHistoryThread());
    }

    /**
     * Assigns the six use-case providers before the presenter provider, because the presenter
     * factory takes them as arguments. If that line ran first, the factory would be handed null
     * providers.
     */
    private void initialize() {
      // All three inputs are the parent's providers, not values, so the repository and executors
      // are resolved each time a use case is built.
      this.getBCChannelListViewProvider = GetBCChannelListView_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.deleteBCChannelListProvider = DeleteBCChannelList_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.markBCChannelListReadProvider = MarkBCChannelListRead_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.changeChatRoomChannelTypeProvider = ChangeChatRoomChannelType_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getBCChatAiClassificationMessageSettingProvider = GetBCChatAiClassificationMessageSetting_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getHasVideoCallProvider = GetHasVideoCall_Factory.create(mainActivityComponentImpl.voipRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Also takes the parent's knockUrlsProvider and adJobHelperProvider, placed among the local
      // providers in the order the factory expects.
      this.companyContactUserRealTimePresenterProvider = DoubleCheck.provider(CompanyContactUserRealTimePresenter_Factory.create(getBCChannelListViewProvider, deleteBCChannelListProvider, markBCChannelListReadProvider, changeChatRoomChannelTypeProvider, getBCChatAiClassificationMessageSettingProvider, mainActivityComponentImpl.knockUrlsProvider, getHasVideoCallProvider, mainActivityComponentImpl.adJobHelperProvider));
    }

    /**
     * The settings activity receives whatever companyContactUserSettingPresenter() returns.
     */
    @Override
    public void inject(CompanyContactUserSettingActivity companyContactUserSettingActivity) {
      injectCompanyContactUserSettingActivity(companyContactUserSettingActivity);
    }

    /**
     * Every fragment routed here gets the one DoubleCheck-held presenter. For example, injecting
     * two list fragments through the same component gives both the same object.
     */
    @Override
    public void inject(CompanyContactUserRealTimeFragment companyContactUserRealTimeFragment) {
      injectCompanyContactUserRealTimeFragment(companyContactUserRealTimeFragment);
    }

    /**
     * Sets no members, so calling it leaves the fragment unchanged.
     */
    @Override
    public void inject(CompanyContactUserContainerFragment companyContactUserContainerFragment) {
    }

    /**
     * Each detail fragment gets its own presenter and its own set of use cases.
     */
    @Override
    public void inject(CompanyContactUserRealTimeDetailFragment companyContactUserRealTimeDetailFragment) {
      injectCompanyContactUserRealTimeDetailFragment(companyContactUserRealTimeDetailFragment);
    }

    @Override
    public void inject(QuickReplyMessageOverviewFragment quickReplyMessageOverviewFragment) {
      injectQuickReplyMessageOverviewFragment(quickReplyMessageOverviewFragment);
    }

    /**
     * Call-history fragments are wired the same way as detail fragments: one new presenter per
     * call.
     */
    @Override
    public void inject(CallHistoryThreadFragment callHistoryThreadFragment) {
      injectCallHistoryThreadFragment(callHistoryThreadFragment);
    }

    /**
     * Returns the instance it was given once the presenter field is set. The inject override
     * ignores the return value.
     */
    private CompanyContactUserSettingActivity injectCompanyContactUserSettingActivity(
        CompanyContactUserSettingActivity instance) {
      CompanyContactUserSettingActivity_MembersInjector.injectPresenter(instance, companyContactUserSettingPresenter());
      return instance;
    }

    private CompanyContactUserRealTimeFragment injectCompanyContactUserRealTimeFragment(
        CompanyContactUserRealTimeFragment instance) {
      // On the first injection, get() triggers the one-time build. Later injections reuse the
      // result.
      CompanyContactUserRealTimeFragment_MembersInjector.injectPresenter(instance, companyContactUserRealTimePresenterProvider.get());
      return instance;
    }

    private CompanyContactUserRealTimeDetailFragment injectCompanyContactUserRealTimeDetailFragment(
        CompanyContactUserRealTimeDetailFragment instance) {
      // This fragment's member injector method is injectMPresenter, not injectPresenter as on the
      // list fragment.
      CompanyContactUserRealTimeDetailFragment_MembersInjector.injectMPresenter(instance, companyContactUserRealTimeDetailPresenter());
      return instance;
    }

    private QuickReplyMessageOverviewFragment injectQuickReplyMessageOverviewFragment(
        QuickReplyMessageOverviewFragment instance) {
      // A new overview presenter per fragment, with four new template use cases behind it.
      QuickReplyMessageOverviewFragment_MembersInjector.injectMPresenter(instance, quickReplyMessageOverviewPresenter());
      return instance;
    }

    private CallHistoryThreadFragment injectCallHistoryThreadFragment(
        CallHistoryThreadFragment instance) {
      // The presenter and both of its use cases are built at injection time, before the fragment
      // can use them.
      CallHistoryThreadFragment_MembersInjector.injectPresenter(instance, callHistoryThreadPresenter());
      return instance;
    }
  }

  /**
   * Builds the recommended-company presenters and the saved-company and follow use cases. It sets
   * up no providers, so every call below makes new objects, and calls share nothing except what
   * the parent returns.
   */
  private static final class CompanyComponentImpl implements CompanyComponent {
    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final CompanyComponentImpl companyComponentImpl = this;

    /**
     * Needs no initialize step, because this class keeps no provider fields.
     */
    private CompanyComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    /**
     * Built from companyRepository, as are getRecommendCompanyByBrowsedJob,
     * getRecommendCompanyListedOTCurl and getRecommendMoreCompanyList.
     */
    private GetRecommendCompanyPage getRecommendCompanyPage() {
      return new GetRecommendCompanyPage(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The ad use case is built from adRepository, not the company repository.
     */
    private GetRecommendCompanyADByType getRecommendCompanyADByType() {
      return new GetRecommendCompanyADByType(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetRecommendCompanyByBrowsedJob getRecommendCompanyByBrowsedJob() {
      return new GetRecommendCompanyByBrowsedJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The blog repository comes from provideBlogRepositoryRepository on the application component.
     */
    private GetRecommendBlog getRecommendBlog() {
      return new GetRecommendBlog(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideBlogRepositoryRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Both recommendCompanyPresenter and recommendMoreCompanyPresenter call this, and each call
     * makes its own instance, so the two presenters never share one.
     */
    private UpdateFocusCompanyStatus updateFocusCompanyStatus() {
      return new UpdateFocusCompanyStatus(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetRecommendCompanyListedOTCurl getRecommendCompanyListedOTCurl() {
      return new GetRecommendCompanyListedOTCurl(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The only use case here built without executors: its constructor takes the browse-history
     * repository alone.
     */
    private GetJobBrowsedList getJobBrowsedList() {
      return new GetJobBrowsedList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.browseHistoryRepository()));
    }

    /**
     * Takes ten positional arguments: seven built here and three from the parent
     * (getUrlWithLoginData, adJobHelper and knockUrls). It reaches the parent through methods,
     * while the real-time list presenter uses the parent's adJobHelperProvider and
     * knockUrlsProvider fields.
     */
    private RecommendCompanyPresenter recommendCompanyPresenter() {
      return new RecommendCompanyPresenter(getRecommendCompanyPage(), getRecommendCompanyADByType(), getRecommendCompanyByBrowsedJob(), getRecommendBlog(), mainActivityComponentImpl.getUrlWithLoginData(), updateFocusCompanyStatus(), mainActivityComponentImpl.adJobHelper(), getRecommendCompanyListedOTCurl(), mainActivityComponentImpl.knockUrls(), getJobBrowsedList());
    }

    private GetRecommendMoreCompanyList getRecommendMoreCompanyList() {
      return new GetRecommendMoreCompanyList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Needs only two use cases, both built fresh on each call.
     */
    private RecommendMoreCompanyPresenter recommendMoreCompanyPresenter() {
      return new RecommendMoreCompanyPresenter(getRecommendMoreCompanyList(), updateFocusCompanyStatus());
    }

    /**
     * Reads mySavedRepository, as do updateFocusCompanyStatus and unFocusCompany.
     */
    private GetFocusCompanyStatus getFocusCompanyStatus() {
      return new GetFocusCompanyStatus(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each call returns a new instance built from the saved-items repository and both executors.
     */
    private UnFocusCompany unFocusCompany() {
      return new UnFocusCompany(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The follow-job count comes from provideFollowRepository rather than companyRepository.
     */
    private GetCompanyFollowJobsCount getCompanyFollowJobsCount() {
      return new GetCompanyFollowJobsCount(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideFollowRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each public inject overload forwards to its private inject helper and drops the helper's
     * return value; Java chooses the overload from the static type of the argument.
     */
    @Override
    public void inject(RecommendCompanyFragment fragment) {
      injectRecommendCompanyFragment(fragment);
    }

    @Override
    public void inject(RecommendMoreCompanyActivity activity) {
      injectRecommendMoreCompanyActivity(activity);
    }

    @Override
    public void inject(FocusCompanyBottomSheetDialogFragment fragment) {
      injectFocusCompanyBottomSheetDialogFragment(fragment);
    }

    @Override
    public void inject(CompanyPostDetailActivity activity) {
      injectCompanyPostDetailActivity(activity);
    }

    @Override
    public void inject(OneClickFocusCompanyNewsDialogFragment fragment) {
      injectOneClickFocusCompanyNewsDialogFragment(fragment);
    }

    @Override
    public void inject(FollowedCompanyFragment fragment) {
      injectFollowedCompanyFragment(fragment);
    }

    @Override
    public void inject(MyFollowedActivity activity) {
      injectMyFollowedActivity(activity);
    }

    @Override
    public void inject(CompanyPostListFragment fragment) {
      injectCompanyPostListFragment(fragment);
    }

    /**
     * Sets the presenter field through the screen's MembersInjector and returns the same instance,
     * so the helper can be chained; the other inject helpers below follow this pattern.
     */
    private RecommendCompanyFragment injectRecommendCompanyFragment(
        RecommendCompanyFragment instance) {
      RecommendCompanyFragment_MembersInjector.injectPresenter(instance, recommendCompanyPresenter());
      return instance;
    }

    /**
     * Passes four collaborators obtained from sibling factory methods of this class; a new set is
     * built for every presenter.
     */
    private FocusCompanyPresenter focusCompanyPresenter() {
      return new FocusCompanyPresenter(getFocusCompanyStatus(), updateFocusCompanyStatus(), unFocusCompany(), getCompanyFollowJobsCount());
    }

    private RecommendMoreCompanyActivity injectRecommendMoreCompanyActivity(
        RecommendMoreCompanyActivity instance) {
      RecommendMoreCompanyActivity_MembersInjector.injectPresenter(instance, recommendMoreCompanyPresenter());
      RecommendMoreCompanyActivity_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance;
    }

    /**
     * checkNotNullFromComponent throws if the application component returns null for any
     * dependency, so a missing binding fails here, while the screen is being injected, and not
     * later in the use case.
     */
    private GetCompanyPostDetail getCompanyPostDetail() {
      return new GetCompanyPostDetail(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Called both by companyPostDetailPresenter and companyPostListPresenter; each call returns a
     * new GetUrlWithUserData, so the two presenters never share one.
     */
    private GetUrlWithUserData getUrlWithUserData() {
      return new GetUrlWithUserData(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds its two use cases first and then fetches the analytics instance from the parent's
     * provider; the argument order must match the presenter constructor.
     */
    private CompanyPostDetailPresenter companyPostDetailPresenter() {
      return new CompanyPostDetailPresenter(getCompanyPostDetail(), getUrlWithUserData(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Injects the presenter before the analytics instance; each value is set through its own
     * MembersInjector method.
     */
    private FocusCompanyBottomSheetDialogFragment injectFocusCompanyBottomSheetDialogFragment(
        FocusCompanyBottomSheetDialogFragment instance) {
      FocusCompanyBottomSheetDialogFragment_MembersInjector.injectPresenter(instance, focusCompanyPresenter());
      FocusCompanyBottomSheetDialogFragment_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance;
    }

    private CompanyPostDetailActivity injectCompanyPostDetailActivity(
        CompanyPostDetailActivity instance) {
      CompanyPostDetailActivity_MembersInjector.injectPresenter(instance, companyPostDetailPresenter());
      return instance;
    }

    /**
     * Uses the notify repository, unlike the company-post use cases, which read companyRepository.
     */
    private FocusAllCompanyNews focusAllCompanyNews() {
      return new FocusAllCompanyNews(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideNotifyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private UnFocusAllCompanyNews unFocusAllCompanyNews() {
      return new UnFocusAllCompanyNews(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideNotifyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Pairs the focus and unfocus use cases so one presenter can toggle all company news; both are
     * new objects on every call.
     */
    private OneClickFocusCompanyNewsPresenter oneClickFocusCompanyNewsPresenter() {
      return new OneClickFocusCompanyNewsPresenter(focusAllCompanyNews(), unFocusAllCompanyNews(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    private OneClickFocusCompanyNewsDialogFragment injectOneClickFocusCompanyNewsDialogFragment(
        OneClickFocusCompanyNewsDialogFragment instance) {
      OneClickFocusCompanyNewsDialogFragment_MembersInjector.injectPresenter(instance, oneClickFocusCompanyNewsPresenter());
      return instance;
    }

    /**
     * Reads saved companies from mySavedRepository, while the recommendations used by the same
     * presenter come from companyRepository.
     */
    private GetSavedCompanyList getSavedCompanyList() {
      return new GetSavedCompanyList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetRecommendCompanyList getRecommendCompanyList() {
      return new GetRecommendCompanyList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Needs the widest set of inputs here: three use cases built locally, the mapper and analytics
     * from parent providers, a login-URL helper from the parent, and the env data store factory
     * from the application component, which is null-checked.
     */
    private FollowedCompanyPresenter followedCompanyPresenter() {
      return new FollowedCompanyPresenter(getSavedCompanyList(), updateFocusCompanyStatus(), unFocusCompany(), getRecommendCompanyList(), mainActivityComponentImpl.searchResultCompanyModelMapperProvider.get(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.getUrlWithLoginData(), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideEnvDataStoreFactory()));
    }

    private FollowedCompanyFragment injectFollowedCompanyFragment(
        FollowedCompanyFragment instance) {
      // This screen's MembersInjector exposes injectMPresenter rather than injectPresenter,
      // matching the field name on FollowedCompanyFragment.
      FollowedCompanyFragment_MembersInjector.injectMPresenter(instance, followedCompanyPresenter());
      return instance;
    }

    /**
     * Ad list use case backed by adRepository, used only by MyFollowedPresenter below.
     */
    private GetAdList getAdList() {
      return new GetAdList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Combines the locally built GetAdList with the parent's ad job helper and knock URLs.
     */
    private MyFollowedPresenter myFollowedPresenter() {
      return new MyFollowedPresenter(getAdList(), mainActivityComponentImpl.adJobHelper(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Unlike the other helpers, this one sets the analytics field before the presenter.
     */
    private MyFollowedActivity injectMyFollowedActivity(MyFollowedActivity instance) {
      MyFollowedActivity_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      MyFollowedActivity_MembersInjector.injectPresenter(instance, myFollowedPresenter());
      return instance;
    }

    /**
     * Same construction pattern as the other use cases: one repository, then the thread executor,
     * then the post-execution thread, each null-checked against the application component.
     */
    private GetCompanyPostList getCompanyPostList() {
      return new GetCompanyPostList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private AddCompanyPostBrowseHistory addCompanyPostBrowseHistory() {
      return new AddCompanyPostBrowseHistory(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.browseHistoryRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private TrackCompanyPost trackCompanyPost() {
      return new TrackCompanyPost(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds four use cases, which reach three distinct repositories plus the util repository
     * behind getUrlWithUserData, and then takes analytics from the parent provider.
     */
    private CompanyPostListPresenter companyPostListPresenter() {
      return new CompanyPostListPresenter(getCompanyPostList(), addCompanyPostBrowseHistory(), getUrlWithUserData(), trackCompanyPost(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    private CompanyPostListFragment injectCompanyPostListFragment(CompanyPostListFragment instance) {
      CompanyPostListFragment_MembersInjector.injectPresenter(instance, companyPostListPresenter());
      return instance;
    }
  }

  /**
   * Collects the two required inputs; setters may be called in any order, and calling one again
   * replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only through the enclosing class's own factory.
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so a null can never
     * be stored and later pass the build check.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rejection as activityModule; the component supplies all repositories and executors
     * used downstream.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call creates a new MainActivityComponentImpl from the stored module and component, so
     * repeated builds share those two inputs but not the object graph.
     */
    public MainActivityComponent build() {
      // checkBuilderRequirement throws if a setter was never called; both inputs are checked
      // before construction, so a partly configured builder never yields a component.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MainActivityComponentImpl(activityModule, applicationComponent);
    }
  }
}
