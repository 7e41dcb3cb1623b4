/*
 * Dagger members injector that sets the mPresenter field of an existing PortfolioEditFragment to a
 * PortfolioEditPresenter taken from the stored provider.
 */
package com.m104.presentation.feature.c_profile.view.portfolio;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PortfolioEditFragment_MembersInjector implements MembersInjector<PortfolioEditFragment> {
  private final Provider<PortfolioEditPresenter> mPresenterProvider;

  public PortfolioEditFragment_MembersInjector(
      Provider<PortfolioEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PortfolioEditFragment> create(
      Provider<PortfolioEditPresenter> mPresenterProvider) {
    return new PortfolioEditFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<PortfolioEditFragment> create(
      javax.inject.Provider<PortfolioEditPresenter> mPresenterProvider) {
    // Wraps the javax.inject provider so both create() overloads reach the same constructor.
    return new PortfolioEditFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(PortfolioEditFragment instance) {
    // The provider is queried on every injection, so sharing of presenters between fragments is
    // decided by its scope, not here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PortfolioEditFragment instance,
      PortfolioEditPresenter mPresenter) {
    // Assigns the field directly, which requires mPresenter to be non-private.
    instance.mPresenter = mPresenter;
  }
}
