/*
 * Turns FilterDataRepository into the FilterRepository binding: get() asks repoProvider for the
 * concrete repository, the module returns that same object typed as the interface, and a null
 * result is rejected.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import com.m104.presentation.data.repository.FilterDataRepository;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DFMApplicationModule_ProvideFilterRepositoryFactory implements Factory<FilterRepository> {
  private final DFMApplicationModule module;

  private final Provider<FilterDataRepository> repoProvider;

  /**
   * Stores both arguments without checking them; a null module or provider shows up only as a
   * NullPointerException inside get().
   */
  public DFMApplicationModule_ProvideFilterRepositoryFactory(
      DFMApplicationModule module, Provider<FilterDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public FilterRepository get() {
    return provideFilterRepository(module, repoProvider.get());
  }

  public static DFMApplicationModule_ProvideFilterRepositoryFactory create(
      DFMApplicationModule module, javax.inject.Provider<FilterDataRepository> repoProvider) {
    // Two create overloads let callers holding either a javax.inject provider or a Dagger provider
    // reach the same constructor; the javax.inject one is wrapped first.
    return new DFMApplicationModule_ProvideFilterRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static DFMApplicationModule_ProvideFilterRepositoryFactory create(
      DFMApplicationModule module, Provider<FilterDataRepository> repoProvider) {
    return new DFMApplicationModule_ProvideFilterRepositoryFactory(module, repoProvider);
  }

  public static FilterRepository provideFilterRepository(DFMApplicationModule instance,
      FilterDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterRepository(repo));
  }
}
