/*
 * Builds ChangeChatRoomChannelType objects for Dagger. Three stored providers supply a
 * BCMessageRepository, a ThreadExecutor and a PostExecutionThread, and every get() draws one value
 * from each and passes them to the constructor through newInstance. The two create overloads let
 * callers holding either javax.inject providers or Dagger's own provider type obtain the same
 * factory.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChangeChatRoomChannelType_Factory implements Factory<ChangeChatRoomChannelType> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChangeChatRoomChannelType_Factory(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * The providers are asked again on each call, so every get() yields a new
   * ChangeChatRoomChannelType; whether its dependencies are shared depends on how those providers
   * are scoped.
   */
  @Override
  public ChangeChatRoomChannelType get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Each javax.inject.Provider is wrapped by Providers.asDaggerProvider first, so both overloads
   * store the same provider type.
   */
  public static ChangeChatRoomChannelType_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeChatRoomChannelType_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ChangeChatRoomChannelType_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeChatRoomChannelType_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Argument order must match the constructor: repository, thread executor, post-execution thread.
   */
  public static ChangeChatRoomChannelType newInstance(BCMessageRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ChangeChatRoomChannelType(repository, threadExecutor, postExecutionThread);
  }
}
