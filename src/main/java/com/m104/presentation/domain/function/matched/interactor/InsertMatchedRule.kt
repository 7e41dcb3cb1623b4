/*
 * Use case that inserts matched rules through MatchRepository, mirroring DeleteMatchedRule. The
 * Params user and query map go unchanged to insertMatchedRules, and its SimpleResult Observable is
 * returned.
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

class InsertMatchedRule @Inject constructor(private val repository: MatchRepository,
                                            threadExecutor: ThreadExecutor,
                                            postExecutionThread: PostExecutionThread) : UseCase<SimpleResult, InsertMatchedRule.Params>(threadExecutor, postExecutionThread) {
  override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> = repository.insertMatchedRules(params.user, params.query)

  /**
   * Callers build the whole query map, and data class equality compares the user and every map
   * entry.
   */
  data class Params(val user: User, val query: Map<String, String>)

}
