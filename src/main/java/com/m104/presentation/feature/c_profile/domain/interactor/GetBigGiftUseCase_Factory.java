/*
 * Produces GetBigGiftUseCase instances for dependency injection. It stores providers for a
 * c_profile ResumeRepository, a ThreadExecutor and a PostExecutionThread. On each get() it
 * resolves all three and builds a new GetBigGiftUseCase through newInstance. Callers obtain the
 * factory from one of two create overloads, depending on which Provider type they hold.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetBigGiftUseCase_Factory implements Factory<GetBigGiftUseCase> {
  /**
   * Held as providers, not values, so the dependency lookup is deferred to each get() call.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetBigGiftUseCase_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetBigGiftUseCase get() {
    // Two get() calls give two distinct GetBigGiftUseCase objects, since newInstance always uses
    // new.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetBigGiftUseCase_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps each javax.inject.Provider via Providers.asDaggerProvider, so the constructor receives
    // dagger.internal providers.
    return new GetBigGiftUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetBigGiftUseCase_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBigGiftUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Usable without the factory when the dependencies are already in hand.
   */
  public static GetBigGiftUseCase newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetBigGiftUseCase(repository, threadExecutor, postExecutionThread);
  }
}
