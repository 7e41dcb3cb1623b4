/*
 * Fills a SalaryConfManager's mGetSalaryConfiguration field from a Dagger provider of
 * GetSalaryConfiguration each time injectMembers runs.
 */
package com.m104.presentation.manager;

import com.m104.presentation.domain.function.category.interactor.GetSalaryConfiguration;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SalaryConfManager_MembersInjector implements MembersInjector<SalaryConfManager> {
  private final Provider<GetSalaryConfiguration> mGetSalaryConfigurationProvider;

  public SalaryConfManager_MembersInjector(
      Provider<GetSalaryConfiguration> mGetSalaryConfigurationProvider) {
    this.mGetSalaryConfigurationProvider = mGetSalaryConfigurationProvider;
  }

  public static MembersInjector<SalaryConfManager> create(
      Provider<GetSalaryConfiguration> mGetSalaryConfigurationProvider) {
    return new SalaryConfManager_MembersInjector(mGetSalaryConfigurationProvider);
  }

  /**
   * This overload accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider,
   * so it yields the same injector as the other create.
   */
  public static MembersInjector<SalaryConfManager> create(
      javax.inject.Provider<GetSalaryConfiguration> mGetSalaryConfigurationProvider) {
    return new SalaryConfManager_MembersInjector(Providers.asDaggerProvider(mGetSalaryConfigurationProvider));
  }

  @Override
  public void injectMembers(SalaryConfManager instance) {
    // A fresh get() happens per injection; sharing of the instance depends on the binding's scope,
    // not on this injector.
    injectMGetSalaryConfiguration(instance, mGetSalaryConfigurationProvider.get());
  }

  public static void injectMGetSalaryConfiguration(SalaryConfManager instance,
      GetSalaryConfiguration mGetSalaryConfiguration) {
    // This assigns the field directly, so it must stay non-private and in this package.
    instance.mGetSalaryConfiguration = mGetSalaryConfiguration;
  }
}
