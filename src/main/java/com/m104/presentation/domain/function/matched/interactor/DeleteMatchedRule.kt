/*
 * Use case that deletes matched rules through MatchRepository. buildUseCaseObservable passes the
 * Params user and query map unchanged to deleteMatchedRules and returns its SimpleResult
 * Observable. The thread executors go straight to the UseCase base.
 */
package com.m104.presentation.domain.function.matched.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.matched.repository.MatchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class DeleteMatchedRule @Inject constructor(private val repository: MatchRepository,
                                            threadExecutor: ThreadExecutor,
                                            postExecutionThread: PostExecutionThread) : UseCase<SimpleResult, DeleteMatchedRule.Params>(threadExecutor, postExecutionThread) {
  override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> = repository.deleteMatchedRules(params.user, params.query)

  /**
   * The query map is forwarded as is, and no keys are checked or added here.
   */
  data class Params(val user: User, val query: Map<String, String>)

}
