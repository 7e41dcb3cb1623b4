/*
 * Fetches the apply form for one job. It passes a User and a job number to
 * JobInfoRepository.getApplyForm and returns that call's Observable of GetApplyFormResult
 * unchanged. The thread executor and post-execution thread are handed straight to the UseCase base
 * constructor and are not used in this class.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetApplyForm extends UseCase<GetApplyFormResult, GetApplyForm.Params> {
    private final JobInfoRepository repository;

    @Inject
    public GetApplyForm(JobInfoRepository repository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetApplyFormResult> buildUseCaseObservable(final Params params) {
        return repository.getApplyForm(params.user, params.jobNo);
    }

    /**
     * The private constructor makes forJob the only way to build Params. Both fields are final, so
     * a Params cannot change once built.
     */
    public static final class Params {
        private final User user;
        private final String jobNo;

        private Params(final User user, final String jobNo) {
            this.user = user;
            this.jobNo = jobNo;
        }

        public static Params forJob(final User user,
                                          final String jobNo) {
            return new Params(user, jobNo);
        }

        public String getJobNo() {
            return jobNo;
        }

        public User getUser() {
            return user;
        }
    }
}
