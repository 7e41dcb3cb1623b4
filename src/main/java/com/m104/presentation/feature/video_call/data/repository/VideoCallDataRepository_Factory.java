/*
 * A Dagger Factory that builds a VideoCallDataRepository from three providers: context,
 * EnvDataStoreFactory and VideoCallEntityDataMapper. get() pulls one value from each provider and
 * passes them to newInstance, which calls the package-private constructor, so every get() creates
 * a new repository object. The two create overloads differ only in the provider type they accept;
 * the javax.inject form is adapted with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.video_call.data.repository;

import android.content.Context;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.feature.video_call.data.mapper.VideoCallEntityDataMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VideoCallDataRepository_Factory implements Factory<VideoCallDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<VideoCallEntityDataMapper> videoCallEntityDataMapperProvider;

  public VideoCallDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<VideoCallEntityDataMapper> videoCallEntityDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.videoCallEntityDataMapperProvider = videoCallEntityDataMapperProvider;
  }

  @Override
  public VideoCallDataRepository get() {
    // Providers are read in constructor order, the same order that newInstance and the repository
    // constructor expect.
    return newInstance(
        contextProvider.get(), envDataStoreFactoryProvider.get(), videoCallEntityDataMapperProvider.get());
  }

  public static VideoCallDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<VideoCallEntityDataMapper> videoCallEntityDataMapperProvider) {
    return new VideoCallDataRepository_Factory(
        contextProvider, envDataStoreFactoryProvider, videoCallEntityDataMapperProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each one, so callers holding the standard interface
   * can still build this factory.
   */
  public static VideoCallDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<VideoCallEntityDataMapper> videoCallEntityDataMapperProvider) {
    return new VideoCallDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(videoCallEntityDataMapperProvider));
  }

  /**
   * Static, so a repository can be built directly from values without any providers.
   */
  public static VideoCallDataRepository newInstance(
      Context context,
      EnvDataStoreFactory envDataStoreFactory,
      VideoCallEntityDataMapper videoCallEntityDataMapper) {
    return new VideoCallDataRepository(context, envDataStoreFactory, videoCallEntityDataMapper);
  }
}
