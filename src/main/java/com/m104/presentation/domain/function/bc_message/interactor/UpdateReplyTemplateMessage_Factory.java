/*
 * Creates UpdateReplyTemplateMessage objects for Dagger out of three stored providers: repository,
 * thread executor and post-execution thread. A factory comes from either create method and keeps
 * the providers untouched until get() is called. get() then resolves them in declaration order and
 * calls newInstance, which simply invokes the constructor. No result is cached, so each call
 * produces a new object.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateReplyTemplateMessage_Factory implements Factory<UpdateReplyTemplateMessage> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateReplyTemplateMessage_Factory(Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateReplyTemplateMessage get() {
    // Each call asks all three providers again. Any scoping of the dependencies therefore comes
    // from those providers, not from this factory.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so they fit the Dagger-typed
   * fields.
   */
  public static UpdateReplyTemplateMessage_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateReplyTemplateMessage_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes Dagger providers directly and stores them exactly as given, with no wrapping.
   */
  public static UpdateReplyTemplateMessage_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateReplyTemplateMessage_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UpdateReplyTemplateMessage newInstance(BCMessageRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new UpdateReplyTemplateMessage(repository, threadExecutor, postExecutionThread);
  }
}
