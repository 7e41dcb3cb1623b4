/*
 * Supplies the FilterRepository binding: get() obtains a FilterDataRepository from the stored
 * provider and hands it to ApplicationModule.provideFilterRepository via the static helper, which
 * checks the result for null.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.FilterDataRepository;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideFilterRepositoryFactory implements Factory<FilterRepository> {
  private final ApplicationModule module;

  private final Provider<FilterDataRepository> repoProvider;

  public ApplicationModule_ProvideFilterRepositoryFactory(ApplicationModule module,
      Provider<FilterDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  /**
   * Runs the provider and module method on every call; this factory keeps no copy of what it
   * returns.
   */
  @Override
  public FilterRepository get() {
    return provideFilterRepository(module, repoProvider.get());
  }

  /**
   * Either create overload yields an equivalent factory; this one first wraps a
   * javax.inject.Provider.
   */
  public static ApplicationModule_ProvideFilterRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<FilterDataRepository> repoProvider) {
    return new ApplicationModule_ProvideFilterRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideFilterRepositoryFactory create(ApplicationModule module,
      Provider<FilterDataRepository> repoProvider) {
    return new ApplicationModule_ProvideFilterRepositoryFactory(module, repoProvider);
  }

  /**
   * Throws when the module returns null, so callers never see a null FilterRepository from here.
   */
  public static FilterRepository provideFilterRepository(ApplicationModule instance,
      FilterDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterRepository(repo));
  }
}
