/*
 * Dagger factory for ApplyHistoryNavigator: builds it from 1 provider; newInstance calls the constructor.
 */
package com.m104.presentation.feature.apply_history.navigate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new ApplyHistoryNavigator around whatever ApplyHistoryPresenter its provider returns
 * each time get() is called; the presenter is requested only inside get(), never when the factory
 * is created. The create overload taking a javax.inject provider wraps it with
 * Providers.asDaggerProvider first.
 */
public final class ApplyHistoryNavigator_Factory implements Factory<ApplyHistoryNavigator> {
  private final Provider<ApplyHistoryPresenter> mPresenterProvider;

  public ApplyHistoryNavigator_Factory(Provider<ApplyHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public ApplyHistoryNavigator get() {
    // The presenter is passed on unchanged, so a provider that returns one shared presenter makes
    // every navigator hold that same presenter.
    return newInstance(mPresenterProvider.get());
  }

  public static ApplyHistoryNavigator_Factory create(javax.inject.Provider<ApplyHistoryPresenter> mPresenterProvider) {
    return new ApplyHistoryNavigator_Factory(Providers.asDaggerProvider(mPresenterProvider));
  }

  public static ApplyHistoryNavigator_Factory create(Provider<ApplyHistoryPresenter> mPresenterProvider) {
    return new ApplyHistoryNavigator_Factory(mPresenterProvider);
  }

  public static ApplyHistoryNavigator newInstance(ApplyHistoryPresenter mPresenter) {
    return new ApplyHistoryNavigator(mPresenter);
  }
}
