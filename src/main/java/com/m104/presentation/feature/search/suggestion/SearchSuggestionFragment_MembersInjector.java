/*
 * Dagger members injector for SearchSuggestionFragment: sets its injected fields (mPresenter, mDataMapper) from the stored providers.
 */
package com.m104.presentation.feature.search.suggestion;

import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Fills the presenter and data-mapper fields of a SearchSuggestionFragment. injectMembers fetches
 * one value from each stored provider and assigns it through the matching static inject method,
 * the presenter before the mapper. Both fields are written directly from this package, so they
 * must not be made private.
 */
public final class SearchSuggestionFragment_MembersInjector implements MembersInjector<SearchSuggestionFragment> {
  private final Provider<SearchSuggestionPresenter> mPresenterProvider;

  /**
   * The same mapper type also reaches SearchSuggestionPresenter through its factory. Whether the
   * fragment and the presenter share one mapper object is decided by this provider, not by the
   * injector.
   */
  private final Provider<SearchSuggestionModelMapper> mDataMapperProvider;

  public SearchSuggestionFragment_MembersInjector(Provider<SearchSuggestionPresenter> mPresenterProvider, Provider<SearchSuggestionModelMapper> mDataMapperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataMapperProvider = mDataMapperProvider;
  }

  public static MembersInjector<SearchSuggestionFragment> create(Provider<SearchSuggestionPresenter> mPresenterProvider, Provider<SearchSuggestionModelMapper> mDataMapperProvider) {
    return new SearchSuggestionFragment_MembersInjector(mPresenterProvider, mDataMapperProvider);
  }

  public static MembersInjector<SearchSuggestionFragment> create(javax.inject.Provider<SearchSuggestionPresenter> mPresenterProvider, javax.inject.Provider<SearchSuggestionModelMapper> mDataMapperProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider so that both create overloads
    // yield the same kind of injector.
    return new SearchSuggestionFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider), Providers.asDaggerProvider(mDataMapperProvider));
  }

  @Override
  public void injectMembers(SearchSuggestionFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDataMapper(instance, mDataMapperProvider.get());
  }

  public static void injectMPresenter(SearchSuggestionFragment instance, SearchSuggestionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDataMapper(SearchSuggestionFragment instance, SearchSuggestionModelMapper mDataMapper) {
    instance.mDataMapper = mDataMapper;
  }
}
