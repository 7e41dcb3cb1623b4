/*
 * Keeps the app-wide signed-in user state. A single instance stores the latest UserEvent in a
 * sticky map and republishes every change through a serialized subject. SharedPreferences persist
 * the user JSON, cached avatar, FCM token, EPK, cookie and role data, with separate keys per
 * server environment; an encrypted store is used when it can be built, otherwise the plain one.
 * init must run first: it sets the context, opens the stores, reads the environment, restores the
 * saved user and posts it. Login and logout both go through setUser. As a lifecycle observer it
 * refreshes the user, badges, messages and FCM token on resume, at most once a minute.
 */
package com.m104.presentation.manager

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.format.DateUtils
import android.util.Base64
import android.webkit.CookieManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.work.ExistingPeriodicWorkPolicy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.appevents.AppEventsLogger
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.m104.presentation.application.ActivityStackHelper
import com.m104.presentation.application.FCMManager
import com.m104.presentation.application.MainApplication
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.data.UserEvent
import com.m104.presentation.data.source.LabConfiguration
import com.m104.presentation.data.source.ProductionConfiguration
import com.m104.presentation.data.source.StagingConfiguration
import com.m104.presentation.domain.function.browse_history.interactor.GetJobBrowseHistory
import com.m104.presentation.domain.function.browse_history.interactor.GetOrgBrowseHistory
import com.m104.presentation.domain.function.browse_history.interactor.RemoveAllBrowsed
import com.m104.presentation.domain.function.company.interactor.GetCompanyPostBrowseHistory
import com.m104.presentation.domain.function.resume.interactor.GetResumeRecommendCategory
import com.m104.presentation.domain.function.resume.interactor.model.ResumeRecommendCategoryResult
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory
import com.m104.presentation.domain.function.user.interactor.GetBadgeNotify
import com.m104.presentation.domain.function.user.interactor.GetGoogleAnalyticsTag
import com.m104.presentation.domain.function.user.interactor.GetUserInfo
import com.m104.presentation.domain.function.user.interactor.PerformLogout
import com.m104.presentation.domain.function.user.interactor.TrackBeforeLogInCompanyPost
import com.m104.presentation.domain.function.user.interactor.TransferUser
import com.m104.presentation.domain.function.user.interactor.UpdateBadgeUseCase
import com.m104.presentation.domain.function.user.interactor.UpdateFcmToken
import com.m104.presentation.domain.function.user.interactor.UserAvatar
import com.m104.presentation.domain.function.user.interactor.model.GetBadgeNotifyResult
import com.m104.presentation.domain.function.user.interactor.model.GetPhotoHeaderResult
import com.m104.presentation.domain.function.user.interactor.model.GetUserResult
import com.m104.presentation.domain.function.user.interactor.model.UpdateBadgeType
import com.m104.presentation.domain.function.user.interactor.model.UserRole
import com.m104.presentation.domain.function.util.interactor.GetPersonalMessageList
import com.m104.presentation.domain.function.util.interactor.GetReportUrl
import com.m104.presentation.domain.function.util.interactor.TrackDailyActive
import com.m104.presentation.domain.function.util.interactor.model.PersonalMessage
import com.m104.presentation.domain.function.util.interactor.model.PersonalMessagesResult
import com.m104.presentation.domain.model.foreigner.EligibilityItem
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.getSafeExternalFilesDir
import com.m104.presentation.feature.c_profile.domain.interactor.ForeignerResumeContent
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.feature.notify_user.realtime.socket.SocketBroadcastHelper
import com.m104.presentation.feature.notify_user.realtime.socket.SocketIOManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.model.ReportPageType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.DBHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.util.utilities.HashUtil
import com.m104.presentation.util.worker_manager.DailyWorkScheduler
import com.m104.presentation.util.worker_manager.ResetExpatDialogWorker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * The private constructor and the companion instance make this a singleton reached through
 * getInstance. The injected lateinit use cases are never assigned here, so they must be injected
 * from outside before init, because init already runs the browse-history use cases.
 */
class UserManager : DefaultLifecycleObserver {

    @Inject lateinit var getBadgeNotify: GetBadgeNotify
    @Inject lateinit var getUserInfo: GetUserInfo
    @Inject lateinit var updateFcmToken: UpdateFcmToken
    @Inject lateinit var mGetUserAvatarUseCase: UserAvatar.Get
    @Inject lateinit var mAddUserAvatarUseCase: UserAvatar.Add
    @Inject lateinit var mRemoveUserAvatarUseCase: UserAvatar.Remove
    @Inject lateinit var mGetJobBrowseHistoryUseCase: GetJobBrowseHistory
    @Inject lateinit var mGetOrgBrowseHistoryUseCase: GetOrgBrowseHistory
    @Inject lateinit var mGetCompanyPostBrowseHistoryUseCase: GetCompanyPostBrowseHistory
    @Inject lateinit var mUpdateBadgeUseCase: UpdateBadgeUseCase
    @Inject lateinit var mTrackDailyActive: TrackDailyActive
    @Inject lateinit var mRemovedAllBrowsed: RemoveAllBrowsed
    @Inject lateinit var mDeleteSearchHistory: DeleteSearchHistory
    @Inject lateinit var mTransferUser: TransferUser
    @Inject lateinit var mPerformLogout: PerformLogout
    @Inject lateinit var mGetPersonalMessageList: GetPersonalMessageList
    @Inject lateinit var mTrackBeforeLogInCompanyPostUseCase: TrackBeforeLogInCompanyPost
    @Inject lateinit var mGetGoogleAnalyticsTagUseCase: GetGoogleAnalyticsTag
    @Inject lateinit var mGetResumeRecommendCategory: GetResumeRecommendCategory
    @Inject lateinit var mForeignerResumeContent: ForeignerResumeContent
    @Inject lateinit var mGetReportUrl: GetReportUrl

    /**
     * Environment store opened in init. setEnv writes through it and does nothing while it is
     * still null.
     */
    private var mEnvSp: SharedPreferences? = null
    /**
     * Plain user store. It is the fallback whenever the encrypted store could not be created, and
     * it is the source that migrationToEncrypted copies from.
     */
    private var mUserSp: SharedPreferences? = null
    /**
     * Stays null if creating EncryptedSharedPreferences throws, in which case getUserSp falls back
     * to mUserSp.
     */
    private var mUserSpEncrypted: SharedPreferences? = null
    /**
     * The "user_data" store holds the migration flag, the last FCM push time, cached personal
     * messages and encoded roles. Readers treat a null store as empty.
     */
    private var mUserDataSp: SharedPreferences? = null
    /**
     * Wall-clock millis of the last throttled refresh in onResume. Starting at 0 lets the first
     * onResume pass the one-minute check.
     */
    private var mLastResumeTimestamp: Long = 0
    /**
     * BehaviorSubject, so a late subscriber immediately receives the latest value if one has been
     * emitted.
     */
    val badgeRecommendNotifyBus: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Fed by fetchPersonalMessageList with each non-null list fetched from the server. It replays
     * the latest list to new subscribers.
     */
    val personalMessagesBus: Subject<List<PersonalMessage>> = BehaviorSubject.create()

    /**
     * Seeded with an empty Data, so blockingFirst in checkSyncResumeRecommendCategoryData returns
     * at once instead of waiting for a fetch.
     */
    val recommendResumeCategoryBus: Subject<ResumeRecommendCategoryResult.Data> =
        BehaviorSubject.createDefault(ResumeRecommendCategoryResult.Data.empty())
    /**
     * Guards the resume-time fetch so it runs once per cycle. It is cleared when a fetch fails and
     * by resetRecommendCategory, which makes the next onResume try again.
     */
    private var hasFetchRecommendCategory = false

    /** Application 實體. */
    private val application: MainApplication
        get() = MainApplication.getInstance()

    /**
     * Assigned in init. setExpatWorker, cancelWorker and the Emarsys call in updateUser read it,
     * so reaching them before init throws.
     */
    lateinit var context: Context

    /**
     * Holds the constructor's subscription to the badge bus. onDestroy clears it, and after that
     * currentBadgeNotify stops following new badge events.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Get the current active environment.
     *
     * @return Return "lab", "staging", "prod", "prod_test", "production_firebase" or "alpha".
     */
    var env = ""
        /**
         * init reads this from the "m104env" store, defaulting to "prod". setEnv writes the store
         * but does not change this property, so a new environment takes effect only on a later
         * init.
         */
        private set

    /**
     * 返回指定的[UserEvent]的Observable物件
     * @return Observable
     */
    val userPublishEventObservable: Subject<UserEvent> = PublishSubject.create<UserEvent>().toSerialized()
    /**
     * Each flag is an exact string comparison. A stored value outside the six names makes every
     * flag false, so the store keys chosen below fall back to the production ones.
     */
    val isLab: Boolean
        get() = "lab" == env

    val isStaging: Boolean
        get() = "staging" == env

    val isProd: Boolean
        get() = "prod" == env

    val isProdTest: Boolean
        get() = "prod_test" == env

    val isProdFirebase: Boolean
        get() = "production_firebase" == env

    val isAlpha: Boolean
        get() = "alpha" == env

    // Company post ids browsed before login
    val mCompanyPostList: HashSet<String> = hashSetOf()

    // Foreigner resume eligibility items downloaded by downloadExaptCustomContent
    var foreignerCustomData: List<EligibilityItem> = emptyList()

    /**
     * Keyed by event class. It holds the latest posted UserEvent and is the single source for
     * lastUserEvent, isLogin, hashDeviceId and the replay in userObservable.
     */
    private val mStickyEventMap = ConcurrentHashMap<Class<*>, UserEvent>()
    /**
     * Starts with an empty event and is serialized so callbacks on different threads can emit
     * safely. The constructor's subscription mirrors every value into currentBadgeNotify.
     */
    private var mBadgeNotifyBus: Subject<AppBadgeNotifyEvent> = BehaviorSubject.createDefault(AppBadgeNotifyEvent.empty())
        .toSerialized()

    /**
     * The last badge value seen on the bus. updateBadgeNotify copies from it, so fields absent
     * from a server result keep their current values.
     */
    var currentBadgeNotify : AppBadgeNotifyEvent? = null
        private set

    /**
     * Runs once, for the companion instance. A BehaviorSubject with a default emits synchronously
     * on subscribe, so currentBadgeNotify already holds the empty event before getInstance first
     * returns.
     */
    private constructor() {
        mDisposables.add(mBadgeNotifyBus
            .subscribe({
                currentBadgeNotify = it
            }))
    }

    /**
     * Initialize [UserManager] to restore the last logined user & previously chosen
     * server environment.
     *
     * @param context should be an [Application] type since we need to prevent memory
     * leaks.
     */
    fun init(context: Context) {
        var user: User
        this.context = context
        // The plain store is opened, and the encrypted one attempted, before migration, because
        // migrationToEncrypted compares and copies between the two.
        mUserSp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        initEncryptedSharedPreferences(context)
        // "server_env" is the same key as ENV, which setEnv writes. "prod" is used when no
        // environment was ever stored.
        val spEnv = context.getSharedPreferences("m104env", Context.MODE_PRIVATE)
        env = spEnv.getString(
            "server_env",
            "prod"
        ) ?: ""
        mEnvSp = spEnv
        val dataSp = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
        // The flag is written whether or not migrationToEncrypted copied anything, so the copy is
        // attempted on the first init only.
        if (!dataSp.getBoolean(TAG_HAS_BEEN_USER_INFO_MIGRATION, false)) {
            migrationToEncrypted()
            val editor = dataSp.edit()
            editor.putBoolean(TAG_HAS_BEEN_USER_INFO_MIGRATION, true)
            editor.commit()
            editor.apply()
        }
        mUserDataSp = dataSp
        // Chooses the per-environment user key. For example, env "staging" reads
        // "current_user_stage", while "prod", "prod_test", "production_firebase" and "alpha" all
        // share "current_user". A missing store or key yields "", which means logged out.
        val userSpJson = getUserSp()?.run {
            when {
                isLab -> getString(KEY_CURRENT_LAB, "")
                isStaging -> getString(KEY_CURRENT_STAGE, "")
                else -> getString(KEY_CURRENT, "")
            }
        } ?: ""
        if (userSpJson.isNullOrEmpty().not()) {
            val gson = gson
            user = gson.fromJson(userSpJson, User::class.java)
            // The avatar token key is a prefix plus idCkN, and "0" is used when it is absent. A
            // lab user with idCkN "abc" reads "avatar_token_lab_forabc", because the lab and
            // staging prefixes have no trailing underscore.
            user.avatarToken = getUserSp()?.getString((if (isLab) KEY_AVATAR_TOKEN_LAB + user.idCkN else if (isStaging) KEY_AVATAR_TOKEN_STAGE + user.idCkN else KEY_AVATAR_TOKEN + user.idCkN), "0") ?: "0"
            // Both branches post, so the sticky map always holds a UserEvent after init. This is
            // what lets userObservable replay a value and lets isLogin answer.
            post(UserEvent.event(user))
            preloadBrowseHistory(user)
        } else {
            post(UserEvent.event(null))
            preloadBrowseHistory(null)
        }
    }

    /**
     * Fires three preload use cases. The job and org histories are scoped to the user, with null
     * standing for a guest. The company-post history is not tied to a user, and its limit of
     * Int.MAX_VALUE puts no cap on the result.
     */
    private fun preloadBrowseHistory(user: User?) {
        // Preload job & org browse histories
        mGetJobBrowseHistoryUseCase.execute(BrowseJobHistoryObserver(), GetJobBrowseHistory.Params.forUser(user))
        mGetOrgBrowseHistoryUseCase.execute(BrowseCompanyHistoryObserver(), GetOrgBrowseHistory.Params.forUser(user))
        mGetCompanyPostBrowseHistoryUseCase.execute(BrowseCompanyPostHistoryObserver(), GetCompanyPostBrowseHistory.Params(count = Int.MAX_VALUE))
    }

    /**
     * 更新FCM_TOKEN
     *
     * @param context 指定的上下文
     * @param token FCM token
     */
    fun updateFCMToken(context: Context, token: String?, user: User?, forceUpdate: Boolean = false) {
        // Does nothing unless both the token and the user are non-null. When forceUpdate is false
        // and the token equals the stored KEY_FCM_TOKEN it returns early. setUser passes true on
        // login so the server gets the token even when it is already cached.
        if (token != null && user != null) {
            val savedToken = getUserSp()?.run {
                getString(KEY_FCM_TOKEN, "")
            } ?: ""
            if (!forceUpdate && token == savedToken) {
                Timber.d("FCM token unchanged, skip update")
                return
            }
            // A token starting with "BLACKLISTED" is sent to the server as "". On success that ""
            // is stored as KEY_FCM_TOKEN, so getFcmToken returns empty and the daily re-push in
            // onResume is skipped.
            val finalToken = if (token.startsWith("BLACKLISTED")) {
                Timber.d("User FCM token is blacklisted. Clear user token~~")
                ""
            } else {
                token
            }
            // Opens the stores itself in case this runs before init. Both open calls are
            // idempotent: the plain store is opened only while it is null, and the encrypted one
            // only while it is null.
            if (null == mUserSp) {
                mUserSp =
                    context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            }
            initEncryptedSharedPreferences(context)

            // FCMManager receives the token exactly as passed in, before the blacklist
            // substitution. The server receives finalToken.
            FCMManager.postToken(token)
            pushFcmTokenServer(user, finalToken)
        }
    }

    /**
     * onNext stores the token and the current time without checking t.isSuccessful, so a response
     * that reports failure still counts as today's update. onError only logs, so nothing is stored
     * then and the next qualifying onResume pushes again.
     */
    private fun pushFcmTokenServer(user: User?, updateToken: String) {
        val params = UpdateFcmToken.Params
            .forUser(user)
        params.setToken(updateToken)
        updateFcmToken.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(t: SimpleResult) {
                super.onNext(t)
                Timber.i("%s > Update FCM token result: %s", TAG_LOG, t.isSuccessful)
                getUserSp()?.run {
                    val editor = edit()
                    editor.putString(KEY_FCM_TOKEN, updateToken)
                    editor.apply()
                    editor.apply()
                }
                mUserDataSp?.let {
                    val editor = it.edit()
                    // onResume reads this timestamp with DateUtils.isToday to limit the re-push to
                    // once per calendar day.
                    editor.putLong(PREF_LAST_TOKEN_UPDATE_TIMESTAMP, System.currentTimeMillis())
                    editor.apply()
                }
            }

            override fun onError(e: Throwable) {
                Timber.w(e, "%s > Error updating FCM token!", TAG_LOG)
            }

            override fun onComplete() {
                // Do nothing.
            }
        }, params)
    }

    /**
     * Returns the token saved after the last server response, "" after a blacklisted token, or ""
     * if none was ever saved.
     */
    fun getFcmToken(): String {
        return getUserSp()?.run {
            getString(KEY_FCM_TOKEN, "")
        } ?: ""
    }

    /**
     * 更新使用者(完整資料)
     *
     * @param user 使用者
     * @param fixField user 是否要修復欄位，如姓名
     */
    fun updateUser(user: User, fixField: Boolean) {
        // Merges the fields below from the server copy into the current user. The whole method is
        // a no-op while nobody is logged in.
        Timber.d("updateUser before: %s", user)
        // 更新用戶切換狀態
        val event = mStickyEventMap[UserEvent::class.java]
        if (event != null && event.user != null) {
            try {
                // Works on a clone so the User held by the previous sticky event is not changed in
                // place. A new instance also gets past setUser's identity check, which would
                // otherwise return early.
                val mUser = event.user.clone() as User
                mUser.familyName = user.familyName
                mUser.firstName = user.firstName
                // Rebuilds the display name by plain concatenation. For example, familyName "X"
                // and firstName "Y" give "XY". A null part is formatted as the text "null".
                mUser.name = String.format(
                    Locale.TAIWAN,
                    "%s%s", user.familyName, user.firstName
                )
                mUser.setSwitchStatus(user.getSwitchStatus())
                mUser.setAgeLimit(user.getAgeLimit())
                mUser.setPid(user.getPid())
                val hashPid: String = HashUtil.md5(user.getPid())
                mUser.setHashPid(hashPid)
                mUser.setEnableTanji(user.isEnableTanji)
                Timber.d("updateUser after: %s", mUser)
                setUser(
                    mUser,
                    fixField
                )
            } catch (e: CloneNotSupportedException) {
                Timber.w(
                    e, "Clone not supported for User!"
                )
            }
        }
    }

    /**
     * Get the user's profile picture as Bitmap.
     */
    private fun getPicBitmap(user: User, observer: SingleObserver<Bitmap>) {
        // The etag key "avatar_etag" is not environment- or user-specific. It is sent as
        // lastModify so the server can answer 304 when the picture is unchanged.
        val strEtag = getUserSp()?.run {
            getString("avatar_etag", "")
        } ?: ""
        mGetUserAvatarUseCase.execute(object : ErrorHandleDisposableObserver<GetPhotoHeaderResult>() {
            override fun onNext(getPhotoHeaderResult: GetPhotoHeaderResult) {
                super.onNext(getPhotoHeaderResult)
                val header = getPhotoHeaderResult.payload
                Timber.d("header size: " + header.size)
                val newEtag = header.etag
                val code = header.code
                // Dispatches on the header status code. 200 stores the new etag and downloads the
                // image. 304 and any unlisted code fall back to the Base64 copy in the store. 404
                // forgets the etag, blanks the cached picture, and then reads the cache, which
                // ends in an error.
                when (code) {
                    200 -> {
                        Timber.d("etag code: 200")
                        getUserSp()?.run {
                            val editor = edit()
                            editor.putString("avatar_etag", newEtag)
                            editor.apply()
                        }
                        // With DiskCacheStrategy.NONE and skipMemoryCache(true), Glide fetches the
                        // URL from the network each time instead of serving an earlier bitmap.
                        // AvatarBitmapTarget receives the result and the observer.
                        val futureTarget = Glide.with(application)
                            .asBitmap()
                            .load(header.url)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(AvatarBitmapTarget(this@UserManager, user, observer))
                    }
                    304 -> {
                        Timber.d("etag code: 304")
                        getUserAvatarFromCache(user, observer)
                    }
                    404 -> {
                        Timber.d("user img is not found")
                        getUserSp()?.run {
                            val edit = edit()
                            edit.remove("avatar_etag")
                            edit.apply()
                        }
                        // Saving "" makes the following cache read emit an error, so updatePic's
                        // observer posts a null avatar.
                        saveUserAvatar(user, "")
                        getUserAvatarFromCache(user, observer)
                    }
                    else -> {
                        Timber.d("GetResumePhoto respone code: $code")
                        getUserAvatarFromCache(user, observer)
                    }
                }
            }

            override fun onError(e: Throwable) {
                Timber.w(
                    e, "%s > Error using GetUserAvatar", TAG_LOG
                )
                observer.onError(e)
            }

            override fun onComplete() {
                // Do nothing.
            }
        }, UserAvatar.Params.forUser(user).lastModify(strEtag))
    }

    /**
     * Reads the per-environment, per-idCkN Base64 string on the io scheduler and delivers on the
     * main thread. An empty or missing entry emits an error. If the bytes do not decode,
     * decodeByteArray yields null, which RxJava 2's emitter turns into a NullPointerException
     * error.
     */
    private fun getUserAvatarFromCache(user: User, observer: SingleObserver<Bitmap>) {
        Single.create<Bitmap> { em: SingleEmitter<Bitmap> ->
            val strPic = getUserSp()?.run {
                when {
                    isLab -> getString(KEY_PIC_LAB + user.idCkN, "")
                    isStaging -> getString(KEY_PIC_STAGE + user.idCkN, "")
                    else -> getString(KEY_PIC + user.idCkN, "")
                }
            } ?: ""
            if (strPic.isNotEmpty()) {
                val bytes = Base64.decode(strPic, Base64.DEFAULT)
                em.onSuccess(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            } else {
                em.onError(Exception("Cached picture does not exist"))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Writes under the same per-environment key that getUserAvatarFromCache reads, for example
     * "pic_stage_for_" plus idCkN on staging. An empty string means no cached picture.
     */
    fun saveUserAvatar(user: User, base64String: String) {
        getUserSp()?.run {
            val edit = edit()
            edit.putString(
                when {
                    isLab -> KEY_PIC_LAB + user.idCkN
                    isStaging -> KEY_PIC_STAGE + user.idCkN
                    else -> KEY_PIC + user.idCkN
                }, base64String
            )
            edit.apply()
            edit.apply()
        }
    }

    /**
     * Needs a logged-in sticky user. Success posts the bitmap and failure posts null; both mark
     * the event with isChangeBitmap.
     */
    fun updatePic() {
        val mLastEvent = mStickyEventMap[UserEvent::class.java]
        if (mLastEvent != null && mLastEvent.user != null) {
            val user = mLastEvent.user
            getPicBitmap(user, object : DisposableSingleObserver<Bitmap>() {
                override fun onSuccess(bmp: Bitmap) {
                    postAvatar(bmp)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "Failed to load user profile picture")
                    postAvatar(null)
                }
            })
        }
    }

    /**
     * Perform a logout action.
     */
    fun logout() {
        // The event is captured before setUser(null) replaces it, because the server logout call
        // needs the old user.
        val lastUserEvent = lastUserEvent
        // Reset to default user profile
        setUser(null, true)
        if (lastUserEvent.user != null) {
            mPerformLogout.execute(
                LogoutObserver(),
                PerformLogout.Params.logoutByUser(lastUserEvent.user)
            )
        }
        // Reset epk to default
        setUserEPK("")
        clearWhenLogout()
        val applicationContext = application
        SharedPreferenceHelper.clearWhenLogout(applicationContext)
        // Removes all WebView cookies, then flush writes the removal to storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        clearM104UserData(applicationContext)
        SocketIOManager.unbindService(applicationContext)
        SocketBroadcastHelper.unregisterReceiver(applicationContext);
        clearPersonalMessagesData()
        // Passing true forces a recommendation-category fetch, which now runs with a null user.
        syncResumeRecommendCategoryData(true)
        EmarsysManager.clearContactId(applicationContext)
        // Cancels the expat worker that the setUser(null) call above had just rescheduled.
        cancelWorker()
        SharedPreferenceHelper.setExpatDialogState(applicationContext, false)
    }

    /**
     * 取得 hashDeviceId，未登入時回傳空字串
     * @return hashDeviceId
     */
    val hashDeviceId: String
        get() {
            // Returns "" for guests. For a logged-in user the hash comes from DeviceHelper and the
            // user.
            val lastUserEvent = mStickyEventMap[UserEvent::class.java]
            return if (lastUserEvent != null && lastUserEvent.isLogin) {
                DeviceHelper.getHashDeviceId(
                    application,
                    lastUserEvent.user
                )
            } else ""
        }

    /**
     * 取得使用者GTM Tag
     * @return User EPK
     */
    fun getUserEPK(): String {
        // An empty result makes updateUser fetch the tag from the server instead of setting the
        // Emarsys contact.
        return getUserSp()?.run {
            getString(KEY_EPK, "")
        } ?: ""
    }

    /**
     * Property form of getUserEPK for Kotlin callers (read only; write through setUserEPK).
     */
    val userEPK: String
        @JvmName("userEPKValue") get() = getUserEPK()

    /**
     * AppEventsLogger is updated only when a user store exists.
     */
    fun setUserEPK(epk: String) {
        if (getUserSp() != null) {
            getUserSp()?.run {
                val edit = edit()
                edit.putString(KEY_EPK, epk)
                edit.apply()
            }
            AppEventsLogger.setUserID(epk)
        }
    }

    /**
     * putString with a null value removes the key in SharedPreferences, so passing null clears the
     * saved cookie.
     */
    fun setUserLLM(llm: String?) {
        getUserSp()?.run {
            val edit = edit()
            edit?.putString(KEY_LLM, llm)
            edit?.apply()
        }
    }

    /**
     * Sets the stored cookie string on the environment's sign-in domain path and flushes it to
     * storage. If nothing is stored, an empty string is set.
     */
    fun restoreLLM() {
        getUserSp()?.run {
            val data = getString(KEY_LLM, "") ?: ""
            val env = PrefManager.envFactory.singIn104DomainPath
            CookieManager.getInstance().setCookie(env, data) { value -> Timber.d("value callback: $value") }
            CookieManager.getInstance().flush()
        }
    }

    /**
     * 設定使用者(全或空)
     *
     * @param user
     * @param fixField user 是否要修復欄位，如姓名
     */
    fun setUser(user: User?, fixField: Boolean) {
        // Returns when the very same instance is already current. A changed user needs a new
        // object, as updateUser provides by cloning.
        val lastUserEvent = lastUserEvent
        if (lastUserEvent.user === user) {
            return
        } else if (!lastUserEvent.isLogin && user != null) {
            updateFCMToken(application, application.fcmToken, user, true)
            syncResumeRecommendCategoryData(true)
            EmarsysManager.trackSignInEvent()
        }
        if (fixField && user != null) {
            fixFields(user)
        }
        // For a null user, putString(key, null) removes the entry, so the next init finds "" and
        // starts logged out.
        val userJson = if (user != null) gson.toJson(user) else null
        getUserSp()?.run {
            val editor = edit()
            editor.putString(
                when {
                    isLab -> KEY_CURRENT_LAB
                    isStaging -> KEY_CURRENT_STAGE
                    else -> KEY_CURRENT
                }, userJson
            )
            editor.apply()
        }
        if (null == user) {
            // Browse and search histories are wiped only when the user becomes null.
            mRemovedAllBrowsed.removeBrowsed { integer -> Timber.d("Logout & removed %s browsed histories", integer) }
            mDeleteSearchHistory.delete { integer -> Timber.d("Logout & removed %s search histories", integer) }
        }
        if (user != null) {
            CrashLogUtil.setUserIdentifier(user.idNo)
        } else {
            CrashLogUtil.setUserIdentifier("")
        }
        val event = UserEvent.event(user)
        // Carries the previous avatar bitmap into the new event, even when the user becomes null.
        event.bitmap = lastUserEvent.bitmap
        post(event)
        // Re-queries badges for the new user, or emits an empty badge event when logged out.
        updateBadgeNotify()
        // Schedules the daily 06:00 reset with REPLACE on every setUser, logout included.
        setExpatWorker()
    }

    /**
     * Emit the new [Bitmap] image.
     */
    private fun postAvatar(bitmap: Bitmap?) {
        // Changes the current sticky event in place and reposts that same instance. When the map
        // is empty, it reposts a fresh logged-out event instead.
        val event = lastUserEvent
        event.bitmap = bitmap
        event.isChangeBitmap = true
        post(event)
    }

    private fun post(bitmap: Bitmap) {
        val event = lastUserEvent
        event.bitmap = bitmap
        post(event)
    }

    /**
     * Stores the sticky event before emitting, so a subscriber that reads lastUserEvent inside
     * onNext already sees the new event.
     */
    private fun post(event: UserEvent) {
        synchronized(mStickyEventMap) {
            mStickyEventMap.put(
                event.javaClass,
                event
            )
        }
        userPublishEventObservable.onNext(event)
    }

    /**
     * Validate and store the server environment.
     *
     * @param env one of "lab", "staging", "prod", "prod_test", "production_firebase" or "alpha"
     */
    fun setEnv(env: String) {
        // require throws IllegalArgumentException for any other name. commit writes synchronously,
        // so the value is on disk when setEnv returns. env itself still holds the old value until
        // the next init.
        val VALID_ENVS = listOf(
            "lab",
            "staging",
            "prod",
            "prod_test",
            "production_firebase",
            "alpha"
        )

        require(VALID_ENVS.contains(env)) {
            String.format(
                "env '%s' is not one of %s, %s, %s, %s, %s",
                env,
                "lab",
                "staging",
                "prod",
                "prod_test",
                "production_firebase"
            )
        }

        // Store the new environment.
        mEnvSp?.let {
            val edit = it.edit()
            edit.putString(ENV, env)
            edit.commit()
        }
    }

    /**
     * 判斷是不是已經登入
     * @return
     * true
     * false
     */
    val isLogin: Boolean
        get() {
            // False before init has posted anything, and false when the sticky event holds a null
            // user.
            val lastUserEvent = mStickyEventMap[UserEvent::class.java]
            return lastUserEvent != null && lastUserEvent.isLogin
        }

    /**
     * 取得最後一次UserEvent
     */
    val lastUserEvent: UserEvent
        get() = mStickyEventMap[UserEvent::class.java] ?: UserEvent.event(null)

    /**
     * Merges live events with a replay of the last event. The snapshot is taken when this property
     * is read, not when subscribed, so a post in between reaches the subscriber live before the
     * older snapshot arrives.
     */
    val userObservable: Observable<UserEvent>
        get() {
            val lastUserEvent = mStickyEventMap[UserEvent::class.java]
            if (lastUserEvent != null) {
                return userPublishEventObservable.mergeWith(Observable.just(lastUserEvent))
            }
            return userPublishEventObservable
        }

    /**
     * Backed by a BehaviorSubject, so every subscriber first receives the current badge state.
     */
    val badgeNotifyObservable: Observable<AppBadgeNotifyEvent>
        get() = mBadgeNotifyBus

    /**
     * 更新user
     */
    @JvmOverloads
    fun updateUser(updateCallback: (Boolean)->Unit = {}) {
        // The callback receives true for a successful fetch and false for a failed result or an
        // error. It is not called at all while no user is logged in.
        val lastEvent = lastUserEvent
        if (lastEvent.user != null) {
            getUserInfo.execute(object : ErrorHandleDisposableObserver<GetUserResult>() {
                public override fun onNext(getUserResult: GetUserResult) {
                    super.onNext(getUserResult)
                    if (getUserResult.isSuccessful) {
                        val user = getUserResult.payload
                        // Stores the merged user, then refreshes the avatar, which reads the user
                        // just posted.
                        updateUser(user, false)
                        updatePic()
                        val epk = getUserEPK()
                        // With no stored EPK, the tag is fetched for the user captured before the
                        // merge. Otherwise the existing EPK becomes the Emarsys contact id.
                        if (epk.isEmpty()) {
                            mGetGoogleAnalyticsTagUseCase.execute(
                                GoogleAnalyticsTagObserver(this@UserManager),
                                GetGoogleAnalyticsTag.Params.forUser(lastEvent.user)
                            )
                        } else {
                            EmarsysManager.setContactId(context, epk)
                        }
                        updateCallback(true)
                    } else {
                        updateCallback(false)
                    }
                }

                override fun onError(e: Throwable) {
                    updateCallback(false)
                }

                override fun onComplete() {
                    // Do nothing.
                }
            }, GetUserInfo.Params.forUser(lastEvent.user))
        }
    }

    /**
     * Builds the legacy database path inside the app's external "databases" directory. If that
     * fails, it falls back to the bare name.
     */
    private fun getM104V1LoginDbSpecialPath(context: Context): String {
        return try {
            context.getSafeExternalFilesDir("databases").toString() + "/" + M104V1_LOGIN_DB_NAME
        } catch (ex: Exception) {
            Timber.d(ex)
            M104V1_LOGIN_DB_NAME
        }
    }

    /**
     * Migrate the logged-in user from the legacy M104 v1 login database.
     */
    fun tryMigrationM104UserData(context: Context) {
        // Skips when someone is already logged in or when SharedPreferenceHelper says the
        // override-login prompt was shown.
        val lastUserEvent = lastUserEvent
        val shouldSkip = SharedPreferenceHelper.hasPromptOverrideUserLogin(context)
        if (lastUserEvent.isLogin || shouldSkip) {
            return
        }
        // Tries the bare database name first, then the external path. Each location that yields a
        // row calls setUser.
        tryMigrationM104UserData(context, M104V1_LOGIN_DB_NAME)
        tryMigrationM104UserData(context, getM104V1LoginDbSpecialPath(context))
    }

    private fun tryMigrationM104UserData(context: Context, dataBasePath: String) {
        var db: DBHelper? = null
        var cursor: Cursor? = null
        var idCkN: String? = null
        var deviceId: String? = null
        var idNo: String? = null
        try {
            db = DBHelper(context, dataBasePath)
            db.open()
            cursor = db.select("select id_no, id_ck_n, token from " + "dummy")
            // Reads the first row only. A user is restored only when idCkN, the raw device id and
            // idNo are all non-null.
            if (cursor.moveToFirst()) {
                idCkN = cursor.getString(cursor.getColumnIndex("id_ck_n"))
                deviceId = SharedPreferenceHelper.getM104RawDeviceId(context)
                idNo = cursor.getString(cursor.getColumnIndex("id_no"))
            }
            if (null != idCkN && null != deviceId && null != idNo) {
                // Each value is logged cut to its first five characters. For example "abcdefgh"
                // logs as "abcde", and "abc" stays "abc".
                Timber.d(
                    "Successfully retrieve user from M104 - id_ck_n: %s, device_id: %s, id_no: %s",
                    idCkN.substring(
                        0,
                        if (idCkN.length > 5) 5 else idCkN.length
                    ),
                    deviceId.substring(
                        0,
                        if (deviceId.length > 5) 5 else deviceId.length
                    ),
                    idNo.substring(
                        0,
                        if (idNo.length > 5) 5 else idNo.length
                    )
                )
                // The device id is forced before setUser, so it is already replaced when setUser's
                // login path runs.
                DeviceHelper.forceDeviceId(context, deviceId)
                val user = User()
                user.idCkN = idCkN
                user.idNo = idNo
                setUser(user, false)
            }
        } catch (ex: Exception) {
            // Any exception from opening or querying the legacy database is printed and swallowed,
            // leaving the current user unchanged.
            ex.printStackTrace()
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    private fun clearM104UserData(context: Context) {
        clearM104UserData(context, M104V1_LOGIN_DB_NAME)
        clearM104UserData(context, getM104V1LoginDbSpecialPath(context))
    }

    /**
     * Deletes the table rows. The helper is closed inside try and again in finally, which also
     * covers the failure path.
     */
    private fun clearM104UserData(context: Context, dataBasePath: String) {
        var helper: DBHelper? = null
        try {
            helper = DBHelper(context, dataBasePath)
            helper.open()
            helper.update("delete from " + "dummy")
            helper.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    /**
     * Lets other code push a complete badge state. Subscribers and currentBadgeNotify receive it
     * as is.
     */
    fun updateBadgeNotify(event: AppBadgeNotifyEvent) {
        mBadgeNotifyBus.onNext(event)
    }

    /**
     * 更新已讀狀態
     * @param readTime 已讀時間
     */
    fun updateBadgeNew(updateBadgeType: UpdateBadgeType?, readTime: String?) {
        // Returns silently if the type or read time is missing, the read time is empty, no startup
        // preference exists, or no user is logged in.
        val startupPref = PrefManager.lastStartupPref
        val userEvent = lastUserEvent
        if (updateBadgeType == null || readTime == null || readTime.isEmpty() || startupPref == null || !userEvent.isLogin) {
            return
        }
        val user = userEvent.user
        mUpdateBadgeUseCase.execute(UpdateBadgeNewObserver(), UpdateBadgeUseCase.Params(user)
            .withReadType(updateBadgeType).withReadTime(readTime))
    }

    /**
     * 記錄訪客瀏覽的總公司職缺
     * @param key postId
     */
    fun setCompanyPostList(key: String) {
        // Records ids only for guests. The HashSet drops duplicates.
        if (lastUserEvent.isLogin) {
            return
        }
        mCompanyPostList.add(key)
    }

    /**
     * 追蹤訪客瀏覽總公司職缺
     */
    fun trackBeforeLogInCompanyPost() {
        // Joins the ids with commas, for example {"a","b"} becomes "a,b" in HashSet iteration
        // order. The request is sent only when the set is non-empty and the user is now logged in.
        val sb = mCompanyPostList.joinToString(separator = ",")
        val lastUserEvent = lastUserEvent
        if (sb.isNotEmpty() && lastUserEvent.isLogin) {
            Timber.i("trackBeforeLogInCompanyPost start : %s", sb)
            mTrackBeforeLogInCompanyPostUseCase.execute(
                TrackBeforeLogInCompanyPostObserver(sb, this),
                TrackBeforeLogInCompanyPost.Params(lastUserEvent.user, sb))
        }
    }

    /**
     * Emits an empty badge state without a request when there is no startup preference or no
     * logged-in user.
     */
    private fun updateBadgeNotify() {
        val startupPref = PrefManager.lastStartupPref
        val userEvent = lastUserEvent
        if (startupPref == null || !userEvent.isLogin) {
            mBadgeNotifyBus.onNext(AppBadgeNotifyEvent.empty())
            return
        }
        getBadgeNotify.execute(object : ErrorHandleDisposableObserver<GetBadgeNotifyResult>() {
            public override fun onNext(getBadgeNotifyResult: GetBadgeNotifyResult) {
                super.onNext(getBadgeNotifyResult)
                if (getBadgeNotifyResult.isSuccessful) {
                    val notify = getBadgeNotifyResult.payload
                    // getInstance() returns this same singleton. The copy starts from the current
                    // badge state, or from an empty one if none has been seen.
                    val copy = getInstance().currentBadgeNotify.run {
                        if (this == null) {
                            AppBadgeNotifyEvent.empty()
                        } else {
                            this
                        }
                    }.copy(
                        notify.mobileCall,
                        notify.bcExclusive,
                        notify.bcGeneral,
                        notify.browsed,
                        notify.subscribed,
                        notify.matched,
                        notify.recommend,
                        notify.appointment,
                        noShow = notify.noShow,
                        resumeClinic = notify.resumeClinic,
                        discoveryTab = if (FirebaseRemoteConfigHelper.isJobDirectionNewTagVisible(application)) 1 else 0,
                    )
                    // isJobDirectionNewTagVisible is taken from Remote Config as 1 or 0, not from
                    // the server result.
                    mBadgeNotifyBus.onNext(copy)
                } else {
                    if (getBadgeNotifyResult.error != null) {
                        Timber.w(
                            "%s > Failed to get notification badge because\nerrNo: %s\nerrDetail: %s",
                            TAG_LOG,
                            getBadgeNotifyResult.error.errCode, getBadgeNotifyResult.error.errDetail
                        )
                    } else {
                        Timber.w(
                            "%s > Failed to get notification badge because <Null> error model !!!",
                            TAG_LOG
                        )
                    }
                    // A failed result or an error resets badges to empty instead of keeping the
                    // previous counts.
                    mBadgeNotifyBus.onNext(AppBadgeNotifyEvent.empty())
                }
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "%s > Error to get notification badge", TAG_LOG)
                mBadgeNotifyBus.onNext(AppBadgeNotifyEvent.empty())
            }

            override fun onComplete() {
                // N/A.
            }
        }, GetBadgeNotify.Params(startupPref.pref, userEvent.user))
    }

    /**
     * Rebuilds name from familyName and firstName in the same format as updateUser. The two name
     * fields themselves keep their values.
     */
    private fun fixFields(user: User) {
        if (user.familyName != null && user.familyName.isNotEmpty()) {
            user.familyName = user.familyName
        }
        if (user.firstName != null && user.firstName.isNotEmpty()) {
            user.firstName = user.firstName
        }
        user.name = String.format(
            Locale.TAIWAN,
            "%s%s",
            user.familyName, user.firstName
        )
    }

    /**
     * On success with a non-null list, it saves the list as JSON in the user data store and emits
     * it. Failures and errors are ignored silently.
     */
    private fun fetchPersonalMessageList() {
        val event = lastUserEvent
        mGetPersonalMessageList.execute(object : ErrorHandleDisposableObserver<PersonalMessagesResult>() {
            override fun onNext(personalMessagesResult: PersonalMessagesResult) {
                super.onNext(personalMessagesResult)
                if (personalMessagesResult.isSuccessful) {
                    val messages = personalMessagesResult.payload.personalMessage
                    if (messages != null) {
                        mUserDataSp?.edit()?.apply {
                            putString(KEY_PERSONAL_MESSAGE, gson.toJson(messages))
                            apply()
                        }
                        personalMessagesBus.onNext(messages)
                    }
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }, GetPersonalMessageList.Params.active(event.user))
    }

    /**
     * Merges the given user into the current one, then reposts the bitmap held by the event that
     * was current before the merge.
     */
    fun updateUserEvent(userEvent: UserEvent) {
        val lastUserEvent = lastUserEvent
        val user = userEvent.user
        updateUser(user, false)
        post(lastUserEvent.bitmap)
    }

    /**
     * 更新使用者頭像。
     *
     * @param user [User]
     * @param path 頭像的本機路徑
     */
    fun updateUserAvatar(
        user: User?,
        path: String
    ): Observable<SimpleResult> {
        // Bad input comes back as Observable.error instead of a thrown exception. The upload
        // starts only when the caller subscribes.
        if (null == user) {
            val error = IllegalArgumentException("User token is not provided")
            return Observable.error(error)
        } else if (path.isEmpty()) {
            val error = IllegalArgumentException("Avatar path is not provided")
            return Observable.error(error)
        }

        return mAddUserAvatarUseCase
            .getObservable(
                UserAvatar.Params.forUser(user)
                    .add(path)
            )
    }

    /**
     * 移除使用者頭像。
     *
     * @param user [User]
     */
    fun removeUserAvatar(
        user: User?
    ): Observable<SimpleResult> {
        // A missing user is reported through Observable.error, like updateUserAvatar.
        if (null == user) {
            val error = IllegalArgumentException("User token is not provided")
            return Observable.error(error)
        }

        return mRemoveUserAvatarUseCase
            .getObservable(
                UserAvatar.Params.forUser(user)
            )
    }

    /**
     * Same as updatePic: an etag-checked avatar fetch, with the cache as fallback.
     */
    fun syncServerUserAvatar() {
        updatePic()
    }

    override fun onCreate(owner: LifecycleOwner) {
        Timber.d("LifecycleOwner onCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.d("LifecycleOwner onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.d("LifecycleOwner onResume")
        val now = System.currentTimeMillis()
        // Throttles to one refresh per minute. For example, with the last refresh at 50000 and now
        // at 100000, 50000 is not below 40000, so the step is skipped. At 120000 it runs.
        if (mLastResumeTimestamp < now - ONE_MINUTE_MILLIS) {
            mLastResumeTimestamp = now
            updateUser()
            updateBadgeNotify()
            fetchPersonalMessageList()
            // Check FCM token every day
            val fcmToken = getFcmToken()
            val lastUpdateTimestamp = mUserDataSp?.getLong(PREF_LAST_TOKEN_UPDATE_TIMESTAMP, 0L) ?: 0L
            // Re-pushes a non-empty token when the last push was not today. A missing timestamp of
            // 0 is never today, so it pushes.
            if (fcmToken.isNotEmpty() && !DateUtils.isToday(lastUpdateTimestamp)) {
                pushFcmTokenServer(lastUserEvent.user, fcmToken)
            }
        }
        // Sits outside the throttle. It runs on every resume, but hasFetchRecommendCategory limits
        // it to once.
        checkSyncResumeRecommendCategoryData()
    }

    override fun onPause(owner: LifecycleOwner) {
        Timber.d("LifecycleOwner onPause")
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("LifecycleOwner onStop")
        // When the whole app is being torn down, clearing the categories makes the next resume
        // fetch them again.
        if (ActivityStackHelper.getInstance().isAppDestroy) {
            Timber.d("LifecycleOwner onStop -> Destroy")
            resetRecommendCategory()
        }
    }

    /**
     * Disposes the listed use cases. Clearing mDisposables ends the subscription that updated
     * currentBadgeNotify.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("LifecycleOwner onDestroy")

        // Dispose UseCases
        getBadgeNotify.dispose()
        getUserInfo.dispose()
        updateFcmToken.dispose()
        mGetUserAvatarUseCase.dispose()
        mAddUserAvatarUseCase.dispose()
        mRemoveUserAvatarUseCase.dispose()
        mGetJobBrowseHistoryUseCase.dispose()
        mGetOrgBrowseHistoryUseCase.dispose()
        mGetCompanyPostBrowseHistoryUseCase.dispose()
        mTrackDailyActive.dispose()
        mRemovedAllBrowsed.dispose()
        mDeleteSearchHistory.dispose()
        mTransferUser.dispose()

        mDisposables.clear()

        mGetGoogleAnalyticsTagUseCase.dispose()
        mGetResumeRecommendCategory.dispose()
        mForeignerResumeContent.dispose()
    }

    /**
     * @return List<PersonalMessage>
     */
    val personalMessages: List<PersonalMessage>
        get() {
            // Uses the cached JSON. An empty cache or a parse failure leaves the list empty.
            var messages = listOf<PersonalMessage>()
            val jsonStr = mUserDataSp?.getString(KEY_PERSONAL_MESSAGE, "") ?: ""

            if (jsonStr.isNotEmpty()) {
                try {
                    val listType = PersonalMessagesListType().type
                    messages = gson.fromJson(jsonStr, listType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // With nothing cached, it starts a background fetch and returns the bundled defaults
            // for now. The fetched list reaches personalMessagesBus and the cache later.
            if (messages.isEmpty()) {
                fetchPersonalMessageList()
                messages = defaultPersonalMessages
                messages.forEach { message ->
                    message.param = message.param?.let { Regex("https://api.example/").replaceFirst(it, PrefManager.envFactory.apiUrl) }
                }
            }
            return messages
        }


    /**
     * Parses the bundled asset on each read. Any error yields an empty list, and the stream is
     * closed in finally.
     */
    private val defaultPersonalMessages: List<PersonalMessage>
        get() {
            var messages = listOf<PersonalMessage>()
            var `is`: InputStream? = null

            try {
                `is` = application.assets.open("default_personal_messages.json")
                val reader = JsonReader(InputStreamReader(`is`))
                val listType = DefaultPersonalMessagesListType().type
                messages = gson.fromJson(reader, listType)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (`is` != null) {
                    try {
                        `is`.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            return messages
        }

    /**
     * Blanks the cached messages and zeroes their timestamp, so the next personalMessages read
     * falls back to defaults and fetches again.
     */
    fun clearPersonalMessagesData() {
        mUserDataSp?.edit()?.apply {
            putString(KEY_PERSONAL_MESSAGE, "")
            putLong(TAG_PERSONAL_MESSAGES_TIMESTAMP, 0)
            apply()
        }
    }

    private fun initEncryptedSharedPreferences(context: Context) {
        try {
            // Created once. The AES256_GCM master key protects a store whose keys use AES256_SIV
            // and whose values use AES256_GCM. Any Throwable is printed and leaves the field null.
            if (mUserSpEncrypted == null) {
                val masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()

                mUserSpEncrypted = EncryptedSharedPreferences.create(
                    context,
                    PREF_NAME_ENCRYPTED, masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun migrationToEncrypted() {
        // getUserSp returns mUserSp when the encrypted store is unavailable, and copying a store
        // onto itself is skipped.
        if (getUserSp() == mUserSp) return

        // An encrypted store that already has entries is left untouched.
        if (getUserSp()?.all.isNullOrEmpty().not()) return
        if (mUserSp?.all == null) {
            return
        }

        // Copies each value by its runtime type. The plain store keeps its contents. commit is
        // synchronous, so init reads the copied user right afterwards.
        getUserSp()?.apply {
            val editor = edit()
            mUserSp?.all?.forEach { (key, value) ->
                when (value) {
                    is String -> editor.putString(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Long -> editor.putLong(key, value)
                    is Int -> editor.putInt(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Set<*> -> editor.putStringSet(key, value as MutableSet<String>)
                }
            }
            editor.commit()
        }
    }

    /**
     * Prefers the encrypted store and falls back to the plain one. It is null before init.
     */
    fun getUserSp() = mUserSpEncrypted ?: mUserSp

    /**
     * Returns true at once. Whether the page opens is left to ReportPageSuccessCallback when the
     * URL arrives.
     */
    fun navigeteReportPage(activity: Activity): Boolean {
        mGetReportUrl.get(lastUserEvent.user, ReportPageType.DEFAULT, "", "", NavigateReportPageCallback(activity))
        return true
    }

    /**
     * With refresh false nothing happens. On success the payload is emitted. A failure clears
     * hasFetchRecommendCategory so a later resume retries.
     */
    fun syncResumeRecommendCategoryData(refresh:Boolean){
        if(!refresh){
            return
        }

        mGetResumeRecommendCategory.execute(object :
            ErrorHandleDisposableObserver<ResumeRecommendCategoryResult>(){
            override fun onNext(t: ResumeRecommendCategoryResult) {
                super.onNext(t)
                if (t.isSuccessful) {
                    recommendResumeCategoryBus.onNext(t.payload)
                } else {
                    hasFetchRecommendCategory = false
                }
            }

            override fun onError(e: Throwable) {
                hasFetchRecommendCategory = false
            }

            override fun onComplete() {
            }
        }, GetResumeRecommendCategory.Params(lastUserEvent.user))
    }

    private fun checkSyncResumeRecommendCategoryData() {
        if (hasFetchRecommendCategory) {
            return
        }
        // Does not block, because the BehaviorSubject starts with an empty Data.
        val data = recommendResumeCategoryBus.blockingFirst()
        // Fetches only when the current data is empty. The flag is set right after the request
        // starts, whatever its outcome.
        syncResumeRecommendCategoryData(ResumeRecommendCategoryResult.Data.isEmpty(data))
        hasFetchRecommendCategory = true
    }

    /**
     * Emits empty data so subscribers drop old categories, and re-arms the resume-time fetch.
     */
    private fun resetRecommendCategory() {
        recommendResumeCategoryBus.onNext(ResumeRecommendCategoryResult.Data.empty())
        hasFetchRecommendCategory = false
    }

    /**
     * Persists the roles before emitting them, so a listener that calls getUserRoles sees the new
     * list.
     */
    fun saveUserRoles(roles: List<UserRole>) {
        val userRoleEvent = GlobalEventManager.userRoleEvent
        mUserDataSp?.edit()?.apply {
            putString(PREF_USER_ROLES, UserRole.encode(roles))
            apply()
        }
        userRoleEvent.onNext(roles)
    }

    /**
     * Returns an empty list when nothing is stored. Otherwise the string is decoded by
     * UserRole.decode.
     */
    fun getUserRoles(): List<UserRole> {
        val roles = mUserDataSp?.getString(PREF_USER_ROLES, "") ?: ""
        if (roles.isEmpty()) {
            return ArrayList()
        }
        return UserRole.decode(roles)
    }

    /**
     * Blanks the stored roles and emits an empty list to role listeners.
     */
    private fun clearWhenLogout() {
        mUserDataSp?.edit()?.apply {
            putString(PREF_USER_ROLES, "")
            apply()
        }
        val userRoleEvent = GlobalEventManager.userRoleEvent
        userRoleEvent.onNext(ArrayList())
    }

    /**
     * REPLACE under the fixed unique name keeps a single daily 06:00 job, however often setUser
     * runs.
     */
    private fun setExpatWorker() {
        DailyWorkScheduler.scheduleDailyAt(
            context = context,
            workerKlass = ResetExpatDialogWorker::class,
            uniqueWorkName = "reset_expat_prefs_work",
            hour = 6,
            minute = 0,
            existingWorkPolicy = ExistingPeriodicWorkPolicy.REPLACE,
        )
    }

    /**
     * Uses the same unique work name as setExpatWorker.
     */
    private fun cancelWorker() {
        DailyWorkScheduler.cancel(context, "reset_expat_prefs_work")
    }

    fun downloadExaptCustomContent() {
        // Chooses the base path by env: "staging" uses the staging configuration, "lab" and
        // "alpha" the lab one, and every other value the production one. The fixed JSON path is
        // then appended.
        val baseUrl = when (env) {
            "staging" -> StagingConfiguration().foreignerResumePath
            "lab", "alpha" -> LabConfiguration().foreignerResumePath
            else -> ProductionConfiguration().foreignerResumePath
        } + "wp-content/themes/oceanwp-child-theme-master/assets/utils/fc_persona_complete.json"

        mForeignerResumeContent.execute(object : ErrorHandleDisposableObserver<List<EligibilityItem>>(){
            public override fun onNext(t: List<EligibilityItem>) {
                super.onNext(t)
                foreignerCustomData = t
            }

            // Only logs, so foreignerCustomData keeps its previous list, which starts empty.
            override fun onError(e: Throwable) {
                Timber.e("DATA: ${e.message}")
            }

            override fun onComplete() {}
        }, baseUrl)
    }

    companion object {

        /**
         * SharedPreferences 的名稱
         */
        private const val PREF_NAME = "m104user"
        /**
         * Name of the encrypted store. The plain store's user data is copied into it once, on the
         * first init.
         */
        private const val PREF_NAME_ENCRYPTED = "m104user_encrypted"
        private const val PREF_USER_ROLES = "PREF_USER_ROLES"

        /**
         *
         * 存放在SharedPreferences的User的Key
         */
        private const val KEY_CURRENT = "current_user"

        /**
         * 存放在SharedPreferences的 lab env User的Key
         */
        private const val KEY_CURRENT_LAB = "current_user_lab"

        /**
         * 存放在SharedPreferences的 staging env User的Key
         */
        private const val KEY_CURRENT_STAGE = "current_user_stage"

        /**
         * 存放在SharedPreferences的EPK的Key
         */
        private const val KEY_EPK = "epk"

        /**
         * 存放在SharedPreferences的LLM Cookie的Key
         */
        private const val KEY_LLM = "LLM"

        /**
         * 存放在SharedPreferences的User頭像的Key prefix
         */
        private const val KEY_PIC = "pic_for_"

        /**
         * 存放在SharedPreferences的User頭像的 lab env Key prefix
         */
        private const val KEY_PIC_LAB = "pic_lab_for_"

        /**
         * 存放在SharedPreferences的User頭像的 staging env Key prefix
         */
        private const val KEY_PIC_STAGE = "pic_stage_for_"

        /**
         * 存放在SharedPreferences的User頭像 Token 的 Key prefix
         */
        private const val KEY_AVATAR_TOKEN = "avatar_token_for_"

        /**
         * 存放在SharedPreferences的User頭像 Token 的 lab env Key prefix
         */
        private const val KEY_AVATAR_TOKEN_LAB = "avatar_token_lab_for"

        /**
         * 存放在SharedPreferences的User頭像 Token 的 staging env Key prefix
         */
        private const val KEY_AVATAR_TOKEN_STAGE = "avatar_token_stage_for"

        /**
         * 存放在SharedPreferences的FCM Token的Key
         */
        private const val KEY_FCM_TOKEN = "fcm_token"


        /**
         * Same key init reads from "m104env".
         */
        private const val ENV = "server_env"
        private const val TAG_LOG = "UserManager"
        /**
         * Reset to 0 by clearPersonalMessagesData.
         */
        private const val TAG_PERSONAL_MESSAGES_TIMESTAMP = "personal_messages_timestamp"
        private const val KEY_PERSONAL_MESSAGE = "personal_message"
        private const val TAG_HAS_BEEN_USER_INFO_MIGRATION = "has_been_user_info_migration"
        private const val PREF_LAST_TOKEN_UPDATE_TIMESTAMP = "last_token_update_timestamp"

        /**
         * 60000 ms, the onResume refresh interval.
         */
        private const val ONE_MINUTE_MILLIS = 1000L * 60

        /**
         * 單例
         */
        @JvmField
        val instance = UserManager()

        /**
         * Returns the single instance, which is created when the companion object is initialized.
         */
        @JvmStatic
        fun getInstance(): UserManager {
            return instance
        }

        // Legacy M104 v1 login database name

        private const val M104V1_LOGIN_DB_NAME = "dummy"
    }

    /**
     * Default Gson used for the user, message and list JSON. As a property initializer it runs
     * before the constructor body, so it is ready when init runs.
     */
    private val gson = GsonBuilder().create()
}
