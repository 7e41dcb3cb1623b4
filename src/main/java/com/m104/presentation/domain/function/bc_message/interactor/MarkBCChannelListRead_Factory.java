/*
 * Dagger factory for MarkBCChannelListRead: holds one provider per constructor argument and, on each get(),
 * builds a new MarkBCChannelListRead from their current values through newInstance.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Nothing is cached, so each get call gives the caller its own MarkBCChannelListRead.
 */
public final class MarkBCChannelListRead_Factory implements Factory<MarkBCChannelListRead> {
  /**
   * This provider supplies the BCMessageRepository; like the other two providers, it is read only
   * inside get.
   */
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The constructor stores the three Dagger providers exactly as passed and checks none of them
   * for null.
   */
  public MarkBCChannelListRead_Factory(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MarkBCChannelListRead get() {
    // The providers are read in the MarkBCChannelListRead constructor order: repository, thread
    // executor, post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MarkBCChannelListRead_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Plain javax.inject providers are adapted one by one with Providers.asDaggerProvider before
    // the factory is built.
    return new MarkBCChannelListRead_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static MarkBCChannelListRead_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // This overload takes Dagger providers, which already match the fields, so no adapting is
    // done.
    return new MarkBCChannelListRead_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static MarkBCChannelListRead newInstance(
      BCMessageRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // MarkBCChannelListRead has a package-private constructor, so code in other packages that
    // holds the repository and both thread objects builds it through this method.
    return new MarkBCChannelListRead(repository, threadExecutor, postExecutionThread);
  }
}
