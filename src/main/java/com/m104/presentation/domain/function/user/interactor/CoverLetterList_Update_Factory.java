/*
 * Builds CoverLetterList.Update use cases for Dagger from three providers. On each get() call the
 * repository, thread executor and post-execution thread providers are read, and the values go to
 * newInstance, which calls the package-private Update constructor. The create overloads both
 * return a factory holding Dagger providers: the javax.inject variant wraps its arguments first,
 * and the other stores them unchanged.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoverLetterList_Update_Factory implements Factory<CoverLetterList.Update> {
  /**
   * Fetched anew on every get(), so Update instances share a repository only if the provider's
   * binding makes them.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CoverLetterList_Update_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CoverLetterList.Update get() {
    // Each call constructs a new Update; no instance is cached here.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CoverLetterList_Update_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts javax.inject providers to Dagger's Provider so a single constructor can serve both
    // overloads.
    return new CoverLetterList_Update_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static CoverLetterList_Update_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CoverLetterList_Update_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Can reach the package-private Update constructor because it sits in the same package.
   */
  public static CoverLetterList.Update newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CoverLetterList.Update(repository, threadExecutor, postExecutionThread);
  }
}
