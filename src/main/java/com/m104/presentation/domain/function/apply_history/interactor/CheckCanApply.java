/*
 * Asks ApplyHistoryRepository whether a user can apply to a job and delivers the answer to a
 * Consumer callback. forJob is the entry point. It either answers at once when no user is given,
 * or builds Params and calls execute with an observer that turns stream events into callback
 * calls. buildUseCaseObservable maps the Params onto repository.getJobCanApply.
 */
package com.m104.presentation.domain.function.apply_history.interactor;

import com.annimon.stream.function.Consumer;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class CheckCanApply extends UseCase<GetCanApplyResult, CheckCanApply.Params> {

    private final ApplyHistoryRepository repository;

    @Inject
    public CheckCanApply(final ApplyHistoryRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetCanApplyResult> buildUseCaseObservable(final Params param) {
        // Only the user and the job number reach the repository.
        return repository.getJobCanApply(param.user, param.jobNo);
    }

    public void forJob(final User user, final String orgNo, final String jobNo, final Consumer<GetCanApplyResult> callback) {
        // 沒登入直接跳轉面
        if (null != callback && null == user) {
            GetCanApplyResult result = new GetCanApplyResult();
            result.setPayload(new GetCanApplyResult.CanApply("","", 0));
            callback.accept(result);
            return;
        }

        // Every observer branch checks the callback first, so a null callback simply drops the
        // outcome.
        DisposableObserver<GetCanApplyResult> observer = new DisposableObserver<GetCanApplyResult>() {
            @Override
            public void onNext(GetCanApplyResult value) {
                if (null == callback) {
                    return;
                }
                // A successful result has its error cleared before delivery, so the callback never
                // sees an error on a success.
                if (value.isSuccessful()) {
                    value.setError(null);
                }
                callback.accept(value);
            }

            @Override
            public void onError(final Throwable e) {
                if (null == callback) {
                    return;
                }
                // A stream failure reaches the callback as null rather than as a result object, so
                // callbacks must handle null.
                callback.accept(null);
            }

            @Override
            public void onComplete() {}
        };
        final Params params = Params.forJob(user, orgNo, jobNo);
        execute(observer, params);
    }

    /**
     * The fields are set only through forJob and never change afterwards.
     */
    public final static class Params {

        private User user;
        private String jobNo;

        private Params(final User user, final String orgNo, final String jobNo) {
            this.user = user;
            this.jobNo = jobNo;
        }

        public static Params forJob(final User user, final String orgNo, final String jobNo) {
            return new Params(user, orgNo, jobNo);
        }
    }

}
