/*
 * Dagger factory that builds the org job list presenter from ten dependencies. It covers the
 * recommend-sort setting, the company job list, filter options, saving and unsaving jobs, the
 * Firebase job info action, FirebaseAnalytics, KnockUrls, AdJobHelper and company-list click
 * tracking. Providers are stored once at construction. Each get call resolves all ten and passes
 * them to newInstance, which calls the presenter constructor. The two create overloads differ only
 * in the provider type they accept, and javax.inject providers are adapted first. Parameter order
 * is fixed across the constructor, both create methods, get and newInstance, and changing the
 * presenter's constructor requires all five to change in step.
 */
package com.m104.presentation.feature.company_jobs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.org_job.interactor.GetCompanyJobsList;
import com.m104.presentation.domain.function.org_job.interactor.GetCompanyJobsRecommendSortSetting;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.domain.function.util.interactor.TrackClickedCompanyListJob;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrgJobListPresenter_Factory implements Factory<OrgJobListPresenter> {
  /**
   * Supplies the recommend sort setting use case, which is the presenter's first constructor
   * argument.
   */
  private final Provider<GetCompanyJobsRecommendSortSetting> getCompanyJobsRecommendSortSettingProvider;

  private final Provider<GetCompanyJobsList> getCompanyJobsListProvider;

  /**
   * Holds GetSearchFilterOptionsByKey under the name categoryUseCase. The same name is used for
   * the presenter's third parameter.
   */
  private final Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider;

  private final Provider<SaveJobUseCase> saveJobUseCaseProvider;

  /**
   * Supplies the unsave use case, passed right after the save use case.
   */
  private final Provider<UnsaveJobUseCase> unSaveJobUseCaseProvider;

  private final Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

  /**
   * A FirebaseAnalytics provider that the presenter receives as a constructor argument, separate
   * from the one the activity injector uses.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<KnockUrls> knockUrlsProvider;

  /**
   * Supplies AdJobHelper, the ninth argument, placed between KnockUrls and the click tracker.
   */
  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<TrackClickedCompanyListJob> trackClickedCompanyListJobProvider;

  /**
   * Stores providers only and resolves nothing, so building the factory creates no dependencies.
   */
  public OrgJobListPresenter_Factory(
      Provider<GetCompanyJobsRecommendSortSetting> getCompanyJobsRecommendSortSettingProvider,
      Provider<GetCompanyJobsList> getCompanyJobsListProvider,
      Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider,
      Provider<SaveJobUseCase> saveJobUseCaseProvider,
      Provider<UnsaveJobUseCase> unSaveJobUseCaseProvider,
      Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KnockUrls> knockUrlsProvider, Provider<AdJobHelper> adJobHelperProvider,
      Provider<TrackClickedCompanyListJob> trackClickedCompanyListJobProvider) {
    this.getCompanyJobsRecommendSortSettingProvider = getCompanyJobsRecommendSortSettingProvider;
    this.getCompanyJobsListProvider = getCompanyJobsListProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.saveJobUseCaseProvider = saveJobUseCaseProvider;
    this.unSaveJobUseCaseProvider = unSaveJobUseCaseProvider;
    this.getFirebaseJobInfoActionProvider = getFirebaseJobInfoActionProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.knockUrlsProvider = knockUrlsProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.trackClickedCompanyListJobProvider = trackClickedCompanyListJobProvider;
  }

  @Override
  public OrgJobListPresenter get() {
    // Every dependency is fetched in declaration order on each call, so each get yields a new
    // presenter. Dependencies bound without a scope are new objects each time.
    return newInstance(getCompanyJobsRecommendSortSettingProvider.get(), getCompanyJobsListProvider.get(), categoryUseCaseProvider.get(), saveJobUseCaseProvider.get(), unSaveJobUseCaseProvider.get(), getFirebaseJobInfoActionProvider.get(), firebaseAnalyticsProvider.get(), knockUrlsProvider.get(), adJobHelperProvider.get(), trackClickedCompanyListJobProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the stored fields all
   * share the Dagger Provider type.
   */
  public static OrgJobListPresenter_Factory create(
      javax.inject.Provider<GetCompanyJobsRecommendSortSetting> getCompanyJobsRecommendSortSettingProvider,
      javax.inject.Provider<GetCompanyJobsList> getCompanyJobsListProvider,
      javax.inject.Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider,
      javax.inject.Provider<SaveJobUseCase> saveJobUseCaseProvider,
      javax.inject.Provider<UnsaveJobUseCase> unSaveJobUseCaseProvider,
      javax.inject.Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<KnockUrls> knockUrlsProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<TrackClickedCompanyListJob> trackClickedCompanyListJobProvider) {
    return new OrgJobListPresenter_Factory(Providers.asDaggerProvider(getCompanyJobsRecommendSortSettingProvider), Providers.asDaggerProvider(getCompanyJobsListProvider), Providers.asDaggerProvider(categoryUseCaseProvider), Providers.asDaggerProvider(saveJobUseCaseProvider), Providers.asDaggerProvider(unSaveJobUseCaseProvider), Providers.asDaggerProvider(getFirebaseJobInfoActionProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(knockUrlsProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(trackClickedCompanyListJobProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are stored without wrapping.
   */
  public static OrgJobListPresenter_Factory create(
      Provider<GetCompanyJobsRecommendSortSetting> getCompanyJobsRecommendSortSettingProvider,
      Provider<GetCompanyJobsList> getCompanyJobsListProvider,
      Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider,
      Provider<SaveJobUseCase> saveJobUseCaseProvider,
      Provider<UnsaveJobUseCase> unSaveJobUseCaseProvider,
      Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KnockUrls> knockUrlsProvider, Provider<AdJobHelper> adJobHelperProvider,
      Provider<TrackClickedCompanyListJob> trackClickedCompanyListJobProvider) {
    return new OrgJobListPresenter_Factory(getCompanyJobsRecommendSortSettingProvider, getCompanyJobsListProvider, categoryUseCaseProvider, saveJobUseCaseProvider, unSaveJobUseCaseProvider, getFirebaseJobInfoActionProvider, firebaseAnalyticsProvider, knockUrlsProvider, adJobHelperProvider, trackClickedCompanyListJobProvider);
  }

  /**
   * Static entry point that builds the presenter from already-resolved dependencies, bypassing the
   * providers.
   */
  public static OrgJobListPresenter newInstance(
      GetCompanyJobsRecommendSortSetting getCompanyJobsRecommendSortSetting,
      GetCompanyJobsList getCompanyJobsList, GetSearchFilterOptionsByKey categoryUseCase,
      SaveJobUseCase saveJobUseCase, UnsaveJobUseCase unSaveJobUseCase,
      GetFirebaseJobInfoAction getFirebaseJobInfoAction, FirebaseAnalytics firebaseAnalytics,
      KnockUrls knockUrls, AdJobHelper adJobHelper,
      TrackClickedCompanyListJob trackClickedCompanyListJob) {
    // Passes the arguments in the same order the presenter constructor declares them. Two
    // arguments of the same type, such as the save and unsave use cases, would not be caught by
    // the compiler if swapped, but these have distinct types.
    return new OrgJobListPresenter(getCompanyJobsRecommendSortSetting, getCompanyJobsList, categoryUseCase, saveJobUseCase, unSaveJobUseCase, getFirebaseJobInfoAction, firebaseAnalytics, knockUrls, adJobHelper, trackClickedCompanyListJob);
  }
}
