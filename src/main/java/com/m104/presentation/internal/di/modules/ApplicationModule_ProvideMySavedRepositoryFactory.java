/*
 * Turns a MySavedDataRepository into the MySavedRepository binding by calling ApplicationModule.provideMySavedRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.MySavedDataRepository;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for the MySavedRepository binding, built from the module and a provider of
 * MySavedDataRepository. get() obtains a MySavedDataRepository and routes it through the static
 * provideMySavedRepository into the module, and that static method also serves callers that
 * already have a module and a repository.
 */
public final class ApplicationModule_ProvideMySavedRepositoryFactory implements Factory<MySavedRepository> {
  private final ApplicationModule module;

  /**
   * Consulted on every get(); whether each call yields a new or shared MySavedDataRepository is
   * decided by the provider passed in.
   */
  private final Provider<MySavedDataRepository> repoProvider;

  public ApplicationModule_ProvideMySavedRepositoryFactory(ApplicationModule module,
      Provider<MySavedDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public MySavedRepository get() {
    // The repository is obtained before the module call, so a provider failure stops here and
    // provideMySavedRepository is not reached.
    return provideMySavedRepository(module, repoProvider.get());
  }

  /**
   * Variant for a javax.inject.Provider, which Providers.asDaggerProvider adapts to dagger's
   * Provider type that the field needs.
   */
  public static ApplicationModule_ProvideMySavedRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<MySavedDataRepository> repoProvider) {
    return new ApplicationModule_ProvideMySavedRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Variant for a dagger Provider, kept as passed.
   */
  public static ApplicationModule_ProvideMySavedRepositoryFactory create(ApplicationModule module,
      Provider<MySavedDataRepository> repoProvider) {
    return new ApplicationModule_ProvideMySavedRepositoryFactory(module, repoProvider);
  }

  public static MySavedRepository provideMySavedRepository(ApplicationModule instance,
      MySavedDataRepository repo) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so no
    // null MySavedRepository is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMySavedRepository(repo));
  }
}
