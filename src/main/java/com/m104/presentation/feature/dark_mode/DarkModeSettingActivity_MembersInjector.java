/*
 * Assigns DarkModeSettingActivity's @Inject mPresenter field for Dagger. injectMembers takes one
 * presenter from the provider on each call and writes it straight into the field. This is why that
 * field must stay non-private and visible within the package. The javax.inject create overload
 * wraps its provider with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.dark_mode;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DarkModeSettingActivity_MembersInjector implements MembersInjector<DarkModeSettingActivity> {
  private final Provider<DarkModeSettingPresenter> mPresenterProvider;

  public DarkModeSettingActivity_MembersInjector(Provider<DarkModeSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DarkModeSettingActivity> create(
      Provider<DarkModeSettingPresenter> mPresenterProvider) {
    return new DarkModeSettingActivity_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<DarkModeSettingActivity> create(
      javax.inject.Provider<DarkModeSettingPresenter> mPresenterProvider) {
    return new DarkModeSettingActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(DarkModeSettingActivity instance) {
    // The provider is queried on every injection, so the presenter's scope is decided by the
    // provider and not here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DarkModeSettingActivity instance,
      DarkModeSettingPresenter mPresenter) {
    // This is a direct field write into the same package, with no checks on the value.
    instance.mPresenter = mPresenter;
  }
}
