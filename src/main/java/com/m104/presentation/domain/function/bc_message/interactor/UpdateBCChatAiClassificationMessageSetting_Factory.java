/*
 * Supplies UpdateBCChatAiClassificationMessageSetting objects to Dagger. The factory holds
 * providers for the message repository, the thread executor and the post-execution thread.
 * Building the factory never touches them. Each get() calls all three, repository first, and
 * passes the values straight to the constructor through newInstance. Repeated get() calls make
 * separate objects, though whether their dependencies are shared depends on the providers given.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateBCChatAiClassificationMessageSetting_Factory implements Factory<UpdateBCChatAiClassificationMessageSetting> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateBCChatAiClassificationMessageSetting_Factory(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateBCChatAiClassificationMessageSetting get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before storing it, so the
   * constructor only ever sees Dagger's provider type.
   */
  public static UpdateBCChatAiClassificationMessageSetting_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateBCChatAiClassificationMessageSetting_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UpdateBCChatAiClassificationMessageSetting_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateBCChatAiClassificationMessageSetting_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * This static entry point needs no providers and suits code that already holds the three
   * dependencies. get() also routes through it, so construction happens in one place.
   */
  public static UpdateBCChatAiClassificationMessageSetting newInstance(
      BCMessageRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UpdateBCChatAiClassificationMessageSetting(repository, threadExecutor, postExecutionThread);
  }
}
