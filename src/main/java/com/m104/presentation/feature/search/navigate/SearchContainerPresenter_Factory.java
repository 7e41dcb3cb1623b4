/*
 * Dagger factory for SearchContainerPresenter: builds it from 9 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.search.navigate;

import android.app.Activity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.ad.interactor.TransformDynamicLink;
import com.m104.presentation.domain.function.job.interactor.GetKeywordType;
import com.m104.presentation.domain.function.search.interactor.AddSearchHistory;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory;
import com.m104.presentation.feature.search.SearchJobSource;
import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.result.org.OrgSearchState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a SearchContainerPresenter for Dagger from nine dependencies: the history, dynamic-link
 * and keyword-type use cases, the search and organisation search states, the job source, analytics
 * and the hosting Activity. The constructor only stores the providers. Each get() pulls one value
 * from every provider and passes them by position to newInstance, which calls the presenter's
 * constructor. The static create overloads build the factory from either dagger.internal or
 * javax.inject providers, and newInstance lets a caller build the presenter from values it already
 * holds.
 */
public final class SearchContainerPresenter_Factory implements Factory<SearchContainerPresenter> {
  /**
   * Providers are stored unchanged and are not called until get(), so building the factory
   * resolves none of the dependencies.
   */
  private final Provider<AddSearchHistory> mAddSearchHistoryUseCaseProvider;

  private final Provider<GetSearchHistory> mGetSearchHistoryUseCaseProvider;

  private final Provider<TransformDynamicLink> mTransformDynamicLinkUseCaseProvider;

  /**
   * This provider supplies the same SearchState type that SearchContainerFragment receives.
   * Whether the two share one object depends on what the provider returns, not on this class.
   */
  private final Provider<SearchState> mSearchStateProvider;

  private final Provider<OrgSearchState> mOrgSearchStateProvider;

  private final Provider<SearchJobSource> mSearchJobSourceProvider;

  private final Provider<GetKeywordType> mGetKeywordTypeUseCaseProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  /**
   * The Activity comes last in both the constructor and newInstance. All nine parameter types
   * differ, so a swapped argument order fails to compile instead of silently mixing dependencies.
   */
  private final Provider<Activity> activityProvider;

  public SearchContainerPresenter_Factory(Provider<AddSearchHistory> mAddSearchHistoryUseCaseProvider, Provider<GetSearchHistory> mGetSearchHistoryUseCaseProvider, Provider<TransformDynamicLink> mTransformDynamicLinkUseCaseProvider, Provider<SearchState> mSearchStateProvider, Provider<OrgSearchState> mOrgSearchStateProvider, Provider<SearchJobSource> mSearchJobSourceProvider, Provider<GetKeywordType> mGetKeywordTypeUseCaseProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<Activity> activityProvider) {
    this.mAddSearchHistoryUseCaseProvider = mAddSearchHistoryUseCaseProvider;
    this.mGetSearchHistoryUseCaseProvider = mGetSearchHistoryUseCaseProvider;
    this.mTransformDynamicLinkUseCaseProvider = mTransformDynamicLinkUseCaseProvider;
    this.mSearchStateProvider = mSearchStateProvider;
    this.mOrgSearchStateProvider = mOrgSearchStateProvider;
    this.mSearchJobSourceProvider = mSearchJobSourceProvider;
    this.mGetKeywordTypeUseCaseProvider = mGetKeywordTypeUseCaseProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchContainerPresenter get() {
    // Every call resolves all nine providers in declaration order and builds a fresh presenter.
    // This class caches nothing, so a shared presenter is never produced here. If one provider
    // throws, the providers after it are never asked and no presenter is built.
    return newInstance(mAddSearchHistoryUseCaseProvider.get(), mGetSearchHistoryUseCaseProvider.get(), mTransformDynamicLinkUseCaseProvider.get(), mSearchStateProvider.get(), mOrgSearchStateProvider.get(), mSearchJobSourceProvider.get(), mGetKeywordTypeUseCaseProvider.get(), mFirebaseAnalyticsProvider.get(), activityProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before storing it, keeping
   * the same order as the fields.
   */
  public static SearchContainerPresenter_Factory create(javax.inject.Provider<AddSearchHistory> mAddSearchHistoryUseCaseProvider, javax.inject.Provider<GetSearchHistory> mGetSearchHistoryUseCaseProvider, javax.inject.Provider<TransformDynamicLink> mTransformDynamicLinkUseCaseProvider, javax.inject.Provider<SearchState> mSearchStateProvider, javax.inject.Provider<OrgSearchState> mOrgSearchStateProvider, javax.inject.Provider<SearchJobSource> mSearchJobSourceProvider, javax.inject.Provider<GetKeywordType> mGetKeywordTypeUseCaseProvider, javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, javax.inject.Provider<Activity> activityProvider) {
    return new SearchContainerPresenter_Factory(Providers.asDaggerProvider(mAddSearchHistoryUseCaseProvider), Providers.asDaggerProvider(mGetSearchHistoryUseCaseProvider), Providers.asDaggerProvider(mTransformDynamicLinkUseCaseProvider), Providers.asDaggerProvider(mSearchStateProvider), Providers.asDaggerProvider(mOrgSearchStateProvider), Providers.asDaggerProvider(mSearchJobSourceProvider), Providers.asDaggerProvider(mGetKeywordTypeUseCaseProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(activityProvider));
  }

  /**
   * Takes dagger.internal providers and stores them as given, with no wrapping.
   */
  public static SearchContainerPresenter_Factory create(Provider<AddSearchHistory> mAddSearchHistoryUseCaseProvider, Provider<GetSearchHistory> mGetSearchHistoryUseCaseProvider, Provider<TransformDynamicLink> mTransformDynamicLinkUseCaseProvider, Provider<SearchState> mSearchStateProvider, Provider<OrgSearchState> mOrgSearchStateProvider, Provider<SearchJobSource> mSearchJobSourceProvider, Provider<GetKeywordType> mGetKeywordTypeUseCaseProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<Activity> activityProvider) {
    return new SearchContainerPresenter_Factory(mAddSearchHistoryUseCaseProvider, mGetSearchHistoryUseCaseProvider, mTransformDynamicLinkUseCaseProvider, mSearchStateProvider, mOrgSearchStateProvider, mSearchJobSourceProvider, mGetKeywordTypeUseCaseProvider, mFirebaseAnalyticsProvider, activityProvider);
  }

  /**
   * Calls the constructor directly with already-resolved values and bypasses the providers. The
   * argument order must match the SearchContainerPresenter constructor.
   */
  public static SearchContainerPresenter newInstance(AddSearchHistory mAddSearchHistoryUseCase, GetSearchHistory mGetSearchHistoryUseCase, TransformDynamicLink mTransformDynamicLinkUseCase, SearchState mSearchState, OrgSearchState mOrgSearchState, SearchJobSource mSearchJobSource, GetKeywordType mGetKeywordTypeUseCase, FirebaseAnalytics mFirebaseAnalytics, Activity activity) {
    return new SearchContainerPresenter(mAddSearchHistoryUseCase, mGetSearchHistoryUseCase, mTransformDynamicLinkUseCase, mSearchState, mOrgSearchState, mSearchJobSource, mGetKeywordTypeUseCase, mFirebaseAnalytics, activity);
  }
}
