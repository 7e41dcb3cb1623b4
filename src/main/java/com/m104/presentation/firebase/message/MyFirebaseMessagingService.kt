/*
 * Turns incoming push messages into user-visible notifications and keeps the device's messaging
 * token registered with the backend. onMessageReceived passes each message to the Emarsys helper
 * first. If that helper does not take it, the message is broadcast for forwarding and its JSON or
 * legacy payload is parsed into mutable instance fields. prepareNotification then reads those
 * fields to choose between an in-app broadcast, an async ad lookup, or a list of intents that
 * notifyIntent wraps in one PendingIntent. Because the parsed values live in shared fields, every
 * step after parsing depends on handleRemoteMessage having run first for the same message.
 */
package com.m104.presentation.firebase.message

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.privitra.modules.common.util.StringUtil
import com.emarsys.Emarsys
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.application.BulletinSyncKit
import com.m104.presentation.application.FCMManager
import com.m104.presentation.application.MainApplication
import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.push.AppInnerPushEntity
import com.m104.presentation.domain.function.push.FcmPushMessage
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.emarsys.EmarsysPushUtil
import com.m104.presentation.exception.FcmTokenRefreshEvent
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.ad.AdLogActivity
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity
import com.m104.presentation.feature.credit.WorkplaceCreditActivity
import com.m104.presentation.feature.interview.list.MyInterviewActivity
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.medicroom.activities.ResumeNotificationActivity
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailActivity
import com.m104.presentation.feature.push.NotificationChannelHelper
import com.m104.presentation.feature.push.NotificationSummaryHelper
import com.m104.presentation.feature.push.PushForActionTypeActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.GsonHelper
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.util.worker_manager.FcmTokenUpdateWorker
import com.m104.presentation.view.activity.MainActivity
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Holds per-message state in fields rather than passing it along, so handleRemoteMessage must fill
 * them before prepareNotification and its helpers read them.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Numeric push type from the payload; NotificationPushType.fromCode maps it to the branch
     * taken in prepareNotification.
     */
    private var type = 0
    /**
     * Extra key/value parameters from the payload; only the first map is read, for keys such as
     * room and channelType.
     */
    private var paramsData: List<Map<String, String>>? = null
    private var pushId = ""
    private var message = ""
    private var pushOpenUrl = ""
    private var clickA = ""
    private var webUrl = ""
    private var deepLinkForResumeClinic = ""
    /**
     * Extra payload data; the no-show branch matches the first appeal's idNo against the current
     * user.
     */
    private var extraData: FcmPushMessage.Data? = null
    /**
     * When non-empty, its hashCode becomes the notification id, so a later push with the same
     * recall key replaces the earlier notification.
     */
    private var recallKey: String? = null
    /**
     * When set, its hashCode becomes the notification id, so pushes sharing a unique key overwrite
     * one another.
     */
    private var uniqueKey: String? = null
    private var title: String? = null

    /**
     * Decoded only for new-style push types; carries the inner (in-app) and outer (notification)
     * UI styles.
     */
    private var appInnerPushEntity: AppInnerPushEntity? = null

    /**
     * Whole parsed message, read by the ad branch for adAction fields; it is nulled in
     * handleRemoteMessage's finally block.
     */
    private var mFcmPushMessage: FcmPushMessage? = null

    /**
     * ignoreUnknownKeys lets the same payload decode as AppInnerPushEntity even though it also
     * carries fields that entity does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Supplied by the application component in initializeInjector; goByApiFirst uses it to look up
     * the ad shown for resume-checking pushes.
     */
    @Inject
    lateinit var mGetUrlTransformAdList: GetUrlTransformAdList

    private fun initializeInjector() {
        (application as MainApplication).applicationComponent.inject(this)
    }

    override fun onCreate() {
        // Injection runs before super.onCreate so the injected use case is ready before any
        // message callback can reach goByApiFirst.
        initializeInjector()
        super.onCreate()
        EmarsysPushUtil.setEmarsysPushHandler()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.w("$TAG_LOG > onMessageReceived!! remoteMessage: $remoteMessage")

        checkChannelCreated()
        // handleMessage returns true when the Emarsys helper handled the message itself; only when
        // it returns false does the app run its own forwarding and notification logic.
        if (!EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage)) {
            FCMManager.postRemoteMessage(remoteMessage)
            // Check if message contains a data payload.
            Timber.d("$TAG_LOG > onMessageReceived: " + remoteMessage.data)
            // The token returned by RemoteMessageCacheManager.push is the only extra in the
            // forward broadcast; the message itself is not put into the intent.
            val token = RemoteMessageCacheManager.push(remoteMessage)
            val intent = Intent("com.m104.action.REMOTE_MESSAGE_FORWARD")
            intent.putExtra("token", token)
            sendBroadcast(intent)
            val data = remoteMessage.data
            // A message without a data map is forwarded but produces no notification here.
            if (data.isNotEmpty()) {
                handleRemoteMessage(data)
                Timber.w("DATA: $data")
            }
        }
    }

    /**
     * Notification channels exist only from Android O; below that the method returns at once. From
     * O on, the default channel is created the first time its fixed id is missing.
     */
    private fun checkChannelCreated() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val manager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return

        val channelId = "m104"
        if (manager.getNotificationChannel(channelId) == null) {
            NotificationChannelHelper.setNotificationDefaultChannel(manager)
        }
    }

    override fun onNewToken(token: String) {
        // Only the first TOKEN_PREFIX_LENGTH characters are logged, never the full token.
        Timber.d("$TAG_LOG > Refreshed token: ${token.take(TOKEN_PREFIX_LENGTH)}...")
        logFcmTokenRefresh(token)
        MainApplication.getInstance().fcmToken = token

        // Set the token
        Emarsys.push.setPushToken(token)
        // The token is stored locally and handed to Emarsys on every refresh. It is sent to the
        // backend only while a user is logged in, either at once or through a delayed WorkManager
        // job depending on a Remote Config flag.
        val lastUserEvent = UserManager.getInstance().lastUserEvent
        if (UserManager.getInstance().isLogin) {
            // 根據 Remote Config 決定使用即時更新或延遲更新
            if (FirebaseRemoteConfigHelper.isEnableOnNewTokenDelayUpdate()) {
                // 使用 WorkManager 實現延遲更新
                scheduleTokenUpdateWithWorkManager(token)
            } else {
                // 使用原本的即時更新方式
                UserManager.getInstance().updateFCMToken(applicationContext, token, lastUserEvent.user, true)
            }
        }
    }

    private fun logFcmTokenRefresh(token: String) {
        // Formats only the hour, as two digits in 24-hour form; SimpleDateFormat uses the device's
        // default time zone, and the locale affects only formatting symbols.
        val timeFormat = SimpleDateFormat("HH", Locale.TAIWAN)
        val currentTime = timeFormat.format(Date())
        val tokenPrefix = if (token.length >= 10) token.substring(0, 10) else token
        // Refreshes during hour 06 are logged as a peak-hour event and all other hours as normal
        // events; for example, a refresh at 06:45 gives "06" and a PeakHourEvent.
        if (currentTime == "06") {
            CrashLogUtil.log(
                FcmTokenRefreshEvent.PeakHourEvent("MyFirebaseMessagingService onNewToken happen time : $currentTime"),
                "onNewToken > Refreshed token: $tokenPrefix...}",
            )
        } else {
            CrashLogUtil.log(
                FcmTokenRefreshEvent.NormalHourEvent("MyFirebaseMessagingService onNewToken happen time : $currentTime"),
                "onNewToken > Refreshed token: $tokenPrefix...}",
            )
        }
    }

    /**
     * 使用 WorkManager 排程延遲的 Token 更新任務
     */
    private fun scheduleTokenUpdateWithWorkManager(token: String) {
        // nextInt's upper bound is exclusive, so the delay is 0 to 600 seconds inclusive; for
        // example, 300 s is logged as 5.0 min.
        val delaySeconds = Random.nextInt(0, 601).toLong()
        val delayMinutes = delaySeconds / 60.0
        Timber.d("$TAG_LOG > Scheduling FCM token update with ${delayMinutes}min (${delaySeconds}s) delay (WorkManager)")
        CrashLogUtil.log(
            FcmTokenRefreshEvent.DelayTokenUpdateCreateEvent("MyFirebaseMessagingService onNewToken"),
            "scheduleTokenUpdateWithWorkManager > Updating FCM token: ${token.take(TOKEN_PREFIX_LENGTH)}",
            "Scheduling FCM token update with ${delayMinutes}min (${delaySeconds}s) delay (WorkManager)",
        )
        val inputData = Data.Builder().putString("fcm_token", token).build()
        val workRequest = OneTimeWorkRequest.Builder(FcmTokenUpdateWorker::class.java)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .setInputData(inputData)
            .build()

        // The unique name together with REPLACE means that if tokens refresh several times before
        // the job runs, only the newest token's update stays queued.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            "fcm_token_update_work",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    /**
     * Clears only these four fields. message, type, pushId and the others are overwritten when a
     * payload is parsed.
     */
    private fun resetParams() {
        uniqueKey = ""
        recallKey = ""
        title = ""
        pushOpenUrl = ""
    }

    /**
     * Runs in handleRemoteMessage's finally block, so mFcmPushMessage is non-null only while
     * prepareNotification runs synchronously.
     */
    private fun releaseReceiveModel() {
        mFcmPushMessage = null
    }

    /**
     * We have to handle this message ourselves
     *
     * @param data
     */
    private fun handleRemoteMessage(data: Map<String, String>) {
        // Fields from the previous message are cleared first, so a payload without title or keys
        // does not reuse the earlier ones.
        resetParams()
        try {
            val user = UserManager.getInstance().lastUserEvent
            // Messages that arrive while logged out are dropped without a notification; only the
            // payload entry of the data map is read.
            if (user.isLogin) {
                val payload = data["payload"]
                if (!payload.isNullOrEmpty()) {
                    try {
                        // Gson fills the shared fields. For new push types, the same JSON string
                        // is decoded a second time with kotlinx.serialization into
                        // AppInnerPushEntity; a failure there is logged and leaves the entity
                        // null.
                        val push = Gson().fromJson(payload, FcmPushMessage::class.java)
                        push?.let {
                            message = it.message ?: ""
                            type = it.type
                            pushId = it.pushId ?: ""
                            extraData = it.extra
                            pushOpenUrl = it.pushOpenUrl ?: ""
                            clickA = it.clickA ?: ""
                            webUrl = it.webUrl ?: ""
                            deepLinkForResumeClinic = it.deepLink ?: ""
                            title = it.title
                            uniqueKey = it.uniqueKey
                            recallKey = it.recallKey
                            paramsData = it.paramsData
                            mFcmPushMessage = it
                        }
                        val pushType = NotificationPushType.fromCode(type)
                        appInnerPushEntity = if (pushType?.isNewPushType == true) {
                            runCatching {
                                json.decodeFromString<AppInnerPushEntity>(payload)
                            }.onFailure {
                                Timber.e(it)
                            }.getOrNull()
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Legacy payload format: fields separated by "@_@"
                        val notificationArr = payload.split("@_@")
                        // For example, "Hi@_@5@_@x@_@abc" sets message "Hi", type 5 and pushId
                        // "abc"; the third segment is not read, and pushId is taken only when
                        // there are more than three segments.
                        message = notificationArr[0]
                        type = notificationArr[1].toInt()
                        if (notificationArr.size > 3) {
                            pushId = notificationArr[3]
                        }
                    }
                    // Runs for both the JSON and the legacy parse paths, using whatever the fields
                    // now hold.
                    prepareNotification()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            releaseReceiveModel()
        }
    }

    private fun prepareNotification() {
        // Set before any branch, so even pushes that post no notification turn the bulletin flag
        // on.
        BulletinSyncKit.isShowBulletin = true // 將可顯示公告的屬性打開

        val manager = getSystemService(
            NOTIFICATION_SERVICE,
        ) as? NotificationManager ?: return

        val newPushEntity = appInnerPushEntity?.uiStyle?.innerPush
        val pushType = NotificationPushType.fromCode(type)
        // When the app is in the foreground and the push is a new type with an inner-push style,
        // the push is sent as a broadcast limited to this package and no system notification is
        // posted.
        if (newPushEntity != null && isAppResume && pushType?.isNewPushType == true) {
            val intent = Intent(ACTION_SHOW_INNER_PUSH).apply {
                setPackage(packageName)
                putExtra(PUSH_PARAM_PUSH_TYPE, pushType)
                putExtra(PUSH_PARAM_APP_INNER_PUSH_DATA, newPushEntity)
            }
            sendBroadcast(intent)
            return
        }
        // Each branch yields a list of intents that notifyIntent stacks into one PendingIntent. An
        // empty list means no notification, and the resume-checking branch returns early because
        // its notification is posted asynchronously.
        val intents = when (pushType) {
            NotificationPushType.INTERVIEW_TOMORROW -> {
                // A non-empty room in the first params map swaps the interview list for that
                // room's real-time detail screen.
                val intent = MyInterviewActivity.createIntent(this).let { intent ->
                    val room = paramsData?.firstOrNull()?.get(PUSH_PARAM_KEY_ROOM).orEmpty()
                    if (room.isNotEmpty()) {
                        CompanyContactUserRealTimeDetailActivity.createIntent(this, "", room)
                    } else {
                        intent
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                listOf(intent)
            }
            NotificationPushType.BROWSE_USER -> {
                // Marks one new browse event on the badge before the notification opens the
                // browse-user screen.
                val event = AppBadgeNotifyEvent.browsedPushEvent(1)
                UserManager.getInstance().updateBadgeNotify(event)
                listOf(
                    getIntentByNavigationType(
                        NavigationType.BrowseUser,
                    ),
                )
            }
            NotificationPushType.INTERVIEW_NO_SHOW -> {
                val userState = UserManager.getInstance().lastUserEvent
                if (userState.isLogin) {
                    val currentUser = userState.user
                    // The no-show badge is raised only when the first appeal's idNo equals the
                    // logged-in user's idNo; the notification itself opens the credit screen
                    // either way.
                    extraData.let { extraData ->
                        extraData?.appeals?.firstOrNull()?.let {
                            if (currentUser.idNo == it["idNo"]) {
                                val mutationEvent = AppBadgeNotifyEvent.noShowPushEvent(1)
                                UserManager.getInstance().updateBadgeNotify(mutationEvent)
                            }
                        }
                    }
                }
                listOf(
                    WorkplaceCreditActivity.getLaunchIntent(
                        this,
                    ),
                )
            }
            NotificationPushType.REQUEST_RESUME_CHECKING_FROM_TAKER,
            NotificationPushType.DENY_REQUEST_RESUME_CHECKING_FROM_GIVER,
            NotificationPushType.ACCEPT_REQUEST_RESUME_CHECKING_FROM_GIVER,
            NotificationPushType.ACCEPT_REQUEST_RESUME_CHECKING_FROM_TAKER,
            NotificationPushType.RESUME_CHECKING_FINISHED,
            NotificationPushType.CANCEL_REQUEST_RESUME_CHECKING_FROM_TAKER,
            NotificationPushType.IN_TIME_TAKER_CALL,
            NotificationPushType.IN_TIME_FIRST_SEND_FROM_TAKER_TO_GIVER,
            NotificationPushType.IN_TIME_FIRST_SEND_FROM_GIVER_TO_TAKER,
            NotificationPushType.IN_TIME_AFTER_72_HOURS,
            NotificationPushType.IN_TIME_AFTER_37_DAYS,
            -> {
                // goByApiFirst posts its notification from the use case callback, so this branch
                // skips the shared notifyIntent call below.
                goByApiFirst()
                return
            }
            NotificationPushType.ACCURATE_AD_POC -> {
                // Order of choice: webUrl opens the ad link (with CLICK_URL when clickA is set),
                // else a non-empty adAction opens the action screen, else MainActivity.
                val intent = if (webUrl.isNotEmpty()) {
                    DynamicLinkToAdActivity.getActivityIntentFromPush(
                        this,
                        webUrl,
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).also { intent ->
                        if (clickA.isNotEmpty()) {
                            intent.putExtra("CLICK_URL", clickA)
                        }
                    }
                } else {
                    mFcmPushMessage?.let { push ->
                        if (!push.adAction.isNullOrEmpty()) {
                            PushForActionTypeActivity.getInstance(
                                applicationContext,
                                push.adAction,
                                push.adSource,
                                push.adParam,
                                push.clickAd,
                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        } else {
                            null
                        }
                    } ?: MainActivity.getLaunchIntent(this)
                }
                listOf(intent)
            }
            NotificationPushType.VIDEO_CALL_NOTIFY, NotificationPushType.VIDEO_CALL_CANCEL -> {
                // No notification is shown for video call pushes
                emptyList()
            }

            NotificationPushType.NOTIFY_USER -> {
                mutableListOf<Intent>().apply {
                    // EXCLUSIVE is the default when the params omit channelType. The badge is
                    // changed only when channelType is present and a current badge exists, and ALL
                    // stores it unchanged.
                    var channelType: CompanyNotifyUserChannelType = CompanyNotifyUserChannelType.EXCLUSIVE
                    paramsData?.firstOrNull()?.apply {
                        this[PUSH_PARAM_KEY_CHANNEL_TYPE]?.let {
                            channelType = CompanyNotifyUserChannelType.getByApiValue(it)
                            val lastEvent = UserManager.getInstance().currentBadgeNotify
                            if (lastEvent != null) {
                                val battery = when (channelType) {
                                    CompanyNotifyUserChannelType.EXCLUSIVE -> lastEvent.copy(bcExclusivePush = 1)
                                    CompanyNotifyUserChannelType.GENERAL -> lastEvent.copy(bcGeneralPush = 1)
                                    CompanyNotifyUserChannelType.ALL -> lastEvent
                                }
                                UserManager.getInstance().updateBadgeNotify(battery)
                            }
                        }
                        // If paramsData is null or empty this apply block never runs, the list
                        // stays empty, and no notification is posted.
                        add(getIntentByNavigationType(NavigationType.NotifyUser("", channelType)))
                        // The room intent is added after the main screen so it sits on top of it
                        // in the stack that PendingIntent.getActivities builds.
                        val room = this[PUSH_PARAM_KEY_ROOM].orEmpty()
                        if (room.isNotEmpty()) {
                            add(CompanyContactUserRealTimeDetailActivity.createIntent(this@MyFirebaseMessagingService, "", room))
                        }
                    }
                }
            }

            else -> {
                val intent = if (pushType?.isNewPushType == true) {
                    // 解析新的 Push Type 方法
                    val nextInnerPush = appInnerPushEntity?.uiStyle?.outerPush
                    // New-style pushes overwrite message and webUrl with the outer-push content
                    // and redirect link, which notifyIntent then shows and opens.
                    message = nextInnerPush?.content ?: ""
                    webUrl = nextInnerPush?.redirectAd ?: ""

                    // 使用共用的 DynamicLinkToAdActivity
                    DynamicLinkToAdActivity.getActivityIntentFromPush(
                        this,
                        webUrl,
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else {
                    getDefaultIntent()
                }
                listOf(intent)
            }
        }

        notifyIntent(intents)
    }

    /**
     * Overload for single, possibly null intents from the async paths; null becomes an empty list,
     * so nothing is posted.
     */
    private fun notifyIntent(intent: Intent?, shown: Shown) {
        val intents = intent?.let { listOf(it) } ?: emptyList()
        notifyIntent(intents, shown)
    }

    /**
     * 發通知到通知烈
     */
    private fun notifyIntent(intents: List<Intent>, shown: Shown = Shown()) {
        val notificationManager = NotificationManagerCompat.from(this)

        if (intents.isNotEmpty()) {
            // The current time in milliseconds serves both as the fallback notification id and as
            // the PendingIntent request code, after truncation to Int.
            val rand = System.currentTimeMillis()
            val notification =
                NotificationChannelHelper.setNotification(
                    this,
                    genPendingIntent(intents, rand, shown.pushOpenUrl),
                    shown.title,
                    shown.message,
                )

            notification.defaults = notification.defaults
            // -1 sets every bit of Notification.defaults, the value of DEFAULT_ALL, so the default
            // sound, vibration and lights all apply.
            notification.defaults = -0x1
            notification.flags =
                notification.flags or Notification.FLAG_AUTO_CANCEL
            // The id falls back to the truncated timestamp only when uniqueKey is null.
            val notificationId = shown.uniqueKey?.hashCode() ?: rand.toInt()
            // Pushes with a recall key are posted under that key's hash and skip the summary
            // update.
            if (!shown.recallKey.isNullOrEmpty()) {
                notificationManager.notify(shown.recallKey?.hashCode() ?: 0, notification)
            } else {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notificationManager.notify(
                        notificationId,
                        notification,
                    )
                    // The group summary is refreshed only after a notification is actually posted.
                    NotificationSummaryHelper.updateNotificationSummary(this)
                }
            }
        }
    }

    /**
     * Opens MainActivity at the given navigation target and carries pushId when the payload had
     * one.
     */
    private fun getIntentByNavigationType(type: NavigationType) = MainActivity.getLaunchIntent(this, type).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (pushId.isNotEmpty()) {
            putExtra("pushId", pushId)
        }
    }

    private fun getDefaultIntent() = MainActivity.getLaunchIntent(this).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (pushId.isNotEmpty()) {
            putExtra("pushId", pushId)
        }
    }

    /**
     * Returns null when no activity resolves for the target class, in which case notifyIntent
     * posts nothing; logged-out users get a LoginActivity intent instead.
     */
    private fun launchResumeConsultant(deepLink: String): Intent? {
        val user = UserManager.getInstance().lastUserEvent
        return if (user.isLogin) {
            val urlpath = getTargetUrl(deepLink)
            val b = Bundle()
            b.putString("myAdFullUrl", urlpath)
            b.putBoolean("ARGS_ONLY_REFRESH_FUNCTION", true)
            val intent = Intent()
            intent.putExtras(b)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
            )
            // The activity is addressed by explicit package and class name, so
            // queryIntentActivities below is the check that it resolves.
            intent.setClassName("com.m104", "medicroom.activities.ResumeClinicAdWebviewActivity")
            val activities = packageManager
                .queryIntentActivities(intent, 0)
            val noIntentAvailable = activities.isEmpty()
            if (noIntentAvailable) {
                Timber.w("No Intent available to Resume Consultant")
                return null
            }
            intent
        } else {
            Intent(this, LoginActivity::class.java)
        }
    }

    /**
     * The result is the mobile API base path followed by getPath's transfer path, or an empty
     * string when the user is logged out or parsing throws.
     */
    private fun getTargetUrl(deepLink: String): String {
        val user = UserManager.getInstance().lastUserEvent
        return if (user.isLogin) {
            try {
                val uri = deepLink.toUri()
                // The action query parameter is lowercased and used as getPath's client id; for
                // example, action=Open becomes "open".
                val action = uri.getQueryParameter("action")?.lowercase(Locale.ROOT) ?: ""
                val parsedQueryStr = uri.getQueryParameters()
                // Path and joined query are URL-encoded as one string; for example, "/p" with a=1
                // encodes "/p?a=1" to "%2Fp%3Fa%3D1".
                val target =
                    URLEncoder.encode(uri.getPath() + "?" + parsedQueryStr, "UTF-8").ifEmpty {
                        URLEncoder.encode("/index", "UTF-8")
                    }
                val urlpath: String =
                    AppEnvServiceProvider.getAppEnv()?.configuration?.mobileApiBasePath.orEmpty() + getPath(action, target)

                Timber.d("tempUrl: $urlpath")
                urlpath
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
        } else {
            ""
        }
    }

    /**
     * A browser action with params opens the url query parameter in a view intent, with a fixed
     * site as fallback. Browser errors without params post nothing, and any other error falls back
     * to the resume consultant intent.
     */
    private fun transformFailure(error: ErrorModel?, shown: Shown) {
        if (error != null && "browser" == error.action) {
            if (!error.actionParams.isNullOrEmpty()) {
                val intentUrl: String =
                    AppEnvServiceProvider.getAppEnv()?.configuration?.mobileApiBasePath
                        .orEmpty() + "?" + error.actionParams
                // actionParams is appended after "?" only so Uri can parse it; for example,
                // "url=X&k=1" yields X.
                val url = intentUrl.toUri().getQueryParameter("url")
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    (url ?: "https://www.jobsite.example").toUri(),
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                notifyIntent(intent, shown)
            }
        } else {
            notifyIntent(goAlongUrl(shown), shown)
        }
    }

    /**
     * Asks the ad use case to transform the resume-clinic deep link and posts notifications from
     * its callbacks once the result arrives. A newer push may refill the fields before then, so
     * the callbacks post with this message's values, taken here.
     */
    private fun goByApiFirst() {
        val shown = Shown()
        val params =
            GetUrlTransformAdList
                .Params()
                .url(deepLinkForResumeClinic)
                .forUser(UserManager.getInstance().lastUserEvent.user)

        mGetUrlTransformAdList.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(getAdListResult: GetAdListResult) {
                super.onNext(getAdListResult)
                // On success, the first ad, if any, is posted as a ResumeNotificationActivity
                // notification, followed by the consultant notification. When uniqueKey is set,
                // both share one id, so the second replaces the first.
                if (getAdListResult.isSuccessful) {
                    val adList = getAdListResult.payload?.adList
                    if (adList.isNullOrEmpty().not()) {
                        adList?.first()?.let {
                            val context: Context = this@MyFirebaseMessagingService
                            val json = GsonHelper.getInstance().toJson(it)
                            val intent = ResumeNotificationActivity.getIntent(context, json)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            notifyIntent(intent, shown)
                        }
                    }
                    // 目前不論 api request 是否成功，都要 launch Activity
                    notifyIntent(goAlongUrl(shown), shown)
                } else {
                    // A failed result is routed by its error's action rather than falling straight
                    // back to the consultant screen.
                    transformFailure(getAdListResult.error, shown)
                }
            }

            // Errors in the stream are logged and still post the consultant notification.
            override fun onError(e: Throwable) {
                Timber.e(e)
                notifyIntent(goAlongUrl(shown), shown)
            }

            override fun onComplete() {
            }
        }, params)
    }

    private fun goAlongUrl(shown: Shown): Intent? = launchResumeConsultant(shown.deepLink)

    /**
     * For example, "open" and "T" give "2.0/interconnect/transfer?client_id=open&target=T". The
     * ampersand is added only when both parts are present, and the target is appended as given,
     * already encoded by the caller.
     */
    private fun getPath(
        clientId: String,
        target: String,
    ): String {
        val uriBuilder = StringBuilder()
        uriBuilder.append("2.0/interconnect/transfer").append("?")
        if (clientId.isNotEmpty()) {
            uriBuilder.append("client_id").append("=$clientId")
        }
        if (target.isNotEmpty()) {
            if (clientId.isNotEmpty()) {
                uriBuilder.append("&")
            }
            uriBuilder.append("target").append("=$target")
        }
        val resumeClinicUrl = uriBuilder.toString()
        Timber.d("resumeclinic url: $resumeClinicUrl")
        return resumeClinicUrl
    }

    /**
     * 取得 URL 的 query parameters 並以 &符號 串起來
     *
     * @param uri
     * @return
     */
    private fun Uri.getQueryParameters(): String {
        // Values are the decoded results of getQueryParameter, joined as name=value with
        // ampersands and not re-encoded here.
        return queryParameterNames.joinToString("&") {
            "$it=${getQueryParameter(it)}"
        }
    }

    /**
     * Builds one PendingIntent from the intent list. getActivities starts them as a back stack
     * with the last intent on top.
     */
    private fun genPendingIntent(
        initialIntents: List<Intent>,
        rand: Long,
        pushOpenUrl: String,
    ): PendingIntent {
        val intents = initialIntents.toMutableList()

        // 加入 adLog metrics 的 intent
        if (!StringUtil.isNullOrEmpty(pushOpenUrl)) {
            // The ad-log intent is appended last so it lands on top of the stack when pushOpenUrl
            // is set.
            intents.add(AdLogActivity.getActivityIntent(this, pushOpenUrl))
        }

        // FLAG_UPDATE_CURRENT would otherwise replace the extras of an earlier PendingIntent whose
        // intents compare equal; the unique action keeps each notification's PendingIntent
        // separate.
        if (intents.isNotEmpty()) {
            // 針對第一個 intent 進行基礎設定
            intents.first().apply {
                // 避免所有推播都被捨棄為同一個請求
                action = "PUSH_${System.currentTimeMillis()}"
            }
        }

        // FLAG_IMMUTABLE keeps the intents fixed after creation, and the truncated timestamp
        // serves as the request code.
        return PendingIntent.getActivities(
            this,
            rand.toInt(),
            intents.toTypedArray(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * The parsed values a notification shows and opens, read from the fields when it is made.
     */
    private inner class Shown(
        val title: String? = this@MyFirebaseMessagingService.title,
        val message: String = this@MyFirebaseMessagingService.message,
        val uniqueKey: String? = this@MyFirebaseMessagingService.uniqueKey,
        val recallKey: String? = this@MyFirebaseMessagingService.recallKey,
        val pushOpenUrl: String = this@MyFirebaseMessagingService.pushOpenUrl,
        val deepLink: String = deepLinkForResumeClinic,
    )

    companion object {
        private const val TAG_LOG = "MyFirebaseMessagingService"
        private const val TOKEN_PREFIX_LENGTH = 10
        private const val PUSH_PARAM_KEY_CHANNEL_TYPE = "channelType"

        private const val PUSH_PARAM_KEY_ROOM = "room"

        const val PUSH_PARAM_APP_INNER_PUSH_DATA = "push_param_app_inner_push_data"
        const val PUSH_PARAM_PUSH_TYPE = "push_param_push_type"
        const val ACTION_SHOW_INNER_PUSH = "com.m104.presentation.ACTION_SHOW_INNER_PUSH"

        /**
         * Process-wide flag that prepareNotification reads to choose the in-app broadcast over a
         * system notification; this class only reads it.
         */
        var isAppResume = false

        private const val WATCH_GROUP_A_HOUR = "06" // 上午六點為尖峰時間，採用分組A
    }
}
