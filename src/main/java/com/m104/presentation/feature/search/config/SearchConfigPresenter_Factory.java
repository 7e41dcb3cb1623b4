/*
 * Builds SearchConfigPresenter instances for Dagger by holding one Provider per constructor
 * dependency. On each get(), it asks every provider for a value and passes the values to
 * newInstance in constructor order. The two create overloads take either javax.inject or Dagger
 * providers; javax.inject providers are adapted with Providers.asDaggerProvider, so both reach the
 * same constructor. The factory keeps no instance of its own, so each get() builds a new
 * presenter.
 */
package com.m104.presentation.feature.search.config;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.ad.interactor.GetKeywordAdList;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList;
import com.m104.presentation.domain.function.ad.interactor.GetSearchHashTagAdList;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.search.SearchJobSource;
import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.mapper.SearchConfigModelMapper;
import com.m104.presentation.feature.search.navigate.SearchNavigator;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so the graph can request presenters through get().
 */
public final class SearchConfigPresenter_Factory implements Factory<SearchConfigPresenter> {
  /**
   * The provider fields follow the presenter constructor's parameter order, and get() passes them
   * in that same order.
   */
  private final Provider<GetPremiumAdList> getPremiumAdListProvider;

  private final Provider<GetKeywordAdList> getKeywordAdListProvider;

  private final Provider<GetSearchHashTagAdList> getSearchHashTagAdListProvider;

  private final Provider<KnockUrls> knockUrlsProvider;

  private final Provider<SearchConfigModelMapper> modelMapperProvider;

  private final Provider<SearchState> searchStateProvider;

  private final Provider<SearchJobSource> searchJobSourceProvider;

  private final Provider<SearchNavigator> searchNavigatorProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  /**
   * Supplies the activity that the presenter registers with as a lifecycle observer when it is an
   * AppCompatActivity.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Supplies the analytics instance the presenter uses to log clicks and searches.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SearchConfigPresenter_Factory(Provider<GetPremiumAdList> getPremiumAdListProvider,
      Provider<GetKeywordAdList> getKeywordAdListProvider,
      Provider<GetSearchHashTagAdList> getSearchHashTagAdListProvider,
      Provider<KnockUrls> knockUrlsProvider,
      Provider<SearchConfigModelMapper> modelMapperProvider,
      Provider<SearchState> searchStateProvider, Provider<SearchJobSource> searchJobSourceProvider,
      Provider<SearchNavigator> searchNavigatorProvider,
      Provider<AdJobHelper> adJobHelperProvider, Provider<Activity> activityProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.getPremiumAdListProvider = getPremiumAdListProvider;
    this.getKeywordAdListProvider = getKeywordAdListProvider;
    this.getSearchHashTagAdListProvider = getSearchHashTagAdListProvider;
    this.knockUrlsProvider = knockUrlsProvider;
    this.modelMapperProvider = modelMapperProvider;
    this.searchStateProvider = searchStateProvider;
    this.searchJobSourceProvider = searchJobSourceProvider;
    this.searchNavigatorProvider = searchNavigatorProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.activityProvider = activityProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public SearchConfigPresenter get() {
    // Every call resolves all eleven providers again and constructs a new presenter; nothing is
    // cached between calls.
    return newInstance(getPremiumAdListProvider.get(), getKeywordAdListProvider.get(), getSearchHashTagAdListProvider.get(), knockUrlsProvider.get(), modelMapperProvider.get(), searchStateProvider.get(), searchJobSourceProvider.get(), searchNavigatorProvider.get(), adJobHelperProvider.get(), activityProvider.get(), firebaseAnalyticsProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is adapted to a Dagger Provider before the
   * factory is built, so the stored fields always hold one type.
   */
  public static SearchConfigPresenter_Factory create(
      javax.inject.Provider<GetPremiumAdList> getPremiumAdListProvider,
      javax.inject.Provider<GetKeywordAdList> getKeywordAdListProvider,
      javax.inject.Provider<GetSearchHashTagAdList> getSearchHashTagAdListProvider,
      javax.inject.Provider<KnockUrls> knockUrlsProvider,
      javax.inject.Provider<SearchConfigModelMapper> modelMapperProvider,
      javax.inject.Provider<SearchState> searchStateProvider,
      javax.inject.Provider<SearchJobSource> searchJobSourceProvider,
      javax.inject.Provider<SearchNavigator> searchNavigatorProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<Activity> activityProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SearchConfigPresenter_Factory(Providers.asDaggerProvider(getPremiumAdListProvider), Providers.asDaggerProvider(getKeywordAdListProvider), Providers.asDaggerProvider(getSearchHashTagAdListProvider), Providers.asDaggerProvider(knockUrlsProvider), Providers.asDaggerProvider(modelMapperProvider), Providers.asDaggerProvider(searchStateProvider), Providers.asDaggerProvider(searchJobSourceProvider), Providers.asDaggerProvider(searchNavigatorProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(activityProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  /**
   * Overload for providers that are already Dagger Providers; they are stored unchanged.
   */
  public static SearchConfigPresenter_Factory create(
      Provider<GetPremiumAdList> getPremiumAdListProvider,
      Provider<GetKeywordAdList> getKeywordAdListProvider,
      Provider<GetSearchHashTagAdList> getSearchHashTagAdListProvider,
      Provider<KnockUrls> knockUrlsProvider,
      Provider<SearchConfigModelMapper> modelMapperProvider,
      Provider<SearchState> searchStateProvider, Provider<SearchJobSource> searchJobSourceProvider,
      Provider<SearchNavigator> searchNavigatorProvider,
      Provider<AdJobHelper> adJobHelperProvider, Provider<Activity> activityProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SearchConfigPresenter_Factory(getPremiumAdListProvider, getKeywordAdListProvider, getSearchHashTagAdListProvider, knockUrlsProvider, modelMapperProvider, searchStateProvider, searchJobSourceProvider, searchNavigatorProvider, adJobHelperProvider, activityProvider, firebaseAnalyticsProvider);
  }

  /**
   * Builds a presenter directly from ready values without going through any provider; this public
   * method lets callers reach the presenter's package-private constructor, and its argument order
   * must match that constructor.
   */
  public static SearchConfigPresenter newInstance(GetPremiumAdList getPremiumAdListUseCase,
      GetKeywordAdList getKeywordAdList, GetSearchHashTagAdList getHashTagAdUseCase,
      KnockUrls knockUrls, SearchConfigModelMapper modelMapper, SearchState searchState,
      SearchJobSource searchJobSource, SearchNavigator searchNavigator, AdJobHelper adJobHelper,
      Activity activity, FirebaseAnalytics firebaseAnalytics) {
    return new SearchConfigPresenter(getPremiumAdListUseCase, getKeywordAdList, getHashTagAdUseCase, knockUrls, modelMapper, searchState, searchJobSource, searchNavigator, adJobHelper, activity, firebaseAnalytics);
  }
}
