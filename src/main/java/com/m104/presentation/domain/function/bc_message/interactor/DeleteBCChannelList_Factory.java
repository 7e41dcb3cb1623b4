/*
 * Produces DeleteBCChannelList objects for Dagger. A BCMessageRepository, a ThreadExecutor and a
 * PostExecutionThread each come from a stored provider, and get() pulls one of each and builds the
 * use case through newInstance. Two create overloads accept either javax.inject or Dagger provider
 * types and end with the same factory.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteBCChannelList_Factory implements Factory<DeleteBCChannelList> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DeleteBCChannelList_Factory(Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Asks all three providers afresh on every call, so two get() calls return two separate
   * DeleteBCChannelList objects, even when the providers return shared dependencies.
   */
  @Override
  public DeleteBCChannelList get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider so that only one kind of
   * provider is ever stored in the fields.
   */
  public static DeleteBCChannelList_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteBCChannelList_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static DeleteBCChannelList_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteBCChannelList_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs directly from ready-made dependencies, in the constructor's order: repository,
   * thread executor, post-execution thread.
   */
  public static DeleteBCChannelList newInstance(BCMessageRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new DeleteBCChannelList(repository, threadExecutor, postExecutionThread);
  }
}
