/*
 * Dagger members injector for CompanyContactUserSettingActivity: sets its injected field (presenter) from the stored providers.
 */
package com.m104.presentation.feature.notify_user.setting;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The stored provider is read once per injectMembers call, and its result is assigned to the
 * activity's presenter field, which must be visible from this package.
 */
public final class CompanyContactUserSettingActivity_MembersInjector implements MembersInjector<CompanyContactUserSettingActivity> {
  private final Provider<CompanyContactUserSettingPresenter> presenterProvider;

  public CompanyContactUserSettingActivity_MembersInjector(Provider<CompanyContactUserSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyContactUserSettingActivity> create(Provider<CompanyContactUserSettingPresenter> presenterProvider) {
    return new CompanyContactUserSettingActivity_MembersInjector(presenterProvider);
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider, so both create overloads yield
   * an injector over the same provider type.
   */
  public static MembersInjector<CompanyContactUserSettingActivity> create(javax.inject.Provider<CompanyContactUserSettingPresenter> presenterProvider) {
    return new CompanyContactUserSettingActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CompanyContactUserSettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that component code can set the field without building an injector; it overwrites
   * any presenter already there.
   */
  public static void injectPresenter(CompanyContactUserSettingActivity instance, CompanyContactUserSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
