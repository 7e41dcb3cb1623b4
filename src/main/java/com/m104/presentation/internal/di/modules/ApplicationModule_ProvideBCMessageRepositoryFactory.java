/*
 * Supplies BCMessageRepository by feeding a BCMessageDataRepository from its provider into
 * ApplicationModule.provideBCMessageRepository. The module instance is kept for the factory's
 * lifetime and reused on every call.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.BCMessageDataRepository;
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideBCMessageRepositoryFactory implements Factory<BCMessageRepository> {
  private final ApplicationModule module;

  /**
   * Not called until get(), so building the factory does not touch the data repository.
   */
  private final Provider<BCMessageDataRepository> repoProvider;

  public ApplicationModule_ProvideBCMessageRepositoryFactory(ApplicationModule module,
      Provider<BCMessageDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public BCMessageRepository get() {
    return provideBCMessageRepository(module, repoProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider; the other overload stores a
   * Dagger Provider as given.
   */
  public static ApplicationModule_ProvideBCMessageRepositoryFactory create(
      ApplicationModule module, javax.inject.Provider<BCMessageDataRepository> repoProvider) {
    return new ApplicationModule_ProvideBCMessageRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideBCMessageRepositoryFactory create(ApplicationModule module,
      Provider<BCMessageDataRepository> repoProvider) {
    return new ApplicationModule_ProvideBCMessageRepositoryFactory(module, repoProvider);
  }

  /**
   * Rejects a null return from the module method by throwing rather than passing it on.
   */
  public static BCMessageRepository provideBCMessageRepository(ApplicationModule instance,
      BCMessageDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideBCMessageRepository(repo));
  }
}
