/*
 * Turns a MatchDataRepository into the MatchRepository binding by calling ApplicationModule.provideMatchRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.MatchDataRepository;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for the MatchRepository binding, built from the module and a provider of
 * MatchDataRepository. get() fetches a MatchDataRepository and passes it through the static
 * provideMatchRepository to the module, and the static method can also be called directly with a
 * module and a repository.
 */
public final class ApplicationModule_ProvideMatchRepositoryFactory implements Factory<MatchRepository> {
  private final ApplicationModule module;

  /**
   * Asked once per get(); whether that returns a new or shared MatchDataRepository depends on the
   * provider supplied.
   */
  private final Provider<MatchDataRepository> repoProvider;

  public ApplicationModule_ProvideMatchRepositoryFactory(ApplicationModule module,
      Provider<MatchDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public MatchRepository get() {
    // The provider runs first, so if it throws, the module's provideMatchRepository is never
    // called.
    return provideMatchRepository(module, repoProvider.get());
  }

  /**
   * Takes a javax.inject.Provider and adapts it with Providers.asDaggerProvider, because the field
   * holds dagger's own Provider type.
   */
  public static ApplicationModule_ProvideMatchRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<MatchDataRepository> repoProvider) {
    return new ApplicationModule_ProvideMatchRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Takes dagger's Provider and stores it without wrapping.
   */
  public static ApplicationModule_ProvideMatchRepositoryFactory create(ApplicationModule module,
      Provider<MatchDataRepository> repoProvider) {
    return new ApplicationModule_ProvideMatchRepositoryFactory(module, repoProvider);
  }

  public static MatchRepository provideMatchRepository(ApplicationModule instance,
      MatchDataRepository repo) {
    // A null result from the module makes checkNotNullFromProvides throw NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchRepository(repo));
  }
}
