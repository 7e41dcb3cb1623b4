/*
 * Sets the presenter field on a PortfolioOverviewFragment for Dagger: injectMembers asks the
 * stored provider for one PortfolioOverviewPresenter and assigns it through injectMPresenter. Both
 * create overloads build the same injector, wrapping a javax.inject provider with
 * Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.c_profile.view.portfolio;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PortfolioOverviewFragment_MembersInjector implements MembersInjector<PortfolioOverviewFragment> {
  private final Provider<PortfolioOverviewPresenter> mPresenterProvider;

  public PortfolioOverviewFragment_MembersInjector(
      Provider<PortfolioOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PortfolioOverviewFragment> create(
      Provider<PortfolioOverviewPresenter> mPresenterProvider) {
    return new PortfolioOverviewFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<PortfolioOverviewFragment> create(
      javax.inject.Provider<PortfolioOverviewPresenter> mPresenterProvider) {
    return new PortfolioOverviewFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(PortfolioOverviewFragment instance) {
    // Calls get() on the provider each time a fragment is injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PortfolioOverviewFragment instance,
      PortfolioOverviewPresenter mPresenter) {
    // Assigns the field directly, so mPresenter has to stay visible to this package for the line
    // to compile.
    instance.mPresenter = mPresenter;
  }
}
