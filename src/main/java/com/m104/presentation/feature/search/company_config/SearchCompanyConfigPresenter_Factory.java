/*
 * Builds SearchCompanyConfigPresenter objects for Dagger from six dependency providers: navigator,
 * analytics, org search state, GetKeywordAdList, KnockUrls and AdJobHelper. The constructor only
 * stores the providers, and nothing is resolved until get() is called. get() pulls one value from
 * each provider and passes them to newInstance in constructor order. The two create overloads
 * differ only in whether the providers must first be wrapped from javax.inject form. newInstance
 * is static so other code can build a presenter from values it already holds.
 */
package com.m104.presentation.feature.search.company_config;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.ad.interactor.GetKeywordAdList;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.search.navigate.SearchNavigator;
import com.m104.presentation.feature.search.result.org.OrgSearchState;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchCompanyConfigPresenter_Factory implements Factory<SearchCompanyConfigPresenter> {
  private final Provider<SearchNavigator> searchNavigatorProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<OrgSearchState> searchStateProvider;

  private final Provider<GetKeywordAdList> getKeywordAdListProvider;

  private final Provider<KnockUrls> knockUrlsProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  /**
   * Storing providers rather than values defers creating the dependencies, so building the factory
   * resolves nothing and each get() uses whatever the providers return at that moment.
   */
  public SearchCompanyConfigPresenter_Factory(
      Provider<SearchNavigator> searchNavigatorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<OrgSearchState> searchStateProvider,
      Provider<GetKeywordAdList> getKeywordAdListProvider,
      Provider<KnockUrls> knockUrlsProvider, Provider<AdJobHelper> adJobHelperProvider) {
    this.searchNavigatorProvider = searchNavigatorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.searchStateProvider = searchStateProvider;
    this.getKeywordAdListProvider = getKeywordAdListProvider;
    this.knockUrlsProvider = knockUrlsProvider;
    this.adJobHelperProvider = adJobHelperProvider;
  }

  @Override
  public SearchCompanyConfigPresenter get() {
    // A new presenter is constructed on every call because this factory caches nothing; any
    // sharing of one presenter has to come from a scope on the binding that uses it.
    return newInstance(searchNavigatorProvider.get(), firebaseAnalyticsProvider.get(), searchStateProvider.get(), getKeywordAdListProvider.get(), knockUrlsProvider.get(), adJobHelperProvider.get());
  }

  public static SearchCompanyConfigPresenter_Factory create(
      javax.inject.Provider<SearchNavigator> searchNavigatorProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<OrgSearchState> searchStateProvider,
      javax.inject.Provider<GetKeywordAdList> getKeywordAdListProvider,
      javax.inject.Provider<KnockUrls> knockUrlsProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider) {
    // Each javax.inject provider is wrapped through Providers.asDaggerProvider before reaching the
    // constructor, so the fields keep a single provider type.
    return new SearchCompanyConfigPresenter_Factory(Providers.asDaggerProvider(searchNavigatorProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(searchStateProvider), Providers.asDaggerProvider(getKeywordAdListProvider), Providers.asDaggerProvider(knockUrlsProvider), Providers.asDaggerProvider(adJobHelperProvider));
  }

  public static SearchCompanyConfigPresenter_Factory create(
      Provider<SearchNavigator> searchNavigatorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<OrgSearchState> searchStateProvider,
      Provider<GetKeywordAdList> getKeywordAdListProvider,
      Provider<KnockUrls> knockUrlsProvider, Provider<AdJobHelper> adJobHelperProvider) {
    return new SearchCompanyConfigPresenter_Factory(searchNavigatorProvider, firebaseAnalyticsProvider, searchStateProvider, getKeywordAdListProvider, knockUrlsProvider, adJobHelperProvider);
  }

  /**
   * Calls the presenter constructor directly with values that are already resolved, skipping the
   * providers entirely.
   */
  public static SearchCompanyConfigPresenter newInstance(SearchNavigator searchNavigator,
      FirebaseAnalytics firebaseAnalytics, OrgSearchState searchState,
      GetKeywordAdList getKeywordAdList, KnockUrls knockUrls, AdJobHelper adJobHelper) {
    return new SearchCompanyConfigPresenter(searchNavigator, firebaseAnalytics, searchState, getKeywordAdList, knockUrls, adJobHelper);
  }
}
