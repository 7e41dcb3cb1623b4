/*
 * Builds SearchOrgResultPresenter from eleven dependencies, each held as a provider. get resolves
 * every provider at call time and passes the results to newInstance, which calls the presenter
 * constructor. Each get therefore returns a new presenter, while whether the dependencies are
 * shared depends on how each provider is scoped. The two create overloads differ only in provider
 * type; the javax.inject one is wrapped with Providers.asDaggerProvider. The presenter takes both
 * the general SearchState, held in justKeywordSearchStateProvider, and OrgSearchState, held in
 * searchStateProvider.
 */
package com.m104.presentation.feature.search.result.org;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.company.interactor.SearchCompany;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.search.SearchJobSource;
import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.mapper.SearchResultCompanyModelMapper;
import com.m104.presentation.feature.search.navigate.SearchNavigator;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchOrgResultPresenter_Factory implements Factory<SearchOrgResultPresenter> {
  private final Provider<SearchCompany> searchCompanyProvider;

  private final Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider;

  private final Provider<SearchResultCompanyModelMapper> companyDataMapperProvider;

  /**
   * Provider of the general SearchState; the field named searchStateProvider below supplies
   * OrgSearchState instead.
   */
  private final Provider<SearchState> justKeywordSearchStateProvider;

  private final Provider<OrgSearchState> searchStateProvider;

  private final Provider<SearchJobSource> mSearchJobSourceProvider;

  /**
   * The Activity comes through a provider like every other dependency, so the presenter gets
   * whatever Activity the enclosing component binds.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<SearchNavigator> searchNavigatorProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<KnockUrls> knockUrlsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Only stores providers; nothing is resolved until get runs, so building the factory creates no
   * dependencies.
   */
  public SearchOrgResultPresenter_Factory(Provider<SearchCompany> searchCompanyProvider,
      Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider,
      Provider<SearchResultCompanyModelMapper> companyDataMapperProvider,
      Provider<SearchState> justKeywordSearchStateProvider,
      Provider<OrgSearchState> searchStateProvider,
      Provider<SearchJobSource> mSearchJobSourceProvider, Provider<Activity> activityProvider,
      Provider<SearchNavigator> searchNavigatorProvider, Provider<AdJobHelper> adJobHelperProvider,
      Provider<KnockUrls> knockUrlsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.searchCompanyProvider = searchCompanyProvider;
    this.updateFocusCompanyStatusProvider = updateFocusCompanyStatusProvider;
    this.companyDataMapperProvider = companyDataMapperProvider;
    this.justKeywordSearchStateProvider = justKeywordSearchStateProvider;
    this.searchStateProvider = searchStateProvider;
    this.mSearchJobSourceProvider = mSearchJobSourceProvider;
    this.activityProvider = activityProvider;
    this.searchNavigatorProvider = searchNavigatorProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.knockUrlsProvider = knockUrlsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public SearchOrgResultPresenter get() {
    // Arguments follow the presenter constructor's parameter order exactly, so adding or
    // reordering constructor parameters needs matching changes here, in both create overloads and
    // in newInstance.
    return newInstance(searchCompanyProvider.get(), updateFocusCompanyStatusProvider.get(), companyDataMapperProvider.get(), justKeywordSearchStateProvider.get(), searchStateProvider.get(), mSearchJobSourceProvider.get(), activityProvider.get(), searchNavigatorProvider.get(), adJobHelperProvider.get(), knockUrlsProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static SearchOrgResultPresenter_Factory create(
      javax.inject.Provider<SearchCompany> searchCompanyProvider,
      javax.inject.Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider,
      javax.inject.Provider<SearchResultCompanyModelMapper> companyDataMapperProvider,
      javax.inject.Provider<SearchState> justKeywordSearchStateProvider,
      javax.inject.Provider<OrgSearchState> searchStateProvider,
      javax.inject.Provider<SearchJobSource> mSearchJobSourceProvider,
      javax.inject.Provider<Activity> activityProvider,
      javax.inject.Provider<SearchNavigator> searchNavigatorProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<KnockUrls> knockUrlsProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Wraps each javax.inject provider, so the factory always holds dagger.internal.Provider
    // instances.
    return new SearchOrgResultPresenter_Factory(Providers.asDaggerProvider(searchCompanyProvider), Providers.asDaggerProvider(updateFocusCompanyStatusProvider), Providers.asDaggerProvider(companyDataMapperProvider), Providers.asDaggerProvider(justKeywordSearchStateProvider), Providers.asDaggerProvider(searchStateProvider), Providers.asDaggerProvider(mSearchJobSourceProvider), Providers.asDaggerProvider(activityProvider), Providers.asDaggerProvider(searchNavigatorProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(knockUrlsProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  public static SearchOrgResultPresenter_Factory create(
      Provider<SearchCompany> searchCompanyProvider,
      Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider,
      Provider<SearchResultCompanyModelMapper> companyDataMapperProvider,
      Provider<SearchState> justKeywordSearchStateProvider,
      Provider<OrgSearchState> searchStateProvider,
      Provider<SearchJobSource> mSearchJobSourceProvider, Provider<Activity> activityProvider,
      Provider<SearchNavigator> searchNavigatorProvider, Provider<AdJobHelper> adJobHelperProvider,
      Provider<KnockUrls> knockUrlsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Takes providers that are already of the internal type and passes them through unchanged.
    return new SearchOrgResultPresenter_Factory(searchCompanyProvider, updateFocusCompanyStatusProvider, companyDataMapperProvider, justKeywordSearchStateProvider, searchStateProvider, mSearchJobSourceProvider, activityProvider, searchNavigatorProvider, adJobHelperProvider, knockUrlsProvider, firebaseAnalyticsProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved, without going through
   * any provider.
   */
  public static SearchOrgResultPresenter newInstance(SearchCompany searchCompany,
      UpdateFocusCompanyStatus updateFocusCompanyStatus,
      SearchResultCompanyModelMapper companyDataMapper, SearchState justKeywordSearchState,
      OrgSearchState searchState, SearchJobSource mSearchJobSource, Activity activity,
      SearchNavigator searchNavigator, AdJobHelper adJobHelper, KnockUrls knockUrls,
      FirebaseAnalytics firebaseAnalytics) {
    return new SearchOrgResultPresenter(searchCompany, updateFocusCompanyStatus, companyDataMapper, justKeywordSearchState, searchState, mSearchJobSource, activity, searchNavigator, adJobHelper, knockUrls, firebaseAnalytics);
  }
}
