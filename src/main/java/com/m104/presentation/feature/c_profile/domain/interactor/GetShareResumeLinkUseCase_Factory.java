/*
 * Builds GetShareResumeLinkUseCase objects for Dagger from three providers: a ResumeRepository, a
 * ThreadExecutor and a PostExecutionThread. The create overloads store or adapt those providers,
 * get() resolves all three and passes them to newInstance, and newInstance calls the use case
 * constructor. Every get() call builds a new use case, so any sharing of one instance has to come
 * from the providers or from scoping outside this class.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetShareResumeLinkUseCase_Factory implements Factory<GetShareResumeLinkUseCase> {
  /**
   * Kept unresolved; get() asks it for a repository on each call instead of caching one here.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetShareResumeLinkUseCase_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the repository is requested first, then the
   * executor, then the post-execution thread; if any provider throws, no use case is built.
   */
  @Override
  public GetShareResumeLinkUseCase get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps standard javax.inject providers with Providers.asDaggerProvider, so the constructor only
   * ever stores Dagger providers.
   */
  public static GetShareResumeLinkUseCase_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetShareResumeLinkUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes Dagger providers as they are, without wrapping.
   */
  public static GetShareResumeLinkUseCase_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetShareResumeLinkUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers build the use case from ready values without going through any provider.
   */
  public static GetShareResumeLinkUseCase newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetShareResumeLinkUseCase(repository, threadExecutor, postExecutionThread);
  }
}
