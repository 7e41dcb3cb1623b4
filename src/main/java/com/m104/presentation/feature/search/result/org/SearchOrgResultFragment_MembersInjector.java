/*
 * Fills the injected fields of SearchOrgResultFragment. injectMembers asks its providers for a
 * presenter, then a SearchState, and assigns them straight to the fragment's fields. The fragment
 * receives the general SearchState type, not OrgSearchState. Because the fields are assigned
 * directly, they must stay non-private and visible within this package.
 */
package com.m104.presentation.feature.search.result.org;

import com.m104.presentation.feature.search.SearchState;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchOrgResultFragment_MembersInjector implements MembersInjector<SearchOrgResultFragment> {
  private final Provider<SearchOrgResultPresenter> mPresenterProvider;

  private final Provider<SearchState> mSearchStateProvider;

  public SearchOrgResultFragment_MembersInjector(
      Provider<SearchOrgResultPresenter> mPresenterProvider,
      Provider<SearchState> mSearchStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSearchStateProvider = mSearchStateProvider;
  }

  public static MembersInjector<SearchOrgResultFragment> create(
      Provider<SearchOrgResultPresenter> mPresenterProvider,
      Provider<SearchState> mSearchStateProvider) {
    return new SearchOrgResultFragment_MembersInjector(mPresenterProvider, mSearchStateProvider);
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider, so both provider kinds lead to
   * the same constructor.
   */
  public static MembersInjector<SearchOrgResultFragment> create(
      javax.inject.Provider<SearchOrgResultPresenter> mPresenterProvider,
      javax.inject.Provider<SearchState> mSearchStateProvider) {
    return new SearchOrgResultFragment_MembersInjector(
        Providers.asDaggerProvider(mPresenterProvider),
        Providers.asDaggerProvider(mSearchStateProvider));
  }

  @Override
  public void injectMembers(SearchOrgResultFragment instance) {
    // The providers are asked again on every call, so a provider without a scope gives each
    // injected fragment its own instance.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSearchState(instance, mSearchStateProvider.get());
  }

  public static void injectMPresenter(SearchOrgResultFragment instance,
      SearchOrgResultPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSearchState(SearchOrgResultFragment instance, SearchState mSearchState) {
    instance.mSearchState = mSearchState;
  }
}
