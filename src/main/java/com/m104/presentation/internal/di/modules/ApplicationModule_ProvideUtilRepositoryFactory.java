/*
 * Turns an UtilDataRepository into the UtilRepository binding by calling ApplicationModule.provideUtilRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.UtilDataRepository;
import com.m104.presentation.domain.function.util.repository.UtilRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for the UtilRepository binding, built from the module and a provider of
 * UtilDataRepository. get() obtains a UtilDataRepository and passes it to the module through the
 * static provideUtilRepository, which can also be called directly with both arguments.
 */
public final class ApplicationModule_ProvideUtilRepositoryFactory implements Factory<UtilRepository> {
  private final ApplicationModule module;

  /**
   * Consulted on each get(); whether it returns a new or a shared UtilDataRepository is decided by
   * the provider supplied.
   */
  private final Provider<UtilDataRepository> repoProvider;

  public ApplicationModule_ProvideUtilRepositoryFactory(ApplicationModule module,
      Provider<UtilDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UtilRepository get() {
    // The repository is fetched first, so if the provider throws, provideUtilRepository is not
    // reached.
    return provideUtilRepository(module, repoProvider.get());
  }

  /**
   * Overload for a javax.inject.Provider, adapted by Providers.asDaggerProvider to the dagger
   * Provider type that the field requires.
   */
  public static ApplicationModule_ProvideUtilRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<UtilDataRepository> repoProvider) {
    return new ApplicationModule_ProvideUtilRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Overload for a dagger Provider, kept as passed.
   */
  public static ApplicationModule_ProvideUtilRepositoryFactory create(ApplicationModule module,
      Provider<UtilDataRepository> repoProvider) {
    return new ApplicationModule_ProvideUtilRepositoryFactory(module, repoProvider);
  }

  public static UtilRepository provideUtilRepository(ApplicationModule instance,
      UtilDataRepository repo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // UtilRepository never reaches injection.
    return Preconditions.checkNotNullFromProvides(instance.provideUtilRepository(repo));
  }
}
