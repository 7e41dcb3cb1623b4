/*
 * Builds a reactive request that unsubscribes a user from a company given by an org number. Params
 * made with forUserAndOrg carry the user and orgNo, which buildUseCaseObservable forwards to
 * MySavedRepository.unsubscribeCompany. The result has the same PerformSubscribeCompanyResult type
 * as the subscribe case.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.my_saved.interactor.model.PerformSubscribeCompanyResult;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UnsubscribeCompanyUseCase extends UseCase<PerformSubscribeCompanyResult, UnsubscribeCompanyUseCase.Params> {

    private final MySavedRepository repository;

    @Inject
    public UnsubscribeCompanyUseCase(MySavedRepository repository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        // The executors are handed only to the UseCase superclass; this class keeps just the
        // repository.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<PerformSubscribeCompanyResult> buildUseCaseObservable(UnsubscribeCompanyUseCase.Params params) {
        return repository.unsubscribeCompany(
                params.user,
                params.orgNo
        );
    }

    public static final class Params {

        private User user;
        private String orgNo;

        /**
         * The constructor is private, so forUserAndOrg is the only entry point. The fields are
         * never changed after construction in this code, and the outer class reads them directly.
         */
        private Params(User user, String orgNo) {
            this.user = user;
            this.orgNo = orgNo;
        }

        public static Params forUserAndOrg(User user, String orgNo) {
            return new Params(user, orgNo);
        }

    }
}
