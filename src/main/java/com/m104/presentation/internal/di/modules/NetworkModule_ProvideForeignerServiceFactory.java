/*
 * Supplies a ForeignerService by taking a Retrofit instance from an injected provider and passing
 * it to NetworkModule.provideForeignerService. Either create overload builds the factory, and each
 * get() fetches the Retrofit and calls the static helper.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.net.ForeignerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideForeignerServiceFactory implements Factory<ForeignerService> {
  private final NetworkModule module;

  /**
   * Queried on every get(). Whether the same Retrofit is shared depends on this provider's scope,
   * since the factory stores nothing.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideForeignerServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForeignerService get() {
    return provideForeignerService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideForeignerServiceFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Converts a javax.inject provider so that both overloads keep the dagger.internal.Provider
    // type.
    return new NetworkModule_ProvideForeignerServiceFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideForeignerServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideForeignerServiceFactory(module, retrofitProvider);
  }

  public static ForeignerService provideForeignerService(NetworkModule instance, Retrofit retrofit) {
    // Rejects a null service from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideForeignerService(retrofit));
  }
}
