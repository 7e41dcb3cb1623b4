/*
 * Turns a SearchDataRepository into the SearchRepository binding by calling ApplicationModule.provideSearchRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.SearchDataRepository;
import com.m104.presentation.domain.function.search.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for the SearchRepository binding, built from the module and a provider of
 * SearchDataRepository. get() fetches a SearchDataRepository and hands it to the module through
 * the static provideSearchRepository, which callers that already have a module and a repository
 * can use without a factory.
 */
public final class ApplicationModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final ApplicationModule module;

  /**
   * Called on each get(); whether it yields a new or a shared SearchDataRepository depends on the
   * provider supplied.
   */
  private final Provider<SearchDataRepository> repoProvider;

  public ApplicationModule_ProvideSearchRepositoryFactory(ApplicationModule module,
      Provider<SearchDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchRepository get() {
    // The provider runs first, so if it throws, provideSearchRepository is not called.
    return provideSearchRepository(module, repoProvider.get());
  }

  /**
   * Variant for a javax.inject.Provider, which Providers.asDaggerProvider adapts to the dagger
   * Provider type that the field needs.
   */
  public static ApplicationModule_ProvideSearchRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<SearchDataRepository> repoProvider) {
    return new ApplicationModule_ProvideSearchRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Variant for a dagger Provider, stored unchanged.
   */
  public static ApplicationModule_ProvideSearchRepositoryFactory create(ApplicationModule module,
      Provider<SearchDataRepository> repoProvider) {
    return new ApplicationModule_ProvideSearchRepositoryFactory(module, repoProvider);
  }

  public static SearchRepository provideSearchRepository(ApplicationModule instance,
      SearchDataRepository repo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // SearchRepository is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(repo));
  }
}
