/*
 * Builds the objects that screens need and places them into the fields of activities and
 * fragments, through one child component class per feature area: search, resume clinic, profile
 * and browse-user. Each child keeps a reference to the parent MainActivityComponentImpl. Through
 * it the child reads shared providers such as search state, mappers and analytics, and reaches
 * application-level repositories and threading objects via its applicationComponent. A caller
 * picks the child that declares an inject overload for its screen and calls it. The screen's
 * fields hold their dependencies only after that call returns, so the call has to come before the
 * screen uses them.
 */
package com.m104.presentation.internal.di.components;
import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList;
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem;
import com.m104.presentation.domain.function.category.interactor.GetSchoolMajors;
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList;
import com.m104.presentation.domain.function.resume.interactor.TrackResumeJobConditionWorkShiftTag;
import com.m104.presentation.feature.browse_user.OrgBrowseUserPresenter;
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
import com.m104.presentation.feature.picker.SearchFilterPresenter;
import com.m104.presentation.feature.picker.address.AddressConditionFragment;
import com.m104.presentation.feature.picker.address.AddressConditionFragment_MembersInjector;
import com.m104.presentation.feature.picker.address.AddressConditionPresenter;
import com.m104.presentation.feature.picker.presenter.PickerPresenter;
import com.m104.presentation.feature.popular_condition.PopularConditionsActivity;
import com.m104.presentation.feature.popular_condition.PopularConditionsActivity_MembersInjector;
import com.m104.presentation.feature.search.company_config.SearchCompanyConfigFragment;
import com.m104.presentation.feature.search.company_config.SearchCompanyConfigFragment_MembersInjector;
import com.m104.presentation.feature.search.config.SearchConfigFragment;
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
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Outer holder for the child component implementations. Each child reads its shared dependencies
 * from the parent instance passed to it, so all children created from one parent draw on the same
 * parent providers.
 */
public final class DaggerMainActivityComponent {
  /**
   * Wires the search, picker and browse screens. Presenters come from three sources: this class's
   * own provider fields, the parent's provider fields, and helper methods called once per
   * injection.
   */
  private static final class SearchComponentImpl implements SearchComponent {
    /**
     * Each picker injection calls get() on this provider. Whether fragments share one presenter
     * depends on how the provider was built, not on this class.
     */
    private Provider<PickerPresenter> pickerPresenterProvider;

    private Provider<AddressConditionPresenter> addressConditionPresenterProvider;

    private Provider<SearchFilterPresenter> searchFilterPresenterProvider;

    /**
     * Every search-state, mapper, analytics and parent presenter provider is reached through this
     * reference. Screens injected here therefore see whatever sharing those parent providers give.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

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

  }
}
