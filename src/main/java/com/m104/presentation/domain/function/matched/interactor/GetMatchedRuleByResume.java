/*
 * Loads matched-rule detail for a user's resume, optionally tied to a version number. Callers
 * build Params with forUser and may call setVersionNo. When buildUseCaseObservable runs, the use
 * case passes both values to MatchRepository.getMatchedRuleDetailFromResume and emits a
 * MatchedRuleDetailResult.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetailResult;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetMatchedRuleByResume extends UseCase<MatchedRuleDetailResult, GetMatchedRuleByResume.Params> {


    /*
     * Member Variable
     */
    private MatchRepository matchRepository;

    @Inject
    public GetMatchedRuleByResume(MatchRepository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        this.matchRepository = repository;
    }

    @Override
    protected Observable<MatchedRuleDetailResult> buildUseCaseObservable(Params params) {
        // versionNo is read at this moment, so it must be set before the observable is built. If
        // left unset, it goes to the repository as null, and a null Params throws a
        // NullPointerException.
        return matchRepository.getMatchedRuleDetailFromResume(params.user, params.versionNo);
    }

    public static final class Params{
        private User user;

        /**
         * Optional, with no getter, so it only reaches the repository through
         * buildUseCaseObservable.
         */
        private String versionNo;

        private Params(User user){
            this.user = user;
        }

        public static Params forUser(User user){
            return new Params(user);
        }

        public void setVersionNo(String versionNo){
            this.versionNo = versionNo;
        }

        public User getUser(){
            return this.user;
        }
    }
}
