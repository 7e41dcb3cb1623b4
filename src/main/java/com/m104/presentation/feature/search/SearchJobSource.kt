/*
 * Holds the job and company source strings for one activity scope and publishes the instance
 * itself when a caller asks for a notification. Setters return this for chaining and call
 * notifyUpdate only when the value changed and notify is true. Otherwise observers see the new
 * value only on their next read or subscription.
 */
package com.m104.presentation.feature.search

import com.m104.presentation.internal.di.PerActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@PerActivity
class SearchJobSource @Inject constructor() {
    private var mObservable: Subject<SearchJobSource> = PublishSubject.create()
    private var mJobSource: String = ""
    private var mCompanySource: String = ""

    // 先發出目前的狀態，之後再發出每次更新
    val observable: Observable<SearchJobSource>
        get() = mObservable.mergeWith(Observable.just(this))

    val jobSource: String
        get() = mJobSource

    val companySource: String
        get() = mCompanySource

    fun setJobSource(jobSource: String, notify: Boolean = false): SearchJobSource {
        if (jobSource != mJobSource) {
            mJobSource = jobSource
            if (notify) {
                notifyUpdate()
            }
        }
        return this
    }

    fun setCompanySource(jobSource: String, notify: Boolean = false): SearchJobSource {
        if (jobSource != mCompanySource) {
            mCompanySource = jobSource
            if (notify) {
                notifyUpdate()
            }
        }
        return this
    }

    /**
     * Emits even if nothing changed, so callers can make several silent setter calls and notify
     * once.
     */
    fun notifyUpdate() {
        mObservable.onNext(this)
    }
}
