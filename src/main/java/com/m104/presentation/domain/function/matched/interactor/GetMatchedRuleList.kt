/*
 * Use case that loads the user's matched rule list. buildUseCaseObservable forwards Params.user to
 * MatchRepository.getMatchedRuleList, and that Observable of MatchedRuleResult becomes the use
 * case's result. The executors are given to the UseCase base.
 */
package com.m104.presentation.domain.function.matched.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleResult
import com.m104.presentation.domain.function.matched.repository.MatchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import javax.inject.Inject

class GetMatchedRuleList @Inject constructor(
    private val matchRepository: MatchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<MatchedRuleResult, GetMatchedRuleList.Params>(threadExecutor, postExecutionThread) {


    override fun buildUseCaseObservable(params: GetMatchedRuleList.Params) =
            matchRepository.getMatchedRuleList(params.user)

    /**
     * Only the user is needed, and no paging or filters apply here.
     */
    data class Params(val user: User)
}
