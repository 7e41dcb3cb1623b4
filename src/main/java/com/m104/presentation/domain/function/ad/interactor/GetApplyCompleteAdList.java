/*
 * Use case whose observable comes from AdRepository.getApplyCompleteAd, called with the user taken
 * from the query parameter; scheduling is handed to the UseCase base class through the two
 * executors.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetApplyCompleteAdList extends UseCase<GetAdListResult, BaseQueryParam> {

    private final AdRepository repository;

    @Inject
    public GetApplyCompleteAdList(AdRepository repository,
                                  ThreadExecutor getJobListThreadExecutor,
                                  PostExecutionThread getJobListPostExecutionThread) {
        super(getJobListThreadExecutor, getJobListPostExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetAdListResult> buildUseCaseObservable(final BaseQueryParam params) {
        return repository.getApplyCompleteAd(params.getUser());
    }

    /**
     * Adds nothing to BaseQueryParam, and buildUseCaseObservable accepts any BaseQueryParam.
     */
    public static final class Params extends BaseQueryParam {

    }
}
