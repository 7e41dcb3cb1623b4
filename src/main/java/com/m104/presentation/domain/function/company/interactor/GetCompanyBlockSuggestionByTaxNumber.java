/*
 * Asks CompanyRepository for company block suggestions that match a tax number, one page at a
 * time. Params carries the user, the tax number, the page and the page size. Callers start with
 * forTaxNumber, adjust values with the chaining setters, and move forward with nextPage, which
 * leaves the earlier Params as it was.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockSuggestionResult;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetCompanyBlockSuggestionByTaxNumber extends UseCase<GetCompanyBlockSuggestionResult, GetCompanyBlockSuggestionByTaxNumber.Params> {

    private final CompanyRepository repository;

    @Inject
    public GetCompanyBlockSuggestionByTaxNumber(CompanyRepository repository,
                                                ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override
    protected Observable<GetCompanyBlockSuggestionResult> buildUseCaseObservable(Params params) {
        // Reads the Params fields directly, so a user never set with user(...) is passed to the
        // repository as null.
        return repository.getCompanyBlockSuggestionByTaxNumber(params.user, params.taxNumber, params.page, params.pageSize);
    }

    public static final class Params {
        private User user;
        private final String taxNumber;
        /**
         * Defaults of page 1 and 40 items per page apply until page(...) or pageSize(...) is
         * called; neither setter validates its value, so zero or negative numbers reach the
         * repository.
         */
        private int page = 1;
        private int pageSize = 40;

        private Params(Params param) {
            this.user = param.user;
            this.taxNumber = param.taxNumber;
            this.page = param.page;
            this.pageSize = param.pageSize;
        }

        /**
         * The argument named keyword is stored as taxNumber; forTaxNumber passes its own keyword
         * argument straight here.
         */
        private Params(String keyword) {
            this.taxNumber = keyword;
        }

        public User getUser() {
            return user;
        }

        public Params user(User user) {
            this.user = user;
            return this;
        }

        public String getTaxNumber() {
            return taxNumber;
        }

        public int getPage() {
            return page;
        }

        public Params page(int page) {
            this.page = page;
            return this;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Params pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public static Params forTaxNumber(String keyword) {
            return new Params(keyword);
        }

        /**
         * Returns a copy with page raised by one: a Params at page 1 with pageSize 40 yields one
         * at page 2, pageSize 40, with the same taxNumber and user reference. The original stays
         * at page 1, and a page of Integer.MAX_VALUE wraps negative.
         */
        public static Params nextPage(Params param) {
            Params params = new Params(param);
            params.page = param.page + 1;

            return params;
        }
    }
}
