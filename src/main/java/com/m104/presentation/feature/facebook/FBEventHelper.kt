/*
 * Turns job records, resume entries and search input into Bundles keyed by FBParam text, and sends
 * them to the Facebook AppEventsLogger under FBEvent names. Job events share one Bundle built by
 * transformRecordItem, resume events build their own, and logBcEvent takes its event name from the
 * caller. The logger is created from the application instance on each call, so nothing is cached
 * between events.
 */
package com.m104.presentation.feature.facebook

import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.m104.presentation.application.MainApplication
import com.m104.presentation.domain.constant.AutoCompleteTypeValue
import com.m104.presentation.extension.filterNotNullOrEmpty
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.firebase.analytics.TrackResumeEntry
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.utilities.CrashLogUtil

object FBEventHelper {
    /**
     * Read from MainApplication.instance on every access, so the application must exist before any
     * log call.
     */
    private val context: MainApplication
        get() = MainApplication.getInstance()

    /**
     * A new logger is built on each access, so each log method creates its own.
     */
    private val logger: AppEventsLogger
        get() = AppEventsLogger.newLogger(context)

    private const val CURRENCY_VALUE = "TWD"
    /**
     * Sent as a string, not a number, with every job-record event.
     */
    private const val VALUE = "15"

    // 新增履歷
    fun logFirstAddResume(logValue: String) {
        val data = bundleOf(
            FBParam.RESUME_TYPE.text to logValue,
            FBParam.EXTERNAL_ID.text to getExternalId())
        logger.logEvent(FBEvent.ADD_RESUME.text, data)

    }

    // 瀏覽特定工作
    @JvmStatic
    fun logJobView(jobInfo: JobInfoEntity) {
        val data = transformRecordItem(jobInfo)
        logger.logEvent(FBEvent.JOB_VIEW.text, data)
    }

    // 投遞特定工作
    @JvmStatic
    fun logApply(jobInfo: JobInfoEntity) {
        val data = transformRecordItem(jobInfo)
        logger.logEvent(FBEvent.JOB_APPLY.text, data)

    }

    // 投遞結果
    @JvmStatic
    fun logApplyFinish(jobInfo: JobInfoEntity, resumeTypeName: String) {
        // RESUME_TYPE is not among the shared job keys, so this adds a value to the job Bundle
        // rather than replacing one.
        val data = transformRecordItem(jobInfo).apply {
            putString(FBParam.RESUME_TYPE.text, resumeTypeName)

        }
        logger.logEvent(FBEvent.JOB_APPLY_DONE.text, data)
    }

    // 儲存工作
    @JvmStatic
    fun logSaveJob(jobInfo: JobInfoEntity) {
        val data = transformRecordItem(jobInfo)
        logger.logEvent(FBEvent.JOB_SAVE.text, data)
    }

    // 建立履歷
    fun logResumeComplete(trackResumeEntry: TrackResumeEntry) {
        // Unlike logResumeEdit, this omits RESUME_PROGRESS, JOBCAT_LIST and RESUME_GRADUATION.
        val data = bundleOf(
            FBParam.RESUME_TYPE.text to trackResumeEntry.resumeType,
            FBParam.RESUME_JOBCAT.text to trackResumeEntry.resumeJobcat,
            FBParam.RESUME_JOBCAT2.text to trackResumeEntry.resumeJobcat2,
            FBParam.RESUME_JOBCAT3.text to trackResumeEntry.resumeJobcat3,
            FBParam.RESUME_AREA.text to trackResumeEntry.resumeArea,
            FBParam.RESUME_RANGE.text to trackResumeEntry.resumeRange,
            FBParam.RESUME_NATURE.text to trackResumeEntry.resumeNature,
            FBParam.RESUME_INDUSTRY.text to trackResumeEntry.resumeIndustry,
            FBParam.RESUME_PERSONA.text to trackResumeEntry.resumePersona
        ).apply { filterNotNullOrEmpty() }

        logger.logEvent(FBEvent.RESUME_COMPLETE.text, data)
    }

    // 編輯履歷
    fun logResumeEdit(trackResumeEntry: TrackResumeEntry) {
        // Carries the three keys that logResumeComplete leaves out, plus the nine it shares.
        val data = bundleOf(
            FBParam.RESUME_TYPE.text to trackResumeEntry.resumeType,
            FBParam.RESUME_JOBCAT.text to trackResumeEntry.resumeJobcat,
            FBParam.RESUME_JOBCAT2.text to trackResumeEntry.resumeJobcat2,
            FBParam.RESUME_JOBCAT3.text to trackResumeEntry.resumeJobcat3,
            FBParam.RESUME_AREA.text to trackResumeEntry.resumeArea,
            FBParam.RESUME_PROGRESS.text to trackResumeEntry.resumeProgress,
            FBParam.RESUME_RANGE.text to trackResumeEntry.resumeRange,
            FBParam.RESUME_NATURE.text to trackResumeEntry.resumeNature,
            FBParam.RESUME_INDUSTRY.text to trackResumeEntry.resumeIndustry,
            FBParam.RESUME_PERSONA.text to trackResumeEntry.resumePersona,
            FBParam.JOBCAT_LIST.text to trackResumeEntry.jobcatList,
            FBParam.RESUME_GRADUATION.text to trackResumeEntry.resumeGraduation
        ).apply { filterNotNullOrEmpty() }


        logger.logEvent(FBEvent.RESUME_EDIT.text, data)
    }

    @JvmStatic
    fun logBcEvent(jobInfo: JobInfoEntity, eventName: String){
        // Category titles are joined with underscores, so titles A and B give A_B. Missing detail
        // data or categories give null, which is sent as an empty string.
        val jobCatText = jobInfo.jobDetailData?.jobCat?.joinToString("_") { it.title }
        val data = bundleOf(
            FBParam.JOB_NAME.text to jobInfo.jobName,
            FBParam.JOB_CATEGORY.text to (jobCatText ?: ""),
            FBParam.JOB_CATEGORY2.text to jobInfo.jobCategoryParentDesc1,
            FBParam.JOB_CATEGORY3.text to jobInfo.jobCategoryParentDesc2,
            FBParam.COMPANY_NAME.text to jobInfo.orgName,
            FBParam.COMPANY_INDUSTRY.text to jobInfo.companyIndustry,
        )

        // The event name is passed through unchanged instead of coming from FBEvent.
        logger.logEvent(eventName, data)
    }

    @JvmStatic
    fun logSiteSearch(searchText: String, autoCompleteTypeValue: AutoCompleteTypeValue) {
        // The auto-complete key takes the text of the given AutoCompleteTypeValue.
        val data = bundleOf(
            FBParam.SEARCH_TERM.text to searchText,
            FBParam.AUTO_COMPLETE.text to autoCompleteTypeValue.text
        )
        logger.logEvent(FBEvent.SITE_SEARCH.text, data)
    }

    // 切換JobInfoEntity參數
    private fun transformRecordItem(jobInfo: JobInfoEntity): Bundle {
        val jobDetailData = jobInfo.jobDetailData
        // Every key is always present, and missing detail data turns industry, category and area
        // into empty strings. Here the industry comes from the detail's jobIndustry title and the
        // category key is JOB_CAT, while logBcEvent uses companyIndustry and JOB_CATEGORY.
        return bundleOf(
            FBParam.JOB_IDS.text to jobInfo.jobNo,
            FBParam.JOB_NAME.text to jobInfo.jobName,
            FBParam.COMPANY_NAME.text to jobInfo.orgName,
            FBParam.COMPANY_INDUSTRY.text to (jobDetailData?.jobIndustry?.title ?: ""),
            FBParam.JOB_CAT.text to (jobDetailData?.jobCat?.joinToString("_") { it.title } ?: ""),
            FBParam.JOB_CAT2.text to jobInfo.jobCategoryParentDesc1,
            FBParam.JOB_CAT3.text to jobInfo.jobCategoryParentDesc2,
            FBParam.JOB_AREA.text to (jobDetailData?.cardJobAddress ?: ""),
            FBParam.JOB_TYPE.text to jobInfo.formatJobTypeForLog(),
            FBParam.CURRENCY.text to CURRENCY_VALUE,
            FBParam.VALUE.text to VALUE,
            FBParam.ACTIVE_TYPE.text to jobInfo.formatJobActivelyHiringForLog(),
            FBParam.JOB_LANG.text to jobInfo.formatLanguageForLog(),
            FBParam.JOB_TOOLS.text to jobInfo.formatTagForLog(jobDetailData?.pcSkillReq),
            FBParam.JOB_SKILL.text to jobInfo.formatTagForLog(jobDetailData?.jobSkillReq),
            FBParam.JOB_CERT.text to jobInfo.formatTagForLog(jobDetailData?.certReq),
            )
    }

    // 取得會員EPK
    private fun getExternalId(): String? {
        return try {
            // Returns the EPK only for a logged-in user with a non-empty EPK, otherwise null.
            UserManager.getInstance().let { userManager ->
                userManager.userEPK.takeIf {
                    userManager.isLogin && userManager.userEPK.isNullOrEmpty().not()
                }
            }
        } catch (exception: Exception) {
            // A failure in UserManager is recorded to the crash log and yields null, so the resume
            // event is still logged.
            CrashLogUtil.log("Failed to get external ID")
            CrashLogUtil.logException(exception)
            null
        }
    }


}
