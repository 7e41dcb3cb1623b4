/*
 * Sends a user and a map of string query values to the match repository's updateMatchedRules and
 * returns its SimpleResult stream as is.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 更新Matched Rule
 */
public class UpdateMatchedRule extends UseCase<SimpleResult, UpdateMatchedRule.Params> {

    private final MatchRepository repository;

    @Inject
    public UpdateMatchedRule(MatchRepository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        return repository.updateMatchedRules(params.user, params.query);
    }

    public static final class Params {
        private User user;
        /**
         * Left null by the constructor and set only through setQuery. setQuery must therefore be
         * called after forUser, or updateMatchedRules receives a null query.
         */
        private Map<String,String> query;

        private Params(User user) {
            this.user = user;
        }

        public static UpdateMatchedRule.Params forUser(User user) {
            return new UpdateMatchedRule.Params(user);
        }

        /**
         * Stores the caller's map itself rather than a copy, so later edits to that map are
         * visible through these Params.
         */
        public void setQuery(Map<String,String> query){
            this.query = query;
        }
    }
}
