/*
 * Creates DeleteReplyTemplateMessage instances on demand for Dagger. Providers for a
 * BCMessageRepository, a ThreadExecutor and a PostExecutionThread are held in final fields; get()
 * resolves each one and passes the results through newInstance to the constructor. The create
 * overloads take either javax.inject or Dagger providers, so callers of either kind can build this
 * factory.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteReplyTemplateMessage_Factory implements Factory<DeleteReplyTemplateMessage> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DeleteReplyTemplateMessage_Factory(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each request resolves the providers again and returns a new DeleteReplyTemplateMessage;
   * whether dependencies are reused between calls is decided by the providers, not here.
   */
  @Override
  public DeleteReplyTemplateMessage get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each incoming javax.inject.Provider via Providers.asDaggerProvider, so this overload and
   * the next construct identical factories.
   */
  public static DeleteReplyTemplateMessage_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteReplyTemplateMessage_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static DeleteReplyTemplateMessage_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteReplyTemplateMessage_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Used by get() and available to callers that already have the dependencies; the argument order
   * mirrors the constructor.
   */
  public static DeleteReplyTemplateMessage newInstance(BCMessageRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new DeleteReplyTemplateMessage(repository, threadExecutor, postExecutionThread);
  }
}
