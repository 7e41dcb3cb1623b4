/*
 * Stores per-user UI flags, timestamps, small ID lists and one JSON record in the private
 * "user_data" SharedPreferences file, and reads a device ID from the separate "104group" file.
 * Most entries come in pairs: a reader that returns a default when the key is absent, and a writer
 * that sets the flag or stamps the current time. Callers usually read before showing a hint or
 * dialog and mark afterwards, so the entry suppresses it next time. Methods that take a nullable
 * Context fall back to false, 0 or "" when it is null. The exclude-company list takes no Context
 * at all and uses the application instance. Writes go through apply(), except the first-install
 * flag, which is committed synchronously.
 */
package com.m104.presentation.util.helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.m104.presentation.application.MainApplication
import com.m104.presentation.domain.model.record.FollowJobTipRecord
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.utilities.TimeUtil
import java.util.Date
import timber.log.Timber

/**
 * The only state held between calls is the shared Gson instance, so every method reopens the
 * preferences file by name.
 */
object SharedPreferenceHelper {
    private const val KEY_FIRST_INSTALL = "KEY_FIRST_INSTALL"
    private const val KEY_EXPAT_IS_SHOWN = "KEY_EXPAT_IS_SHOWN"
    private const val KEY_JOB_DIRECTION_NEWS_TAG_TIMESTAMP = "KEY_JOB_DIRECTION_NEWS_TAG_TIMESTAMP"
    private const val KEY_NOTIFY_SAVE_ACTION = "has_notify_save_action"
    private const val KEY_NOTIFY_OVERRIDE_USER_LOGIN = "has_prompt_override_user_login"
    private const val KEY_LAST_APP_LAUNCH_TIME = "last_app_launch_time"
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000, the minimum gap shouldDisplayAppLaunchPromo
     * enforces between promos.
     */
    private const val ONE_DAY_MILLIS = 86400000L
    private const val KEY_M104_RAW_DEVICE_ID = "DEVICE_ID"
    private const val KEY_RECOMMEND_BADGE_READ_TIME = "key_recommend_badge_read_time" // 上次紅點註記推薦職缺的時間
    private const val IS_SHOW_JOB_REMINDER_DIALOG = "IS_SHOW_JOB_REMINDER_DIALOG" // 是否要顯示職缺提醒 dialog
    private const val KEY_RECOMMEND_COMPANY_ALL_CUST_NO = "KEY_RECOMMEND_COMPANY_ALL_CUST_NO" // 所有推薦公司 CustNo
    private const val KEY_RECOMMEND_COMPANY_RANDOM_CUST_NO = "KEY_RECOMMEND_COMPANY_RANDOM_CUST_NO" // 隨機挑選的公司 CustNo
    private const val KEY_RECOMMEND_COMPANY_TIME = "KEY_RECOMMEND_COMPANY_TIME" // 上次推薦公司的時間
    private const val KEY_DARK_MODE_FLAG = "KEY_DARK_MODE_FLAG"
    private const val KEY_AI_RESUME_RECORD_ID = "KEY_AI_RESUME_RECORD_ID"
    private const val KEY_NOTIFY_FOLLOW_JOB_ACTION = "has_notify_follow_job_action"
    private const val KEY_FOLLOW_JOB_TIP_RECORD = "key_follow_job_tip_record"
    /**
     * Serialises FollowJobTipRecord to a JSON string and back under KEY_FOLLOW_JOB_TIP_RECORD.
     */
    private val gson = Gson()
    private const val KEY_EXCLUDE_ORG_AND_NOT_INTERESTED_HINT_SHOWN = "has_exclude_org_and_not_interested_hint_shown"
    private const val KEY_MARK_RESUME_COMPLETE_IS_SEND = "mark_resume_complete_is_send"
    private const val KEY_IS_JOB_DETAIL_TAG_TIP_TYPE_JOB_ACTIVELY_HIRING_SHOW =
        "is_job_detail_tag_tip_type_job_actively_hiring_show"
    private const val KEY_IS_JOB_DETAIL_TAG_TIP_TYPE_VIEWED_RESUME_STATUS_SHOW =
        "is_job_detail_tag_tip_type_viewed_resume_status_show"
    private const val KEY_IS_JOB_DETAIL_TAG_TIP_TYPE_REPLY_STATUS_SHOW =
        "is_job_detail_tag_tip_type_reply_status_show"
    private const val KEY_IS_APPLY_HISTORY_TAG_TIP_SHOW =
        "is_apply_history_tag_tip_show"
    private const val KEY_IS_SHOW_BC_MESSAGE_CHANGE_CHANNEL_INTRODUCE_PAGE =
        "KEY_IS_SHOW_BC_MESSAGE_CHANGE_CHANNEL_INTRODUCE_PAGE"
    private const val KEY_IS_SHOW_COMPANY_DETAIL_FOLLOW_COMPANY_SPOTLIGHT =
        "KEY_IS_SHOW_COMPANY_DETAIL_FOLLOW_COMPANY_SPOTLIGHT"
    private const val KEY_SET_EMARSYS_CONTACT_ID_FLAG = "SET_EMARSYS_CONTACT_ID_FLAG"
    private const val KEY_GENERAL_CHANNEL_HINT_LAST_SHOWN_TIMESTAMP =
        "KEY_GENERAL_CHANNEL_HINT_LAST_SHOWN_TIMESTAMP"
    private const val KEY_IS_SHOWED_SECURITY_OBSCURED_DIALOG = "KEY_IS_SHOWED_SECURITY_OBSCURED_DIALOG"
    private const val KEY_IS_LOCATION_PERMISSION_REQUEST_SHOWED = "KEY_IS_LOCATION_PERMISSION_REQUEST_SHOWED"
    private const val KEY_NOT_LOGGED_IN_EXCLUDE_COMPANY_LIST = "KEY_NOT_LOGGED_IN_EXCLUDE_COMPANY_LIST"

    @JvmStatic
    fun clearWhenLogout(context: Context) {
        // Stores an empty string rather than removing the key; getAiResumeRecordId returns "" in
        // both cases, so readers see no difference.
        setAiResumeRecordId(context, "")
    }

    fun clearWhenLogin() {
        // Storing an empty list writes "" under the key, and the reader turns that back into an
        // empty list.
        setNotLoggedInExcludeCompanyNoList(listOf())
    }

    @JvmStatic
    fun getExcludeOrgAndNotInterestedHintShown(context: Context?): Boolean {
        // A null context short-circuits the whole chain, and the Elvis operator turns that into
        // false.
        return context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            ?.getBoolean(KEY_EXCLUDE_ORG_AND_NOT_INTERESTED_HINT_SHOWN, false) ?: false
    }

    @JvmStatic
    fun markExcludeOrgAndNotInterestedHintShown(context: Context?) {
        context ?: return
        // Same effect as the edit { } extension used elsewhere: the change is queued with apply()
        // and written asynchronously.
        with(context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()) {
            putBoolean(KEY_EXCLUDE_ORG_AND_NOT_INTERESTED_HINT_SHOWN, true)
            apply()
        }
    }

    fun getJobDirectionNewsTagTimestamp(context: Context?): String {
        // Returns "" both when nothing was marked yet and when the context is null.
        return context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            ?.getString(KEY_JOB_DIRECTION_NEWS_TAG_TIMESTAMP, "") ?: ""
    }

    fun markJobDirectionNewsTagTimestamp(context: Context?) {
        // Saves the remote-config timestamp current at marking time, so a later read returns the
        // value the user last acknowledged, not the live one.
        context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)?.edit {
            putString(
                KEY_JOB_DIRECTION_NEWS_TAG_TIMESTAMP,
                FirebaseRemoteConfigHelper.getJobDirectionNewTagTimestamp()
            )
        }
    }

    @JvmStatic
    fun hasNotifySaveAction(context: Context?): Boolean {
        return context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            ?.getBoolean(KEY_NOTIFY_SAVE_ACTION, false) ?: false
    }

    @JvmStatic
    fun markNotifySaveAction(context: Context?) {
        // The null-safe call makes this a no-op for a null context, so nothing is written.
        context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)?.edit {
            putBoolean(KEY_NOTIFY_SAVE_ACTION, true)
        }
    }

    fun clearNotifySaveAction(context: Context?) {
        context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)?.edit {
            remove(KEY_NOTIFY_SAVE_ACTION)
        }
    }

    @JvmStatic
    fun hasPromptOverrideUserLogin(context: Context?): Boolean {
        return context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            ?.getBoolean(KEY_NOTIFY_OVERRIDE_USER_LOGIN, false) ?: false
    }

    @JvmStatic
    fun markPromptOverrideUserLogin(context: Context?) {
        context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)?.edit {
            putBoolean(KEY_NOTIFY_OVERRIDE_USER_LOGIN, true)
        }
    }

    fun clearPromptOverrideUserLogin(context: Context?) {
        context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)?.edit {
            remove(KEY_NOTIFY_OVERRIDE_USER_LOGIN)
        }
    }

    fun shouldDisplayAppLaunchPromo(context: Context?): Boolean {
        // Returns false for a null context, so the promo is not shown without preferences to
        // record it in.
        val prefs = context?.getSharedPreferences("user_data", Context.MODE_PRIVATE) ?: return false
        val last = prefs.getLong(KEY_LAST_APP_LAUNCH_TIME, 0L)
        // With nothing stored, last is 0 and the check passes at once. If marked at time T, it
        // stays false until strictly after T + 86,400,000 ms; at exactly T + one day it is still
        // false.
        return (last + ONE_DAY_MILLIS) < System.currentTimeMillis()
    }

    @JvmStatic
    fun markDisplayAppLaunchPromo(context: Context?) {
        context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)?.edit {
            putLong(KEY_LAST_APP_LAUNCH_TIME, System.currentTimeMillis())
        }
    }

    @JvmStatic
    fun getM104RawDeviceId(context: Context?): String {
        // Reads from the "104group" file, not "user_data", and returns "" when the key is missing
        // or the context is null.
        return context?.getSharedPreferences("104group", Context.MODE_PRIVATE)
            ?.getString(KEY_M104_RAW_DEVICE_ID, "") ?: ""
    }

    @JvmStatic
    fun getNewRecommendJobsTimestamp(context: Context?): String {
        return context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            ?.getString(KEY_RECOMMEND_BADGE_READ_TIME, "") ?: ""
    }

    @JvmStatic
    fun setNewRecommendJobsTimestamp(context: Context?, timeStamp: String) {
        context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)?.edit {
            putString(KEY_RECOMMEND_BADGE_READ_TIME, timeStamp)
        }
    }
    //region 職缺提醒是否要顯示
    @JvmStatic
    fun isShowJobReminderDialog(context: Context?): Boolean {
        // The Elvis operator sits after getLong, so a null context returns false (no dialog),
        // while a missing key yields 0L and reaches the next check.
        val timestamp = context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            ?.getLong(IS_SHOW_JOB_REMINDER_DIALOG, 0L) ?: return false
        // A zero value means the dialog was never stamped, so it is shown on first use.
        if (timestamp == 0L) return true

        // The stored time and 30 are passed to TimeUtil.getDateAfter; the dialog shows again only
        // once the current time is strictly after that date.
        val last = TimeUtil.getDateAfter(Date(timestamp), 30)
        val now = Date(System.currentTimeMillis())
        return now.after(last)
    }

    @JvmStatic
    fun setShowJobReminderDialogTimestamp(context: Context?) {
        // currentDate.time equals System.currentTimeMillis(), the same epoch-millisecond unit
        // isShowJobReminderDialog rebuilds into a Date.
        val currentDate = Date(System.currentTimeMillis())

        context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)?.edit {
            putLong(IS_SHOW_JOB_REMINDER_DIALOG, currentDate.time)
        }
    }
    //endregion
    //region 推薦公司時間快取
    fun getRecommendCompanyTimeStamp(context: Context): Long {
        // Returns 0 when the recommended companies were never cached, which callers can treat as
        // stale.
        return context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .getLong(KEY_RECOMMEND_COMPANY_TIME, 0L)
    }

    fun setRecommendCompanyTimeStamp(context: Context) {
        context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit {
            putLong(KEY_RECOMMEND_COMPANY_TIME, System.currentTimeMillis())
        }
    }

    fun getRecommendCompanyAllCustNo(context: Context): List<String> {
        val value = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .getString(KEY_RECOMMEND_COMPANY_ALL_CUST_NO, "")
        // Blank or missing values give an empty list. Otherwise "A1,,B2" splits into ["A1", "",
        // "B2"], and the filter leaves ["A1", "B2"].
        return if (value.isNullOrBlank()) {
            emptyList()
        } else {
            value.split(",").filter { it.isNotBlank() }
        }
    }

    fun setRecommendCompanyAllCustNo(context: Context, custNo: List<String>) {
        // The list is stored as one comma-joined string, and the reader splits on commas. The
        // round trip therefore depends on customer numbers containing no commas.
        val value = custNo.joinToString(",")
        context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit {
            putString(KEY_RECOMMEND_COMPANY_ALL_CUST_NO, value)
        }
    }

    /**
     * Parsed the same way as getRecommendCompanyAllCustNo, but from its own key, so the random
     * pick and the full list are cached separately.
     */
    fun getRecommendCompanyRandomCustNo(context: Context): List<String> {
        val value = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .getString(KEY_RECOMMEND_COMPANY_RANDOM_CUST_NO, "")
        return if (value.isNullOrBlank()) {
            emptyList()
        } else {
            value.split(",").filter { it.isNotBlank() }
        }
    }

    fun setRecommendCompanyRandomCustNo(context: Context, custNo: List<String>) {
        val value = custNo.joinToString(",")
        context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit {
            putString(KEY_RECOMMEND_COMPANY_RANDOM_CUST_NO, value)
        }
    }
    //endregion

    @JvmStatic
    fun saveDarkModeFlag(context: Context?, flag: Int) {
        context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)?.edit {
            putInt(KEY_DARK_MODE_FLAG, flag)
        }
    }

    @JvmStatic
    fun getDarkModeFlag(context: Context?): Int {
        // Returns 0 when no flag was saved or the context is null; the meaning of each int is
        // decided by the code that calls saveDarkModeFlag.
        return context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            ?.getInt(KEY_DARK_MODE_FLAG, 0) ?: 0
    }

    @JvmStatic
    fun getAiResumeRecordId(context: Context): String {
        val prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        // SharedPreferences.getString is nullable on the Java side, so the Elvis operator
        // guarantees a non-null result.
        return prefs.getString(KEY_AI_RESUME_RECORD_ID, "") ?: ""
    }

    @JvmStatic
    fun setAiResumeRecordId(context: Context, recordId: String) {
        val prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        prefs.edit { putString(KEY_AI_RESUME_RECORD_ID, recordId) }
    }

    /**
     * Opens the same "user_data" file the earlier methods open directly, so all of them read and
     * write one store.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun hasNotifyFollowJobAction(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(KEY_NOTIFY_FOLLOW_JOB_ACTION, false)
    }

    @JvmStatic
    fun markNotifyFollowJobAction(context: Context) {
        getSharedPreferences(context).edit { putBoolean(KEY_NOTIFY_FOLLOW_JOB_ACTION, true) }
    }

    @JvmStatic
    fun getFollowJobTipRecord(context: Context): FollowJobTipRecord {
        // runCatching also covers getString, which throws ClassCastException if the key holds a
        // non-string value; any such failure yields the default record.
        return getSharedPreferences(context)
            .runCatching {
                this.getString(KEY_FOLLOW_JOB_TIP_RECORD, "")
                    .orEmpty()
                    .let {
                        try {
                            // Gson returns null for empty input, so a missing record ("") falls
                            // through to FollowJobTipRecord.default(); malformed JSON is logged
                            // and handled the same way.
                            gson.fromJson(it, FollowJobTipRecord::class.java)
                        } catch (e: Exception) {
                            Timber.d(e)
                            null
                        }
                    }
                    ?: FollowJobTipRecord.default()
            }
            .getOrDefault(FollowJobTipRecord.default())
    }

    fun markFollowJobTipRecordCaseJobDetail(context: Context): FollowJobTipRecord {
        val sharedPreferences = getSharedPreferences(context)
        // Read-modify-write: the stored record, or the default one, is copied with only
        // caseJobDetail set. Flags already set by the other two mark methods are kept.
        val record = getFollowJobTipRecord(context).run {
            this.copy(isJobDetailEverSeen = true)
        }
        sharedPreferences.edit {
            putString(KEY_FOLLOW_JOB_TIP_RECORD, gson.toJson(record))
        }
        // Returns the record just written, so callers need not read it back.
        return record
    }

    fun markFollowJobTipRecordCaseMyProfile(context: Context): FollowJobTipRecord {
        val sharedPreferences = getSharedPreferences(context)
        val record = getFollowJobTipRecord(context).run {
            this.copy(isMyProfileEverSeen = true)
        }
        sharedPreferences.edit {
            putString(KEY_FOLLOW_JOB_TIP_RECORD, gson.toJson(record))
        }
        return record
    }

    fun markFollowJobTipRecordCaseFollowCompany(context: Context): FollowJobTipRecord {
        val sharedPreferences = getSharedPreferences(context)
        val record = getFollowJobTipRecord(context).run {
            this.copy(isFollowCompanyEverSeen = true)
        }
        sharedPreferences.edit {
            putString(KEY_FOLLOW_JOB_TIP_RECORD, gson.toJson(record))
        }
        return record
    }

    fun setResumeCompleteIsSend(context: Context, isSend: Boolean) {
        // Unlike markResumeCompleteIsSend, this can also reset the flag to false.
        getSharedPreferences(context).edit {
            putBoolean(KEY_MARK_RESUME_COMPLETE_IS_SEND, isSend)
        }
    }

    fun markResumeCompleteIsSend(context: Context) {
        getSharedPreferences(context).edit {
            putBoolean(KEY_MARK_RESUME_COMPLETE_IS_SEND, true)
        }
    }

    fun isResumeCompleteIsSend(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(KEY_MARK_RESUME_COMPLETE_IS_SEND, false)
    }

    fun markGiverGiftHasBeenShow(context: Context, resumeNo: String) {
        // The resume number itself is the key, so each resume gets its own true/false entry in
        // "user_data", defaulting to false.
        getSharedPreferences(context).edit { putBoolean(resumeNo, true) }
    }

    fun isGiverGiftHasBeenShow(context: Context, resumeNo: String): Boolean {
        return getSharedPreferences(context).getBoolean(resumeNo, false)
    }

    /**
     * Each tag-tip reader below defaults to false, meaning the tip has not been shown; its setter
     * only ever writes true, so once set the tip stays marked.
     */
    fun isJobDetailTagTipTypeJobActivelyHiringShow(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(
            KEY_IS_JOB_DETAIL_TAG_TIP_TYPE_JOB_ACTIVELY_HIRING_SHOW,
            false
        )
    }

    fun setJobDetailTagTipTypeJobActivelyHiringIsShow(context: Context) {
        getSharedPreferences(context).edit {
            putBoolean(KEY_IS_JOB_DETAIL_TAG_TIP_TYPE_JOB_ACTIVELY_HIRING_SHOW, true)
        }
    }

    fun isJobDetailTagTipTypeViewedResumeStatusShow(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(
            KEY_IS_JOB_DETAIL_TAG_TIP_TYPE_VIEWED_RESUME_STATUS_SHOW,
            false
        )
    }

    fun setJobDetailTagTipTypeViewedResumeStatusIsShow(context: Context) {
        getSharedPreferences(context).edit {
            putBoolean(KEY_IS_JOB_DETAIL_TAG_TIP_TYPE_VIEWED_RESUME_STATUS_SHOW, true)
        }
    }

    fun isJobDetailTagTipTypeReplyStatusShow(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(
            KEY_IS_JOB_DETAIL_TAG_TIP_TYPE_REPLY_STATUS_SHOW,
            false
        )
    }

    fun setJobDetailTagTipTypeReplyStatusIsShow(context: Context) {
        getSharedPreferences(context).edit {
            putBoolean(KEY_IS_JOB_DETAIL_TAG_TIP_TYPE_REPLY_STATUS_SHOW, true)
        }
    }

    fun isApplyHistoryTagTipShow(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(
            KEY_IS_APPLY_HISTORY_TAG_TIP_SHOW,
            false
        )
    }

    fun setApplyHistoryTagTipIsShow(context: Context) {
        getSharedPreferences(context).edit {
            putBoolean(KEY_IS_APPLY_HISTORY_TAG_TIP_SHOW, true)
        }
    }

    fun isBCChatChangeChannelTypeIntroducePageShowed(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(
            KEY_IS_SHOW_BC_MESSAGE_CHANGE_CHANNEL_INTRODUCE_PAGE,
            false
        )
    }

    fun setIsShowedBCChatChangeChannelTypeIntroducePage(context: Context) {
        getSharedPreferences(context).edit {
            putBoolean(KEY_IS_SHOW_BC_MESSAGE_CHANGE_CHANNEL_INTRODUCE_PAGE, true)
        }
    }

    fun isCompanyDetailFollowCompanySpotlightShowed(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(
            KEY_IS_SHOW_COMPANY_DETAIL_FOLLOW_COMPANY_SPOTLIGHT,
            false
        )
    }

    fun setIsShowedCompanyDetailFollowCompanySpotlight(context: Context) {
        getSharedPreferences(context).edit {
            putBoolean(KEY_IS_SHOW_COMPANY_DETAIL_FOLLOW_COMPANY_SPOTLIGHT, true)
        }
    }

    /**
     * Unlike the one-way tip flags, this flag can be removed again by clearEmarsysContactIdSet,
     * which resets it to the false default.
     */
    fun isEmarsysContactIdSet(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(
            KEY_SET_EMARSYS_CONTACT_ID_FLAG,
            false
        )
    }

    fun setEmarsysContactIdSet(context: Context) {
        getSharedPreferences(context).edit {
            putBoolean(KEY_SET_EMARSYS_CONTACT_ID_FLAG, true)
        }
    }

    fun clearEmarsysContactIdSet(context: Context) {
        getSharedPreferences(context).edit {
            remove(KEY_SET_EMARSYS_CONTACT_ID_FLAG)
        }
    }

    fun isFirstInstall(context: Context): Boolean {
        val prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        // The default is false, so this reads true only after markFirstInstalled(context, true)
        // has run.
        return prefs.getBoolean(KEY_FIRST_INSTALL, false)
    }

    fun markFirstInstalled(
        context: Context,
        state: Boolean,
    ) {
        val prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)

        // commit = true writes synchronously and blocks until the value is on disk, unlike the
        // apply() used elsewhere.
        prefs.edit(commit = true) {
            putBoolean(KEY_FIRST_INSTALL, state)
        }
    }

    fun getExpatDialogState(context: Context?): Boolean {
        // Returns false for a null context as well as for an unset key.
        return context?.getSharedPreferences("user_data", Context.MODE_PRIVATE)
            ?.getBoolean(KEY_EXPAT_IS_SHOWN, false) ?: false
    }

    fun setExpatDialogState(
        context: Context,
        state: Boolean,
    ) {
        val prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        prefs.edit {
            putBoolean(KEY_EXPAT_IS_SHOWN, state)
        }
    }

    fun isDailyCompanyContactUserGeneralChannelHintShowed(context: Context): Boolean {
        // With nothing stored the timestamp is 0, the epoch.
        val lastShowTimestamp = getSharedPreferences(context).getLong(
            KEY_GENERAL_CHANNEL_HINT_LAST_SHOWN_TIMESTAMP,
            0L,
        )
        // The stored time is checked against the start of today via TimeHelper, so the daily
        // hint's state depends on which day it was last stamped.
        return with(TimeHelper) { lastShowTimestamp isAfter getStartOfTodayTimestamp() }
    }

    fun setDailyCompanyContactUserGeneralChannelHintShowed(context: Context) {
        getSharedPreferences(context).edit {
            putLong(
                KEY_GENERAL_CHANNEL_HINT_LAST_SHOWN_TIMESTAMP,
                System.currentTimeMillis(),
            )
        }
    }

    @JvmStatic
    fun isShowedSecurityObscuredDialog(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(
            KEY_IS_SHOWED_SECURITY_OBSCURED_DIALOG,
            false,
        )
    }

    @JvmStatic
    fun setShowedSecurityObscuredDialog(context: Context) {
        getSharedPreferences(context).edit {
            putBoolean(KEY_IS_SHOWED_SECURITY_OBSCURED_DIALOG, true)
        }
    }

    fun isShowedInterviewLocationPermissionRequest(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean(
            KEY_IS_LOCATION_PERMISSION_REQUEST_SHOWED,
            false,
        )
    }

    fun setShowedInterviewLocationPermissionRequest(context: Context, isShown: Boolean) {
        // Takes an explicit value, so callers can clear the flag as well as set it.
        getSharedPreferences(context).edit {
            putBoolean(KEY_IS_LOCATION_PERMISSION_REQUEST_SHOWED, isShown)
        }
    }

    fun getNotLoggedInExcludeCompanyNoList(): List<String> {
        // Uses the application instance, so this works without a caller-supplied Context.
        val value = getContext()
            .getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .getString(KEY_NOT_LOGGED_IN_EXCLUDE_COMPANY_LIST, "")
            .orEmpty()

        // An empty stored string splits into [""], which the filter reduces to an empty list;
        // distinct drops repeated numbers.
        val list = value.split(",").filter { it.isNotBlank() }
        return list.distinct()
    }

    fun addNotLoggedInExcludeCompanyNo(custNo: String) {
        val currentList = getNotLoggedInExcludeCompanyNoList().toMutableList()
        // Adds only while fewer than 20 numbers are stored and the number is new. At 20 entries,
        // or for a duplicate, the call does nothing and writes nothing.
        if (currentList.size < 20 && !currentList.contains(custNo)) {
            currentList.add(custNo)
            setNotLoggedInExcludeCompanyNoList(currentList.toList())
        }
    }

    fun removeNotLoggedInExcludeCompanyNo(custNo: String) {
        val currentList = getNotLoggedInExcludeCompanyNoList().toMutableList()
        // remove drops the first match only, but the list read back is already distinct, so the
        // number disappears completely. A number not in the list is a no-op apart from rewriting
        // the same value.
        currentList.remove(custNo)
        setNotLoggedInExcludeCompanyNoList(currentList.toList())
    }

    fun setNotLoggedInExcludeCompanyNoList(companyNoList: List<String>) {
        // Deduplicates before capping. For example, 25 entries with 3 repeats become 22 distinct
        // numbers, and only the first 20 in order are saved.
        val value = companyNoList.distinct().take(20).joinToString(",")
        getContext()
            .getSharedPreferences("user_data", Context.MODE_PRIVATE)
            .edit {
                putString(KEY_NOT_LOGGED_IN_EXCLUDE_COMPANY_LIST, value)
            }
    }

    /**
     * Gives the exclude-company methods, which take no Context, access to the preferences through
     * MainApplication's instance.
     */
    private fun getContext(): Context = MainApplication.getInstance()
}
