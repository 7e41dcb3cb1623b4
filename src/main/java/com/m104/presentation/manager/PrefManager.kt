/*
 * Keeps the startup preference event as JSON in SharedPreferences and rebroadcasts it through a
 * BehaviorSubject. init must run before any other call: it opens the store, chooses the lab or
 * default key from the server_env value in "m104env", and replays any saved event. post then
 * updates the in-memory copy, notifies subscribers and writes the event under that same key.
 * getPref and getPrefRole derive their values from the last event.
 */
package com.m104.presentation.manager

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.Gson
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.feature.firebase_analytics.FANotationEnum
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.model.Pref

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * 偏好設定管理，支援訂閱偏好設定的異動變化，透過 SharedPreference 來保留，
 * SharedPreference 會在 init 時初始化。
 */
object PrefManager {

    /**
     * Pref name
     */
    private const val PREF_NAME = "m104pref"

    /**
     * 偏好設定
     */
    private const val KEY_STARTUP_PREF = "startup_pref"
    private const val KEY_STARTUP_PREF_LAB = "startup_pref_lab"

    /**
     * Preference
     */
    private lateinit var mPrefSp: SharedPreferences
    lateinit var envFactory: EnvDataStoreFactory

    /**
     * 記錄偏好設定 event bus
     */
    private val mStartupPrefEventBus: Subject<StartupPrefEvent> by lazy {
        // toSerialized lets onNext be called from several threads. The subject replays the latest
        // event to each new subscriber, starting with an empty event.
        BehaviorSubject.createDefault(StartupPrefEvent.emptyEvent()).toSerialized()
    }

    /**
     * 最後更新的偏好設定事件
     */
    var lastStartupPref: StartupPrefEvent? = null
        private set

    private val gson = Gson()

    /**
     * 紀錄目前是否為 lab 環境
     */
    private var mIsLab = false

    fun init(context: Context) {
        mPrefSp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        envFactory = EnvDataStoreFactory(context)

        // 依 server 環境讀取偏好設定
        val serverEnv = context.getSharedPreferences("m104env", Context.MODE_PRIVATE).getString("server_env", "prod")
        // Only the exact value "lab" selects the lab key; when the value is missing it defaults to
        // "prod", which uses the default key.
        val pref = if (serverEnv == "lab") {
            mIsLab = true
            mPrefSp.getString(KEY_STARTUP_PREF_LAB, null)
        } else {
            mIsLab = false
            mPrefSp.getString(KEY_STARTUP_PREF, null)
        }

        if (!TextUtils.isEmpty(pref)) {
            lastStartupPref = gson.fromJson(pref, StartupPrefEvent::class.java)
            // Forced because lastStartupPref was just set to this same event, so a non-forced post
            // would return early and subscribers would never hear of it.
            this.post(lastStartupPref, true)
        } else {
            lastStartupPref = StartupPrefEvent.emptyEvent()
        }
    }

    @JvmOverloads
    fun post(event: StartupPrefEvent?, force: Boolean = false) {
        // 非強制更新且與最後的偏好設定相同時忽略
        if (!force && lastStartupPref != null && lastStartupPref == event) {
            return
        }

        lastStartupPref = event
        // Subscribers are notified before the write is queued, and apply() saves to disk
        // asynchronously.
        mStartupPrefEventBus.onNext(event!!)
        mPrefSp.edit().putString(
            if (mIsLab) KEY_STARTUP_PREF_LAB else KEY_STARTUP_PREF,
            gson.toJson(event)
        ).apply()
    }

    fun getStartupPrefObservable(): Observable<StartupPrefEvent> {
        return mStartupPrefEventBus
    }

    fun clearStartupPref() {
        // Forcing makes sure clearing always notifies subscribers and rewrites storage, even when
        // the stored event is already empty.
        this.post(StartupPrefEvent.emptyEvent(), true)
    }

    fun hasStartupPref(): Boolean {
        return lastStartupPref?.hasStartupPref() == true
    }

    fun getPref(): Pref {
        val pref1 = Pref()
        @Suppress("DEPRECATION")
        lastStartupPref?.pref?.let { p ->
            if (lastStartupPref?.isRoleFullTime == true) {
                pref1.setFullTime()
            } else {
                pref1.setPartTime()
            }
            pref1.setRoleList(p.roleTypeList)
            pref1.locationList = p.locationList
            pref1.jobTitleList = p.jobTitleList
        }
        return pref1
    }

    fun getPrefRole(format: FANotationEnum = FANotationEnum.Prefix): String {
        val role = lastStartupPref?.let {
            return@let if (it.isRoleFullTime) {
                FADef.UserRoleProperty.FullTime
            } else {
                FADef.UserRoleProperty.PartTime
            }
        } ?: FADef.UserRoleProperty.FullTime

        // The role is inserted into the notation's pattern; if formatting throws, the plain role
        // string is returned instead.
        return try {
            String.format(format.formatPattern, role.toString())
        } catch (e: Throwable) {
            role.toString()
        }
    }
}
