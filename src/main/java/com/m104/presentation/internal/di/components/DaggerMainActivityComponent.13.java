/*
 * Builds the object graph for a family of company-related screens and hands each screen its
 * presenter and analytics instance through field injection. Callers configure a Builder with an
 * ActivityModule and an ApplicationComponent, then call build to get a MainActivityComponent.
 * CompanyComponentImpl belongs to one MainActivityComponentImpl and reads the shared
 * application-level repositories, executors and providers through it. Each inject call assembles a
 * new presenter from new use-case objects, each backed by a repository plus the thread executor
 * and post-execution thread from the application component.
 */
package com.m104.presentation.internal.di.components;

import com.m104.presentation.domain.function.ad.interactor.GetAdList;
import com.m104.presentation.domain.function.company.interactor.AddCompanyPostBrowseHistory;
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList;
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList;
import com.m104.presentation.domain.function.my_saved.interactor.GetSavedCompanyList;
import com.m104.presentation.domain.function.my_saved.interactor.model.GetCompanyPostDetail;
import com.m104.presentation.domain.function.notify.interactor.FocusAllCompanyNews;
import com.m104.presentation.domain.function.notify.interactor.UnFocusAllCompanyNews;
import com.m104.presentation.domain.function.user.interactor.TrackCompanyPost;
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
import com.m104.presentation.internal.di.modules.ActivityModule;
import dagger.internal.Preconditions;

/**
 * Holder class only; it exposes the Builder, and all wiring lives in the nested implementation
 * classes.
 */
public final class DaggerMainActivityComponent {

  /**
   * Every presenter and use case built here is created on demand inside an inject call, and
   * nothing is cached in fields, so two injections of the same screen type receive separate
   * presenter instances.
   */
  private static final class CompanyComponentImpl implements CompanyComponent {
    /**
     * The parent component; it supplies the applicationComponent accessors, the analytics and
     * mapper providers, and helper factories such as getUrlWithLoginData, adJobHelper and
     * knockUrls.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    CompanyComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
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
