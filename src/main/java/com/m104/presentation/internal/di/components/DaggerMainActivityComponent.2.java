/*
 * Wires a user-level Dagger component under a main-activity component. UserComponentImpl turns the
 * parent's repository, executor, analytics and data-state providers into use case providers, and
 * then into presenter providers. It hands the finished objects to activities and fragments through
 * their generated members injectors. Each public inject method forwards to a private helper that
 * sets fields on the given screen and returns it. initialize() must fill the provider fields
 * before any inject call reads them. Presenters are memoized per UserComponentImpl instance, while
 * use cases are built fresh for each request.
 */
package com.m104.presentation.internal.di.components;
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList;
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList_Factory;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead_Factory;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem_Factory;
import com.m104.presentation.domain.function.interview.interactor.GetInterviewList;
import com.m104.presentation.domain.function.matched.interactor.GetMatchSubscription;
import com.m104.presentation.domain.function.matched.interactor.GetMatchSubscription_Factory;
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchSubscription;
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchSubscription_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList;
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus_Factory;
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardMarqueeList;
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardMarqueeList_Factory;
import com.m104.presentation.domain.function.user.interactor.GetAvailableResume;
import com.m104.presentation.domain.function.user.interactor.GetAvailableResume_Factory;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData_Factory;
import com.m104.presentation.domain.function.user.interactor.GetResumeSetting;
import com.m104.presentation.domain.function.user.interactor.GetResumeSetting_Factory;
import com.m104.presentation.domain.function.user.interactor.UpdateResumeSetting;
import com.m104.presentation.domain.function.user.interactor.UpdateResumeSetting_Factory;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData_Factory;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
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
import com.m104.presentation.feature.browse_user.OrgBrowseUserPresenter;
import com.m104.presentation.feature.browse_user.OrgBrowseUserPresenter_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview;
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
import com.m104.presentation.feature.my_profile.MyProfilePresenter;
import com.m104.presentation.feature.my_profile.MyProfilePresenter_Factory;
import com.m104.presentation.feature.newsboard.NewsBoardActivity;
import com.m104.presentation.feature.player.YoutubePlayerActivity;
import com.m104.presentation.feature.pref_wizard.PreferenceSwitchActivity;
import com.m104.presentation.feature.pref_wizard.PreferenceSwitchActivity_MembersInjector;
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity;
import com.m104.presentation.feature.push.PushForActionTypeActivity;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerFragment;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerPresenter;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerPresenter_Factory;
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity;
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity_MembersInjector;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityFragment;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityFragment_MembersInjector;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityPresenter;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityPresenter_Factory;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigateFragment;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigateFragment_MembersInjector;
import com.m104.presentation.feature.webview.tab.TabWebViewFragment;
import com.m104.presentation.feature.webview.tab.TabWebViewFragment_MembersInjector;
import com.m104.presentation.util.helpers.AdJobHelper;
import com.m104.presentation.util.helpers.AdJobHelper_Factory;
import com.m104.presentation.view.activity.MainActivity;
import com.m104.presentation.view.activity.MainActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Silences unchecked-conversion warnings for every provider field and factory call inside this
 * class.
 */
@SuppressWarnings("unchecked")
public final class DaggerMainActivityComponent {

  /**
   * Implements UserComponent, with all provider state held per instance. A presenter memoized here
   * is shared only by screens injected through the same UserComponentImpl, and it is released
   * along with it.
   */
  private static final class UserComponentImpl implements UserComponent {

    /**
     * Every Provider field below stays null until initialize() assigns it. An inject helper that
     * runs earlier and calls get() on one of the presenter providers would throw a
     * NullPointerException.
     */
    private Provider<AdJobHelper> adJobHelperProvider;

    private Provider<GetAvailableResume> getAvailableResumeProvider;

    private Provider<GetCompanyBrowseUserList> getCompanyBrowseUserListProvider;

    private Provider<GetMatchSubscription> getMatchSubscriptionProvider;

    private Provider<GetNewsBoardMarqueeList> getNewsBoardMarqueeListProvider;

    private Provider<GetRecommendCompanyList> getRecommendCompanyListProvider;

    private Provider<GetResumeOverview> getResumeOverviewProvider;

    /**
     * This is a second, distinct GetResumeOverview binding. The imported one in
     * getResumeOverviewProvider reads resumeCprofileRepositoryProvider, while this fully qualified
     * one reads userProfileRepositoryProvider. MyProfilePresenter takes the first and
     * ResumePickerPresenter takes this one, so swapping them changes which repository each screen
     * reads.
     */
    private Provider<com.m104.presentation.domain.function.user.interactor.GetResumeOverview> getResumeOverviewProvider2;

    private Provider<GetResumePreviewData> getResumePreviewDataProvider;

    private Provider<GetResumeSetting> getResumeSettingProvider;

    private Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider;

    private Provider<KnockUrls> knockUrlsProvider;

    private Provider<MarkCompanyBrowseUserRead> markCompanyBrowseUserReadProvider;

    /**
     * This field and the other presenter provider fields are wrapped in DoubleCheck by
     * initialize(). The first get() builds the presenter, and every later get() returns that same
     * object.
     */
    private Provider<MyProfilePresenter> myProfilePresenterProvider;

    private Provider<OrgBrowseUserPresenter> orgBrowseUserPresenterProvider;

    private Provider<RemoveCompanyBrowseUserItem> removeCompanyBrowseUserItemProvider;

    private Provider<ResumePickerPresenter> resumePickerPresenterProvider;

    private Provider<ResumeVisibilityPresenter> resumeVisibilityPresenterProvider;

    private Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider;

    private Provider<UpdateMatchSubscription> updateMatchSubscriptionProvider;

    private Provider<UpdateResumeSetting> updateResumeSettingProvider;

    /**
     * Parent component that every provider here is built from. It is final and dereferenced
     * throughout initialize(), so it must be assigned before initialize() runs.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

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
  }
}
