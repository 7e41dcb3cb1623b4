/*
 * Assembles GetBCChannelListView use cases for Dagger. The factory keeps providers for a
 * BCMessageRepository, a ThreadExecutor and a PostExecutionThread, and each get() resolves all
 * three and builds a new instance through newInstance. One create overload adapts javax.inject
 * providers, and the other takes Dagger providers as they are.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetBCChannelListView_Factory implements Factory<GetBCChannelListView> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetBCChannelListView_Factory(Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Builds a new GetBCChannelListView each time rather than caching one, so each caller gets its
   * own object backed by whatever the providers yield.
   */
  @Override
  public GetBCChannelListView get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Providers.asDaggerProvider turns each javax.inject.Provider into Dagger's type before the
   * factory stores it.
   */
  public static GetBCChannelListView_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBCChannelListView_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetBCChannelListView_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBCChannelListView_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Bypasses the providers entirely; arguments go to the constructor in the order repository,
   * thread executor, post-execution thread.
   */
  public static GetBCChannelListView newInstance(BCMessageRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetBCChannelListView(repository, threadExecutor, postExecutionThread);
  }
}
