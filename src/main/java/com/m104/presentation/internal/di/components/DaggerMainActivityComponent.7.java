/*
 * Wires the object graph for the main activity. A nested component implementation keeps one
 * Provider per dependency and chains them, so presenters, navigators and use cases are built from
 * repositories, executors and analytics that an ApplicationComponent supplies. The initialize3 and
 * initialize4 steps assign these providers in dependency order, because each factory stores the
 * provider references that exist when it is created. For that reason initialize3 must run before
 * initialize4, which reuses providers set in the first step. Presenters, mappers and search state
 * are wrapped in DoubleCheck so every consumer in this component shares one instance, use cases
 * are rebuilt on each request, and child components get this component so they can reach the same
 * providers.
 */
package com.m104.presentation.internal.di.components;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.ad.interactor.GetApplyCompleteAdList;
import com.m104.presentation.domain.function.ad.interactor.GetApplyCompleteAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetKeywordAdList;
import com.m104.presentation.domain.function.ad.interactor.GetKeywordAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetMultipleAdCollection;
import com.m104.presentation.domain.function.ad.interactor.GetMultipleAdCollection_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetSearchHashTagAdList;
import com.m104.presentation.domain.function.ad.interactor.GetSearchHashTagAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.TransformDynamicLink;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.interview.repository.InterviewRepository;
import com.m104.presentation.domain.function.job.interactor.CancelApplyJob;
import com.m104.presentation.domain.function.job.interactor.CancelApplyJob_Factory;
import com.m104.presentation.domain.function.job.interactor.GetKeywordSuggestion;
import com.m104.presentation.domain.function.job.interactor.GetKeywordSuggestion_Factory;
import com.m104.presentation.domain.function.job.interactor.GetKeywordType;
import com.m104.presentation.domain.function.job.interactor.GetKeywordType_Factory;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob_Factory;
import com.m104.presentation.domain.function.job.interactor.SubmitApplyForm;
import com.m104.presentation.domain.function.job.interactor.SubmitApplyForm_Factory;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.map.repository.MapRepository;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase_Factory;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.domain.function.search.interactor.AddSearchHistory;
import com.m104.presentation.domain.function.search.interactor.AddSearchHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory_Factory;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.interactor.GetFeedbackUrl;
import com.m104.presentation.domain.function.util.interactor.GetFeedbackUrl_Factory;
import com.m104.presentation.domain.function.util.interactor.GetSnapShotResumeUrl;
import com.m104.presentation.domain.function.util.interactor.GetSnapShotResumeUrl_Factory;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.domain.function.video_call.repository.VoIPRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.apply.complete.ApplyCompletePresenter;
import com.m104.presentation.feature.apply.complete.ApplyCompletePresenter_Factory;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryNavigator;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryNavigator_Factory;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryPresenter;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryPresenter_Factory;
import com.m104.presentation.feature.matched.edit.MatchState;
import com.m104.presentation.feature.matched.edit.MatchState_Factory;
import com.m104.presentation.feature.saved_job.mapper.MySaveJobModelMapper;
import com.m104.presentation.feature.saved_job.mapper.MySaveJobModelMapper_Factory;
import com.m104.presentation.feature.search.SearchJobSource;
import com.m104.presentation.feature.search.SearchJobSource_Factory;
import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.SearchState_Factory;
import com.m104.presentation.feature.search.config.SearchConfigPresenter;
import com.m104.presentation.feature.search.config.SearchConfigPresenter_Factory;
import com.m104.presentation.feature.search.mapper.SearchConfigModelMapper;
import com.m104.presentation.feature.search.mapper.SearchConfigModelMapper_Factory;
import com.m104.presentation.feature.search.mapper.SearchResultJobModelMapper;
import com.m104.presentation.feature.search.mapper.SearchResultJobModelMapper_Factory;
import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper;
import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper_Factory;
import com.m104.presentation.feature.search.navigate.SearchContainerPresenter;
import com.m104.presentation.feature.search.navigate.SearchContainerPresenter_Factory;
import com.m104.presentation.feature.search.navigate.SearchNavigator;
import com.m104.presentation.feature.search.navigate.SearchNavigator_Factory;
import com.m104.presentation.feature.search.result.org.OrgSearchState;
import com.m104.presentation.feature.search.result.org.OrgSearchState_Factory;
import com.m104.presentation.feature.search.suggestion.SearchSuggestionPresenter;
import com.m104.presentation.feature.search.suggestion.SearchSuggestionPresenter_Factory;
import com.m104.presentation.internal.di.modules.ActivityModule;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerMainActivityComponent {
  /**
   * Implements MainActivityComponent by answering each accessor through a Provider field. A field
   * read before it is assigned is still null, so every field must be set by the initialize steps
   * before any accessor, factory or child component uses it.
   */
  private static final class MainActivityComponentImpl implements MainActivityComponent {
    private Provider<Activity> activityProvider;

    private Provider<AdJobHelper> adJobHelperProvider;

    private Provider<AdRepository> adRepositoryProvider;

    private Provider<AddSearchHistory> addSearchHistoryProvider;

    private Provider<ApplyCompletePresenter> applyCompletePresenterProvider;

    private Provider<ApplyHistoryNavigator> applyHistoryNavigatorProvider;

    private Provider<ApplyHistoryPresenter> applyHistoryPresenterProvider;

    private Provider<ApplyHistoryRepository> applyHistoryRepositoryProvider;

    private Provider<ApplyNavigator> applyNavigatorProvider;

    private Provider<BCMessageRepository> bcMessageRepositoryProvider;

    private Provider<CancelApplyJob> cancelApplyJobProvider;

    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<Context> contextProvider;

    /**
     * The same DataState provider goes to both ResumePickerPresenter and ApplyCompletePresenter,
     * so its instance policy decides whether the two presenters see one state object or separate
     * ones.
     */
    private Provider<com.m104.presentation.feature.apply.model.DataState> dataStateProvider3;

    private Provider<DeleteSearchHistory> deleteSearchHistoryProvider;

    private Provider<GetApplyCompleteAdList> getApplyCompleteAdListProvider;

    private Provider<GetFeedbackUrl> getFeedbackUrlProvider;

    private Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

    private Provider<GetKeywordAdList> getKeywordAdListProvider;

    private Provider<GetKeywordSuggestion> getKeywordSuggestionProvider;

    private Provider<GetKeywordType> getKeywordTypeProvider;

    private Provider<GetMultipleAdCollection> getMultipleAdCollectionProvider;

    private Provider<GetPremiumAdList> getPremiumAdListProvider;

    private Provider<GetResumePreviewData> getResumePreviewDataProvider;

    private Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider;

    private Provider<GetSearchHashTagAdList> getSearchHashTagAdListProvider;

    private Provider<GetSearchHistory> getSearchHistoryProvider;

    private Provider<GetSimilarJob> getSimilarJobProvider;

    private Provider<GetSnapShotResumeUrl> getSnapShotResumeUrlProvider;

    private Provider<InterviewRepository> interviewRepositoryProvider;

    private Provider<JobInfoRepository> jobInfoRepositoryProvider;

    private Provider<KnockUrls> knockUrlsProvider;

    private Provider<MatchState> matchStateProvider;

    private Provider<MySaveJobModelMapper> mySaveJobModelMapperProvider;

    private Provider<MySavedRepository> mySavedRepositoryProvider;

    private Provider<OrgSearchState> orgSearchStateProvider;

    /**
     * Passed together with threadExecutorProvider to every use-case factory in the initialize
     * steps. Each use case receives the same pair of thread sources.
     */
    private Provider<PostExecutionThread> postExecutionThreadProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<MapRepository> provideMapRepositoryProvider;

    private Provider<com.m104.presentation.feature.apply.resume_picker.ResumePickerPresenter> resumePickerPresenterProvider;

    private Provider<SaveJobUseCase> saveJobUseCaseProvider;

    private Provider<SearchConfigModelMapper> searchConfigModelMapperProvider;

    private Provider<SearchConfigPresenter> searchConfigPresenterProvider;

    private Provider<SearchContainerPresenter> searchContainerPresenterProvider;

    private Provider<SearchJobSource> searchJobSourceProvider;

    private Provider<SearchNavigator> searchNavigatorProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<SearchResultJobModelMapper> searchResultJobModelMapperProvider;

    /**
     * Wrapped in DoubleCheck in initialize3 and handed to three search presenters in initialize4,
     * which makes it the state they share.
     */
    private Provider<SearchState> searchStateProvider;

    private Provider<SearchSuggestionModelMapper> searchSuggestionModelMapperProvider;

    private Provider<SearchSuggestionPresenter> searchSuggestionPresenterProvider;

    private Provider<SubmitApplyForm> submitApplyFormProvider;

    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<TransformDynamicLink> transformDynamicLinkProvider;

    private Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider;

    private Provider<UtilRepository> utilRepositoryProvider;

    private Provider<VoIPRepository> voipRepositoryProvider;

    /**
     * Self reference passed to each child component's constructor so the child can read this
     * component's provider fields. It is the same object as this.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl = this;

    /**
     * Parent component that the nested repository and executor providers call into on every get().
     */
    private final ApplicationComponent applicationComponent;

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
    }
  }
}
