/*
 * Fills the three injectable fields of SearchConfigFragment for Dagger: the presenter, the
 * SearchState and a SearchSuggestionModelMapper. The injector holds one provider per field.
 * injectMembers resolves each provider and passes the value to a static setter that assigns the
 * field on the fragment, which is why those fields cannot be private. The static setters also let
 * other injection code fill one field at a time.
 */
package com.m104.presentation.feature.search.config;

import com.m104.presentation.feature.search.SearchState;
import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchConfigFragment_MembersInjector implements MembersInjector<SearchConfigFragment> {
  private final Provider<SearchConfigPresenter> mPresenterProvider;

  private final Provider<SearchState> mSearchStateProvider;

  private final Provider<SearchSuggestionModelMapper> mDataMapperProvider;

  public SearchConfigFragment_MembersInjector(
      Provider<SearchConfigPresenter> mPresenterProvider,
      Provider<SearchState> mSearchStateProvider,
      Provider<SearchSuggestionModelMapper> mDataMapperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSearchStateProvider = mSearchStateProvider;
    this.mDataMapperProvider = mDataMapperProvider;
  }

  public static MembersInjector<SearchConfigFragment> create(
      Provider<SearchConfigPresenter> mPresenterProvider,
      Provider<SearchState> mSearchStateProvider,
      Provider<SearchSuggestionModelMapper> mDataMapperProvider) {
    return new SearchConfigFragment_MembersInjector(mPresenterProvider, mSearchStateProvider, mDataMapperProvider);
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider, so both create overloads produce
   * the same injector type.
   */
  public static MembersInjector<SearchConfigFragment> create(
      javax.inject.Provider<SearchConfigPresenter> mPresenterProvider,
      javax.inject.Provider<SearchState> mSearchStateProvider,
      javax.inject.Provider<SearchSuggestionModelMapper> mDataMapperProvider) {
    return new SearchConfigFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider), Providers.asDaggerProvider(mSearchStateProvider), Providers.asDaggerProvider(mDataMapperProvider));
  }

  @Override
  public void injectMembers(SearchConfigFragment instance) {
    // Each provider is asked once per injection, in the order presenter, search state, data
    // mapper, and each value goes straight into its fragment field.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSearchState(instance, mSearchStateProvider.get());
    injectMDataMapper(instance, mDataMapperProvider.get());
  }

  public static void injectMPresenter(SearchConfigFragment instance,
      SearchConfigPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Assigns the field directly with no null check, so a null coming from the provider is stored as
   * is.
   */
  public static void injectMSearchState(SearchConfigFragment instance, SearchState mSearchState) {
    instance.mSearchState = mSearchState;
  }

  public static void injectMDataMapper(SearchConfigFragment instance,
      SearchSuggestionModelMapper mDataMapper) {
    instance.mDataMapper = mDataMapper;
  }
}
