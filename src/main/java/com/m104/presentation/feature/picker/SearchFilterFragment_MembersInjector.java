/*
 * Injects a SearchFilterPresenter into a SearchFilterFragment. create chooses which kind of
 * provider to accept, injectMembers fetches one presenter per call, and injectPresenter assigns
 * it.
 */
package com.m104.presentation.feature.picker;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchFilterFragment_MembersInjector implements MembersInjector<SearchFilterFragment> {
  private final Provider<SearchFilterPresenter> presenterProvider;

  public SearchFilterFragment_MembersInjector(Provider<SearchFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFilterFragment> create(
      Provider<SearchFilterPresenter> presenterProvider) {
    return new SearchFilterFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<SearchFilterFragment> create(
      javax.inject.Provider<SearchFilterPresenter> presenterProvider) {
    return new SearchFilterFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(SearchFilterFragment instance) {
    // get() runs again on each injection, so a fragment injected a second time receives whatever
    // the provider returns then, which is the earlier presenter only if the binding shares one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchFilterFragment instance,
      SearchFilterPresenter presenter) {
    // The presenter is written straight to the field, so that field must not be private.
    instance.presenter = presenter;
  }
}
