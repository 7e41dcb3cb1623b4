/*
 * Fetches the matched resume list for a user as an Observable of MatchedResumeResult. The
 * repository arrives through the injected constructor, and the executors go to the UseCase
 * superclass. buildUseCaseObservable simply forwards the user held in Params to
 * MatchRepository.getMatchedResumeList.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.matched.interactor.model.MatchedResumeResult;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetMatchedResumeList extends UseCase<MatchedResumeResult, GetMatchedResumeList.Params> {

    /*
     * member variable
     */
    private MatchRepository matchRepository;

    @Inject
    public GetMatchedResumeList(MatchRepository repository,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        this.matchRepository = repository;
    }

    @Override
    protected Observable<MatchedResumeResult> buildUseCaseObservable(Params params) {
        // Dereferences params, so a null Params throws a NullPointerException here. A null user
        // inside Params is passed through unchecked.
        return matchRepository.getMatchedResumeList(params.user);
    }

    /**
     * Only forUser sets user, and no setter exists, so a Params keeps the user it was created
     * with.
     */
    public static final class Params{
        private User user;

        private Params(User user){
            this.user = user;
        }

        public static Params forUser(User user){
            return new Params(user);
        }

        public User getUser(){
            return this.user;
        }
    }
}
