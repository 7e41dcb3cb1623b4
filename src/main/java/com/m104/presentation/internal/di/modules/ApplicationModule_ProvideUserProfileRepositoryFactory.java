/*
 * Turns an UserDataRepository into the UserProfileRepository binding by calling ApplicationModule.provideUserProfileRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.UserDataRepository;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory that binds UserProfileRepository from a UserDataRepository, built from the module
 * and a provider of UserDataRepository. get() asks the provider for a UserDataRepository and sends
 * it through the static provideUserProfileRepository into the module, and the static method also
 * lets callers with both arguments skip building a factory.
 */
public final class ApplicationModule_ProvideUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final ApplicationModule module;

  /**
   * Read on each get(); whether it supplies a new or a shared UserDataRepository depends on the
   * provider passed to the constructor.
   */
  private final Provider<UserDataRepository> repoProvider;

  public ApplicationModule_ProvideUserProfileRepositoryFactory(ApplicationModule module,
      Provider<UserDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UserProfileRepository get() {
    // The provider is called before the module, so an exception from it means
    // provideUserProfileRepository is never invoked.
    return provideUserProfileRepository(module, repoProvider.get());
  }

  /**
   * Takes a javax.inject.Provider and adapts it with Providers.asDaggerProvider, since the field
   * is declared with dagger's Provider type.
   */
  public static ApplicationModule_ProvideUserProfileRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<UserDataRepository> repoProvider) {
    return new ApplicationModule_ProvideUserProfileRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Takes dagger's Provider and stores it unchanged.
   */
  public static ApplicationModule_ProvideUserProfileRepositoryFactory create(ApplicationModule module,
      Provider<UserDataRepository> repoProvider) {
    return new ApplicationModule_ProvideUserProfileRepositoryFactory(module, repoProvider);
  }

  public static UserProfileRepository provideUserProfileRepository(ApplicationModule instance,
      UserDataRepository repo) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so this
    // binding cannot hand out a null UserProfileRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileRepository(repo));
  }
}
