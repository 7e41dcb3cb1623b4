/*
 * Supplies a SearchFilterOrgActivity with its presenter by direct field assignment. The create
 * overloads wrap a provider, adapting a javax.inject one when needed, and injectMembers pulls a
 * value from it on each call and hands it to injectPresenter.
 */
package com.m104.presentation.feature.search.exclude;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchFilterOrgActivity_MembersInjector implements MembersInjector<SearchFilterOrgActivity> {
  private final Provider<SearchFilterOrgPresenter> presenterProvider;

  public SearchFilterOrgActivity_MembersInjector(
      Provider<SearchFilterOrgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFilterOrgActivity> create(
      Provider<SearchFilterOrgPresenter> presenterProvider) {
    return new SearchFilterOrgActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<SearchFilterOrgActivity> create(
      javax.inject.Provider<SearchFilterOrgPresenter> presenterProvider) {
    return new SearchFilterOrgActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(SearchFilterOrgActivity instance) {
    // The provider is asked again on every call, so whether two activities share one presenter
    // depends on the provider's scoping, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SearchFilterOrgActivity instance, SearchFilterOrgPresenter presenter) {
    instance.presenter = presenter;
  }
}
