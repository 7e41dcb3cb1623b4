/*
 * Supplies GetBCChatRoomData objects to Dagger. It keeps providers for a BCMessageRepository, a
 * ThreadExecutor and a PostExecutionThread, and on each get() it resolves all three and hands them
 * through newInstance to the constructor. Both create overloads produce this factory, one adapting
 * javax.inject providers and the other taking Dagger providers unchanged.
 */
package com.m104.presentation.domain.function.bc_message.interactor;

import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetBCChatRoomData_Factory implements Factory<GetBCChatRoomData> {
  private final Provider<BCMessageRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetBCChatRoomData_Factory(Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves the providers on every call, so repeated get() calls yield separate GetBCChatRoomData
   * objects, with any sharing coming only from the providers' scoping.
   */
  @Override
  public GetBCChatRoomData get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Providers.asDaggerProvider adapts each javax.inject.Provider, so both overloads hand the
   * constructor the same provider type.
   */
  public static GetBCChatRoomData_Factory create(
      javax.inject.Provider<BCMessageRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBCChatRoomData_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetBCChatRoomData_Factory create(
      Provider<BCMessageRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBCChatRoomData_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds straight from existing dependencies; the parameter order must stay aligned with the
   * constructor.
   */
  public static GetBCChatRoomData newInstance(BCMessageRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetBCChatRoomData(repository, threadExecutor, postExecutionThread);
  }
}
