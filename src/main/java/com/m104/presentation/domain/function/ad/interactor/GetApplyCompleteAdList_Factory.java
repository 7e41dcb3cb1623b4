/*
 * Supplies GetApplyCompleteAdList instances to Dagger. It keeps three providers for the
 * repository, the worker-thread executor and the post-execution thread. Each get call resolves all
 * three and passes them to newInstance, which invokes the public constructor in that same order.
 * The two create overloads differ only in provider type: javax.inject providers are wrapped with
 * Providers.asDaggerProvider first, while Dagger providers are stored as they are.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetApplyCompleteAdList_Factory implements Factory<GetApplyCompleteAdList> {

    /**
     * These fields are set once and read on every get call.
     */
    private final Provider<AdRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetApplyCompleteAdList_Factory(Provider<AdRepository> repositoryProvider,
                                          Provider<ThreadExecutor> threadExecutorProvider,
                                          Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Resolves the providers on each call, so repeated calls give separate use-case objects.
     */
    @Override
    public GetApplyCompleteAdList get() {
        return newInstance(
                repositoryProvider.get(),
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get());
    }

    /**
     * Wraps each argument so the factory holds the Dagger provider type whichever overload is
     * used.
     */
    public static GetApplyCompleteAdList_Factory create(
            javax.inject.Provider<AdRepository> repositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetApplyCompleteAdList_Factory(Providers.asDaggerProvider(repositoryProvider),
                Providers.asDaggerProvider(threadExecutorProvider),
                Providers.asDaggerProvider(postExecutionThreadProvider));
    }

    public static GetApplyCompleteAdList_Factory create(
            Provider<AdRepository> repositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetApplyCompleteAdList_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Lets code holding the dependencies directly build the use case without providers.
     */
    public static GetApplyCompleteAdList newInstance(AdRepository repository,
                                                     ThreadExecutor threadExecutor,
                                                     PostExecutionThread postExecutionThread) {
        return new GetApplyCompleteAdList(repository, threadExecutor, postExecutionThread);
    }
}
