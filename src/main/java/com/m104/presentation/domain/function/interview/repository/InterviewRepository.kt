/*
 * Declares the data operations for a user's interviews and no-show records, and every call takes
 * the User it acts for. Some calls return RxJava Observables for the caller to subscribe to. The
 * mark* calls are suspend functions that return a SimpleResult directly, so they can only be
 * called from a coroutine or another suspend function. Regular interviews are addressed by an Int
 * interview id, while assistant-contact interviews use a String event id.
 */
package com.m104.presentation.domain.function.interview.repository

import com.m104.presentation.domain.function.interview.interactor.model.GetCompanyContactUserNoShowListResult
import com.m104.presentation.domain.function.interview.interactor.model.GetInterviewResult
import com.m104.presentation.domain.function.interview.interactor.model.HideNoShowRequestBody
import com.m104.presentation.domain.function.interview.interactor.model.InterviewDetailResult
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.domain.function.interview.interactor.model.NoShowType
import com.m104.presentation.domain.function.interview.interactor.model.UpdateAssistantInterviewStatusRequestBody
import com.m104.presentation.domain.function.interview.interactor.model.UpdateInterviewStatusRequestBody
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

interface InterviewRepository {

    fun getInterviewList(user: User): Observable<GetInterviewResult>

    fun getInterviewDetail(user: User, interviewId: Int): Observable<InterviewDetailResult>

    fun updateInterviewStatus(
        user: User,
        interviewId: Int,
        body: UpdateInterviewStatusRequestBody
    ): Observable<SimpleResult>

    /**
     * Carries no coordinates or reason, unlike updateInterviewStatus, whose body holds both.
     */
    suspend fun markInterviewAsAttended(user: User, interviewId: Int): SimpleResult
    /**
     * Coordinates are nullable Doubles here, whereas both request bodies carry them as Strings.
     */
    suspend fun markInterviewAsArrived(user: User, interviewId: Int, latitude: Double?, longitude: Double?): SimpleResult
    suspend fun markInterviewAsAbsent(user: User, interviewId: Int, absentType: InterviewNotAttendedReason): SimpleResult

    /**
     * The NoShowType argument picks which of the two no-show categories is fetched.
     */
    fun getUserNoShowList(
        user: User,
        noShowType: NoShowType
    ): Observable<GetCompanyContactUserNoShowListResult>

    fun readNoShowItem(user: User): Observable<SimpleResult>

    fun hideNoShowItem(
        user: User,
        body: HideNoShowRequestBody
    ): Observable<SimpleResult>

    // 代理聯絡人-面試
    fun updateAssistantInterviewStatus(
        user: User,
        body: UpdateAssistantInterviewStatusRequestBody
    ): Observable<SimpleResult>

    /**
     * Suspend counterpart of updateAssistantInterviewStatus for the absent case, keyed by String
     * eventId instead of an Int interview id.
     */
    suspend fun markAssistantInterviewStatusAsAbsent(user: User, eventId: String, absentType: InterviewNotAttendedReason): SimpleResult
}
