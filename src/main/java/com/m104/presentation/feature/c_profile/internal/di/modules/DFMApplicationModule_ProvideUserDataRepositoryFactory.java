/*
 * Produces a UserProfileRepository: the concrete UserDataRepository comes from repoProvider on
 * each get() and passes unchanged through the module's provideUserDataRepository before a null
 * check.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import com.m104.presentation.data.repository.UserDataRepository;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DFMApplicationModule_ProvideUserDataRepositoryFactory implements Factory<UserProfileRepository> {
  private final DFMApplicationModule module;

  private final Provider<UserDataRepository> repoProvider;

  public DFMApplicationModule_ProvideUserDataRepositoryFactory(
      DFMApplicationModule module, Provider<UserDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UserProfileRepository get() {
    return provideUserDataRepository(module, repoProvider.get());
  }

  public static DFMApplicationModule_ProvideUserDataRepositoryFactory create(
      DFMApplicationModule module, javax.inject.Provider<UserDataRepository> repoProvider) {
    // Wraps a javax.inject provider so both create overloads feed the same constructor.
    return new DFMApplicationModule_ProvideUserDataRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static DFMApplicationModule_ProvideUserDataRepositoryFactory create(
      DFMApplicationModule module, Provider<UserDataRepository> repoProvider) {
    return new DFMApplicationModule_ProvideUserDataRepositoryFactory(module, repoProvider);
  }

  public static UserProfileRepository provideUserDataRepository(DFMApplicationModule instance,
      UserDataRepository repo) {
    // A null repo passed straight to this static method makes the module return null, and the
    // check throws here rather than in the caller's later use.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataRepository(repo));
  }
}
