/*
 * Injects a LanguageOverviewPresenter into a LanguageOverviewFragment by writing its mPresenter
 * field, so that field must be reachable from this package and not private. injectMembers fetches
 * the presenter from the provider each time it runs. create accepts either provider type and wraps
 * a javax.inject one with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.c_profile.view.language;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LanguageOverviewFragment_MembersInjector implements MembersInjector<LanguageOverviewFragment> {
  private final Provider<LanguageOverviewPresenter> mPresenterProvider;

  public LanguageOverviewFragment_MembersInjector(Provider<LanguageOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LanguageOverviewFragment> create(
      Provider<LanguageOverviewPresenter> mPresenterProvider) {
    return new LanguageOverviewFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<LanguageOverviewFragment> create(
      javax.inject.Provider<LanguageOverviewPresenter> mPresenterProvider) {
    return new LanguageOverviewFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(LanguageOverviewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a caller can set the field with a presenter it already built, without a provider.
   */
  public static void injectMPresenter(LanguageOverviewFragment instance,
      LanguageOverviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
