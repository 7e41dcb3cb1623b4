/*
 * Turns a NotifyDataRepository into the NotifyRepository binding by calling ApplicationModule.provideNotifyRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.NotifyDataRepository;
import com.m104.presentation.domain.function.notify.repository.NotifyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for the NotifyRepository binding, built from the module and a provider of
 * NotifyDataRepository. get() takes a NotifyDataRepository from the provider and hands it to the
 * module via the static provideNotifyRepository, which can also be called on its own with both
 * arguments.
 */
public final class ApplicationModule_ProvideNotifyRepositoryFactory implements Factory<NotifyRepository> {
  private final ApplicationModule module;

  /**
   * Read each time get() runs; whether the NotifyDataRepository is new or shared is up to this
   * provider.
   */
  private final Provider<NotifyDataRepository> repoProvider;

  public ApplicationModule_ProvideNotifyRepositoryFactory(ApplicationModule module,
      Provider<NotifyDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public NotifyRepository get() {
    // The provider is called before the module, so an exception from it means
    // provideNotifyRepository is never invoked.
    return provideNotifyRepository(module, repoProvider.get());
  }

  /**
   * For a javax.inject.Provider: Providers.asDaggerProvider adapts it to dagger's Provider type
   * that the field is declared with.
   */
  public static ApplicationModule_ProvideNotifyRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<NotifyDataRepository> repoProvider) {
    return new ApplicationModule_ProvideNotifyRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * For a dagger Provider, which is stored unchanged.
   */
  public static ApplicationModule_ProvideNotifyRepositoryFactory create(ApplicationModule module,
      Provider<NotifyDataRepository> repoProvider) {
    return new ApplicationModule_ProvideNotifyRepositoryFactory(module, repoProvider);
  }

  public static NotifyRepository provideNotifyRepository(ApplicationModule instance,
      NotifyDataRepository repo) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so this
    // binding cannot yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifyRepository(repo));
  }
}
