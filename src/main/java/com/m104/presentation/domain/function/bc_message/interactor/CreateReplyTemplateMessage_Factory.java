/*
 * Supplies CreateReplyTemplateMessage instances to Dagger. The factory holds providers for a
 * BCMessageRepository, a ThreadExecutor and a PostExecutionThread; get() reads all three and hands
 * them to newInstance, which calls the constructor. Callers with javax.inject providers use one
 * create overload, and callers with Dagger providers use the other.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateReplyTemplateMessage_Factory implements Factory<CreateReplyTemplateMessage> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CreateReplyTemplateMessage_Factory(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Nothing is cached here: each get() queries the providers again and constructs a new
   * CreateReplyTemplateMessage, so any sharing of the repository or executors comes only from the
   * providers' own scoping.
   */
  @Override
  public CreateReplyTemplateMessage get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts each javax.inject.Provider with Providers.asDaggerProvider so the constructor always
   * receives Dagger's provider type.
   */
  public static CreateReplyTemplateMessage_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CreateReplyTemplateMessage_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static CreateReplyTemplateMessage_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CreateReplyTemplateMessage_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the object directly; the parameter
   * order follows the constructor.
   */
  public static CreateReplyTemplateMessage newInstance(BCMessageRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CreateReplyTemplateMessage(repository, threadExecutor, postExecutionThread);
  }
}
