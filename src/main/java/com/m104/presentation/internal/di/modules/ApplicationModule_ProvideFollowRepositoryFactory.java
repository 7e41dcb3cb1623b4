/*
 * Maps a FollowDataRepository to the FollowRepository binding through
 * ApplicationModule.provideFollowRepository, resolving the data repository from a provider each
 * time an instance is asked for.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.FollowDataRepository;
import com.m104.presentation.domain.function.follow.repository.FollowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideFollowRepositoryFactory implements Factory<FollowRepository> {
  private final ApplicationModule module;

  /**
   * Invoked on every get(), not at construction.
   */
  private final Provider<FollowDataRepository> repoProvider;

  public ApplicationModule_ProvideFollowRepositoryFactory(ApplicationModule module,
      Provider<FollowDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public FollowRepository get() {
    return provideFollowRepository(module, repoProvider.get());
  }

  /**
   * Variant for javax.inject.Provider callers; Providers.asDaggerProvider adapts it so the field
   * type stays the same.
   */
  public static ApplicationModule_ProvideFollowRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<FollowDataRepository> repoProvider) {
    return new ApplicationModule_ProvideFollowRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideFollowRepositoryFactory create(ApplicationModule module,
      Provider<FollowDataRepository> repoProvider) {
    return new ApplicationModule_ProvideFollowRepositoryFactory(module, repoProvider);
  }

  /**
   * Static so it can run without a factory; it calls the module method and throws if the result is
   * null rather than returning it.
   */
  public static FollowRepository provideFollowRepository(ApplicationModule instance,
      FollowDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideFollowRepository(repo));
  }
}
