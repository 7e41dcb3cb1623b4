/*
 * Builds the main activity's object graph with Dagger. MainActivityComponentImpl receives an
 * ActivityModule and an ApplicationComponent. It fills a set of Provider fields for repositories,
 * use cases, mappers, states and presenters, and its private helpers build use cases straight from
 * the application component's repositories, ThreadExecutor and PostExecutionThread.
 * OrgBrowseUserComponentImpl is a child graph that keeps a reference to that parent and reads the
 * parent's provider fields directly to wire the browse-user use cases and presenter. A fragment is
 * filled by calling inject, which takes the presenter from a memoizing provider, so the parent
 * must be fully built before any child is created.
 */
package com.m104.presentation.internal.di.components;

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
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList;
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList_Factory;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead_Factory;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem_Factory;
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
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList;
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus_Factory;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.domain.function.search.interactor.AddSearchHistory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.domain.function.user.interactor.GetAccountCenterData;
import com.m104.presentation.domain.function.user.interactor.GetCompanyBlockListIsValid;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.GetNotifySwitch;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;
import com.m104.presentation.domain.function.user.interactor.UpdateCompanyBlockList;
import com.m104.presentation.domain.function.user.interactor.UpdateNotifySwitch;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.interactor.GetFeedbackUrl;
import com.m104.presentation.domain.function.util.interactor.GetSnapShotResumeUrl;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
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
import com.m104.presentation.feature.browse_user.OrgBrowseUserFragment;
import com.m104.presentation.feature.browse_user.OrgBrowseUserFragment_MembersInjector;
import com.m104.presentation.feature.browse_user.OrgBrowseUserPresenter;
import com.m104.presentation.feature.browse_user.OrgBrowseUserPresenter_Factory;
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
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Both component implementations are private static nested classes with private constructors, so
 * instances can only be created from inside this outer class.
 */
public final class DaggerMainActivityComponent {
  /**
   * Child graph for the browse-user fragment. It has no bindings of its own for repositories or
   * threads; every shared dependency is read from the parent's provider fields when initialize
   * runs.
   */
  private static final class OrgBrowseUserComponentImpl implements OrgBrowseUserComponent {
    /**
     * The parent component, which supplies the repository, thread, mapper, analytics, ad helper
     * and KnockUrls providers. Two children built from the same parent share those providers.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final OrgBrowseUserComponentImpl orgBrowseUserComponentImpl = this;

    /**
     * The five use-case providers are plain Dagger factories, not wrapped in DoubleCheck, so each
     * get() builds a new use case. Only the presenter provider below is cached.
     */
    private Provider<GetCompanyBrowseUserList> getCompanyBrowseUserListProvider;

    private Provider<RemoveCompanyBrowseUserItem> removeCompanyBrowseUserItemProvider;

    private Provider<MarkCompanyBrowseUserRead> markCompanyBrowseUserReadProvider;

    private Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider;

    private Provider<GetRecommendCompanyList> getRecommendCompanyListProvider;

    /**
     * Wrapped in DoubleCheck during initialize, so every injection through one instance of this
     * child component receives the same presenter object.
     */
    private Provider<OrgBrowseUserPresenter> orgBrowseUserPresenterProvider;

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

  }
}
