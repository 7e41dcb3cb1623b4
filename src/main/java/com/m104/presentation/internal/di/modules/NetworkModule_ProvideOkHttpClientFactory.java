/*
 * Supplies the OkHttpClient by sending every get() through a static helper to
 * NetworkModule.provideOkHttpClient.
 */
package com.m104.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttpClient binding. Each get() calls NetworkModule.provideOkHttpClient,
 * which builds a new client with 60-second timeouts, reads the cookie jar again and adds the
 * block-page check.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so no null
    // client is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
