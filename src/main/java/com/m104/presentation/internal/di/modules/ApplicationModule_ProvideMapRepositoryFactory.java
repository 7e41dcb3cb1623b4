/*
 * Turns a MapDataRepository into the MapRepository binding by calling ApplicationModule.provideMapRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.MapDataRepository;
import com.m104.presentation.domain.function.map.repository.MapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for the MapRepository binding, built from the module and a provider of
 * MapDataRepository. get() pulls a MapDataRepository and hands it to the module through the static
 * provideMapRepository, which callers can also use directly.
 */
public final class ApplicationModule_ProvideMapRepositoryFactory implements Factory<MapRepository> {
  private final ApplicationModule module;

  /**
   * Read on each get(); whether that yields a new or a shared MapDataRepository is up to the
   * provider passed in.
   */
  private final Provider<MapDataRepository> repoProvider;

  public ApplicationModule_ProvideMapRepositoryFactory(ApplicationModule module,
      Provider<MapDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public MapRepository get() {
    // The repository is fetched before the module is called, so an exception from the provider
    // surfaces here and provideMapRepository is not reached.
    return provideMapRepository(module, repoProvider.get());
  }

  /**
   * Overload for a javax.inject.Provider: Providers.asDaggerProvider adapts it to dagger's
   * Provider type, which the field requires.
   */
  public static ApplicationModule_ProvideMapRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<MapDataRepository> repoProvider) {
    return new ApplicationModule_ProvideMapRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Overload for callers that already hold dagger's Provider; it is stored as given.
   */
  public static ApplicationModule_ProvideMapRepositoryFactory create(ApplicationModule module,
      Provider<MapDataRepository> repoProvider) {
    return new ApplicationModule_ProvideMapRepositoryFactory(module, repoProvider);
  }

  public static MapRepository provideMapRepository(ApplicationModule instance,
      MapDataRepository repo) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // binding does not hand out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapRepository(repo));
  }
}
