/*
 * A Dagger Factory that builds a VideoCallEntityDataMapper from a Context provider. get() reads
 * the provider and passes the value to newInstance, so each get() returns a new mapper.
 */
package com.m104.presentation.feature.video_call.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VideoCallEntityDataMapper_Factory implements Factory<VideoCallEntityDataMapper> {
  private final Provider<Context> contextProvider;

  public VideoCallEntityDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCallEntityDataMapper get() {
    // The context is fetched from the provider on every get() and is not cached in this factory.
    return newInstance(contextProvider.get());
  }

  public static VideoCallEntityDataMapper_Factory create(Provider<Context> contextProvider) {
    return new VideoCallEntityDataMapper_Factory(contextProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so both provider kinds lead to
   * the same constructor.
   */
  public static VideoCallEntityDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new VideoCallEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static VideoCallEntityDataMapper newInstance(Context context) {
    return new VideoCallEntityDataMapper(context);
  }
}
