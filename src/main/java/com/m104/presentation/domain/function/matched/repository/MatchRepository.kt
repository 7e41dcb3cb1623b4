/*
 * Declares the data source contract for match features: subscriptions, rules, jobs, notify
 * frequency and resumes. Every call takes the User first and returns an RxJava Observable, so
 * callers such as UpdateMatchSubscription receive results only by subscribing.
 */
package com.m104.presentation.domain.function.matched.repository

import com.m104.presentation.domain.function.matched.interactor.model.GetMatchSubscriptionResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedJobResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedNotifyFrequencyResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedResumeResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetailResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable

/**
 * Interface that represents a Repository for getting match related data of a [User].
 */
interface MatchRepository {

    /**
     * Get an [Observable] which will emit a [GetMatchSubscriptionResult] by user.
     *
     * @param user The user whose match subscription is requested.
     */
    fun getMatchSubscription(user: User): Observable<GetMatchSubscriptionResult>

    /**
     * UpdateMatchSubscription forwards the flag as given, and the outcome arrives as a
     * SimpleResult.
     */
    fun updateMatchSubscription(user: User, isSubscribeAll: Boolean): Observable<SimpleResult>

    fun getMatchedRuleList(user: User): Observable<MatchedRuleResult>

    /**
     * Paging uses pageSize together with both a page number and a nextPagePointer string,
     * alongside the ordering and filterList inputs.
     */
    fun getMatchedJobList(user: User, itemNo: String?, itemSno: String?, order: Int, filterList: List<String>, acs: Int, pageSize: Int, page: Int, nextPagePointer: String): Observable<MatchedJobResult>

    fun readAllMatchedRules(user: User): Observable<SimpleResult>

    /**
     * Looks up one rule by itemNoCode and itemSno, while the next method reaches the same result
     * type from a resume versionNo.
     */
    fun getMatchedRuleDetail(user: User, itemNoCode: String?, itemSno: String?): Observable<MatchedRuleDetailResult>

    fun getMatchedRuleDetailFromResume(user: User, versionNo: String?): Observable<MatchedRuleDetailResult>

    /**
     * Update, delete and insert take their fields as a string map query rather than typed
     * parameters, and all three report a SimpleResult.
     */
    fun updateMatchedRules(user: User, query: Map<String, String?>): Observable<SimpleResult>

    fun deleteMatchedRules(user: User, query: Map<String, String?>): Observable<SimpleResult>

    fun insertMatchedRules(user: User, query: Map<String, String?>): Observable<SimpleResult>

    fun getNotifyFrequency(user: User): Observable<MatchedNotifyFrequencyResult>

    fun getMatchedResumeList(user: User): Observable<MatchedResumeResult>
}
