/*
 * Builds CoverLetterList.Add use cases for Dagger. The factory keeps providers for the profile
 * repository, the thread executor and the post-execution thread. Each get() call pulls one value
 * from each provider and hands them to newInstance, which calls the package-private Add
 * constructor. The create overloads accept javax.inject or Dagger providers, and the javax.inject
 * ones are wrapped so the stored fields always hold Dagger's Provider type.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoverLetterList_Add_Factory implements Factory<CoverLetterList.Add> {
  /**
   * Queried on every get(); whether Add instances share a repository depends on this provider's
   * binding.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CoverLetterList_Add_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CoverLetterList.Add get() {
    // A new Add is constructed on every call; no instance is kept between calls.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CoverLetterList_Add_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider so both overloads store the
    // same field type.
    return new CoverLetterList_Add_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static CoverLetterList_Add_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CoverLetterList_Add_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lives in the same package as CoverLetterList, which lets it reach the Add constructor that
   * outside code cannot call.
   */
  public static CoverLetterList.Add newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CoverLetterList.Add(repository, threadExecutor, postExecutionThread);
  }
}
