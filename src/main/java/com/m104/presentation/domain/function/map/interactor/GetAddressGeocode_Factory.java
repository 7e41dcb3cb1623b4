/*
 * Builds GetAddressGeocode use cases from three providers: a map repository, a thread executor and
 * a post-execution thread. The constructor stores the providers. Each call to get() pulls one
 * value from each provider and hands them to newInstance, so the factory holds no state beyond
 * those three references.
 */
package com.m104.presentation.domain.function.map.interactor;

import com.m104.presentation.domain.function.map.repository.MapRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetAddressGeocode_Factory implements Factory<GetAddressGeocode> {
  private final Provider<MapRepository> mapRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetAddressGeocode_Factory(Provider<MapRepository> mapRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetAddressGeocode get() {
    // Each call asks every provider afresh and builds a new GetAddressGeocode. Whether the three
    // dependencies are shared between instances depends only on what the providers return.
    return newInstance(mapRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers by wrapping each with Providers.asDaggerProvider before storing
   * them, so both create overloads end up filling the same fields.
   */
  public static GetAddressGeocode_Factory create(javax.inject.Provider<MapRepository> mapRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetAddressGeocode_Factory(Providers.asDaggerProvider(mapRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetAddressGeocode_Factory create(Provider<MapRepository> mapRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetAddressGeocode_Factory(mapRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The argument order matches the GetAddressGeocode constructor. Callers can use this directly to
   * build one without any provider.
   */
  public static GetAddressGeocode newInstance(MapRepository mapRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetAddressGeocode(mapRepository, threadExecutor, postExecutionThread);
  }
}
