/*
 * Builds ApplyNavigator objects for Dagger: each get call asks the presenter provider for an
 * ApplyPresenter and passes it to newInstance, so a navigator holds whatever instance that
 * provider yields, shared or new.
 */
package com.m104.presentation.feature.apply.navigate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplyNavigator_Factory implements Factory<ApplyNavigator> {
  private final Provider<ApplyPresenter> mPresenterProvider;

  public ApplyNavigator_Factory(Provider<ApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public ApplyNavigator get() {
    return newInstance(mPresenterProvider.get());
  }

  public static ApplyNavigator_Factory create(
      javax.inject.Provider<ApplyPresenter> mPresenterProvider) {
    return new ApplyNavigator_Factory(Providers.asDaggerProvider(mPresenterProvider));
  }

  public static ApplyNavigator_Factory create(Provider<ApplyPresenter> mPresenterProvider) {
    return new ApplyNavigator_Factory(mPresenterProvider);
  }

  // Static entry that skips the provider, for callers that already hold a presenter.
  public static ApplyNavigator newInstance(ApplyPresenter mPresenter) {
    return new ApplyNavigator(mPresenter);
  }
}
