/*
 * Dagger members injector for CompanyContactUserRealTimeFragment: sets its injected field (presenter) from the stored providers.
 */
package com.m104.presentation.feature.notify_user.realtime;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Sets the presenter field of a CompanyContactUserRealTimeFragment that already exists; the field
 * is assigned directly, so it must stay visible to this package.
 */
public final class CompanyContactUserRealTimeFragment_MembersInjector implements MembersInjector<CompanyContactUserRealTimeFragment> {
  private final Provider<CompanyContactUserRealTimePresenter> presenterProvider;

  public CompanyContactUserRealTimeFragment_MembersInjector(Provider<CompanyContactUserRealTimePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyContactUserRealTimeFragment> create(Provider<CompanyContactUserRealTimePresenter> presenterProvider) {
    return new CompanyContactUserRealTimeFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<CompanyContactUserRealTimeFragment> create(javax.inject.Provider<CompanyContactUserRealTimePresenter> presenterProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // produce an injector over the same provider type.
    return new CompanyContactUserRealTimeFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CompanyContactUserRealTimeFragment instance) {
    // Reads the provider at each injection. Calling injectMembers twice replaces the presenter
    // with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CompanyContactUserRealTimeFragment instance, CompanyContactUserRealTimePresenter presenter) {
    instance.presenter = presenter;
  }
}
