/*
 * Asks CompanyRepository for company block suggestions that match a name keyword, one page at a
 * time. Params carries the user, the keyword, the page and the page size. Callers start with
 * forKeyword, fill in values with the chaining setters, and get each later page by passing the
 * previous Params to nextPage.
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

public class GetCompanyBlockSuggestionByName extends UseCase<GetCompanyBlockSuggestionResult, GetCompanyBlockSuggestionByName.Params> {

    private final CompanyRepository repository;

    @Inject
    public GetCompanyBlockSuggestionByName(CompanyRepository repository,
                                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override
    protected Observable<GetCompanyBlockSuggestionResult> buildUseCaseObservable(Params params) {
        // Params fields are read directly, so a user never set through user(...) reaches the
        // repository as null.
        return repository.getCompanyBlockSuggestionByName(params.user, params.keyword, params.page, params.pageSize);
    }

    public static final class Params {
        private User user;
        private final String keyword;
        /**
         * Paging starts at page 1 with 40 items per page unless page(...) or pageSize(...) changes
         * it; there is no range check, so zero or negative values pass through unchanged.
         */
        private int page = 1;
        private int pageSize = 40;

        private Params(Params param) {
            this.user = param.user;
            this.keyword = param.keyword;
            this.page = param.page;
            this.pageSize = param.pageSize;
        }

        private Params(String keyword) {
            this.keyword = keyword;
        }

        public User getUser() {
            return user;
        }

        /**
         * Changes this instance and returns it, so a chain such as forKeyword(k).user(u).page(3)
         * edits one shared object.
         */
        public Params user(User user) {
            this.user = user;
            return this;
        }

        public String getKeyword() {
            return keyword;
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

        public static Params forKeyword(String keyword) {
            return new Params(keyword);
        }

        /**
         * Copies every field and adds one to page, leaving the argument untouched. A Params at
         * page 2 with pageSize 40 yields a new one at page 3 with pageSize 40, the same keyword
         * and the same user reference; at Integer.MAX_VALUE the addition wraps to a negative page.
         */
        public static Params nextPage(Params param) {
            Params params = new Params(param);
            params.page = param.page + 1;

            return params;
        }
    }
}
