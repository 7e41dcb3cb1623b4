/*
 * Builds a use case that requests keyword suggestions from the filter repository for a category, a
 * keyword and a user. Params starts from forCategory and is filled in by chained setters, each of
 * which changes and returns the same object. buildUseCaseObservable then passes keyword, category
 * and user to the repository in that order.
 */
package com.m104.presentation.domain.function.filter.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.filter.interactor.model.GetFilterSuggestionResult;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetFilterSuggestion extends UseCase<GetFilterSuggestionResult, GetFilterSuggestion.Params> {
    private final FilterRepository repository;

    @Inject
    public GetFilterSuggestion(FilterRepository filterRepository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = filterRepository;
    }

    @Override
    protected Observable<GetFilterSuggestionResult> buildUseCaseObservable(final Params params) {
        // Any field left unset arrives at its default: keyword and user as null, and category as
        // the value given to forCategory.
        return repository.getKeywordSuggestion(params.keyword, params.category, params.user);
    }

    public static final class Params {
        private String keyword;
        private User user;
        private int category;

        private Params(final int category) {
            this.category = category;
        }

        public static Params forCategory(final int category) {
            return new Params(category);
        }

        /**
         * Because the setters change the object in place, one Params reused across runs carries
         * its latest keyword into every later run.
         */
        public Params keyword(final String keyword) {
            this.keyword = keyword;
            return this;
        }

        /**
         * Overwrites the category from forCategory, and the last call wins:
         * forCategory(1).category(3) sends 3.
         */
        public Params category(final int category) {
            this.category = category;
            return this;
        }

        public Params forUser(final User user) {
            this.user = user;
            return this;
        }
    }
}
