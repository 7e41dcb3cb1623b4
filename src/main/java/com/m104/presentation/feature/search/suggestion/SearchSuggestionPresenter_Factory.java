/*
 * Dagger factory for SearchSuggestionPresenter: builds it from 14 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.search.suggestion;

import android.app.Activity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.ad.interactor.GetMultipleAdCollection;
import com.m104.presentation.domain.function.job.interactor.GetKeywordSuggestion;
import com.m104.presentation.domain.function.job.interactor.GetKeywordType;
import com.m104.presentation.domain.function.search.interactor.AddSearchHistory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper;
import com.m104.presentation.feature.search.navigate.SearchNavigator;
import com.m104.presentation.feature.search.result.org.OrgSearchState;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a SearchSuggestionPresenter for Dagger from fourteen dependencies: the keyword suggestion
 * and keyword-type use cases, adding, reading and deleting search history, the ad collection,
 * KnockUrls, the suggestion model mapper, both search states, the SearchNavigator, the Activity,
 * analytics and AdJobHelper. The constructor only keeps the providers. get() resolves each one in
 * order and hands the values to newInstance, which calls the constructor. The SearchNavigator it
 * receives forwards to a SearchContainerPresenter, so that provider is what links this suggestion
 * page to the search container.
 */
public final class SearchSuggestionPresenter_Factory implements Factory<SearchSuggestionPresenter> {
  /**
   * Field order follows the constructor parameters. Because every one of the fourteen types
   * differs, the compiler rejects a mismatched order in get() or newInstance.
   */
  private final Provider<GetKeywordSuggestion> mGetKeywordSuggestionProvider;

  /**
   * Adding, reading and deleting search history come from three separate providers, so each can be
   * supplied on its own. The container presenter factory takes only the add and read ones.
   */
  private final Provider<AddSearchHistory> mAddSearchHistoryUseCaseProvider;

  private final Provider<GetMultipleAdCollection> mGetMultipleAdCollectionUseCaseProvider;

  private final Provider<GetSearchHistory> mGetSearchHistoryUseCaseProvider;

  private final Provider<DeleteSearchHistory> mDeleteSearchHistoryUseCaseProvider;

  /**
   * GetKeywordType is also a dependency of the container presenter. Each factory asks its own
   * provider for it.
   */
  private final Provider<GetKeywordType> mGetKeywordTypeUseCaseProvider;

  private final Provider<KnockUrls> mKnockUrlsUseCaseProvider;

  private final Provider<SearchSuggestionModelMapper> mDataMapperProvider;

  /**
   * searchState and orgSearchState are the same two state types the container presenter factory
   * takes. The suggestion and container presenters see shared search state only when their
   * providers return the same objects.
   */
  private final Provider<SearchState> searchStateProvider;

  private final Provider<OrgSearchState> orgSearchStateProvider;

  /**
   * SearchNavigator's own constructor needs a SearchContainerPresenter, so resolving this provider
   * may also build or fetch the container presenter before the suggestion presenter exists.
   */
  private final Provider<SearchNavigator> searchNavigatorProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<AdJobHelper> mAdJobHelperProvider;

  /**
   * Stores the fourteen providers without calling any of them, so nothing is resolved until get().
   */
  public SearchSuggestionPresenter_Factory(Provider<GetKeywordSuggestion> mGetKeywordSuggestionProvider, Provider<AddSearchHistory> mAddSearchHistoryUseCaseProvider, Provider<GetMultipleAdCollection> mGetMultipleAdCollectionUseCaseProvider, Provider<GetSearchHistory> mGetSearchHistoryUseCaseProvider, Provider<DeleteSearchHistory> mDeleteSearchHistoryUseCaseProvider, Provider<GetKeywordType> mGetKeywordTypeUseCaseProvider, Provider<KnockUrls> mKnockUrlsUseCaseProvider, Provider<SearchSuggestionModelMapper> mDataMapperProvider, Provider<SearchState> searchStateProvider, Provider<OrgSearchState> orgSearchStateProvider, Provider<SearchNavigator> searchNavigatorProvider, Provider<Activity> activityProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<AdJobHelper> mAdJobHelperProvider) {
    this.mGetKeywordSuggestionProvider = mGetKeywordSuggestionProvider;
    this.mAddSearchHistoryUseCaseProvider = mAddSearchHistoryUseCaseProvider;
    this.mGetMultipleAdCollectionUseCaseProvider = mGetMultipleAdCollectionUseCaseProvider;
    this.mGetSearchHistoryUseCaseProvider = mGetSearchHistoryUseCaseProvider;
    this.mDeleteSearchHistoryUseCaseProvider = mDeleteSearchHistoryUseCaseProvider;
    this.mGetKeywordTypeUseCaseProvider = mGetKeywordTypeUseCaseProvider;
    this.mKnockUrlsUseCaseProvider = mKnockUrlsUseCaseProvider;
    this.mDataMapperProvider = mDataMapperProvider;
    this.searchStateProvider = searchStateProvider;
    this.orgSearchStateProvider = orgSearchStateProvider;
    this.searchNavigatorProvider = searchNavigatorProvider;
    this.activityProvider = activityProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mAdJobHelperProvider = mAdJobHelperProvider;
  }

  @Override
  public SearchSuggestionPresenter get() {
    // Asks every provider once per call, in declaration order, and builds a new presenter each
    // time. If one provider throws, the ones after it are never asked and nothing is returned. For
    // example, if the seventh provider (KnockUrls) throws, the first six have already been
    // resolved but the remaining seven are never touched.
    return newInstance(mGetKeywordSuggestionProvider.get(), mAddSearchHistoryUseCaseProvider.get(), mGetMultipleAdCollectionUseCaseProvider.get(), mGetSearchHistoryUseCaseProvider.get(), mDeleteSearchHistoryUseCaseProvider.get(), mGetKeywordTypeUseCaseProvider.get(), mKnockUrlsUseCaseProvider.get(), mDataMapperProvider.get(), searchStateProvider.get(), orgSearchStateProvider.get(), searchNavigatorProvider.get(), activityProvider.get(), mFirebaseAnalyticsProvider.get(), mAdJobHelperProvider.get());
  }

  /**
   * Wraps each of the fourteen javax.inject providers with Providers.asDaggerProvider, keeping the
   * same order as the fields.
   */
  public static SearchSuggestionPresenter_Factory create(javax.inject.Provider<GetKeywordSuggestion> mGetKeywordSuggestionProvider, javax.inject.Provider<AddSearchHistory> mAddSearchHistoryUseCaseProvider, javax.inject.Provider<GetMultipleAdCollection> mGetMultipleAdCollectionUseCaseProvider, javax.inject.Provider<GetSearchHistory> mGetSearchHistoryUseCaseProvider, javax.inject.Provider<DeleteSearchHistory> mDeleteSearchHistoryUseCaseProvider, javax.inject.Provider<GetKeywordType> mGetKeywordTypeUseCaseProvider, javax.inject.Provider<KnockUrls> mKnockUrlsUseCaseProvider, javax.inject.Provider<SearchSuggestionModelMapper> mDataMapperProvider, javax.inject.Provider<SearchState> searchStateProvider, javax.inject.Provider<OrgSearchState> orgSearchStateProvider, javax.inject.Provider<SearchNavigator> searchNavigatorProvider, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, javax.inject.Provider<AdJobHelper> mAdJobHelperProvider) {
    return new SearchSuggestionPresenter_Factory(Providers.asDaggerProvider(mGetKeywordSuggestionProvider), Providers.asDaggerProvider(mAddSearchHistoryUseCaseProvider), Providers.asDaggerProvider(mGetMultipleAdCollectionUseCaseProvider), Providers.asDaggerProvider(mGetSearchHistoryUseCaseProvider), Providers.asDaggerProvider(mDeleteSearchHistoryUseCaseProvider), Providers.asDaggerProvider(mGetKeywordTypeUseCaseProvider), Providers.asDaggerProvider(mKnockUrlsUseCaseProvider), Providers.asDaggerProvider(mDataMapperProvider), Providers.asDaggerProvider(searchStateProvider), Providers.asDaggerProvider(orgSearchStateProvider), Providers.asDaggerProvider(searchNavigatorProvider), Providers.asDaggerProvider(activityProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(mAdJobHelperProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; they are stored as passed.
   */
  public static SearchSuggestionPresenter_Factory create(Provider<GetKeywordSuggestion> mGetKeywordSuggestionProvider, Provider<AddSearchHistory> mAddSearchHistoryUseCaseProvider, Provider<GetMultipleAdCollection> mGetMultipleAdCollectionUseCaseProvider, Provider<GetSearchHistory> mGetSearchHistoryUseCaseProvider, Provider<DeleteSearchHistory> mDeleteSearchHistoryUseCaseProvider, Provider<GetKeywordType> mGetKeywordTypeUseCaseProvider, Provider<KnockUrls> mKnockUrlsUseCaseProvider, Provider<SearchSuggestionModelMapper> mDataMapperProvider, Provider<SearchState> searchStateProvider, Provider<OrgSearchState> orgSearchStateProvider, Provider<SearchNavigator> searchNavigatorProvider, Provider<Activity> activityProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<AdJobHelper> mAdJobHelperProvider) {
    return new SearchSuggestionPresenter_Factory(mGetKeywordSuggestionProvider, mAddSearchHistoryUseCaseProvider, mGetMultipleAdCollectionUseCaseProvider, mGetSearchHistoryUseCaseProvider, mDeleteSearchHistoryUseCaseProvider, mGetKeywordTypeUseCaseProvider, mKnockUrlsUseCaseProvider, mDataMapperProvider, searchStateProvider, orgSearchStateProvider, searchNavigatorProvider, activityProvider, mFirebaseAnalyticsProvider, mAdJobHelperProvider);
  }

  /**
   * Builds the presenter from resolved values without touching any provider. The argument order
   * mirrors the constructor exactly, with the Activity twelfth and AdJobHelper last.
   */
  public static SearchSuggestionPresenter newInstance(GetKeywordSuggestion mGetKeywordSuggestion, AddSearchHistory mAddSearchHistoryUseCase, GetMultipleAdCollection mGetMultipleAdCollectionUseCase, GetSearchHistory mGetSearchHistoryUseCase, DeleteSearchHistory mDeleteSearchHistoryUseCase, GetKeywordType mGetKeywordTypeUseCase, KnockUrls mKnockUrlsUseCase, SearchSuggestionModelMapper mDataMapper, SearchState searchState, OrgSearchState orgSearchState, SearchNavigator searchNavigator, Activity activity, FirebaseAnalytics mFirebaseAnalytics, AdJobHelper mAdJobHelper) {
    return new SearchSuggestionPresenter(mGetKeywordSuggestion, mAddSearchHistoryUseCase, mGetMultipleAdCollectionUseCase, mGetSearchHistoryUseCase, mDeleteSearchHistoryUseCase, mGetKeywordTypeUseCase, mKnockUrlsUseCase, mDataMapper, searchState, orgSearchState, searchNavigator, activity, mFirebaseAnalytics, mAdJobHelper);
  }
}
