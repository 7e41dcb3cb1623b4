/*
 * Connects the interview domain repository to the remote interview API. Each method builds a base
 * request from the context, the configured API URL and the user, calls the matching InterviewApi
 * endpoint, and maps the raw response through InterviewDataMapper into a domain result wrapped in
 * an Rx Observable. Status updates first convert domain request bodies into API forms, passing
 * coordinates through AuthenticationHelper.encrypt with that base request. The suspend mark
 * methods reuse the Observable methods: they run on the injected IO dispatcher, await the first
 * emission, and report failures inside the returned SimpleResult instead of throwing.
 */
package com.m104.presentation.data.repository

import android.content.Context

import com.m104.cac.m104v2api.api.interview.datastore.InterviewApi
import com.m104.cac.m104v2api.api.interview.form.HideNoShowRequestForm
import com.m104.cac.m104v2api.api.interview.form.InterviewAppointmentStatusFeedbackForm
import com.m104.cac.m104v2api.api.interview.form.InterviewAppointmentStatusUpdateForm
import com.m104.helper.AuthenticationHelper
import com.m104.presentation.data.mapper.InterviewDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.interview.interactor.model.GetCompanyContactUserNoShowListResult
import com.m104.presentation.domain.function.interview.interactor.model.GetInterviewResult
import com.m104.presentation.domain.function.interview.interactor.model.HideNoShowRequestBody
import com.m104.presentation.domain.function.interview.interactor.model.InterviewDetailResult
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.domain.function.interview.interactor.model.NoShowType
import com.m104.presentation.domain.function.interview.interactor.model.UpdateAssistantInterviewStatusRequestBody
import com.m104.presentation.domain.function.interview.interactor.model.UpdateInterviewStatusRequestBody
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

/**
 * ioDispatcher falls back to Dispatchers.IO when nothing is injected, and it confines every
 * suspend method below.
 */
@Singleton
class InterviewDataRepository @Inject constructor(
    private val context: Context,
    private val envDataStoreFactory: EnvDataStoreFactory,
    private val interviewDataMapper: InterviewDataMapper,
    @Named("IoDispatcher") private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val delayProvider: DelayProvider = DefaultDelayProvider()
) : InterviewRepository {
    /**
     * A single API client is created per instance, and because the class is a singleton, every
     * call shares it.
     */
    private val interviewApi = InterviewApi()

    override fun getInterviewList(user: User): Observable<GetInterviewResult> {
        // The base request is rebuilt on every call from the current apiUrl and the given user, so
        // a changed environment or user takes effect on the next request.
        val baseMethod = Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)
        return interviewApi.getAppointmentV3(baseMethod)
            .map {
                interviewDataMapper.transformInterviewV3(it)
            }
    }

    override fun getUserNoShowList(
        user: User,
        noShowType: NoShowType
    ): Observable<GetCompanyContactUserNoShowListResult> {
        val baseMethod = Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)
        // Only the type value of noShowType is sent to the endpoint to select which no-show list
        // is returned.
        return interviewApi.getNoShowList(baseMethod, noShowType.type)
            .map {
                interviewDataMapper.transformNoShowList(it)
            }
    }

    override fun hideNoShowItem(
        user: User,
        body: HideNoShowRequestBody
    ): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)
        // Only blackNoList is copied from the domain body into the API form.
        val form = HideNoShowRequestForm().apply {
            this.blackNoList = body.blackNoList
        }
        return interviewApi.hideNoShow(baseMethod, form)
            .map {
                interviewDataMapper.transformHideShow(it)
            }
    }

    override fun readNoShowItem(user: User): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)
        return interviewApi.readNoShowList(baseMethod)
            .map {
                interviewDataMapper.transformReadNoShow(it)
            }
    }

    override fun updateInterviewStatus(
        user: User,
        interviewId: Int,
        body: UpdateInterviewStatusRequestBody
    ): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)
        // An attended body fills only the coordinate fields, and an absent body fills only the
        // reason fields, so each request carries just one kind of data.
        val requestBody = InterviewAppointmentStatusUpdateForm().apply {
            if (body.isAttended) {
                isAttended = true
                // A null coordinate is sent as an empty string. A present coordinate is encrypted
                // with baseMethod, which must be non-null at that point because the !! operator
                // throws otherwise.
                latitude = body.latitude?.let { AuthenticationHelper.encrypt(baseMethod!!, it) } ?: ""
                longitude = body.longitude?.let { AuthenticationHelper.encrypt(baseMethod!!, it) } ?: ""
            } else {
                isAttended = false
                // The reason type always comes from apiValue, while the free-text reason is added
                // only for OtherReason; other reasons leave notAttendedReason unset.
                notAttendedReasonType = body.notAttendedReason?.apiValue
                if (body.notAttendedReason is InterviewNotAttendedReason.OtherReason) {
                    notAttendedReason = body.notAttendedReason.reason
                }
            }
        }

        // The interview id is sent as text, so 42 becomes "42".
        return interviewApi.updateInterviewAppointmentStatus(baseMethod, interviewId.toString(), requestBody)
            .map {
                interviewDataMapper.transformMsgEntity(it)
            }
    }

    override fun updateAssistantInterviewStatus(
        user: User,
        body: UpdateAssistantInterviewStatusRequestBody
    ): Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)
        // This follows the same attended and absent mapping as updateInterviewStatus, but it
        // identifies the event by eventId inside the form rather than by a separate id argument.
        val form = InterviewAppointmentStatusFeedbackForm().apply {
            eventId = body.eventId
            if (body.isAttended) {
                isAttended = true
                latitude = body.latitude?.let { AuthenticationHelper.encrypt(baseMethod!!, it) } ?: ""
                longitude = body.longitude?.let { AuthenticationHelper.encrypt(baseMethod!!, it) } ?: ""
            } else {
                isAttended = false
                notAttendedReasonType = body.notAttendedReason?.apiValue
                if (body.notAttendedReason is InterviewNotAttendedReason.OtherReason) {
                    notAttendedReason = body.notAttendedReason.reason
                }
            }
        }

        return interviewApi.InterviewAppointmentStatusFeedback(baseMethod, form)
            .map {
                interviewDataMapper.transformMsgEntity(it)
            }
    }

    override fun getInterviewDetail(
        user: User,
        interviewId: Int
    ): Observable<InterviewDetailResult> {
        val baseMethod = Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)

        // The detail endpoint also receives the id as text and maps the response into an
        // InterviewDetailResult.
        return interviewApi.getInterviewAppointmentDetail(baseMethod, interviewId.toString()).map {
            interviewDataMapper.transToInterviewDetailResult(it)
        }
    }

    // On failure, the error is attached to an empty result instead of being thrown.
    override suspend fun markInterviewAsAttended(
        user: User,
        interviewId: Int
    ): SimpleResult = withContext(ioDispatcher) {
        // result stays as a fresh SimpleResult until a successful call replaces it, so a failure
        // attaches its throwable to that default object.
        var result = SimpleResult()
        runCatching {
            // firstOrError takes the first emission. If the Observable completes with no items,
            // this raises NoSuchElementException, which is also caught and stored.
            result = updateInterviewStatus(user, interviewId, UpdateInterviewStatusRequestBody(isAttended = true))
                .firstOrError()
                .await()
        }.onFailure {
            result.throwable = it
        }
        // The result is returned on both the success path and the failure path, so callers must
        // check throwable to tell them apart.
        result
    }

    override suspend fun markInterviewAsAbsent(
        user: User,
        interviewId: Int,
        absentType: InterviewNotAttendedReason
    ): SimpleResult = withContext(ioDispatcher) {
        var result = SimpleResult()
        runCatching {
            // Absence sends isAttended false with the given reason and no coordinates, so the
            // reason-mapping branch of updateInterviewStatus is used.
            result = updateInterviewStatus(
                user,
                interviewId,
                UpdateInterviewStatusRequestBody(isAttended = false, notAttendedReason = absentType)
            )
                .firstOrError()
                .await()
        }.onFailure {
            result.throwable = it
        }
        result
    }

    override suspend fun markInterviewAsArrived(
        user: User,
        interviewId: Int,
        latitude: Double?,
        longitude: Double?
    ): SimpleResult = withContext(ioDispatcher) {
        var result = SimpleResult()
        runCatching {
            // The coordinates are turned into text before updateInterviewStatus encrypts them; for
            // example, 25.03 becomes "25.03" before encryption.
            result = updateInterviewStatus(
                user,
                interviewId,
                UpdateInterviewStatusRequestBody(
                    isAttended = true,
                    latitude = latitude?.toString(),
                    longitude = longitude?.toString()
                )
            )
                .firstOrError()
                .await()
        }.onFailure {
            result.throwable = it
        }
        result
    }

    override suspend fun markAssistantInterviewStatusAsAbsent(
        user: User,
        eventId: String,
        absentType: InterviewNotAttendedReason
    ): SimpleResult = withContext(ioDispatcher) {
        var result = SimpleResult()
        runCatching {
            // This goes through the assistant feedback endpoint, keyed by eventId, instead of the
            // per-interview status endpoint.
            result = updateAssistantInterviewStatus(
                user,
                UpdateAssistantInterviewStatusRequestBody(
                    eventId = eventId,
                    isAttended = false,
                    notAttendedReason = absentType
                )
            ).firstOrError().await()
        }.onFailure {
            // Errors follow the same convention as the other mark methods: they are stored on the
            // default result rather than rethrown.
            result.throwable = it
        }
        result
    }
}
