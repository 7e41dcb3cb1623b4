/*
 * Use case for the text ads of the search page (工作搜尋文字廣告): AdRepository.getSearchTextAd for the parameter's user and ad type.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * This use case emits GetAdListResult, the same result type as the hashtag and premium ad use
 * cases.
 */
public class GetSearchTextAdList extends UseCase<GetAdListResult, BaseQueryParam> {

    private final AdRepository repository;

    /**
     * The constructor is package-private for injection. The executor and post-execution thread go
     * to UseCase, which sets where the work runs and where results arrive.
     */
    @Inject
    GetSearchTextAdList(AdRepository repository,
       ThreadExecutor threadExecutor,
       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetAdListResult> buildUseCaseObservable(final BaseQueryParam params) {
        // Both the user and the ad type are taken from params without a null check, so the
        // parameter is required.
        return repository.getSearchTextAd(params.getUser(), params.getType());
    }

    /**
     * Params adds no fields, and any BaseQueryParam can be passed to buildUseCaseObservable.
     */
    public static final class Params extends BaseQueryParam {

    }
}
