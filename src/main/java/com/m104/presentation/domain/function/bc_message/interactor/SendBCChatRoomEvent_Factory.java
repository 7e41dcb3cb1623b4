/*
 * Builds SendBCChatRoomEvent objects for Dagger from three providers: the message repository, the
 * thread executor and the post-execution thread. Either create overload stores the providers
 * without calling them. Each get() then asks every provider once, in that fixed order, and hands
 * the results to newInstance, which runs the constructor. Nothing is cached here, so every get()
 * yields a fresh object.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SendBCChatRoomEvent_Factory implements Factory<SendBCChatRoomEvent> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SendBCChatRoomEvent_Factory(Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SendBCChatRoomEvent get() {
    // Dependencies are resolved only at this point. A provider that throws ends get() before the
    // constructor runs.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This overload is for callers holding javax.inject providers. Each one is wrapped by
   * Providers.asDaggerProvider so the stored fields keep a single provider type.
   */
  public static SendBCChatRoomEvent_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SendBCChatRoomEvent_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static SendBCChatRoomEvent_Factory create(Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SendBCChatRoomEvent_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SendBCChatRoomEvent newInstance(BCMessageRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SendBCChatRoomEvent(repository, threadExecutor, postExecutionThread);
  }
}
