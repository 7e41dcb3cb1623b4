/*
 * Relays saved-job and saved-company models from whoever updates them to any subscriber, through
 * two separate app-wide streams held in one singleton.
 */
package com.m104.presentation.feature.my_followed.datasource

import com.m104.presentation.domain.model.Company
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.MySavedModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object MySavedDataSource {

    /**
     * A PublishSubject replays nothing, so a subscriber gets only models pushed after it
     * subscribes; earlier updates are lost to it.
     */
    private val mySavedDataSubject: PublishSubject<MySavedModel<JobSavedModel>> = PublishSubject.create()
    fun updateJobData(mySavedJobModel: MySavedModel<JobSavedModel>) = mySavedDataSubject.onNext(mySavedJobModel)
    fun getJobDataObservable(): Observable<MySavedModel<JobSavedModel>> = mySavedDataSubject

    private val mySavedModelDataSubject: PublishSubject<MySavedModel<Company>> = PublishSubject.create()
    fun updateCompanyData(mySavedCompanyModel: MySavedModel<Company>) = mySavedModelDataSubject.onNext(mySavedCompanyModel)
    /**
     * Hands out the subject typed as Observable, so callers see a read-only stream.
     */
    fun getCompanyDataObservable(): Observable<MySavedModel<Company>> = mySavedModelDataSubject

}
