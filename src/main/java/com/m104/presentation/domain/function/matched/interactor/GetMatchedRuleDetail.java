/*
 * Retrieves the detail of one matched rule for a user, keyed by itemNo and itemSno. Params starts
 * from forUser and is then filled in with setItemNo and setItemSno. buildUseCaseObservable reads
 * all three values and asks MatchRepository.getMatchedRuleDetail for a stream of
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

public class GetMatchedRuleDetail extends UseCase<MatchedRuleDetailResult, GetMatchedRuleDetail.Params> {

    /*
     * member variable
     */
    private MatchRepository matchRepository;

    @Inject
    public GetMatchedRuleDetail(MatchRepository repository,
                                        ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        this.matchRepository = repository;
    }


    @Override
    protected Observable<MatchedRuleDetailResult> buildUseCaseObservable(Params params) {
        // itemNo and itemSno are read only here, so the setters must run before this call, and any
        // value not set is passed as null. A null Params throws a NullPointerException.
        return matchRepository.getMatchedRuleDetail(params.user, params.itemNo, params.itemSno);
    }

    /**
     * Mutable: the fields other than user are filled in after construction through setters. There
     * are no getters for itemNo or itemSno.
     */
    public static final class Params{
        private User user;

        private String itemNo;

        private String itemSno;

        private Params(User user){
            this.user = user;
        }

        public static Params forUser(User user){
            return new Params(user);
        }

        public void setItemNo(String itemNo){
            this.itemNo = itemNo;
        }

        public void setItemSno(String itemSno){
            this.itemSno = itemSno;
        }

        public User getUser(){
            return this.user;
        }
    }
}
