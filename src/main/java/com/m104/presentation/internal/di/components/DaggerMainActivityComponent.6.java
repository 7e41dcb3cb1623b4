/*
 * Wires an activity-level object graph from an ActivityModule and an ApplicationComponent into
 * providers for the presenters, navigators, interactors and per-feature data-state holders used by
 * account privacy, resume visibility, company blocking, ad and job-apply screens. Repositories and
 * the two executor objects come from the application component through small adapter providers.
 * Activity-bound objects (Activity, FragmentManager, FirebaseAnalytics) come from the module. Each
 * interactor is assembled from one repository plus the shared executor pair, and each presenter is
 * assembled from interactors and data states. initialize must run before initialize2, because the
 * second method reads provider fields that only the first assigns.
 */
package com.m104.presentation.internal.di.components;

import android.app.Activity;
import android.app.FragmentManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.ad.interactor.TransformDynamicLink;
import com.m104.presentation.domain.function.ad.interactor.TransformDynamicLink_Factory;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockList;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockList_Factory;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByName;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByName_Factory;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByTaxNumber;
import com.m104.presentation.domain.function.company.interactor.GetCompanyBlockSuggestionByTaxNumber_Factory;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey_Factory;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.function.job.interactor.GetApplyForm;
import com.m104.presentation.domain.function.job.interactor.GetApplyForm_Factory;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.domain.function.user.interactor.GetAccountCenterData;
import com.m104.presentation.domain.function.user.interactor.GetAccountCenterData_Factory;
import com.m104.presentation.domain.function.user.interactor.GetCompanyBlockListIsValid;
import com.m104.presentation.domain.function.user.interactor.GetCompanyBlockListIsValid_Factory;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction_Factory;
import com.m104.presentation.domain.function.user.interactor.GetNotifySwitch;
import com.m104.presentation.domain.function.user.interactor.GetNotifySwitch_Factory;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData_Factory;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList_Factory;
import com.m104.presentation.domain.function.user.interactor.UpdateNotifySwitch;
import com.m104.presentation.domain.function.user.interactor.UpdateNotifySwitch_Factory;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData_Factory;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.domain.function.util.interactor.KnockUrls_Factory;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.account_privacy.AccountPrivacyPresenter;
import com.m104.presentation.feature.account_privacy.AccountPrivacyPresenter_Factory;
import com.m104.presentation.feature.ad.AdLogPresenter;
import com.m104.presentation.feature.ad.AdLogPresenter_Factory;
import com.m104.presentation.feature.ad.DynamicLinkToAdPresenter;
import com.m104.presentation.feature.ad.DynamicLinkToAdPresenter_Factory;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator_Factory;
import com.m104.presentation.feature.apply.navigate.ApplyPresenter;
import com.m104.presentation.feature.apply.navigate.ApplyPresenter_Factory;
import com.m104.presentation.feature.apply.question.QuestionPresenter;
import com.m104.presentation.feature.apply.question.QuestionPresenter_Factory;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputPresenter;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputPresenter_Factory;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainPresenter;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainPresenter_Factory;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviPresenter;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviPresenter_Factory;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNavigator;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNavigator_Factory;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.dark_mode.DarkModeSettingPresenter;
import com.m104.presentation.feature.dark_mode.DarkModeSettingPresenter_Factory;
import com.m104.presentation.feature.resume_visibility.model.DataState;
import com.m104.presentation.feature.resume_visibility.model.DataState_Factory;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigatePresenter;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigatePresenter_Factory;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigator;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigator_Factory;
import com.m104.presentation.feature.search.mapper.SearchResultCompanyModelMapper;
import com.m104.presentation.feature.search.mapper.SearchResultCompanyModelMapper_Factory;
import com.m104.presentation.internal.di.modules.ActivityModule;
import com.m104.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import com.m104.presentation.internal.di.modules.ActivityModule_ProvideFirebaseAnalyticFactory;
import com.m104.presentation.internal.di.modules.ActivityModule_ProvideFragmentManagerFactory;
import com.m104.presentation.util.helpers.AdJobHelper;
import com.m104.presentation.util.helpers.AdJobHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Outer holder only; all wiring lives in the nested implementation, whose fields the two
 * initialize methods fill.
 */
public final class DaggerMainActivityComponent {
  /**
   * Every field is a Provider rather than an instance. Providers wrapped in DoubleCheck cache
   * their first result, so one component hands out a single object of that type. Bare factory
   * providers, such as the interactors and AdJobHelper, build a fresh object on every get.
   */
  private static final class MainActivityComponentImpl implements MainActivityComponent {
    private Provider<AccountPrivacyPresenter> accountPrivacyPresenterProvider;

    private Provider<Activity> activityProvider;

    private Provider<AdJobHelper> adJobHelperProvider;

    private Provider<AdLogPresenter> adLogPresenterProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<ApplyNavigator> applyNavigatorProvider;

    private Provider<ApplyPresenter> applyPresenterProvider;

    private Provider<BlockOrgInputPresenter> blockOrgInputPresenterProvider;

    private Provider<BlockOrgMainPresenter> blockOrgMainPresenterProvider;

    private Provider<BlockOrgNaviPresenter> blockOrgNaviPresenterProvider;

    private Provider<BlockOrgNavigator> blockOrgNavigatorProvider;

    private Provider<CompanyRepository> companyRepositoryProvider;

    private Provider<DarkModeSettingPresenter> darkModeSettingPresenterProvider;

    /**
     * Resume-visibility data state; the two fields below are different DataState types from the
     * block_org and apply packages, told apart only by their numeric suffix.
     */
    private Provider<DataState> dataStateProvider;

    private Provider<com.m104.presentation.feature.block_org.model.DataState> dataStateProvider2;

    private Provider<com.m104.presentation.feature.apply.model.DataState> dataStateProvider3;

    private Provider<DynamicLinkToAdPresenter> dynamicLinkToAdPresenterProvider;

    private Provider<FilterRepository> filterRepositoryProvider;

    private Provider<GetAccountCenterData> getAccountCenterDataProvider;

    private Provider<GetApplyForm> getApplyFormProvider;

    private Provider<GetCompanyBlockListIsValid> getCompanyBlockListIsValidProvider;

    private Provider<GetCompanyBlockList> getCompanyBlockListProvider;

    private Provider<GetCompanyBlockSuggestionByName> getCompanyBlockSuggestionByNameProvider;

    private Provider<GetCompanyBlockSuggestionByTaxNumber> getCompanyBlockSuggestionByTaxNumberProvider;

    private Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

    private Provider<GetNotifySwitch> getNotifySwitchProvider;

    private Provider<GetResumePreviewData> getResumePreviewDataProvider;

    private Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider;

    private Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider;

    private Provider<JobInfoRepository> jobInfoRepositoryProvider;

    private Provider<KnockUrls> knockUrlsProvider;

    private Provider<MatchRepository> matchRepositoryProvider;

    private Provider<MySavedRepository> mySavedRepositoryProvider;

    private Provider<OrgBrowseUserRepository> orgBrowseUserRepositoryProvider;

    /**
     * Main-thread side of the executor pair that every interactor here receives alongside
     * threadExecutorProvider.
     */
    private Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Consumed only by AccountPrivacyPresenter among the bindings assembled here.
     */
    private Provider<EnvDataStoreFactory> provideEnvDataStoreFactoryProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<NotifyRepository> provideNotifyRepositoryProvider;

    private Provider<QuestionPresenter> questionPresenterProvider;

    private Provider<ResumeRepository> resumeCprofileRepositoryProvider;

    private Provider<ResumeVisibilityNavigatePresenter> resumeVisibilityNavigatePresenterProvider;

    private Provider<ResumeVisibilityNavigator> resumeVisibilityNavigatorProvider;

    private Provider<SearchResultCompanyModelMapper> searchResultCompanyModelMapperProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<TransformDynamicLink> transformDynamicLinkProvider;

    private Provider<UpdateCompanyBlockList> updateCompanyBlockListProvider;

    private Provider<UpdateNotifySwitch> updateNotifySwitchProvider;

    private Provider<UserProfileRepository> userProfileRepositoryProvider;

    private Provider<UtilRepository> utilRepositoryProvider;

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
  }
}
