/*
 * Bootstraps the whole process when Android creates it. onCreate runs a fixed sequence: build the
 * Dagger component, set up logging, inject each manager before calling its init, start Firebase,
 * FCM and Remote Config, attach deep-link, bulletin and analytics SDKs, apply the stored night
 * mode, then start the age gate and Clarity. The init block records the object in the companion's
 * instance before onCreate runs, so the static getters work from the first callback. The age gate
 * check runs as a coroutine on appScope. When a user must be blocked, the dialog is shown over the
 * resumed activity, or held in pendingAgeGateDialog until the next activity resumes. onTerminate
 * cancels that scope.
 */
package com.m104.presentation.application

import android.app.Application
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.bumptech.glide.Glide
import com.privitra.modules.common.conf.LogConf
import com.privitra.modules.common.util.LogUtil
import com.privitra.modules.utils.Back2FrontManager
import com.github.takahirom.hyperion.plugin.simpleitem.SimpleItem
import com.github.takahirom.hyperion.plugin.simpleitem.SimpleItemHyperionPlugin
import com.google.android.play.core.splitcompat.SplitCompatApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.threetenabp.AndroidThreeTen
import com.m104.helper.ApiModuleServiceImpl
import com.m104.presentation.R
import com.m104.presentation.data.agegate.AgeSignalsClient
import com.m104.presentation.data.agegate.monitoring.AgeGateMonitor
import com.m104.presentation.data.agegate.testing.FakeAgeSignalsClient
import com.m104.presentation.data.agegate.testing.FakeAgeSignalsConfig
import com.m104.presentation.debug.list.DebugListActivity
import com.m104.presentation.domain.constant.OneLinkCustomDomain
import com.m104.presentation.exception.MemoryRecordException
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity
import com.m104.presentation.feature.agegate.AgeGateInterceptor
import com.m104.presentation.feature.agegate.AgeGateManager
import com.m104.presentation.feature.agegate.AgeVerificationResult
import com.m104.presentation.feature.agegate.ui.AgeGateAlertDialog
import com.m104.presentation.feature.agegate.ui.models.AlertUIModel
import com.m104.presentation.feature.bannerslider.Slider
import com.m104.presentation.feature.dark_mode.model.DarkModeDataState
import com.m104.presentation.feature.detail.history.ViewHistoryHelper
import com.m104.presentation.feature.external.OneLinkHelper
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.feature.notify_user.realtime.helper.BCApiManager
import com.m104.presentation.feature.notify_user.realtime.helper.TokenManager
import com.m104.presentation.feature.switchdomain.EnvSwitchType
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.ApplicationComponent
import com.m104.presentation.internal.di.components.DaggerApplicationComponent
import com.m104.presentation.internal.di.modules.ApplicationModule
import com.m104.presentation.manager.DirectUseCaseManager
import com.m104.presentation.manager.PageRefresherManager
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.SalaryConfManager
import com.m104.presentation.manager.StatsManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.VersionManager
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.glide.registerSvg
import com.m104.presentation.util.helpers.DynamicLinkHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.search.SearchFilterLabelCache
import com.m104.presentation.util.utilities.CrashLogUtil
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins

import kotlin.system.exitProcess

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Extending SplitCompatApplication installs Play Core SplitCompat for the process, so code from
 * on-demand split modules can be loaded.
 */
open class MainApplication : SplitCompatApplication() {
    companion object {
        const val LOG_TAG = "m104v2"
        private const val CLARITY_PROJECT_ID = "YOUR_CLARITY_PROJECT_ID"

        /**
         * Written by the init block at construction, so after Android builds the application it
         * always points at that object.
         */
        private var instance: MainApplication? = null

        @JvmStatic
        fun getInstance(): MainApplication {
            // Returns the recorded instance; only when nothing has been recorded yet does it
            // construct a MainApplication itself and store it.
            return instance ?: run { MainApplication().also { instance = it } }
        }

        @JvmStatic
        fun getFirebaseAnalytics(): FirebaseAnalytics? {
            // Gives null while no instance exists; otherwise it fetches FirebaseAnalytics once and
            // caches it in the firebaseAnalytics field. The non-null assertion in onCreate relies
            // on the init block having already set instance.
            return instance?.let {
                it.firebaseAnalytics?.let { r -> return@let r }
                    ?: run {
                        FirebaseAnalytics.getInstance(it).also { r ->
                            it.firebaseAnalytics = r
                        }
                    }
            }
        }
    }

    /**
     * Built on first access, which is the inject call in initializeInjector. Every later
     * applicationComponent.inject call reuses the same component, whose module receives this
     * application.
     */
    val applicationComponent: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
    }

    /**
     * Each manager is a process-wide singleton taken from its own getInstance. onCreate injects
     * each one through applicationComponent before calling its init, so injected members exist
     * when init runs.
     */
    private val userManager: UserManager by lazy { UserManager.getInstance() }
    private val versionManager: VersionManager by lazy { VersionManager.getInstance() }
    private val salaryConfManager: SalaryConfManager by lazy { SalaryConfManager.getInstance() }
    private val pageRefresherManager: PageRefresherManager by lazy { PageRefresherManager.getInstance() }

    /**
     * Cache for getFirebaseAnalytics; stays null until the first call of that getter.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Assigned only inside the callback passed to salaryConfManager.init, so it stays unset until
     * SalaryConfManager invokes that callback.
     */
    private lateinit var searchFilterLabelCache: SearchFilterLabelCache
    /**
     * Both age gate fields are assigned in ageGateSetup; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ageGateManager: AgeGateManager
    private lateinit var ageGateInterceptor: AgeGateInterceptor

    /**
     * Empty until the FCM token task completes successfully; a failed task leaves it empty.
     */
    var fcmToken: String = ""
    /**
     * Collects the subscription made in registerPrefObservable through its onSubscribe.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()

    private val logTrack: EmarsysManager by lazy {
        EmarsysManager
    }

    /**
     * MainScope dispatches on the main thread with a supervisor job, so the age gate coroutines
     * and the dialog they schedule run on the UI thread; onTerminate cancels it.
     */
    private val appScope = MainScope()

    /**
     * Non-null only between a call of showAgeGateBlockDialog and the next resumed activity; a
     * non-null value means a one-shot callback is already registered.
     */
    private var pendingAgeGateDialog: AlertUIModel? = null

    /**
     * The activity currently in the resumed state, if any; kept weakly so it is not leaked.
     */
    private var resumedActivity: java.lang.ref.WeakReference<android.app.Activity>? = null

    private val resumedActivityTracker = object : android.app.Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: android.app.Activity) {
            resumedActivity = java.lang.ref.WeakReference(activity)
        }
        override fun onActivityPaused(activity: android.app.Activity) {
            if (resumedActivity?.get() === activity) resumedActivity = null
        }
        override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
        }
        override fun onActivityStarted(activity: android.app.Activity) {
        }
        override fun onActivityStopped(activity: android.app.Activity) {
        }
        override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {
        }
        override fun onActivityDestroyed(activity: android.app.Activity) {
        }
    }

    init {
        // Runs at construction, before onCreate, so getInstance and getFirebaseAnalytics see this
        // object from the first lifecycle callback.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        // Receives the application context first, ahead of every other setup step below.
        ApiModuleServiceImpl.inject(this)

        val glide = Glide.get(this)
        // Adds SVG decoding to the Glide singleton before any screen loads images.
        glide.registerSvg()

        // Only the crash-reporting tree is planted, so Timber output reaches CrashLogUtil and is
        // not printed through DebugTree.
        Timber.plant(CrashReportingTree())

        // Forces creation of the lazy component; the inject calls below reuse it.
        initializeInjector()
        AndroidThreeTen.init(this)
        LogUtil.initialLogUtil(
            LogConf.Builder()
                .setShowClassName(true)
                .setShowLineNumber(true)
                .setShowMethodName(true)
                .setShowThreadName(true)
                .setTag("M104v2")
                .setDebugMode(false)
                .setType(LogConf.LogType.DEBUG)
                .build()
        )

        // Injection must precede userManager.init, so the manager's dependencies are present when
        // it starts.
        applicationComponent.inject(userManager)

        userManager.init(this)
        // userManager 也監聽生命週期的 callback
        ProcessLifecycleOwner.get().lifecycle.addObserver(userManager)

        val statsManager = StatsManager.getInstance()
        applicationComponent.inject(statsManager)
        // Receives the cached analytics instance; the assertion holds because instance was set at
        // construction.
        statsManager.init(this, getFirebaseAnalytics()!!)
        // 另外必須加上 LifecycleObserver
        ProcessLifecycleOwner.get().lifecycle.addObserver(statsManager)

        PrefManager.init(this)

        applicationComponent.inject(salaryConfManager)
        // The callback creates, injects and initialises SearchFilterLabelCache; it is the only
        // place searchFilterLabelCache gets a value.
        salaryConfManager.init(this) {
            // register SearchFilterLabelCache module
            searchFilterLabelCache = SearchFilterLabelCache.getInstance()
            applicationComponent.inject(searchFilterLabelCache)
            SearchFilterLabelCache.init(this)
        }

        // Both this call and initFireBaseRemoteConfig call FirebaseApp.initializeApp inside a try,
        // so a failure there is only printed and startup continues.
        initialFCMModule(this)
        initFireBaseRemoteConfig()
        registerPrefObservable()

        // Reads userManager's environment flags to choose the bulletin URL, so it comes after
        // userManager.init.
        initBulletin(this)

        Slider.init(GlideImageLoadingService(this))

        pageRefresherManager.init(this)

        // versionManager 也監聽生命週期的 callback
        applicationComponent.inject(versionManager)
        versionManager.init()
        // Registers versionManager for process lifecycle events only after its init has run.
        ProcessLifecycleOwner.get().lifecycle.addObserver(versionManager)

        // RxJava2 Error Handling 固定禮包
        RxJavaPlugins.setErrorHandler { throwable ->
            Timber.e(throwable, "RxJava Global Error handler")
        }

        // Installed after the RxJava handler; the handler it wraps is whichever default handler
        // exists at this moment.
        setExceptionHandler()

        BulletinBoardHelper.getInstance().attachApplication(this)
        DynamicLinkHelper.attach(this)
        // Open so a subclass can replace the AppsFlyer setup.
        initAppsflyerOneLink()

        TokenManager.init(this)
        applicationComponent.inject(BCApiManager.getInstance())
        applicationComponent.inject(DirectUseCaseManager.getInstance())
        ViewHistoryHelper.init(this)

        // Applies the stored night mode before any activity is created, so the first screen
        // already uses it.
        checkAndShowDarkMode()

        // Calls the no-argument overload below, which registers the default
        // ActivityLifecycleCallbacksListener.
        registerActivityLifecycleCallbacks()
        ModuleMedicRoomReceiverHelper.registerResumeConsultantReceiver(this)
        ModuleVideoCallReceiverHelper.registerVideoCallReceiver(this)
        emarsysSetup()
        isFirstInstallState()

        // Builds the age gate objects and starts the asynchronous check; onCreate returns without
        // waiting for it.
        ageGateSetup()

        // The Remote Config fetch started earlier completes asynchronously, so this check does not
        // wait for it.
        claritySetup()
    }

    private fun ageGateSetup() {
        //從 Google Play Age Signals API 查詢用戶年齡狀態
        val ageSignalsClient = AgeSignalsClient(this)

        //追蹤 Age Gate 事件狀態
        val monitor = AgeGateMonitor()

        // The manager wraps the Age Signals client and the monitor; the interceptor is built
        // around that same manager.
        ageGateManager = AgeGateManager(this, ageSignalsClient, monitor)
        ageGateInterceptor = AgeGateInterceptor(ageGateManager)
        // Registered as an activity lifecycle callback, so the interceptor sees every activity the
        // app creates.
        registerActivityLifecycleCallbacks(ageGateInterceptor)
        registerActivityLifecycleCallbacks(resumedActivityTracker)

        // Only the real-client check is started from setup.
        checkAgeGateWithRealClient()
    }

    /**
     * 使用 AgeGateManager 查詢用戶年齡並處理 Blocked/Allowed 狀態
     * Fail-Open 策略：exception 時 disable function 放行未攔截用戶
     */
    private fun checkAgeGateWithRealClient() {
        // Runs on the main dispatcher; checkAgeVerification is awaited inside the coroutine, so
        // onCreate is not blocked.
        appScope.launch {
            try {
                //---------------------------------------------------------------------
                //                          Age Gate Flow
                //
                //  ┌───────────────────────────────────────────────────────────────
                //  │ checkAgeVerification()
                //  │   • Call Age Signals API
                //  │   • Support verification status
                //  └───────────────────────────────────────────────────────────────
                //  Blocked?
                //    │
                //    ├─ true → showAgeGateBlockDialog() → User can't use app
                //    │
                //    └─ false → allowed → User can use app
                //---------------------------------------------------------------------
                val result = ageGateManager.checkAgeVerification()
                // Only a Blocked result leads to the dialog; Allowed is only logged with its
                // status.
                when (result) {
                    is AgeVerificationResult.Blocked -> {
                        // Passes the alert model that the manager placed in the Blocked result.
                        showAgeGateBlockDialog(result.alertModel)
                    }

                    is AgeVerificationResult.Allowed -> {
                        Timber.d("Age gate check passed: ${result.status}")
                    }
                }
            } catch (exception: Exception) {
                Timber.e(exception, "Unexpected error in age gate check, allowing user (Fail-Open)")
            }
        }
    }

    /**
     * 使用 FakeAgeSignalsClient 進行測試
     *
     * 測試情境：可透過 FakeAgeSignalsConfig.CURRENT_TEST_SCENARIO 配置
     */
    private fun checkAgeGateWithFakeClient() {
        // Same fail-open pattern as the real check, but it reads the Remote Config switch and
        // builds the alert model here instead of in AgeGateManager.
        appScope.launch {
            try {
                //---------------------------------------------------------------------
                //                          Age Gate Flow
                //
                //  ┌───────────────────────────────────────────────────────────────
                //  │ Is Remote Config AgeGate enabled?
                //  │   ├─ false → Do nothing
                //  │   └─ true → Continue checking
                //  └───────────────────────────────────────────────────────────────
                //       H
                //       │
                //       O
                //       │
                //  Call Age Signals API
                //       │
                //       O
                //       │
                //       H
                //  userStatus is 3, 2, or 4?
                //       │            \
                //       │            \
                //  true → Show          \
                //  AlertDialog        false → Do nothing
                //   (Block user)
                //---------------------------------------------------------------------
                if (!FirebaseRemoteConfigHelper.isAgeGateEnabled()) {
                    // With the switch off, nothing is queried and no dialog is registered.
                    Timber.d("Age Gate feature disabled via Remote Config")
                    // Leaves only the coroutine; the rest of onCreate has already run.
                    return@launch
                }
                // The client's answer comes from FakeAgeSignalsConfig, not from Google Play.
                val ageSignalsClient = FakeAgeSignalsClient(this@MainApplication, null)

                //提供測試指定驗證狀態使用，可替換為 AgeSignalsClient 測試
                val testScenario = FakeAgeSignalsConfig.CURRENT_TEST_SCENARIO
                // Logged so the scenario behind the returned status is visible in the output.
                Timber.d("Age Gate - Testing with scenario: ${testScenario.description}")

                //呼叫 API 檢查年齡狀態
                val response = ageSignalsClient.checkAgeSignals()
                // The status read here drives the block decision below.
                Timber.d("Age Gate - API Response - userStatus: ${response.userStatus}")

                // 判斷是否需要攔截使用者
                val shouldBlock = when (response.userStatus) {
                    // Worked example: a userStatus of 2 gives shouldBlock true and a dialog is
                    // scheduled; a status of 1 falls to else, gives false, and the user continues.
                    3, 2, 4 -> true // 阻擋使用者

                    else -> false
                }

                Timber.d("Age Gate - Should block: $shouldBlock (userStatus=${response.userStatus})")

                // 如果應該被阻擋，建立並顯示 AlertDialog
                if (shouldBlock) {
                    // Assigned exactly once, by the if/else below.
                    var alertModel: AlertUIModel
                    val ageGateConfig = FirebaseRemoteConfigHelper.getAgeGateConfig()
                    Timber.d("Age Gate - Building alert model, customMessage=$ageGateConfig")

                    // 優先從 Remote Config 取得自定義訊息，否則使用預設字串資源
                    val customMessage = ageGateConfig.customMessage
                    // A non-null customMessage supplies title, content and button text. Otherwise
                    // string resources are used. Both branches hide the close button and keep the
                    // dialog cancelable.
                    alertModel = if (customMessage != null) {
                        // 使用 Remote Config 提供的自定義訊息
                        AlertUIModel(
                            title = customMessage.title,
                            content = customMessage.content,
                            buttonText = customMessage.button,
                            isCancelable = true
                        )
                    } else {
                        // 使用字串資源作為後備
                        AlertUIModel(
                            title = getString(R.string.suspend_use),
                            content = getString(R.string.violation_of_google_age_policy),
                            buttonText = getString(R.string.user_confirm),
                            isCancelable = true
                        )
                    }

                    // Shows the dialog over the resumed activity, or when an activity next resumes.
                    showAgeGateBlockDialog(alertModel)
                }
            } catch (exception: Exception) {
                // 【錯誤處理】- Fail-Open 策略
                // 發生例外時，預設允許使用者繼續
                Timber.w(exception, "Age Gate check failed (Fail-Open)")
            }
        }
    }

    /**
     * 顯示阻擋提示 AlertDialog
     * 監聽 Activity 生命週期，在第一個 Activity resume 時顯示
     */
    private fun showAgeGateBlockDialog(alertModel: AlertUIModel) {
        // 防止重複註冊監聽器
        if (pendingAgeGateDialog != null) {
            // A second call while one is pending keeps the first model and drops the new one.
            Timber.d("Age gate dialog already pending, skipping duplicate registration")
            return
        }

        resumedActivity?.get()?.takeIf { !it.isFinishing }?.let { activity ->
            AgeGateAlertDialog.show(activity, alertModel)
            return
        }

        pendingAgeGateDialog = alertModel
        // A one-shot callback, because the dialog needs an Activity and the application context
        // alone cannot show it.
        registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: android.app.Activity) {
                // 【Lifecycle Callback 清理】
                // 移除 callback 避免 activity recreate 後重複顯示 dialog
                unregisterActivityLifecycleCallbacks(this)
                pendingAgeGateDialog?.let { model ->
                    AgeGateAlertDialog.show(activity, model)
                }
                // Cleared so that a later blocked result can register a new callback.
                pendingAgeGateDialog = null
            }
            // The remaining callbacks are required by the interface and do nothing.
            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
            }
            override fun onActivityStarted(activity: android.app.Activity) {
            }
            override fun onActivityPaused(activity: android.app.Activity) {
            }
            override fun onActivityStopped(activity: android.app.Activity) {
            }
            override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {
            }
            override fun onActivityDestroyed(activity: android.app.Activity) {
            }
        })
    }

    /**
     * Clarity starts only when the Remote Config helper reports it enabled; otherwise the SDK is
     * never initialised.
     */
    private fun claritySetup() {
        val shouldEnable = FirebaseRemoteConfigHelper.isClaritySdkEnabled()
        if (shouldEnable) {
            // LogLevel.None keeps the SDK's own logging silent.
            val config = ClarityConfig(projectId = CLARITY_PROJECT_ID, logLevel = LogLevel.None)
            Clarity.initialize(this, config)
        }
    }

    /**
     * Adds an entry to the Hyperion debug menu; tapping it opens DebugListActivity.
     */
    private fun initCustomHyperionItem() {
        val application = this
        SimpleItemHyperionPlugin.addItem(SimpleItem.Builder()
            .title("工作快找Debug區")
            .text("進入客製Debug列表")
            .image(R.drawable.bug)
            .clickListener {
                // Uses the application context, not an Activity, to launch the screen.
                application.startActivity(DebugListActivity
                    .createIntent(application)
                    .apply {
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
            }.build())
    }

    private fun checkAndShowDarkMode() {
        // The saved flag is used as an ordinal into DarkModeDataState.entries, so it must lie
        // between 0 and entries.size - 1.
        val darkModeFlag = SharedPreferenceHelper.getDarkModeFlag(this)
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        when (DarkModeDataState.entries[darkModeFlag]) {

            // Undefined means follow the system: AppCompat follows it, and on API 31+
            // UiModeManager is set to auto as well.
            DarkModeDataState.MODE_NIGHT_UNDEFINED -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
                // UiModeManager.setApplicationNightMode exists only from API 31, so older devices
                // get only the AppCompat setting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
                }
            }
            // Forces dark mode in AppCompat and, on API 31+, at the system level for this app.
            DarkModeDataState.MODE_NIGHT_OPEN -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                }
            }
            // Forces light mode in the same two places.
            DarkModeDataState.MODE_NIGHT_CLOSE -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                }
            }
        }
    }

    /**
     * Default life cycle
     */
    private fun registerActivityLifecycleCallbacks() {
        // Registers the default listener in addition to the bulletin, age gate and dialog
        // callbacks registered elsewhere.
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksListener())
    }

    protected open fun initAppsflyerOneLink() {
        // Initialize the AppsFlyerLib
        val key = getString(R.string.appsflyer_dev_key)

        val appsflyer = AppsFlyerLib.getInstance()

        // Initialize the AppsFlyer Deep Linking response listener
        val callback = { deepLinkResult: DeepLinkResult ->
            when (deepLinkResult.status) {
                // A found deep link is routed one of two ways, depending on whether it carries a
                // deepLinkValue.
                DeepLinkResult.Status.FOUND -> {
                    Timber.d("Deep link found")
                    val dl = deepLinkResult.deepLink
                    Timber.d("The DeepLink data is: $dl")
                    val deepLinkValue = dl.deepLinkValue
                    // A non-null deepLinkValue always goes to DynamicLinkToAdActivity; without
                    // one, OneLinkHelper decides, and a false return is only logged.
                    if (deepLinkValue != null) {
                        val directIntent =
                            DynamicLinkToAdActivity.getActivityIntent(this, deepLinkValue)
                        // The listener runs outside any Activity, so the new-task flag is needed
                        // to start the screen.
                        directIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        startActivity(directIntent)
                    } else if (!OneLinkHelper.handleDeepLink(this, dl)) {
                        Timber.d("Deep link value is not support $dl")
                    }
                }

                // NOT_FOUND and error results are only logged; no screen is opened.
                DeepLinkResult.Status.NOT_FOUND -> Timber.d("Deep link not found")
                else -> {
                    val dlError = deepLinkResult.error
                    Timber.d("There was an error getting Deep Link data: $dlError")
                }
            }
        }
        // The listener is subscribed before init and start, so the result of the launch can reach
        // it.
        appsflyer.subscribeForDeepLink(callback)
        // Setup OneLink App Domains
        appsflyer.setOneLinkCustomDomain(
            OneLinkCustomDomain.APP.domain,
            OneLinkCustomDomain.OTR.domain,
            OneLinkCustomDomain.SVC.domain,
            OneLinkCustomDomain.JOB.domain
        )

        // Initialization of the SDK should be from the Application class
        appsflyer.init(key, null, this)
        // Starting with the application context begins SDK tracking at process start, not per
        // activity.
        appsflyer.start(this)
    }

    private fun registerPrefObservable() {
        // Every startup-pref event updates the Firebase Performance role attribute; errors and
        // completion are ignored.
        PrefManager.getStartupPrefObservable()
            .subscribe(object : Observer<StartupPrefEvent> {
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Keeps the subscription in mDisposables; nothing in this class disposes it.
                    mDisposables.add(d)
                }

                // Example: isRoleFullTime true puts FullTime's string under "role"; false puts
                // PartTime's.
                override fun onNext(startupPrefEvent: StartupPrefEvent) {
                    // 設定 FirebasePerformance 的 role attribute
                    FirebasePerformance.getInstance().putAttribute(
                        "role",
                        if (startupPrefEvent.isRoleFullTime) {
                            FADef.UserRoleProperty.FullTime.toString()
                        } else {
                            FADef.UserRoleProperty.PartTime.toString()
                        }
                    )
                }
            })
    }

    private fun setExceptionHandler() {
        // Captured before replacement, so the new handler can pass other crashes on to it.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            //todo 待有解法再拿掉
            if (e is ActivityNotFoundException) {
                Timber.e(e, "[GlobalHandler] Activity not found!")
                CrashLogUtil.logException(e)
                exitProcess(2)
            }

            // With no earlier handler to delegate to, every other uncaught exception also exits
            // with code 2.
            if (defaultUncaughtExceptionHandler == null) {
                exitProcess(2)
            }

            // Otherwise the thread and throwable go to the handler captured at install time.
            if (t != null && e != null) {
                defaultUncaughtExceptionHandler.uncaughtException(t, e)
            }

        }
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes. When it runs, cancelling appScope
        // stops any age gate check still in flight.
        appScope.cancel()
        salaryConfManager.clean()
        super.onTerminate()

    }

    private fun initializeInjector() {
        // Injects this application's own members and forces the lazy component to be built.
        applicationComponent.inject(this)
    }

    private fun initialFCMModule(app: Application) {
        try {
            FirebaseApp.initializeApp(app)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // On success a non-null token is stored, passed to the Emarsys manager, and sent through
        // userManager.updateFCMToken only when the last user event is a login.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let {
                    fcmToken = it
                    logTrack.setPushToken(fcmToken)
                    userManager.lastUserEvent.also { event ->
                        if (event.isLogin) {
                            userManager.updateFCMToken(app, fcmToken, event.user)
                        }
                    }
                }
            }
        }
    }

    private fun initBulletin(app: Application) {
        // The first matching flag wins, checked in the order lab, staging, prod-test, alpha; any
        // other build gets the production URL.
        val url = when {
            userManager.isLab -> {
                "http://mobile.dev.jobapp.example/publish/1/Android_1_3.29.0.txt"
            }
            userManager.isStaging -> {
                "http://mobile.staging.jobapp.example/publish/1/Android_1_3.29.0.txt"
            }
            userManager.isProdTest -> {
                "http://mobile-mirror.jobapp.example/publish/1/Android_1_3.29.0.txt"
            }
            userManager.isAlpha -> {
                // Alpha builds take the URL of the switched environment. For example, with the
                // other flags false and the switch on STAGING, the staging file is chosen. The
                // when covers every enum value, so it always yields a URL.
                when (AppEnvServiceProvider.getEnvSwitchType()) {
                    EnvSwitchType.LAB -> {
                        "http://mobile.dev.jobapp.example/publish/1/Android_1_3.29.0.txt"
                    }
                    EnvSwitchType.STAGING -> {
                        "http://mobile.staging.jobapp.example/publish/1/Android_1_3.29.0.txt"
                    }
                    EnvSwitchType.PRODUCTION -> {
                        "https://mobile.jobapp.example/publish/1/Android_1_3.29.0.txt"
                    }
                }
            }
            else -> {
                "https://mobile.jobapp.example/publish/1/Android_1_3.29.0.txt"
            }
        }
        // The chosen URL feeds a BulletinSyncKit, which Back2FrontManager is then built with.
        val bulletinSyncKit = BulletinSyncKit(url)

        Back2FrontManager.with(Back2FrontManager.Builder(app)
            .addKit(bulletinSyncKit)
            .build())

        // ActivityStackHelper is registered here so it follows activities from this point on.
        registerActivityLifecycleCallbacks(ActivityStackHelper.getInstance())
    }

    private fun initFireBaseRemoteConfig() {
        try {
            FirebaseApp.initializeApp(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Default settings are applied; no custom fetch interval is set.
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)

        // activate runs only after a successful fetch; after a failure, previously activated
        // values stay in effect.
        remoteConfig.fetch().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfig.activate()
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low-memory events are recorded as non-fatal exceptions so they appear alongside crash
        // logs.
        CrashLogUtil.log(MemoryRecordException("onLowMemory"))
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only COMPLETE and RUNNING_CRITICAL are recorded; every other trim level is ignored.
        when (level) {
            TRIM_MEMORY_COMPLETE -> {
                // 也許該清Activity stack了
                CrashLogUtil.log(MemoryRecordException("onTrimMemory: TRIM_MEMORY_COMPLETE"))
            }
            TRIM_MEMORY_RUNNING_CRITICAL -> {
                // 該釋放點資源了
                CrashLogUtil.log(MemoryRecordException("onTrimMemory: TRIM_MEMORY_RUNNING_CRITICAL"))
            }
        }
    }

    private fun emarsysSetup() {
        // Setup always runs first; the contact id is then set for a logged-in user and cleared
        // otherwise.
        logTrack.setup(this)
        if (userManager.lastUserEvent.isLogin) {
            logTrack.setContactId(this, userManager.getUserEPK())
        } else {
            logTrack.clearContactId(this)
        }
    }

    private fun isFirstInstallState() {
        // Example: on a fresh install no startup pref exists, so hasStartupPref is false and true
        // is stored as the first-install mark.
        SharedPreferenceHelper.markFirstInstalled(this, !PrefManager.hasStartupPref())
    }

    /**
     * Filters twice: isLoggable drops anything below INFO, and log then forwards only ERROR
     * entries that carry a throwable.
     */
    private class CrashReportingTree : Timber.Tree() {
        override fun isLoggable(tag: String?, priority: Int): Boolean {
            // 定義哪些 log 應該被記錄為 non-fatal issues
            return priority >= Log.INFO // INFO, WARN, ERROR 等以上的 log
        }

        /**
         * 此 method 只記錄至攔截到的例外錯誤(e)
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Example: Timber.w with an exception passes isLoggable but stops at the priority
            // check, while Timber.e in the RxJava handler reaches CrashLogUtil.
            if (t == null) return

            when (priority) {
                Log.ERROR -> {
                    CrashLogUtil.logException(t)
                }
            }
        }
    }

    /**
     * Prefixes every tag with TAG_PREFIX; onlyPrefix switches it to the bare prefix.
     */
    private class DebugTree : Timber.DebugTree() {
        private var onlyPrefix = false
        fun onlyPrefix(): DebugTree {
            // Returns this so the call can be chained.
            onlyPrefix = true
            return this
        }

        companion object {
            private const val TAG_PREFIX = "[m104v2]"
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (onlyPrefix) {
                super.log(priority, TAG_PREFIX, message, t)
            } else {
                // Example: a computed tag of MainApplication becomes [m104v2]MainApplication.
                super.log(priority, String.format("%s%s", TAG_PREFIX, tag), message, t)
            }
        }
    }
}
