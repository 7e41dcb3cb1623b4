/*
 * Dagger factory that builds a UserCacheImpl from four providers, for a context, a serializer, a
 * file manager and a thread executor. The providers are stored at construction and queried again
 * on every get, so each instance receives whatever they supply at that moment.
 */
package com.m104.presentation.data.cache;

import android.content.Context;

import com.m104.presentation.data.cache.serializer.Serializer;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserCacheImpl_Factory implements Factory<UserCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<ThreadExecutor> executorProvider;

  public UserCacheImpl_Factory(Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ThreadExecutor> executorProvider) {
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public UserCacheImpl get() {
    // Each provider is asked once per call, in the order context, serializer, file manager,
    // executor, which matches the constructor's parameter order.
    return newInstance(contextProvider.get(), serializerProvider.get(), fileManagerProvider.get(), executorProvider.get());
  }

  /**
   * Takes javax.inject providers and wraps each one with Providers.asDaggerProvider, so both kinds
   * of provider reach the same constructor.
   */
  public static UserCacheImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Serializer> serializerProvider,
      javax.inject.Provider<FileManager> fileManagerProvider,
      javax.inject.Provider<ThreadExecutor> executorProvider) {
    return new UserCacheImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(serializerProvider), Providers.asDaggerProvider(fileManagerProvider), Providers.asDaggerProvider(executorProvider));
  }

  public static UserCacheImpl_Factory create(Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ThreadExecutor> executorProvider) {
    return new UserCacheImpl_Factory(contextProvider, serializerProvider, fileManagerProvider, executorProvider);
  }

  /**
   * Builds an instance directly from dependencies that are already resolved, without going through
   * any provider.
   */
  public static UserCacheImpl newInstance(Context context, Serializer serializer,
      FileManager fileManager, ThreadExecutor executor) {
    return new UserCacheImpl(context, serializer, fileManager, executor);
  }
}
