/*
 * Asks the match repository for every matched rule belonging to one user and returns the
 * repository's SimpleResult stream unchanged. The user arrives in a Params object built with
 * forUser.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 取得用戶的所有Matched Rule
 */
public class ReadAllMatchedRule extends UseCase<SimpleResult, ReadAllMatchedRule.Params> {

    private final MatchRepository repository;

    @Inject
    public ReadAllMatchedRule(MatchRepository repository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        // The executor and post-execution thread go only to the UseCase base class, and this
        // subclass keeps just the repository.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        // There is no null check: a null Params throws NullPointerException here, while a null
        // user is passed on to the repository as is.
        return repository.readAllMatchedRules(params.user);
    }

    public static final class Params {
        private User user;

        private Params(User user) {
            this.user = user;
        }

        public static ReadAllMatchedRule.Params forUser(User user) {
            return new ReadAllMatchedRule.Params(user);
        }
    }
}
