/*
 * Use case that emits a GetMultipleAdListResult obtained from AdRepository.getJobDirection, called
 * with the user taken from the query parameter; thread scheduling comes from the executors given
 * to UseCase.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.ad.interactor.model.GetMultipleAdListResult;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetJobDirection extends UseCase<GetMultipleAdListResult, BaseQueryParam> {

    private final AdRepository repository;

    /**
     * Package-private, so instances come from injection or from GetJobDirection_Factory in this
     * package.
     */
    @Inject
    GetJobDirection(AdRepository repository,
                    ThreadExecutor getJobListThreadExecutor,
                    PostExecutionThread getJobListPostExecutionThread) {
        super(getJobListThreadExecutor, getJobListPostExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetMultipleAdListResult> buildUseCaseObservable(BaseQueryParam params) {
        return repository.getJobDirection(params.getUser());
    }

    /**
     * Adds nothing to BaseQueryParam.
     */
    public static final class Params extends BaseQueryParam {

    }
}
