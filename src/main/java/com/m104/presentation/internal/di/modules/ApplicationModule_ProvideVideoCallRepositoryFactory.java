/*
 * Supplies a VideoCallRepository by passing a VideoCallDataRepository, taken from an injected
 * provider, to ApplicationModule.provideVideoCallRepository. Callers build the factory through
 * either create overload, and each get() fetches the dependency and routes it through the static
 * helper.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.feature.video_call.data.repository.VideoCallDataRepository;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideVideoCallRepositoryFactory implements Factory<VideoCallRepository> {
  private final ApplicationModule module;

  /**
   * Queried on every get(). The factory caches nothing, so any reuse depends on how this provider
   * is scoped.
   */
  private final Provider<VideoCallDataRepository> repoProvider;

  public ApplicationModule_ProvideVideoCallRepositoryFactory(
      ApplicationModule module, Provider<VideoCallDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public VideoCallRepository get() {
    return provideVideoCallRepository(module, repoProvider.get());
  }

  public static ApplicationModule_ProvideVideoCallRepositoryFactory create(
      ApplicationModule module, javax.inject.Provider<VideoCallDataRepository> repoProvider) {
    // Wraps a javax.inject provider so that both overloads store the same dagger.internal.Provider
    // type.
    return new ApplicationModule_ProvideVideoCallRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideVideoCallRepositoryFactory create(
      ApplicationModule module, Provider<VideoCallDataRepository> repoProvider) {
    return new ApplicationModule_ProvideVideoCallRepositoryFactory(module, repoProvider);
  }

  public static VideoCallRepository provideVideoCallRepository(ApplicationModule instance,
      VideoCallDataRepository repo) {
    // Throws NullPointerException if the module method returns null, so a null repository never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCallRepository(repo));
  }
}
