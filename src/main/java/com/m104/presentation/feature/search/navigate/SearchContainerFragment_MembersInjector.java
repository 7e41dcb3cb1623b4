/*
 * Dagger members injector for SearchContainerFragment: sets its injected fields (mPresenter, mSearchState) from the stored providers.
 */
package com.m104.presentation.feature.search.navigate;

import com.m104.presentation.feature.search.SearchState;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Fills the two injected fields of a SearchContainerFragment. injectMembers asks each stored
 * provider for a value and writes it straight into the fragment through the static inject methods,
 * the presenter first and the search state second. The fields are assigned directly from this
 * package, so they must not be made private.
 */
public final class SearchContainerFragment_MembersInjector implements MembersInjector<SearchContainerFragment> {
  private final Provider<SearchContainerPresenter> mPresenterProvider;

  private final Provider<SearchState> mSearchStateProvider;

  public SearchContainerFragment_MembersInjector(Provider<SearchContainerPresenter> mPresenterProvider, Provider<SearchState> mSearchStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSearchStateProvider = mSearchStateProvider;
  }

  public static MembersInjector<SearchContainerFragment> create(Provider<SearchContainerPresenter> mPresenterProvider, Provider<SearchState> mSearchStateProvider) {
    return new SearchContainerFragment_MembersInjector(mPresenterProvider, mSearchStateProvider);
  }

  /**
   * Overload for javax.inject providers: each one is wrapped by Providers.asDaggerProvider, so the
   * constructor only ever receives dagger.internal.Provider instances.
   */
  public static MembersInjector<SearchContainerFragment> create(javax.inject.Provider<SearchContainerPresenter> mPresenterProvider, javax.inject.Provider<SearchState> mSearchStateProvider) {
    return new SearchContainerFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider), Providers.asDaggerProvider(mSearchStateProvider));
  }

  @Override
  public void injectMembers(SearchContainerFragment instance) {
    // If fetching the search state throws, the presenter has already been assigned, so a failed
    // injection can leave the fragment half filled.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSearchState(instance, mSearchStateProvider.get());
  }

  public static void injectMPresenter(SearchContainerFragment instance, SearchContainerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSearchState(SearchContainerFragment instance, SearchState mSearchState) {
    instance.mSearchState = mSearchState;
  }
}
