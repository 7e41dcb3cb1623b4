/*
 * Wires presenters and use cases into the job-search screens by drawing shared dependencies from
 * MainActivityComponentImpl and its applicationComponent. UserComponentImpl fills presenter and
 * helper fields on account, ad, block-org, resume, news and interview screens through their
 * MembersInjector classes. SearchComponentImpl builds the job-search, company-search,
 * popular-condition, picker and address presenters. Both subcomponents keep a reference to the
 * main component and read its providers at injection time, so those providers must already be set.
 * Plain use cases are built anew on every request, while presenters wrapped with DoubleCheck are
 * created once per SearchComponentImpl and then reused.
 */
package com.m104.presentation.internal.di.components;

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
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.search.interactor.AddSearchAddressHistory;
import com.m104.presentation.domain.function.search.interactor.AddSearchAddressHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchAddressHistory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchAddressHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.GetSearchAddressHistory;
import com.m104.presentation.domain.function.search.interactor.GetSearchAddressHistory_Factory;
import com.m104.presentation.domain.function.search.interactor.GetSearchPopularConditions;
import com.m104.presentation.domain.function.search.interactor.SearchByPopularConditions;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase;
import com.m104.presentation.feature.account.AccountCloseActivity;
import com.m104.presentation.feature.account.AccountCloseActivity_MembersInjector;
import com.m104.presentation.feature.ad.AdLogActivity;
import com.m104.presentation.feature.ad.AdLogActivity_MembersInjector;
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity;
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity_MembersInjector;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputFragment;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputFragment_MembersInjector;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainFragment;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainFragment_MembersInjector;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviFragment;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete_GetCompanyName_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete_GetJobTitle_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill;
import com.m104.presentation.feature.credit.WorkplaceCreditActivity;
import com.m104.presentation.feature.credit.WorkplaceCreditActivity_MembersInjector;
import com.m104.presentation.feature.interview.list.MyInterviewActivity;
import com.m104.presentation.feature.interview.list.MyInterviewActivity_MembersInjector;
import com.m104.presentation.feature.newsboard.NewsBoardActivity;
import com.m104.presentation.feature.newsboard.NewsBoardActivity_MembersInjector;
import com.m104.presentation.feature.picker.SearchFilterPresenter;
import com.m104.presentation.feature.picker.SearchFilterPresenter_Factory;
import com.m104.presentation.feature.picker.address.AddressConditionPresenter;
import com.m104.presentation.feature.picker.address.AddressConditionPresenter_Factory;
import com.m104.presentation.feature.picker.presenter.PickerPresenter;
import com.m104.presentation.feature.picker.presenter.PickerPresenter_Factory;
import com.m104.presentation.feature.player.YoutubePlayerActivity;
import com.m104.presentation.feature.player.YoutubePlayerActivity_MembersInjector;
import com.m104.presentation.feature.popular_condition.PopularConditionsPresenter;
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity;
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity_MembersInjector;
import com.m104.presentation.feature.push.PushForActionTypeActivity;
import com.m104.presentation.feature.push.PushForActionTypeActivity_MembersInjector;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerFragment;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerFragment_MembersInjector;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerPresenter;
import com.m104.presentation.feature.search.company_config.SearchCompanyConfigPresenter;
import com.m104.presentation.feature.search.config.SearchConfigFragment;
import com.m104.presentation.feature.search.result.SearchResultPresenter;
import com.m104.presentation.feature.search.result.org.SearchOrgResultPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the subcomponent implementations as nested classes. Each one borrows bindings from a
 * MainActivityComponentImpl instead of owning copies.
 */
public final class DaggerMainActivityComponent {
  /**
   * Performs field injection for the user-facing screens. Every inject method writes into the
   * instance it was given and returns that same object, so the caller can keep using it. Whether
   * two screens share a dependency or get separate ones depends on the main component's provider,
   * not on this class.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Source of almost every dependency injected here. It is read on each inject call, so it must
     * not be null once injection starts.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * The only provider this class owns, used solely by injectResumePickerFragment. Every other
     * presenter comes from mainActivityComponentImpl.
     */
    private Provider<ResumePickerPresenter> resumePickerPresenterProvider;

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
  }
}
