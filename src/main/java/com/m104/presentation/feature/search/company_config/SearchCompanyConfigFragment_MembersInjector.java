/*
 * Fills the two injectable fields of a SearchCompanyConfigFragment for Dagger. The create
 * overloads store one provider for the presenter and one for the OrgSearchState. injectMembers
 * takes a value from each provider and hands it to a static setter that writes the field directly.
 * Other injection code can use those setters to fill a single field without building this
 * injector.
 */
package com.m104.presentation.feature.search.company_config;

import com.m104.presentation.feature.search.result.org.OrgSearchState;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchCompanyConfigFragment_MembersInjector implements MembersInjector<SearchCompanyConfigFragment> {
  private final Provider<SearchCompanyConfigPresenter> presenterProvider;

  private final Provider<OrgSearchState> searchStateProvider;

  public SearchCompanyConfigFragment_MembersInjector(
      Provider<SearchCompanyConfigPresenter> presenterProvider,
      Provider<OrgSearchState> searchStateProvider) {
    this.presenterProvider = presenterProvider;
    this.searchStateProvider = searchStateProvider;
  }

  public static MembersInjector<SearchCompanyConfigFragment> create(
      Provider<SearchCompanyConfigPresenter> presenterProvider,
      Provider<OrgSearchState> searchStateProvider) {
    return new SearchCompanyConfigFragment_MembersInjector(presenterProvider, searchStateProvider);
  }

  /**
   * Turns javax.inject providers into Dagger's Provider type with Providers.asDaggerProvider, so
   * callers holding either kind get the same injector.
   */
  public static MembersInjector<SearchCompanyConfigFragment> create(
      javax.inject.Provider<SearchCompanyConfigPresenter> presenterProvider,
      javax.inject.Provider<OrgSearchState> searchStateProvider) {
    return new SearchCompanyConfigFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(searchStateProvider));
  }

  @Override
  public void injectMembers(SearchCompanyConfigFragment instance) {
    // The presenter is set before the search state; whether each get() returns a new or shared
    // object is decided by the provider's binding, not here.
    injectPresenter(instance, presenterProvider.get());
    injectSearchState(instance, searchStateProvider.get());
  }

  public static void injectPresenter(SearchCompanyConfigFragment instance,
      SearchCompanyConfigPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSearchState(SearchCompanyConfigFragment instance,
      OrgSearchState searchState) {
    instance.searchState = searchState;
  }
}
