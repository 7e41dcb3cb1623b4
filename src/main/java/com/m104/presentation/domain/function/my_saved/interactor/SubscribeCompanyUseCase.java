/*
 * Builds a reactive request that subscribes a user to a company identified by an org number.
 * Callers build Params with forUserAndOrg. buildUseCaseObservable then passes that user and orgNo
 * straight to MySavedRepository.subscribeCompany and returns its Observable unchanged.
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

public class SubscribeCompanyUseCase extends UseCase<PerformSubscribeCompanyResult, SubscribeCompanyUseCase.Params> {

    private final MySavedRepository repository;

    @Inject
    public SubscribeCompanyUseCase(MySavedRepository repository,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        // The two executors go only to the UseCase superclass; this class keeps nothing but the
        // repository.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<PerformSubscribeCompanyResult> buildUseCaseObservable(Params params) {
        return repository.subscribeCompany(
                params.user,
                params.orgNo
        );
    }

    public static final class Params {

        private User user;
        private String orgNo;

        /**
         * The constructor is private, so forUserAndOrg is the only way to build Params. The
         * enclosing use case reads the private fields directly, which nesting allows.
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
