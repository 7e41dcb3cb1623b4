/*
 * Sends screen names, click, select, browse and custom events, and user properties to Firebase
 * Analytics, and passes error messages and throwables to CrashLogUtil. The many public overloads
 * turn Event, Value and ScreenName arguments into strings and pass them to a few core methods:
 * screenName, logSelect, logBrowse, logCustomParam and the two logEvent methods. Before sending an
 * event, each core event method sets the "role" property from PrefManager.lastStartupPref, sets
 * the user ID from UserManager, and applies every pair stored in attrs. Values can be prefixed
 * with FADef.prefixValues, or with FADef.prefixRoleAndValues when a role prefix is requested; the
 * role path needs a stored startup pref. The resume, job and search helpers build bundles and also
 * set user properties cut to 36 characters.
 */
package com.m104.presentation.feature.firebase_analytics

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.application.MainApplication
import com.m104.presentation.domain.constant.AutoCompleteTypeValue
import com.m104.presentation.extension.filterNotNullOrEmpty
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FADef.Event
import com.m104.presentation.firebase.analytics.FADef.Param
import com.m104.presentation.firebase.analytics.FADef.ScreenName
import com.m104.presentation.firebase.analytics.FADef.StringValue
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_AREA
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_GRADUATION
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_INDUSTRY
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_JOB_CAT
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_JOB_CAT2
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_JOB_CAT3
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_LIST
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_NATURE
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_PERSONA
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_PROGRESS
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_RANGE
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.C_TYPE
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.JOB_CLICK
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.SEARCH_TAG
import com.m104.presentation.firebase.analytics.FADef.UserPropertyParam.TIME_TAG
import com.m104.presentation.firebase.analytics.FADef.UserRoleProperty
import com.m104.presentation.firebase.analytics.FADef.Value
import com.m104.presentation.firebase.analytics.TrackResumeEntry
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.util.utilities.TimeUtil
import java.util.Locale

/**
 * @deprecated 請使用[FirebaseAnalyticsManager]
 */
@Suppress("DEPRECATION")
@Deprecated("請使用FirebaseAnalyticsManager")
object FAHelper {

    /**
     * Joined with "_" and a company name in logApplyJobClick to build the job-click user property;
     * for company "Acme" the value is this constant followed by "_Acme", then cut to 36
     * characters.
     */
    private const val FA_VALUE_PACKAGE = "專案"
    /**
     * Resolved through MainApplication.getInstance() on every read and never cached, so this
     * object keeps no Context reference of its own.
     */
    private val context: MainApplication
        get() = MainApplication.getInstance()
    /**
     * Extra user properties shared by every core logging path, which applies all of them again
     * before each event. Entries are only added or replaced by withAttr and never removed here, so
     * a pair set once is sent along with every later event in the process.
     */
    private val attrs = HashMap<String, String>()
    /**
     * Cut length for user property values, matching the 36-character limit Firebase Analytics
     * places on them; both setUserProperty helpers apply it with take, so a 50-character search
     * text keeps only its first 36 characters.
     */
    private const val USER_PROPERTY_VALUE_MAX_LENGTH = 36

    /**
     * Read from the default shared preferences on every access; false when the key was never
     * written.
     */
    private val isDisplayFAEventRealTime: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(
                "log_event_hint_preference", false
            )

    private val isDisplayScreenViewRealTime: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(
                "log_screen_view_preference", false
            )

    /**
     * Returns the object itself so calls can be chained, e.g. withAttr(a, x).withAttr(b, y). A
     * repeated key replaces the earlier value, and the pair reaches Firebase only when the next
     * event goes through a core logging method.
     */
    fun withAttr(key: String, value: String): FAHelper {
        attrs[key] = value
        return this
    }

    /**
     * Goes through the ScreenName overload, which converts the name with toString and uses no role
     * prefix.
     */
    fun addLogScreenName(firebaseAnalytics: FirebaseAnalytics, activity: Activity, newName: FADef.ScreenName) {
        screenName(firebaseAnalytics, activity, newName)
    }

    fun addLogScreenName(firebaseAnalytics: FirebaseAnalytics, activity: Activity, newName: String) {
        screenName(firebaseAnalytics, activity, newName)
    }

    /**
     * Only writes the message to the crash log; no analytics event is sent.
     */
    fun addLogExceptionMessage(message: String) {
        logExceptionMessage(message)
    }

    fun addLogException(t: Throwable) {
        logException(t)
    }

    /**
     * The prefix array is passed on by name, so its StringValue items reach logCustomParam under
     * the Param.Click key.
     */
    fun addLogClick(
        firebaseAnalytics: FirebaseAnalytics,
        event: String,
        value: String,
        prefixRole: Boolean,
        vararg prefix: StringValue
    ) {
        logClick(firebaseAnalytics, event, value, prefixRole = prefixRole, prefix = prefix)
    }

    fun addLogClick(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: String,
        prefixRole: Boolean,
        vararg prefix: StringValue
    ) {
        logClick(firebaseAnalytics, event, value, prefixRole = prefixRole, prefix = prefix)
    }

    /**
     * Calls the Value overload of logClick, which converts the Value with toString before it
     * reaches the String path.
     */
    fun addLogClick(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: Value,
        prefixRole: Boolean,
        vararg prefix: StringValue
    ) {
        logClick(
            firebaseAnalytics,
            event,
            value,
            prefixRole,
            prefix = prefix
        )
    }

    fun addLogClick(firebaseAnalytics: FirebaseAnalytics, event: Event, value: String, vararg prefix: StringValue) {
        logClick(firebaseAnalytics, event, value, prefix = prefix)
    }

    /**
     * With no prefixes and no role prefix, the click value is sent as FADef.prefixValues returns
     * it for an empty prefix list.
     */
    fun addLogClick(firebaseAnalytics: FirebaseAnalytics, event: Event, value: Value) {
        logClick(firebaseAnalytics, event, value)
    }

    fun addLogClick(firebaseAnalytics: FirebaseAnalytics, event: Event, value: Value, vararg prefix: StringValue) {
        logClick(firebaseAnalytics, event, value, prefix = prefix)
    }

    /**
     * Lets the caller choose the bundle key, unlike the click helpers, which always use
     * Param.Click.
     */
    fun addLogCustomParam(
        firebaseAnalytics: FirebaseAnalytics,
        customParam: String,
        event: String,
        action: String,
        prefixRole: Boolean,
        vararg prefix: StringValue
    ) {
        logCustomParam(firebaseAnalytics, customParam, event, action, prefixRole, prefix = prefix)
    }

    fun addLogClick(
        firebaseAnalytics: FirebaseAnalytics,
        event: String,
        actionName: String,
        action: String,
        prefixRole: Boolean,
        vararg prefix: StringValue
    ) {
        logCustomParam(firebaseAnalytics, actionName, event, action, prefixRole, prefix = prefix)
    }

    /**
     * Core screen method. It does nothing when activity is null. Without the role prefix, the name
     * goes through FADef.prefixValues with the given prefixes. With it, the name goes through
     * FADef.prefixRoleAndValues using the stored full-time flag. setCurrentScreen receives null as
     * the class override in both branches.
     */
    @JvmStatic
    fun screenName(
        firebaseAnalytics: FirebaseAnalytics,
        activity: Activity?,
        newName: String,
        prefixRole: Boolean = false,
        vararg prefix: StringValue,
    ) {
        if (activity != null) {
            if (!prefixRole) {
                val screenName = FADef.prefixValues(newName, *prefix)
                firebaseAnalytics.setCurrentScreen(activity, screenName, null)
                // Runs only after setCurrentScreen, so the debug hook sees the name that was
                // actually sent.
                logScreenViewDebugEvent(screenName)
            } else {
                // With no stored startup pref, the role cannot be resolved and no screen name is
                // set at all.
                PrefManager.lastStartupPref?.let { startup ->
                    val screenName = FADef.prefixRoleAndValues(newName, startup.isRoleFullTime, *prefix)
                    firebaseAnalytics.setCurrentScreen(activity, screenName, null)
                    logScreenViewDebugEvent(screenName)
                }
            }
        }
    }

    @JvmStatic
    fun screenName(firebaseAnalytics: FirebaseAnalytics, activity: Activity?, vararg name: String) {
        // Joins the parts with no separator, so ("Job", "List") becomes "JobList", and never adds
        // a role prefix.
        screenName(firebaseAnalytics, activity, name.joinToString(separator = "") { it }, false)
    }

    @JvmStatic
    fun screenName(firebaseAnalytics: FirebaseAnalytics, activity: Activity?, newName: String) {
        screenName(firebaseAnalytics, activity, newName, false)
    }

    @JvmStatic
    fun screenName(
        firebaseAnalytics: FirebaseAnalytics,
        activity: Activity?,
        newName: ScreenName,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        // The spread operator passes the prefix array on as separate vararg items to the String
        // overload.
        screenName(firebaseAnalytics, activity, newName.toString(), prefixRole, *prefix)
    }

    @JvmStatic
    fun screenName(
        firebaseAnalytics: FirebaseAnalytics,
        activity: Activity?,
        newName: ScreenName,
        prefixRole: Boolean
    ) {
        screenName(firebaseAnalytics, activity, newName.toString(), prefixRole)
    }

    @JvmStatic
    fun screenName(firebaseAnalytics: FirebaseAnalytics, activity: Activity?, newName: ScreenName) {
        screenName(firebaseAnalytics, activity, newName.toString(), false)
    }

    /**
     * Runs before every event so the user ID follows the current login state.
     */
    private fun setUserId(firebaseAnalytics: FirebaseAnalytics) {
        try {
            val userEPK = UserManager.getInstance().getUserEPK()
            // An ID is set only when the user is logged in and the EPK is neither null nor empty.
            if (UserManager.getInstance().isLogin && !userEPK.isNullOrEmpty()) {
                firebaseAnalytics.setUserId(userEPK)
            } else {
                // Clearing the ID means events sent after logout or without an EPK are not tied to
                // the previous account.
                firebaseAnalytics.setUserId(null)
            }
        } catch (e: Exception) {
            CrashLogUtil.log("Failed to set Firebase Analytics UserId")
            CrashLogUtil.logException(e)
        }
    }

    private fun logExceptionMessage(message: String) {
        CrashLogUtil.log(message)
    }

    fun logException(t: Throwable) {
        CrashLogUtil.logException(t)
    }

    /**
     * Sends a Failure event whose only parameter is the error code; a null code sends nothing.
     */
    @JvmStatic
    fun logFailure(firebaseAnalytics: FirebaseAnalytics, code: String?) {
        code?.let {
            val errorCodeValues = Bundle().apply {
                putString(Param.ErrorCode.toString(), code)
            }
            firebaseAnalytics.logEvent(Event.Failure.toString(), errorCodeValues)
        }
    }

    /**
     * Core select method. Nothing happens unless both event and value are non-null. The bundle
     * holds one Param.Select entry built from "value-select", which then gets the requested
     * prefixes.
     */
    private fun logSelect(
        firebaseAnalytics: FirebaseAnalytics,
        event: String?,
        value: String?,
        select: String,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        if (event != null && value != null) {
            val startup = PrefManager.lastStartupPref
            startup?.let {
                // The role property is set only when a startup pref is stored; otherwise the
                // earlier value is kept.
                firebaseAnalytics.setUserProperty(
                    "role", if (startup.isRoleFullTime) {
                        UserRoleProperty.FullTime
                    } else {
                        UserRoleProperty.PartTime
                    }.toString()
                )
            }
            setUserId(firebaseAnalytics)
            // Properties are all set before logEvent so the event goes out with the current role,
            // user ID and extra attributes.
            for ((key, value1) in attrs) {
                firebaseAnalytics.setUserProperty(key, value1)
            }

            // With a role prefix but no stored startup pref, the user properties above are still
            // set, but no event is sent.
            if (prefixRole) {
                startup?.let {
                    val selectValues = Bundle().apply {
                        // For value "Home" and select "3", the formatted text is "Home-3", which
                        // FADef.prefixRoleAndValues then combines with the role and the prefixes.
                        putString(
                            Param.Select.toString(),
                            FADef.prefixRoleAndValues(
                                String.format(Locale.TAIWAN, "%s-%s", value, select),
                                startup.isRoleFullTime,
                                *prefix,
                            )
                        )
                    }
                    firebaseAnalytics.logEvent(event, selectValues)
                }
            } else {
                // Same "value-select" text as the role branch, prefixed only with the StringValue
                // items.
                val selectValues = Bundle().apply {
                    putString(
                        Param.Select.toString(),
                        FADef.prefixValues(String.format(Locale.TAIWAN, "%s-%s", value, select), *prefix)
                    )
                }
                firebaseAnalytics.logEvent(event, selectValues)
            }
        }
    }

    @JvmStatic
    fun logSelect(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: Value,
        select: String,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        logSelect(firebaseAnalytics, event.toString(), value.toString(), select, prefixRole, *prefix)
    }

    /**
     * A null value passes through to the core method, which then sends nothing.
     */
    fun logSelect(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: String?,
        select: String,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        logSelect(firebaseAnalytics, event.toString(), value, select, prefixRole, *prefix)
    }

    /**
     * Fixes prefixRole to false and keeps only the StringValue prefixes.
     */
    private fun logSelect(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: Value,
        select: String,
        vararg prefix: StringValue
    ) {
        logSelect(firebaseAnalytics, event, value, select, false, *prefix)
    }

    private fun logSelect(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: Value,
        select: String
    ) {
        logSelect(firebaseAnalytics, event, value, select, false)
    }

    /**
     * Core browse method with a page number. Its gating and property steps match logSelect, but
     * the Param.Browse value is "value-page" formatted with %d. For example, value "List" with
     * page 2 gives "List-2" before prefixing.
     */
    private fun logBrowse(
        firebaseAnalytics: FirebaseAnalytics,
        event: String?,
        value: String?,
        page: Int,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        if (event != null && value != null) {
            val startup = PrefManager.lastStartupPref
            startup?.let {
                firebaseAnalytics.setUserProperty(
                    "role", if (startup.isRoleFullTime) {
                        UserRoleProperty.FullTime
                    } else {
                        UserRoleProperty.PartTime
                    }.toString()
                )
            }
            setUserId(firebaseAnalytics)
            for ((key, value1) in attrs) {
                firebaseAnalytics.setUserProperty(key, value1)
            }

            // As with logSelect, no stored startup pref means no event when the role prefix is
            // requested.
            if (prefixRole) {
                startup?.let {
                    val browseValues = Bundle().apply {
                        putString(
                            Param.Browse.toString(),
                            FADef.prefixRoleAndValues(
                                String.format(Locale.TAIWAN, "%s-%d", value, page),
                                startup.isRoleFullTime,
                                *prefix
                            )
                        )
                    }
                    firebaseAnalytics.logEvent(event, browseValues)
                }
            } else {
                val browseValues = Bundle().apply {
                    putString(
                        Param.Browse.toString(),
                        FADef.prefixValues(String.format(Locale.TAIWAN, "%s-%d", value, page), *prefix)
                    )
                }
                firebaseAnalytics.logEvent(event, browseValues)
            }
        }
    }

    /**
     * Browse variant without a page: the value is prefixed as given, with no "-page" suffix.
     */
    private fun logBrowse(
        firebaseAnalytics: FirebaseAnalytics,
        event: String?,
        value: String?,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        if (event != null && value != null) {
            val startup = PrefManager.lastStartupPref
            startup?.let {
                firebaseAnalytics.setUserProperty(
                    "role", if (startup.isRoleFullTime) {
                        UserRoleProperty.FullTime
                    } else {
                        UserRoleProperty.PartTime
                    }.toString()
                )
            }
            setUserId(firebaseAnalytics)
            for ((key, value1) in attrs) {
                firebaseAnalytics.setUserProperty(key, value1)
            }

            if (prefixRole) {
                startup?.let {
                    val browseValues = Bundle().apply {
                        putString(
                            Param.Browse.toString(),
                            FADef.prefixRoleAndValues(value, startup.isRoleFullTime, *prefix)
                        )
                    }
                    firebaseAnalytics.logEvent(event, browseValues)
                }
            } else {
                val browseValues = Bundle().apply { putString(Param.Browse.toString(), FADef.prefixValues(value, *prefix)) }
                firebaseAnalytics.logEvent(event, browseValues)
            }
        }
    }

    /**
     * A null value reaches the core method, which then logs nothing.
     */
    fun logBrowse(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: String?,
        page: Int,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        logBrowse(firebaseAnalytics, event.toString(), value, page, prefixRole, *prefix)
    }

    @JvmStatic
    fun logBrowse(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: Value,
        page: Int,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        logBrowse(firebaseAnalytics, event, value.toString(), page, prefixRole, *prefix)
    }

    fun logBrowse(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: String?,
        page: Int,
        vararg prefix: StringValue
    ) {
        logBrowse(firebaseAnalytics, event, value, page, false, *prefix)
    }

    /**
     * A Value with no page goes to the no-page core method, so no "-page" suffix is added.
     */
    fun logBrowse(firebaseAnalytics: FirebaseAnalytics, event: Event, value: Value, vararg prefix: StringValue) {
        logBrowse(firebaseAnalytics, event.toString(), value.toString(), false, *prefix)
    }

    @JvmStatic
    fun logBrowse(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: Value,
        page: Int,
        vararg prefix: StringValue
    ) {
        logBrowse(firebaseAnalytics, event, value, page, false, *prefix)
    }

    fun logBrowse(firebaseAnalytics: FirebaseAnalytics, event: Event, value: Value, page: Int) {
        logBrowse(firebaseAnalytics, event, value, page, false)
    }

    /**
     * Never adds the role prefix; callers choose the bundle key with customParam.
     */
    @JvmStatic
    fun addLogCustomParam(
        firebaseAnalytics: FirebaseAnalytics,
        customParam: String,
        event: String?,
        value: String?,
        vararg prefix: StringValue
    ) {
        logCustomParam(firebaseAnalytics, customParam, event, value, false, prefix = prefix)
    }

    /**
     * Click events are custom-param events keyed by Param.Click, so they share the gating and
     * property steps of logCustomParam.
     */
    @JvmStatic
    fun logClick(
        firebaseAnalytics: FirebaseAnalytics,
        event: String,
        value: String,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        logCustomParam(firebaseAnalytics, Param.Click.toString(), event, value, prefixRole, prefix = prefix)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun logClick(firebaseAnalytics: FirebaseAnalytics, event: String?, value: String?, prefixValue: String?) {
        logClick(firebaseAnalytics, event, value, false, prefixValue)
    }

    /**
     * Takes a single String prefix instead of StringValue items and prefixes the value here before
     * it reaches logCustomParam.
     */
    @JvmStatic
    fun logClick(
        firebaseAnalytics: FirebaseAnalytics,
        event: String?,
        value: String?,
        prefixRole: Boolean,
        prefixValue: String?
    ) {
        var valueTmp = value
        // With the role prefix but no stored startup pref, valueTmp stays unprefixed and is still
        // sent. logCustomParam, by contrast, sends nothing in that case.
        if (prefixRole) {
            PrefManager.lastStartupPref?.let { startup ->
                valueTmp = FADef.prefixRoleAndValues(valueTmp, startup.isRoleFullTime, prefixValue)
            }
        } else {
            valueTmp = FADef.prefixValues(valueTmp, prefixValue)
        }
        // false stops logCustomParam from prefixing the value a second time.
        logCustomParam(firebaseAnalytics, Param.Click.toString(), event, valueTmp, false)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun logClick(firebaseAnalytics: FirebaseAnalytics, event: String?, value: String?) {
        logCustomParam(firebaseAnalytics, Param.Click.toString(), event, value, false)
    }

    /**
     * Same as an unprefixed click, except that the bundle key is Param.View.
     */
    @JvmStatic
    fun logView(firebaseAnalytics: FirebaseAnalytics, event: String, value: String) {
        logCustomParam(firebaseAnalytics, Param.View.toString(), event, value, false)
    }

    /**
     * Core custom-param method. Nothing happens unless event and value are both non-null. It sets
     * the role, user ID and attrs properties, then sends one bundle entry: customParam mapped to
     * the prefixed value.
     */
    fun logCustomParam(
        firebaseAnalytics: FirebaseAnalytics,
        customParam: String,
        event: String?,
        value: String?,
        isNeedAddPrefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        if (event != null && value != null) {
            val startup: StartupPrefEvent? = PrefManager.lastStartupPref
            startup?.let {
                firebaseAnalytics.setUserProperty(
                    "role", if (startup.isRoleFullTime) {
                        UserRoleProperty.FullTime
                    } else {
                        UserRoleProperty.PartTime
                    }.toString()
                )
            }
            setUserId(firebaseAnalytics)
            for ((key, value1) in attrs) {
                firebaseAnalytics.setUserProperty(key, value1)
            }
            // With isNeedAddPrefixRole set and no stored startup pref, no event is sent, though
            // the user properties above are already updated.
            if (isNeedAddPrefixRole) {
                startup?.let {
                    val bundle = Bundle()
                    bundle.putString(
                        customParam,
                        FADef.prefixRoleAndValues(value, startup.isRoleFullTime, *prefix)
                    )
                    firebaseAnalytics.logEvent(event, bundle)
                    // The debug hook gets the same bundle that was just sent.
                    logDebugEvent(event, bundle)
                }
            } else {
                val bundle = Bundle()
                bundle.putString(customParam, FADef.prefixValues(value, *prefix))
                firebaseAnalytics.logEvent(event, bundle)
                logDebugEvent(event, bundle)
            }
        }
    }

    /**
     * Converts the Event with toString and passes the StringValue items on as separate vararg
     * items.
     */
    @JvmStatic
    fun logClick(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: String,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        logClick(firebaseAnalytics, event.toString(), value, prefixRole, *prefix)
    }

    @JvmStatic
    fun logClick(
        firebaseAnalytics: FirebaseAnalytics,
        event: Event,
        value: Value,
        prefixRole: Boolean = false,
        vararg prefix: StringValue
    ) {
        logClick(firebaseAnalytics, event, value.toString(), prefixRole, *prefix)
    }

    @JvmStatic
    fun logClick(firebaseAnalytics: FirebaseAnalytics, event: Event, value: String, vararg prefix: StringValue) {
        logClick(firebaseAnalytics, event, value, false, *prefix)
    }

    @JvmStatic
    fun logClick(firebaseAnalytics: FirebaseAnalytics, event: Event, value: Value, vararg prefix: StringValue) {
        logClick(firebaseAnalytics, event, value, false, *prefix)
    }

    /**
     * Passes no prefixes and no role prefix, which is the plainest click path.
     */
    fun logClick(firebaseAnalytics: FirebaseAnalytics, event: Event, value: Value) {
        logClick(firebaseAnalytics, event, value, false)
    }

    /**
     * Sends one parameter under a caller-chosen key, with no prefixing. Nothing is sent if event,
     * param or value is null.
     */
    @JvmStatic
    fun logEvent(firebaseAnalytics: FirebaseAnalytics, event: String?, param: String?, value: String?) {
        if (event != null && param != null && value != null) {
            // The debug hook runs before the properties are updated, unlike logCustomParam, where
            // it runs after the event is sent.
            logDebugEvent(event, param, value)
            PrefManager.lastStartupPref?.let { startup ->
                firebaseAnalytics.setUserProperty(
                    "role", if (startup.isRoleFullTime) {
                        UserRoleProperty.FullTime
                    } else {
                        UserRoleProperty.PartTime
                    }.toString()
                )
            }
            setUserId(firebaseAnalytics)
            for ((key1, value1) in attrs) {
                firebaseAnalytics.setUserProperty(key1, value1)
            }
            val bundle = Bundle()
            bundle.putString(param, value)
            firebaseAnalytics.logEvent(event, bundle)
        }
    }

    /**
     * Shared by the resume, job and search helpers. It has no null checks and sends eventName
     * whether or not a startup pref is stored.
     */
    private fun logEvent(
        firebaseAnalytics: FirebaseAnalytics,
        eventName: String,
        bundle: Bundle? = null
    ) {
        // The debug hook always gets a bundle: an empty one when none was given.
        logDebugEvent(eventName, bundle ?: bundleOf())
        PrefManager.lastStartupPref?.let { startup ->
            firebaseAnalytics.setUserProperty(
                "role", if (startup.isRoleFullTime) {
                    UserRoleProperty.FullTime
                } else {
                    UserRoleProperty.PartTime
                }.toString()
            )
        }
        setUserId(firebaseAnalytics)
        for ((key1, value1) in attrs) {
            firebaseAnalytics.setUserProperty(key1, value1)
        }
        // The original, possibly null bundle is sent, not the empty one built for the debug hook.
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Records a resume completion: a time tag user property, then an event carrying the resume
     * fields.
     */
    fun logResumeComplete(firebaseAnalytics: FirebaseAnalytics, trackResumeEntry: TrackResumeEntry) {
        // For event name "E" and formatted date "D", the tag is "E_D". setUserProperty cuts it to
        // 36 characters.
        val eventValue = Event.ResumeComplete.eventName + "_" + TimeUtil.getFormatDate()
        setUserProperty(firebaseAnalytics, TIME_TAG.toString(), eventValue)

        val bundle = bundleOf(
            Param.ResumeType.toString() to trackResumeEntry.resumeType,
            Param.ResumeJobcat.toString() to trackResumeEntry.resumeJobcat,
            Param.ResumeJobcat2.toString() to trackResumeEntry.resumeJobcat2,
            Param.ResumeJobcat3.toString() to trackResumeEntry.resumeJobcat3,
            Param.ResumeArea.toString() to trackResumeEntry.resumeArea,
            Param.ResumeRange.toString() to trackResumeEntry.resumeRange,
            Param.ResumeNature.toString() to trackResumeEntry.resumeNature,
            Param.ResumeIndustry.toString() to trackResumeEntry.resumeIndustry,
            Param.ResumePersona.toString() to trackResumeEntry.resumePersona
        )
        bundle.filterNotNullOrEmpty()
        logEvent(firebaseAnalytics, Event.ResumeComplete.eventName, bundle)
    }

    /**
     * Stores the resume fields as user properties (null and empty values dropped, others cut to 36
     * characters) and sends the same fields in a ResumeEdit event.
     */
    fun logResumeEdit(firebaseAnalytics: FirebaseAnalytics, trackResumeEntry: TrackResumeEntry) {
        val updateUserProperties: MutableMap<UserPropertyParam, String?> = mutableMapOf(
            C_TYPE to trackResumeEntry.resumeType,
            C_JOB_CAT to trackResumeEntry.resumeJobcat,
            C_JOB_CAT2 to trackResumeEntry.resumeJobcat2,
            C_JOB_CAT3 to trackResumeEntry.resumeJobcat3,
            C_AREA to trackResumeEntry.resumeArea,
            C_PROGRESS to trackResumeEntry.resumeProgress,
            C_RANGE to trackResumeEntry.resumeRange,
            C_NATURE to trackResumeEntry.resumeNature,
            C_INDUSTRY to trackResumeEntry.resumeIndustry,
            C_PERSONA to trackResumeEntry.resumePersona,
            C_LIST to trackResumeEntry.jobcatList,
            C_GRADUATION to trackResumeEntry.resumeGraduation
        )
        // The cast only hides the nullable type: the map version of setUserProperty removes null
        // values before any value is read.
        @Suppress("UNCHECKED_CAST")
        setUserProperty(firebaseAnalytics, updateUserProperties as MutableMap<UserPropertyParam, String>)

        val bundle = bundleOf(
            Param.ResumeType.toString() to trackResumeEntry.resumeType,
            Param.ResumeJobcat.toString() to trackResumeEntry.resumeJobcat,
            Param.ResumeJobcat2.toString() to trackResumeEntry.resumeJobcat2,
            Param.ResumeJobcat3.toString() to trackResumeEntry.resumeJobcat3,
            Param.ResumeArea.toString() to trackResumeEntry.resumeArea,
            Param.ResumeProgress.toString() to trackResumeEntry.resumeProgress,
            Param.ResumeRange.toString() to trackResumeEntry.resumeRange,
            Param.ResumeNature.toString() to trackResumeEntry.resumeNature,
            Param.ResumeIndustry.toString() to trackResumeEntry.resumeIndustry,
            Param.ResumePersona.toString() to trackResumeEntry.resumePersona,
            Param.JobcatList.toString() to trackResumeEntry.jobcatList,
            Param.ResumeGraduation.toString() to trackResumeEntry.resumeGraduation
        )

        bundle.filterNotNullOrEmpty()

        logEvent(firebaseAnalytics, Event.ResumeEdit.eventName, bundle)
    }

    /**
     * Sends a job-related event under a caller-given name, with the job and company details as
     * parameters.
     */
    @JvmStatic
    fun logBcEvent(firebaseAnalytics: FirebaseAnalytics, jobInfo: JobInfoEntity, eventName: String) {
        val bundle = bundleOf(
            Param.JobName.toString() to jobInfo.jobName,
            Param.JobCategory.toString() to (jobInfo.jobDetailData?.jobCat?.joinToString("_") { it.title }
                ?: ""),
            Param.JobCategory2.toString() to jobInfo.jobCategoryParentDesc1,
            Param.JobCategory3.toString() to jobInfo.jobCategoryParentDesc2,
            Param.CompanyName.toString() to jobInfo.orgName,
            Param.CompanyIndustry.toString() to jobInfo.companyIndustry
        )
        logEvent(firebaseAnalytics, eventName, bundle)
    }

    /**
     * Sets the job-click user property from the company name, then sends ApplyJobClick with the
     * company and job names in full.
     */
    @JvmStatic
    fun logApplyJobClick(firebaseAnalytics: FirebaseAnalytics, companyName: String, jobName: String) {
        val jobTag = "${FA_VALUE_PACKAGE}_$companyName"
        setUserProperty(firebaseAnalytics, JOB_CLICK.toString(), jobTag)

        val bundle = bundleOf(Param.CompanyName.toString() to companyName, Param.JobName.toString() to jobName)
        logEvent(firebaseAnalytics, Event.ApplyJobClick.eventName, bundle)
    }

    /**
     * The search text is cut to 36 characters only in the SEARCH_TAG user property; the event
     * parameter keeps the full text.
     */
    @JvmStatic
    fun logSiteSearch(
        firebaseAnalytics: FirebaseAnalytics,
        searchText: String,
        autoCompleteTypeValue: AutoCompleteTypeValue,
    ) {
        setUserProperty(firebaseAnalytics, SEARCH_TAG.toString(), searchText)
        val bundle = bundleOf(
            Param.SearchTerm.toString() to searchText,
            Param.AutoComplete.toString() to autoCompleteTypeValue.text
        )
        logEvent(firebaseAnalytics, Event.SiteSearch.eventName, bundle)
    }

    /**
     * Uses the same "eventName_date" time tag as logResumeComplete, then sends the resume type as
     * the only parameter.
     */
    fun logFirstAddResume(firebaseAnalytics: FirebaseAnalytics, logValue: String) {
        val eventValue = Event.FirstAddResume.eventName + "_" + TimeUtil.getFormatDate()
        setUserProperty(firebaseAnalytics, TIME_TAG.toString(), eventValue)
        logEvent(firebaseAnalytics, Event.FirstAddResume.eventName, bundleOf(Param.ResumeType.toString() to logValue))
    }

    /**
     * Wraps the message with a new Exception, so the crash log gets a stack trace taken at this
     * call.
     */
    fun logMessage(message: String) {
        CrashLogUtil.log(Exception("custom exception"), message)
    }

    /**
     * Every value goes through take, so values of 36 characters or fewer are unchanged and longer
     * ones are cut.
     */
    private fun setUserProperty(firebaseAnalytics: FirebaseAnalytics, key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value.take(USER_PROPERTY_VALUE_MAX_LENGTH))
    }

    /**
     * Changes the caller's map: entries whose value is null or empty are removed from it through
     * its values view.
     */
    private fun setUserProperty(
        firebaseAnalytics: FirebaseAnalytics,
        userPropertyParams: MutableMap<UserPropertyParam, String>
    ) {
        // Null and empty values are dropped before the properties are set
        @Suppress("UNCHECKED_CAST")
        (userPropertyParams.values as MutableCollection<String?>).removeAll(setOf(null))
        // For {C_TYPE: "x", C_AREA: null, C_LIST: ""}, both removals leave only C_TYPE, so only
        // one property is set.
        userPropertyParams.values.removeAll(setOf(""))

        // Keys are sent by their toString form, and each value is cut to 36 characters.
        userPropertyParams.forEach { (key, value) ->
            firebaseAnalytics.setUserProperty(key.toString(), value.take(USER_PROPERTY_VALUE_MAX_LENGTH))
        }
    }

    /**
     * Receiver form of the click log, for callers holding the FirebaseAnalytics instance; the
     * version and prefix items go through as prefixes.
     */
    @JvmName("logClickOn")
    fun FirebaseAnalytics.logClick(event: Event, value: Value, vararg prefix: StringValue) {
        logClick(this, event, value, *prefix)
    }

    /**
     * Receiver form of the screen log. A tab page (isTabTag) gets the role prefix like the other
     * tab screens; the version, when given, is the prefix.
     */
    @JvmName("screenNameOn")
    fun FirebaseAnalytics.screenName(
        activity: Activity?,
        newName: ScreenName,
        isTabTag: Boolean = false,
        version: StringValue? = null
    ) {
        screenName(this, activity, newName.toString(), isTabTag, *listOfNotNull(version).toTypedArray())
    }

    /**
     * Sends a select-content event for a user action: the action name as the content type (with
     * the role in front when prefixRole is set and a startup preference is stored) and each
     * AnalyticsParam as one entry of the bundle.
     */
    @JvmStatic
    fun logSelectContent(action: FAAction, prefixRole: Boolean, vararg params: AnalyticsParam) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        setUserId(firebaseAnalytics)
        var contentType = action.name
        if (prefixRole) {
            PrefManager.lastStartupPref?.let { startup ->
                contentType = FADef.prefixRoleAndValues(contentType, startup.isRoleFullTime, *emptyArray<StringValue>())
            }
        }
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
            params.forEach { putString(it.key.key, it.value) }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        logDebugEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    private fun logScreenViewDebugEvent(screenView: String) {
    }

    private fun logDebugEvent(event: String, bundle: Bundle) {
    }

    private fun logDebugEvent(event: String, paramKey: String, paramValue: String) {
    }
}
