/*
 * Use case for the banner ads of the recommended-jobs page: AdRepository.getRecommendBannerAd for the parameter's user and ad type.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendAdListResult;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This use case emits GetRecommendAdListResult rather than the GetAdListResult used by the search
 * and premium ad use cases, so its subscribers receive a different result type.
 */
public class GetRecommendBannerAdList extends UseCase<GetRecommendAdListResult, BaseQueryParam> {

    private final AdRepository repository;

    /**
     * The constructor is package-private, so it is built by injection or by its factory in this
     * package. The executor and post-execution thread go to UseCase, which schedules the stream.
     */
    @Inject
    GetRecommendBannerAdList(AdRepository repository,
       ThreadExecutor threadExecutor,
       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetRecommendAdListResult> buildUseCaseObservable(final BaseQueryParam params) {
        // Both the user and the ad type come from the parameter, and params is dereferenced
        // directly, so it must not be null.
        return repository.getRecommendBannerAd(params.getUser(), params.getType());
    }

    /**
     * Params adds nothing to BaseQueryParam, and buildUseCaseObservable accepts any
     * BaseQueryParam, not only this subclass.
     */
    public static final class Params extends BaseQueryParam {

    }
}
