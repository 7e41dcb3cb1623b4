/*
 * Builds a use case that asks the company repository for companies similar to one organisation, on
 * behalf of a user. Callers create Params with forOrg and may add a user with forUser. The UseCase
 * base class gets the thread executor and post-execution thread, and it runs the observable that
 * buildUseCaseObservable returns.
 */
package com.m104.presentation.domain.function.company.interactor.model;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetSimilarCompany extends UseCase<GetSimilarCompanyResult, GetSimilarCompany.Params> {
    private final CompanyRepository repository;

    @Inject
    public GetSimilarCompany(CompanyRepository companyRepository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = companyRepository;
    }

    @Override
    protected Observable<GetSimilarCompanyResult> buildUseCaseObservable(final Params params) {
        // Both fields reach the repository exactly as stored, so if forUser was never called the
        // user argument is null.
        return repository.getSimilarCompany(params.user, params.orgNo);
    }

    public static final class Params {
        private User user;
        private String orgNo;

        private Params(final String orgNo) {
            this.orgNo = orgNo;
        }

        /**
         * Sets the user on this same instance and returns it, so forOrg(no).forUser(u) yields one
         * object rather than a copy.
         */
        public Params forUser(final User user) {
            this.user = user;
            return this;
        }

        public String orgNo() {
            return orgNo;
        }

        public static Params forOrg(final String orgNo) {
            return new Params(orgNo);
        }
    }
}
