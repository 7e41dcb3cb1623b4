/*
 * Supplies a VoIPRepository by passing a VoIPDataRepository from an injected provider to
 * ApplicationModule.provideVoIPRepository. Either create overload builds the factory, and every
 * get() pulls the dependency and then calls the static helper.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.VoIPDataRepository;
import com.m104.presentation.domain.function.video_call.repository.VoIPRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideVoIPRepositoryFactory implements Factory<VoIPRepository> {
  private final ApplicationModule module;

  /**
   * Read on each get() with no caching here, so the lifetime of the data repository is whatever
   * this provider gives.
   */
  private final Provider<VoIPDataRepository> repoProvider;

  public ApplicationModule_ProvideVoIPRepositoryFactory(ApplicationModule module,
      Provider<VoIPDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public VoIPRepository get() {
    return provideVoIPRepository(module, repoProvider.get());
  }

  public static ApplicationModule_ProvideVoIPRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<VoIPDataRepository> repoProvider) {
    // Adapts the javax.inject provider so that both entry points keep one provider type.
    return new ApplicationModule_ProvideVoIPRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideVoIPRepositoryFactory create(ApplicationModule module,
      Provider<VoIPDataRepository> repoProvider) {
    return new ApplicationModule_ProvideVoIPRepositoryFactory(module, repoProvider);
  }

  public static VoIPRepository provideVoIPRepository(ApplicationModule instance,
      VoIPDataRepository repo) {
    // A null from the module method becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVoIPRepository(repo));
  }
}
