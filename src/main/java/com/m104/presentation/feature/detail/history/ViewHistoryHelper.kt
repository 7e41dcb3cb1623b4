/*
 * Keeps the last job the user viewed in two places: in memory through a BehaviorSubject and in
 * SharedPreferences as Gson JSON, so it can still be read after the in-memory value is gone. init
 * must run before the first save or read, because pref is resolved lazily only once. If that
 * happens with no application set, pref stays null and nothing is ever stored.
 */
package com.m104.presentation.feature.detail.history

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import io.reactivex.subjects.BehaviorSubject

object ViewHistoryHelper {

    private const val VIEW_HISTORY = "view_history"
    private const val KEY_LAST_VIEW_JOB = "last_view_job"

    private val gson by lazy { Gson() }

    /**
     * Holds only the latest job posted in this process and starts empty.
     */
    private val lastViewJob by lazy { BehaviorSubject.create<JobInfoEntity>() }

    private var application:Application? = null

    private val pref: SharedPreferences? by lazy {
        if (checkIsInitialized()) {
            application?.getSharedPreferences(VIEW_HISTORY, Context.MODE_PRIVATE)
        } else {
            null
        }
    }

    @JvmStatic
    fun init(application: Application){
        this.application = application
    }

    private fun checkIsInitialized(): Boolean {
        return application != null
    }

    private fun saveLastViewJob(job: JobInfoEntity) {
        // With no preferences the whole chain does nothing; apply writes asynchronously.
        pref?.edit()?.putString(KEY_LAST_VIEW_JOB, gson.toJson(job))?.apply()
    }

    private fun getLastViewJobFromCache(): JobInfoEntity? {
        // With no preferences or no stored entry, an empty string is passed to Gson.
        val cachedStr = pref?.getString(KEY_LAST_VIEW_JOB, "") ?: ""
        return gson.fromJson(cachedStr, JobInfoEntity::class.java)
    }

    @JvmStatic
    fun postViewJob(job: JobInfoEntity) {
        // Saves before emitting, so the stored copy and the subject hold the same job.
        saveLastViewJob(job)
        lastViewJob.onNext(job)
    }

    @JvmStatic
    fun getLastViewJob(): JobInfoEntity? =
            if (!lastViewJob.hasValue()) {
                getLastViewJobFromCache()
            } else {
                lastViewJob.value
            }
}
