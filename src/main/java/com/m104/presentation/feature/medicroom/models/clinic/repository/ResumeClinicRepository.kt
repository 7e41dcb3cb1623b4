/*
 * Declares four video actions that share one signature, taking the user and the room result.
 */
package com.m104.presentation.feature.medicroom.models.clinic.repository

import com.m104.presentation.feature.medicroom.models.clinic.interactor.model.ResumeClinicRequestRoomResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

/**
 * Every method returns an Observable of SimpleResult, so callers handle each action the same way
 * regardless of which request was made.
 */
interface ResumeClinicRepository {
    fun callVideo(
        user: User,
        resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult
    ): Observable<SimpleResult>

    fun cancelVideo(
        user: User,
        resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult
    ): Observable<SimpleResult>

    fun rejectVideo(
        user: User,
        resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult
    ): Observable<SimpleResult>

    fun closeVideo(
        user: User,
        resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult
    ): Observable<SimpleResult>
}
