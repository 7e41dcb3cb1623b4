/*
 * Builds GetBCChatAiClassificationMessageSetting objects for Dagger. A BCMessageRepository, a
 * ThreadExecutor and a PostExecutionThread are each obtained from a stored provider when get()
 * runs, then passed through newInstance to the constructor. The two create overloads accept
 * javax.inject or Dagger providers, and both produce a factory holding Dagger-type providers.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetBCChatAiClassificationMessageSetting_Factory implements Factory<GetBCChatAiClassificationMessageSetting> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetBCChatAiClassificationMessageSetting_Factory(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * All three providers are resolved anew per call, so each get() returns a distinct
   * GetBCChatAiClassificationMessageSetting; whether the repository or executors are shared
   * depends entirely on the providers' scoping.
   */
  @Override
  public GetBCChatAiClassificationMessageSetting get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Each javax.inject.Provider is passed through Providers.asDaggerProvider, so the constructor
   * only ever sees Dagger's provider type.
   */
  public static GetBCChatAiClassificationMessageSetting_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBCChatAiClassificationMessageSetting_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetBCChatAiClassificationMessageSetting_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBCChatAiClassificationMessageSetting_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds, passing them in the constructor's
   * parameter order.
   */
  public static GetBCChatAiClassificationMessageSetting newInstance(BCMessageRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetBCChatAiClassificationMessageSetting(repository, threadExecutor, postExecutionThread);
  }
}
