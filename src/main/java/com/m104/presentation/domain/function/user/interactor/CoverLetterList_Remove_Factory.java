/*
 * Builds CoverLetterList.Remove use cases for Dagger. The stored providers supply the profile
 * repository, the thread executor and the post-execution thread each time get() runs, and
 * newInstance passes them to the package-private Remove constructor. Callers holding javax.inject
 * providers use the first create overload, which adapts them; callers already holding Dagger
 * providers use the second. newInstance can also be called directly when the dependencies exist
 * already.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoverLetterList_Remove_Factory implements Factory<CoverLetterList.Remove> {
  /**
   * Asked again on each get(); whether removals share one repository depends on how this provider
   * is scoped.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CoverLetterList_Remove_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CoverLetterList.Remove get() {
    // The dependencies are fetched in constructor argument order, and a new Remove is returned
    // every time.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CoverLetterList_Remove_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each javax.inject provider is adapted so the fields keep a single provider type.
    return new CoverLetterList_Remove_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static CoverLetterList_Remove_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CoverLetterList_Remove_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Being in CoverLetterList's package is what lets this call the Remove constructor.
   */
  public static CoverLetterList.Remove newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CoverLetterList.Remove(repository, threadExecutor, postExecutionThread);
  }
}
