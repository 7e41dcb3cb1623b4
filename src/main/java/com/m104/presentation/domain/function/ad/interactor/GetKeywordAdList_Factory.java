/*
 * Builds GetKeywordAdList instances for Dagger, which reaches the package-private constructor from
 * the same package. The factory stores three providers, and each get call resolves them and hands
 * the values to newInstance, which calls the constructor with the repository, then the thread
 * executor, then the post-execution thread. The javax.inject create overload wraps its arguments
 * with Providers.asDaggerProvider, and the Dagger overload passes them through unchanged.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetKeywordAdList_Factory implements Factory<GetKeywordAdList> {

    /**
     * Resolved lazily; nothing is looked up when the factory is created.
     */
    private final Provider<AdRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetKeywordAdList_Factory(Provider<AdRepository> repositoryProvider,
                                    Provider<ThreadExecutor> threadExecutorProvider,
                                    Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Resolves every provider again on each call, so a new GetKeywordAdList is returned each time.
     */
    @Override
    public GetKeywordAdList get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Wrapping keeps the fields of the Dagger provider type whichever overload is called.
     */
    public static GetKeywordAdList_Factory create(
            javax.inject.Provider<AdRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetKeywordAdList_Factory(Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetKeywordAdList_Factory create(
            Provider<AdRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetKeywordAdList_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Callers holding the dependencies directly can construct the use case here without providers.
     */
    public static GetKeywordAdList newInstance(AdRepository repository,
                                               ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread) {
        return new GetKeywordAdList(repository, threadExecutor, postExecutionThread);
    }
}
