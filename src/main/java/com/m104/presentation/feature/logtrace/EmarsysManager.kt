/*
 * Wraps the Emarsys SDK so the app can report sign-in, tab, job, resume and search activity as
 * custom events, and can link the device to a logged-in contact. setup must run first, because
 * every other method calls the configured Emarsys singleton. A flag in SharedPreferenceHelper
 * guards contact linking: setContactId sets it and clearContactId resets it. Each track method
 * builds a flat attribute map from the EmarsysConstants keys and from helper functions that turn
 * enums and lists into text values. Errors that reach SDK callbacks are only written to the debug
 * log.
 */
package com.m104.presentation.feature.logtrace

import android.app.Application
import android.content.Context
import com.emarsys.Emarsys
import com.emarsys.config.EmarsysConfig
import com.m104.presentation.feature.logtrace.helper.LogValueExcludeHelper
import com.m104.presentation.feature.logtrace.helper.LogValueTransformHelper
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.logtrace.JobActivityTraceData
import com.m104.presentation.model.logtrace.JobSearchTraceData
import com.m104.presentation.model.logtrace.ResumeTraceData
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import timber.log.Timber

object EmarsysManager {
    /**
     * Called once with the Application. The app code and the merchant id come from
     * EmarsysConstants.
     */
    fun setup(application: Application) {
        Emarsys.setup(
            EmarsysConfig(
                application = application,
                applicationCode = EmarsysConstants.APP_ID,
                merchantId = EmarsysConstants.MERCHANT_ID
            )
        )
    }

    /**
     *  set push token
     */
    fun setPushToken(token: String) {
        // A failure is only logged at debug level, and the caller gets no signal.
        Emarsys.push.setPushToken(pushToken = token) { error ->
            error?.let { Timber.d(it) }
        }
    }

    /**
     * set contact id
     */
    fun setContactId(context: Context, epk: String) {
        // Skips the SDK call once the contact has been recorded as set, so repeated calls send it
        // only once until clearContactId resets the flag.
        if (SharedPreferenceHelper.isEmarsysContactIdSet(context)) return
        Timber.i("Setting Emarsys contact ID: $epk")
        Emarsys.setContact(EmarsysConstants.CONTACT_ID, epk) { error ->
            if (error == null) SharedPreferenceHelper.setEmarsysContactIdSet(context)
            error?.let { Timber.d(it) }
        }
    }

    fun clearContactId(context: Context) {
        Timber.i("Clearing Emarsys contact ID")
        // The flag is reset before the SDK call, so the next setContactId sends the contact again
        // even if clearing reports an error.
        SharedPreferenceHelper.clearEmarsysContactIdSet(context)
        Emarsys.clearContact { error ->
            error?.let { Timber.d(it) }
        }
    }

    /**
     * 登入事件
     */
    fun trackSignInEvent() {
        // Sign-in uses the refsite key instead of site, so its attributes are {refsite=jobAPP}.
        Emarsys.trackCustomEvent(
            eventName = EmarsysConstants.EventKey.SIGN_IN.value,
            attributes = mapOf(
                EmarsysConstants.AttributeKey.REF_SITE.value to EmarsysConstants.AttributeValue.SITE.value
            )
        )
    }

    /**
     * 切換 Tab 事件
     */
    fun trackTabEvent(tabName: String) {
        // tabName is sent as given. LogValueTransformHelper.transformMainTab yields such names,
        // for example MainTab.NOTIFICATION becomes "info".
        Emarsys.trackCustomEvent(
            eventName = EmarsysConstants.EventKey.NAV.value,
            attributes = mapOf(
                EmarsysConstants.AttributeKey.SITE.value to EmarsysConstants.AttributeValue.SITE.value,
                "activity" to tabName
            )
        )
    }

    /**
     * Job 活動事件
     */
    fun trackJobActivityEvent(traceData: JobActivityTraceData) {
        // channel and activity are sent through their value property, while type, jobName and
        // orgName are passed unchanged.
        Emarsys.trackCustomEvent(
            eventName = EmarsysConstants.EventKey.JOB_ACTIVITY.value,
            attributes = mapOf(
                EmarsysConstants.AttributeKey.SITE.value to EmarsysConstants.AttributeValue.SITE.value,
                "channel" to traceData.channel.value,
                "activity" to traceData.activity.value,
                "type" to traceData.type,
                "job" to traceData.jobName,
                "company" to traceData.orgName
            )
        )
    }

    /**
     * 新增履歷事件
     */
    fun trackResumeCreateEvent(resumeType: ResumeType) {
        Emarsys.trackCustomEvent(
            eventName = EmarsysConstants.EventKey.RESUME_CREATE.value,
            attributes = mapOf(
                EmarsysConstants.AttributeKey.SITE.value to EmarsysConstants.AttributeValue.SITE.value,
                "type" to LogValueTransformHelper.transformResumeType(resumeType),
            )
        )
    }

    /**
     * 編輯履歷事件
     */
    fun trackResumeEditEvent(resumeType: ResumeType, traceData: ResumeTraceData) {
        // Each resume block becomes "100" when COMPLETE and "0" otherwise, and overall
        // completeness becomes "完成" or "未完成". For example, a NORMAL resume with only the basic
        // block done sends block_1=100, block_2 to block_4=0 and type=一般.
        Emarsys.trackCustomEvent(
            eventName = EmarsysConstants.EventKey.RESUME_ACTIVITY.value,
            attributes = mapOf(
                EmarsysConstants.AttributeKey.SITE.value to EmarsysConstants.AttributeValue.SITE.value,
                "block_1" to LogValueTransformHelper.transformBlockStatus(traceData.basicBlockStatus),
                "block_2" to LogValueTransformHelper.transformBlockStatus(traceData.eduBlockStatus),
                "block_3" to LogValueTransformHelper.transformBlockStatus(traceData.jobExpBlockStatus),
                "block_4" to LogValueTransformHelper.transformBlockStatus(traceData.demandBlockStatus),
                "type" to LogValueTransformHelper.transformResumeType(resumeType),
                "status" to LogValueTransformHelper.transformResumeStatus(traceData.resumeCompleteness)
            )
        )
    }

    /**
     * 完成履歷事件
     */
    fun trackResumeCompleteEvent(resumeType: ResumeType) {
        Emarsys.trackCustomEvent(
            eventName = EmarsysConstants.EventKey.RESUME_COMPLETE.value,
            attributes = mapOf(
                EmarsysConstants.AttributeKey.SITE.value to EmarsysConstants.AttributeValue.SITE.value,
                "type" to LogValueTransformHelper.transformResumeType(resumeType)
            )
        )
    }

    /**
     * 搜尋 Jobs 事件
     */
    fun trackJobSearchEvent(traceData: JobSearchTraceData) {
        // The "全部工作" entry is removed before the job types are joined with "|". For example,
        // jobTypeList [全部工作, 全職] sends search_type=全職, and an empty list sends an empty value.
        Emarsys.trackCustomEvent(
            eventName = EmarsysConstants.EventKey.JOB_SEARCH.value,
            attributes = mapOf(
                EmarsysConstants.AttributeKey.SEARCH_SITE.value to EmarsysConstants.AttributeValue.SITE.value,
                "search_term" to traceData.keyword,
                "search_jobcat" to LogValueTransformHelper.transformStringListValue(traceData.jobTitleList),
                "search_location" to LogValueTransformHelper.transformStringListValue(traceData.locationList),
                "search_type" to LogValueTransformHelper.transformStringListValue(LogValueExcludeHelper.excludeJobType(traceData.jobTypeList))
            )
        )
    }

    /**
     * 首次完成履歷事件
     */
    fun trackFirstResumeComplete(resumeType: ResumeType) {
        // Uses the same type mapping as the other resume events, so SHORT sends "簡歷" and every
        // other type sends "一般".
        Emarsys.trackCustomEvent(
            eventName = EmarsysConstants.EventKey.RESUME_COMPLETE_FIRST.value,
            attributes = mapOf(
                EmarsysConstants.AttributeKey.SEARCH_SITE.value to EmarsysConstants.AttributeValue.SITE.value,
                "type" to LogValueTransformHelper.transformResumeType(resumeType),
            )
        )
    }
}
