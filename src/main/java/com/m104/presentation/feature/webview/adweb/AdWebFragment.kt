/*
 * Hosts a scrolling WebView that loads the URL passed in the fragment arguments, either as a GET
 * with login and device query parameters added or as a POST, and surrounds it with a collapsible
 * toolbar, back/forward/home buttons and a quick-action menu. onCreate reads every argument
 * through handleArguments, onViewCreated configures the WebView, its clients and JavaScript
 * interfaces, and the first onResume calls loadingUrl, which passes through checkFromSchema and
 * loadWithLoginData to loadWebView. MyWebViewClient routes each navigation (deep links,
 * app-handled patterns, login, tel, mailto), shows and hides progress, runs performance traces and
 * keeps the title and buttons current. The WebChromeClient starts camera or picker activities
 * whose results return through onActivityResult into imagePathCallback. Scroll events feed a
 * debounced subject that animates the toolbar, and downloads ask BaseActivity for permission
 * before using DownloadManager or the base64 data-URL writer.
 */
package com.m104.presentation.feature.webview.adweb

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat

import com.appsflyer.AppsFlyerLib
import com.google.android.material.snackbar.Snackbar
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.FragmentImpl
import com.m104.presentation.app_core.view.ProgressStatus
import com.m104.presentation.app_core.view.WebViewJavascriptInterface
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.extension.getSafeExternalFilesDir
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.openBrowser
import com.m104.presentation.extension.loadTrustedUrl
import com.m104.presentation.feature.firebase_analytics.AnalyticsParam
import com.m104.presentation.feature.firebase_analytics.FAAction
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.firebase_analytics.FAParam
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.push.NotificationChannelHelper
import com.m104.presentation.feature.webview.JSInterface
import com.m104.presentation.feature.webview.NavigateActionByUrl
import com.m104.presentation.feature.webview.WebRuleContainer
import com.m104.presentation.feature.webview.WebViewQuickActionHelper
import com.m104.presentation.feature.webview.helpers.WebLocationPermissionHelper
import com.m104.presentation.feature.webview.support.DefaultWebViewSupportJs
import com.m104.presentation.feature.webview.util.DownloadUtils
import com.m104.presentation.firebase.performance.FirebasePerformanceAttribute
import com.m104.presentation.firebase.performance.FirebasePerformanceEvent
import com.m104.presentation.firebase.performance.FirebasePerformanceManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.security.SSLSkipWebViewClient
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AppThemeHelper
import com.m104.presentation.util.rx.RxSchedulers
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType

import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import timber.log.Timber

/**
 * The WebView host screen; isBackPressed serves FragmentImpl.OnBackPressed, while
 * setNavigateActionByUrl, setLeftBtnClickListener and canGoBack are overrides supplied by the
 * implemented interfaces or the base class.
 */
class AdWebFragment : BaseFragment(), FragmentImpl.OnBackPressed, WebRuleContainer {

    /**
     * Nullable because it comes from arguments?.getBoolean; when there are no arguments it stays
     * null and checkSideBarButton leaves the home button as the layout defines it.
     */
    private var isHideMenu: Boolean? = false

    /**
     * Guards onResume so the initial URL is loaded only once; set after that first load or when
     * the view is restored from saved state, and reset to false just before the login screen is
     * launched so the next onResume loads mUrl again.
     */
    private var mIsInitial: Boolean = false

    /**
     * Assigned in initWebView and set to null by destroyWebView, so every use goes through a null
     * check; ActionItemClickListener also reads it from outside the instance.
     */
    var mScrollWebview: ScrollWebView? = null

    /**
     * Measured once on the first global layout, and 0 when the action bar is hidden; performAnim2
     * animates the toolbar between half of this value and all of it.
     */
    private var mToolbarHeight = 0

    private var mToolbar: Toolbar? = null

    private var mAdBarTitle: TextView? = null

    private var mMask: FrameLayout? = null

    /**
     * Starts as the MY_AD_FULL_URL_KEY argument and is overwritten by loadingUrl with the result
     * of checkFromSchema, so it can become null when a schema URI has no url parameter.
     */
    private var mUrl: String? = null

    /**
     * A Base64-encoded query string that loadWithLoginData decodes and appends in the GET paths;
     * if decoding fails, the URL loads without it.
     */
    private var mUrlQuery: String? = null

    private var mShowActionBar: Boolean = true

    /**
     * Together with mJobOtherLink and mIsV2 == false, this selects the legacy job-posting path in
     * loadWithLoginData and in shouldOverrideUrlLoading.
     */
    private var mJobNo: String? = null

    /**
     * The raw POST body; the V2 path sends it as UTF-8 bytes, and the legacy path may replace it,
     * append login ids and Base64-encode it before posting.
     */
    private var mPostData: String? = null

    /**
     * When true in the legacy path, mJobOtherLink is loaded with a plain GET and no POST body is
     * sent.
     */
    private var isOutSideWeb: Boolean? = false

    private var mIsPost: Boolean? = false

    /**
     * Defaults to true, so the V2 loading path is used unless the caller passes ARGS_IS_V2 =
     * false.
     */
    private var mIsV2: Boolean? = true

    /**
     * Substrings checked against each overridden URL; a match sets FLAG_SECURE on the activity
     * window, which blocks screenshots and hides the content in the recent-apps view.
     */
    private var mClassifiedMaterialsUrlArrayList: ArrayList<String> = arrayListOf("profile/preview")

    /**
     * Regular expressions; any URL in which one of them is found is handed to NavigateActionByUrl
     * instead of being loaded directly.
     */
    private var mAppHandleUrlArrayList: ArrayList<String> = arrayListOf()

    /**
     * When true, the menu button offers only the refresh action.
     */
    private var mOnlyRefreshFunction: Boolean? = false

    /**
     * The POST target in the legacy path; it defaults to an empty string when the argument is
     * missing.
     */
    private var mJobOtherLink: String? = null

    private var mTitle: String = ""

    /**
     * The last state emitted by InnerScrollListener; because a state is emitted only when it
     * differs from this value, repeated scrolls in one direction don't restart the animation.
     */
    private var mCurrentType: CollapseType = CollapseType.Expand

    /**
     * Carries collapse and expand requests from the scroll listener to the toolbar animations;
     * initWebView subscribes with a 100 ms debounce.
     */
    private val mToobarCollapseTypeEvent: PublishSubject<CollapseType> =
        PublishSubject.create<CollapseType>()

    /**
     * From ARGS_IS_HANDLE_BY_JS; when true, shouldOverrideUrlLoading loads every remaining URL in
     * place and skips the login, tel, mailto and navigator rules.
     */
    private var mIsOnlyOverrideUrlLoading: Boolean? = false

    /**
     * Keeps the names registered on the WebView so that clearJavascriptInterfaces can remove
     * exactly those names later.
     */
    private var jsInterfaces: MutableMap<String, WebViewJavascriptInterface> = mutableMapOf()

    private var mMyWebViewClient: MyWebViewClient? = null

    private var webviewContainer: FrameLayout? = null

    /**
     * The URL most recently started, requested or loaded; it is sent as the URL parameter in menu
     * analytics and becomes the trace URL when the next navigation is requested.
     */
    private var currentUrl = ""

    /**
     * True while progress is shown, so a chain of onPageStarted calls during redirects calls
     * showProgress only once; cleared by hideProgress and by both error callbacks.
     */
    private var isShow = false

    /**
     * Registered while the fragment is being constructed, which the activity-result API requires;
     * a successful login reloads the WebView's current URL through loadWithLoginData so the page
     * is fetched again after login.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loginResult ->
            if (loginResult.resultCode == Activity.RESULT_OK) {
                val url = mScrollWebview?.url ?: ""
                if (url.isNotEmpty()) {
                    loadWithLoginData(url)
                }
            }
        }

    /**
     * The buttons are bound to these wrappers rather than to the default listeners, so
     * setGoBackClickListener and setGoForwardClickListener can add behaviour; the default
     * listeners declared below are read only when a click happens, so declaring them later is
     * fine.
     */
    private var mWrapperGoBackBtnClickListener: View.OnClickListener =
        View.OnClickListener { mGoBackBtnClickListener.onClick(it) }

    private var mWrapperGoForwardBtnClickListener: View.OnClickListener =
        View.OnClickListener { mGoForwardBtnClickListener.onClick(it) }

    /**
     * Does nothing when there is no WebView or no back history, so an extra tap at the start of
     * history is ignored.
     */
    private val mGoBackBtnClickListener: View.OnClickListener = View.OnClickListener {
        if (mScrollWebview != null && mScrollWebview!!.canGoBack()) {
            mScrollWebview!!.goBack()
        }
    }

    private val mGoForwardBtnClickListener: View.OnClickListener = View.OnClickListener {
        if (mScrollWebview != null && mScrollWebview!!.canGoForward()) {
            mScrollWebview!!.goForward()
        }
    }

    /**
     * The home button's default action finishes the host activity; setLeftBtnClickListener
     * replaces it, and onDestroy clears it.
     */
    private var mLeftBtnClickListener: View.OnClickListener? = View.OnClickListener{ activity?.finish() }

    /**
     * Rebuilds the action list on each tap, so the labels follow the current locale and the
     * mOnlyRefreshFunction flag; it returns early once the view or the WebView is gone.
     */
    private var mRightBtnClickListener: View.OnClickListener? = View.OnClickListener {
        val view = view ?: return@OnClickListener
        val currentWebView = mScrollWebview ?: return@OnClickListener

        val actionItemsList = arrayListOf<WebViewQuickActionHelper.WebviewActionItem>()
        val actionRefreshTitle = view.context.getString(R.string.txt_webview_menu_refresh_action)
        val shareActionTitle = view.context.getString(R.string.txt_webview_menu_share_action)
        val copyActionTitle = view.context.getString(R.string.txt_webview_menu_copy_link_action)
        val browserActionTitle = view.context.getString(R.string.txt_webview_menu_browser_action)
        actionItemsList.addAll(
            listOf(
                RefreshActionItem(actionRefreshTitle),
                ShareActionItem(this, view, shareActionTitle),
                CopyLinkActionItem(view, copyActionTitle),
                BrowserActionItem(view, browserActionTitle)
            )
        )
        // RefreshOnlyActionItem extends RefreshActionItem, so ActionItemClickListener still
        // handles it as a refresh.
        if (mOnlyRefreshFunction == true) {
            actionItemsList.clear()
            actionItemsList.add(
                RefreshOnlyActionItem(actionRefreshTitle)
            )
        }

        // The popup is anchored to the tapped menu button, passed in as it.
        WebViewQuickActionHelper.Builder()
            .addActionItems(actionItemsList)
            .setOnActionItemClickListener(ActionItemClickListener(this))
            .showMoreActionMenu(view.context, currentWebView, it)
    }

    /**
     * previousUrl and isRedirected together detect a navigation that goByUrl let the WebView load
     * under a new URL; onPageFinished then keeps the progress shown, and onPageStarted resets the
     * flag.
     */
    private var previousUrl: String? = null
    private var isRedirected: Boolean = false
    /**
     * The trace started by startTraceFirebasePerformance; stopTraceFirebasePerformance stops it
     * and clears it, so only one trace is tracked at a time.
     */
    private var traceEvent: FirebasePerformanceEvent? = null

    private var onCameraPermissionGrant: Runnable? = null

    private var onCameraPermissionReject: Runnable? = null

    private var onGalleryPermissionGrant: Runnable? = null

    private var onGalleryPermissionReject: Runnable? = null

    /**
     * The WebView file-chooser callback stored by onShowFileChooser; onActivityResult completes it
     * with one file URI, or with null on cancel or failure.
     */
    private var imagePathCallback: ValueCallback<Array<Uri>>? = null

    private var cameraImagePath: String? = null

    /**
     * A request counts as granted only when the result array is non-empty and every entry is
     * granted; an empty array, which a cancelled request produces, runs the reject callback.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val isGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (isGranted) onCameraPermissionGrant?.run()
            else onCameraPermissionReject?.run()
        } else if (requestCode == REQUEST_PERMISSION_STORAGE) {
            if (isGranted) onGalleryPermissionGrant?.run()
            else onGalleryPermissionReject?.run()
        }
    }

    /**
     * Creates an empty file named FILE_ plus a yyyyMMdd_HHmmss timestamp, random digits from
     * createTempFile, and ext; it goes in the external cache dir or the Pictures files dir. It
     * returns null when the activity is missing or finishing, or when creation throws; a null
     * directory makes createTempFile use the system temp dir.
     */
    private fun createFile(useCacheDir: Boolean, ext: String): File? {
        if (activity == null || requireActivity().isFinishing) {
            return null
        }
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File? = (
                if (useCacheDir) requireActivity().externalCacheDir
                else requireActivity().getSafeExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
        return kotlin.runCatching { File.createTempFile("FILE_$timeStamp", ext, storageDir) }.getOrNull()
    }

    fun createAndSaveFileFromBase64Url(url: String): String? {
        if (activity == null || requireActivity().isFinishing) {
            return null
        }
        val dir = requireActivity().getSafeExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // Extracts the subtype; in the example above it takes the characters after application/ up
        // to ; and gives pdf.
        val type =
            url.substring(url.indexOf("/") + 1, url.indexOf(";"))
        val fileName = System.currentTimeMillis().toString() + "." + type
        val futureStudioIconFile = File(dir, fileName)
        try {
            if (!dir.exists()) {
                dir.mkdirs()
            }
            if (!futureStudioIconFile.exists()) {
                futureStudioIconFile.createNewFile()
            }
            // Everything after the first comma is the base64 payload.
            val fileData =
                url.substring(url.indexOf(",") + 1)
            // Flag 0 is Base64.DEFAULT.
            val pdfAsBytes = Base64.decode(fileData, 0)
            val os: OutputStream = FileOutputStream(futureStudioIconFile)
            try {
                os.write(pdfAsBytes)
            } finally {
                os.close()
            }
            // Lets the media scanner index the new file so gallery and file apps can list it.
            MediaScannerConnection.scanFile(
                requireActivity(),
                arrayOf(futureStudioIconFile.toString()),
                null,
                null
            )
            // Takes the text between data: and the first slash, which is the top-level type, for
            // example application; the intent then uses it with a * subtype.
            val mimeType =
                url.substring(url.indexOf(":") + 1, url.indexOf("/"))
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(
                FileProvider.getUriForFile(requireActivity(), "com.m104.provider", futureStudioIconFile),
                "$mimeType/*"
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Recent Android versions require every PendingIntent to state its mutability, and
            // this one is fixed as immutable.
            val pIntent =
                PendingIntent.getActivity(
                    requireActivity(),
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            val n =
                NotificationCompat.Builder(requireActivity(), NotificationChannelHelper.NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.push_icon_104)
                    .setContentText(getString(R.string.webview_file_download))
                    .setContentTitle(fileName)
                    .setContentIntent(pIntent).build()
            // Auto-cancel removes the notification once the user taps it.
            n.flags = n.flags or Notification.FLAG_AUTO_CANCEL
            val notificationManager =
                ContextCompat.getSystemService(
                    requireActivity(),
                    NotificationManager::class.java
                )
            // Makes sure the notification channel exists before notify; on Android 8 and later, a
            // notification posted to a missing channel is not shown.
            notificationManager?.let { NotificationChannelHelper.setNotificationDefaultChannel(it) }
            // A fixed id, so each new download notification replaces the previous one instead of
            // stacking up.
            notificationManager?.notify(87104, n)
        } catch (e: IOException) {
            Toast.makeText(
                requireActivity(),
                R.string.webview_file_download_fail,
                Toast.LENGTH_LONG
            ).show()
            return null
        }
        return futureStudioIconFile.toString()
    }

    /**
     * Returns true when the back press was used to go back in the WebView's history; otherwise it
     * finishes the host activity and returns false.
     */
    override fun isBackPressed(): Boolean {
        return if (mScrollWebview != null && mScrollWebview!!.canGoBack()) {
            mScrollWebview!!.goBack()
            true
        } else {
            activity?.finish()
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view doesn't exist yet here, so this call only reads isHideMenu; onViewCreated calls
        // it again to show the home button.
        checkSideBarButton()
        handleArguments()
    }

    /**
     * Shows the home button only when the hideMenu argument is explicitly false, and does nothing
     * while the view is null.
     */
    private fun checkSideBarButton() {
        isHideMenu = arguments?.getBoolean(HIDE_MENU_KEY, false)
        if (isHideMenu != null && !isHideMenu!!) {
            val mHomeButton = view?.findViewById<View>(R.id.btnHome)
            mHomeButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Handles results for the location settings request, the camera capture and the file picker
     * started by the WebChromeClient.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_LOCATION -> {
                if (activity != null) {
                    // Hands the location request back to WebLocationPermissionHelper so it can
                    // answer the pending geolocation callback.
                    WebLocationPermissionHelper.geolocationInvoke(REQUEST_LOCATION)
                }
            }
            REQUEST_IMAGE_CAPTURE -> {
                // A successful capture returns the path chosen before the camera started, because
                // the camera writes to EXTRA_OUTPUT and returns no data URI.
                if (resultCode == Activity.RESULT_OK) {
                    if (imagePathCallback != null) {
                        imagePathCallback?.onReceiveValue(
                            arrayOf(Uri.parse(cameraImagePath ?: ""))
                        )
                    }
                } else {
                    imagePathCallback?.onReceiveValue(null)
                }
            }
            REQUEST_IMAGE_PICK -> {
                if (resultCode == Activity.RESULT_OK) {
                    val activity = activity()
                    if (activity == null || activity.isFinishing || data == null) {
                        return
                    }
                    val inputUri = data.data ?: return
                    var filePath: String? = null
                    runCatching {
                        var inputStream: InputStream? = null
                        var outputStream: OutputStream? = null
                        try {
                            inputStream = requireActivity().contentResolver.openInputStream(inputUri)
                            val extension = MimeTypeMap.getSingleton()
                                .getExtensionFromMimeType(activity.contentResolver?.getType(inputUri))
                                ?.let { ".$it" } ?: ""

                            val file = createFile(true, extension)
                            if (file != null) {
                                outputStream = FileOutputStream(file)
                                // Copies in 10 KB chunks until read returns -1 (end of stream) or
                                // 0.
                                val buffer = ByteArray(10240)
                                var bytes = inputStream?.read(buffer)
                                while (bytes != null && bytes > 0) {
                                    outputStream.write(buffer, 0, bytes)
                                    bytes = inputStream?.read(buffer)
                                }
                                filePath = "file://${file.absolutePath}"
                            }
                        } catch (ignored: Exception) {
                        }
                        // The streams are closed after the inner try, and the surrounding
                        // runCatching absorbs any failure during close.
                        inputStream?.close()
                        outputStream?.close()
                    }
                    // filePath stays null when no file could be created or the copy threw, and
                    // WebView then gets null, which cancels the chooser.
                    if (filePath != null) {
                        imagePathCallback?.onReceiveValue(arrayOf(Uri.parse(filePath)))
                    } else {
                        imagePathCallback?.onReceiveValue(null)
                    }
                } else {
                    imagePathCallback?.onReceiveValue(null)
                }
            }
        }
    }

    /**
     * Chooses among three loading paths. V2 posts mPostData or loads url through loadWebView. The
     * legacy job path either opens mJobOtherLink or posts an encoded body to it. Otherwise the URL
     * gets common or decoded extra query parameters before loading. The call does nothing while
     * the WebView is null.
     */
    private fun loadWithLoginData(url: String?) {
        if (mScrollWebview == null) return
        if (mIsV2 == true) {
            if (mIsPost == true) {
                // A missing body posts an empty byte array rather than skipping the POST.
                mScrollWebview?.postUrl(
                    nonNullString(url),
                    mPostData?.toByteArray(Charsets.UTF_8) ?: byteArrayOf()
                )
            } else {
                loadWebView(nonNullString(url))
            }
            return
        }
        // && binds tighter than ||, so this is (job number and job link both non-empty) or isPost.
        if (!TextUtils.isEmpty(mJobNo) && !TextUtils.isEmpty(mJobOtherLink) || mIsPost == true) {
            if (isOutSideWeb == true) {
                loadWebView(nonNullString(mJobOtherLink))
                return
            }

            // Login ids are appended only when a user is logged in and has a non-empty idCkN;
            // otherwise the body is sent as it stands.
            if (UserManager.getInstance().isLogin) {
                val idCkN = UserManager.getInstance().lastUserEvent
                    .user?.idCkN ?: ""
                if (!TextUtils.isEmpty(idCkN)) {
                    mPostData = arguments?.getString(ARGS_POST_DATA)
                    if (TextUtils.isEmpty(mPostData)) {
                        // The default body used when no ARGS_POST_DATA was supplied: come_from
                        // plus the jobno argument.
                        mPostData =
                            "come_from=android_m104&jobno=" + arguments?.getString(JOB_NO)
                    }
                    // For idCkN X, a body of come_from=android_m104&jobno=123 becomes
                    // come_from=android_m104&jobno=123&id_ck=X&id_ck_n=X, with the same value for
                    // both keys.
                    mPostData = mPostData + "&$ID_CK=" + idCkN + "&$ID_CK_N=" + idCkN
                }
            }
            // The form string is Base64-encoded, and the resulting ASCII text is what is posted as
            // the body, not the form bytes themselves.
            val data = Base64.encodeToString(mPostData?.toByteArray(), Base64.DEFAULT)
                .toByteArray(Charsets.UTF_8)
            mScrollWebview?.postUrl(nonNullString(mJobOtherLink), data)
        } else {
            // Only URLs that start with a remote-config domain get the user's common query
            // parameters added by resetUrl.
            if (is104ValidDomain(url)) {
                var checkedUrl = resetUrl(url)
                // resetUrl has normally added a query by this point, so the decoded extra query is
                // joined with &.
                if (!TextUtils.isEmpty(mUrlQuery)) {
                    try {
                        val mDecodeUrlQuery = Base64.decode(mUrlQuery, Base64.DEFAULT)
                        checkedUrl += ("&" + String(mDecodeUrlQuery, Charsets.UTF_8))
                    } catch (ex: Exception) {
                        Timber.e(ex, "Failed to decode url query as Base64")
                    }
                }
                loadWebView(checkedUrl)
            } else {
                // This branch builds from mUrl rather than from the url parameter; loadingUrl sets
                // both to the same value before calling here.
                var finalUrl = mUrl
                if (!TextUtils.isEmpty(mUrlQuery)) {
                    try {
                        val mDecodeUrlQuery = Base64.decode(mUrlQuery, Base64.DEFAULT)
                        // 把原本 webview url 當中是否已經包含 QueryParameter 做判斷，已經有包含就用 & ，反之則用 ?
                        if ((mUrl ?: "").contains("?")) {
                            finalUrl = mUrl + ("&" + String(mDecodeUrlQuery, Charsets.UTF_8))
                        } else {
                            finalUrl = mUrl + ("?" + String(mDecodeUrlQuery, Charsets.UTF_8))
                        }
                    } catch (ex: Exception) {
                        Timber.e(ex, "Failed to decode url query as Base64")
                    }
                }
                loadWebView(nonNullString(finalUrl))
            }
        }
    }

    private fun resetUrl(url: String?): String {
        try {
            val parseUri = Uri.parse(url ?: "")
            val preQueryParams = getUserCommonMap()
            val queryParameterNames = parseUri.queryParameterNames
            val builder = parseUri.buildUpon()
            if (preQueryParams.isNotEmpty()) {
                preQueryParams.keys.forEach { key ->
                    if (queryParameterNames != null && !queryParameterNames.contains(key)) {
                        builder.appendQueryParameter(key, preQueryParams[key])
                    }
                }
            }
            val newUri: Uri = builder.build()
            return newUri.toString()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return url ?: ""
    }

    /**
     * A prefix match against the remote-config domain list; null returns false. The same check
     * decides which origins are granted WebView permission requests.
     */
    private fun is104ValidDomain(url: String?): Boolean {
        if (url == null) return false
        FirebaseRemoteConfigHelper.getWebViewValidDomain().forEach { domain ->
            if (url.startsWith(domain)) return true
        }
        return false
    }

    /**
     * Queues the download with DownloadManager into the public Downloads folder and sends the
     * WebView's cookies for that URL, so the request carries the same session as the page.
     */
    internal fun downloadFile(url: String, contentDisposition: String?, mimeType: String?) {
        val getCookie = CookieManager.getInstance().getCookie(url)
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // get file name from url
        val fileName = DownloadUtils.guessFileName(url, contentDisposition, mimeType)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fileName
        )
        request.addRequestHeader(
            "Cookie",
            getCookie
        )
        // The cast fails when the fragment is detached, because context is null then.
        val dm = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
    }

    /**
     * Reads every launch argument once in onCreate; the boolean flags become null when there are
     * no arguments, and the code treats that like their defaults.
     */
    private fun handleArguments() {
        mJobNo = arguments?.getString(JOB_NO)
        mJobOtherLink = arguments?.getString(OTHER_JOB_LINK, "")
        isOutSideWeb = arguments?.getBoolean(OUTSIDE_WEB, false)
        mTitle = getWebViewTitle()
        mUrlQuery = arguments?.getString(ARGS_URL_QUERY, "")
        mShowActionBar = arguments?.getBoolean(ARGS_SHOW_ACTION_BAR, true) ?: true
        mPostData = arguments?.getString(ARGS_POST_DATA, "")
        mIsPost = arguments?.getBoolean(ARGS_IS_POST, false)
        mIsV2 = arguments?.getBoolean(ARGS_IS_V2, true)
        mUrl = arguments?.getString(MY_AD_FULL_URL_KEY, "")
        // Falls back to the same single-entry default as the field's initializer.
        mClassifiedMaterialsUrlArrayList = arguments?.getStringArrayList(ARGS_CLASSIFIED_MATERIALS_URL) ?: arrayListOf("profile/preview")
        mAppHandleUrlArrayList = arguments?.getStringArrayList(ARGS_APP_HANDLE_URL) ?: arrayListOf()
        mIsOnlyOverrideUrlLoading = arguments?.getBoolean(ARGS_IS_HANDLE_BY_JS, false)
        mOnlyRefreshFunction = arguments?.getBoolean(ARGS_ONLY_REFRESH_FUNCTION, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_adweb_webview, container, false)
    }

    /**
     * The navigator is passed to MyWebViewClient only in initWebView, so it has to be set before
     * onViewCreated to affect URL routing.
     */
    override fun setNavigateActionByUrl(navigateActionByUrl: NavigateActionByUrl) {
        this.navigateActionByUrl = navigateActionByUrl
    }

    private var navigateActionByUrl: NavigateActionByUrl? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkSideBarButton()
        initWebView(view)
        mMask = view.findViewById(R.id.id_frame_mask)
        // After a restore, onResume doesn't load mUrl again; the WebView shows whatever it is
        // given later.
        if (savedInstanceState != null) {
            mIsInitial = true
        }
    }

    /**
     * Configures the settings, clients, download listener, scroll listener, toolbar measurement,
     * collapse animation subscription and JavaScript interfaces; it runs on each onViewCreated.
     */
    private fun initWebView(rootView: View) {
        mScrollWebview = rootView.findViewById(R.id.myAdWebView)
        mScrollWebview?.settings?.apply {
            // The default user agent gets M104app/<versionName> and, when an application is
            // present, AppTheme/<theme key> appended, separated by spaces.
            val appVersion = "M104app/${DeviceHelper.getAppVersionName(context, "3.29.0")}"
            val appStyle = activity?.application?.let { AppCustomUserAgent.getAppTheme(it) } ?: ""
            userAgentString = "$userAgentString $appVersion $appStyle"

            // Pinch zoom works but the on-screen zoom buttons stay hidden.
            builtInZoomControls = true
            setSupportZoom(true)
            displayZoomControls = false
            setSupportMultipleWindows(false)
            javaScriptEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)

            // Together with setSupportMultipleWindows(false), window.open and target=_blank load
            // in this same WebView instead of creating a new window.
            javaScriptCanOpenWindowsAutomatically = true
            // Pinned to 100 percent.
            textZoom = WEB_VIEW_TEXT_ZOOM

            // Secure pages never load plain-HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            // With setInitialScale(1), the page is laid out at its wide viewport width and zoomed
            // out to fit the screen.
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        mScrollWebview?.apply {
            // An opaque white background, so no dark area shows before the first paint.
            setBackgroundColor(0xffffffff.toInt())
            setInitialScale(1)

            mMyWebViewClient = MyWebViewClient()
            navigateActionByUrl?.let {
                mMyWebViewClient?.setNavigateActionByUrl(it)
            }
            // Assigned only when not null; it never is null at this point, so the custom client is
            // always installed.
            if (mMyWebViewClient != null) {
                webViewClient = mMyWebViewClient as WebViewClient
            }

            webChromeClient = getWebChromeClient()

            // Every download first asks BaseActivity for permission; nothing happens when the host
            // isn't a BaseActivity or is finishing.
            setDownloadListener { sourceUrl, userAgent, contentDisposition, mimetype, contentLength ->
                Timber.d(sourceUrl)
                getBaseActivity()?.askDownloadPermission(
                    DownloadPermissionCallback(
                        fragment = this@AdWebFragment,
                        url = sourceUrl,
                        contentDisposition = contentDisposition,
                        mimeType = mimetype
                    )
                )
            }
            setScrollListener(InnerScrollListener())
        }

        mToolbar = rootView.findViewById(R.id.toolbar)
        mToolbar?.visibility = if (mShowActionBar) View.VISIBLE else View.GONE
        // The listener removes itself after the first layout pass, so the height is measured once,
        // after the toolbar has its real size.
        mToolbar?.let { toolbar ->
            val globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mToolbarHeight = if (!mShowActionBar) 0 else toolbar.measuredHeight
                    toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            toolbar.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
        }

        // debounce keeps only the last state emitted within a 100 ms quiet window; io_main, by its
        // name, schedules the work and delivers the animation call on the main thread.
        mToobarCollapseTypeEvent
            .debounce(100, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.io_main())
            .subscribe { event ->
                when(event) {
                    CollapseType.Expand -> toolbarExpand()
                    CollapseType.Collaspe -> toolbarCollapse()
                    else -> {}
                }
            }

        mAdBarTitle = rootView.findViewById(R.id.AdBarTitle)
        changeWebViewTitle(mTitle)
        webviewContainer = rootView.findViewById(R.id.id_frame_webview_container)

        // 增加 Javascript Interface
        clearJavascriptInterfaces()
        // The DefaultWebViewSupportJs handler is always added when an activity is present; an
        // activity that implements JSInterface adds its own interface under that interface's name.
        activity()?.let {
            val webViewSupportJsActionHandler = DefaultWebViewSupportJs(it)
            addJavascriptInterfaces(mutableMapOf(Pair(webViewSupportJsActionHandler.getName(), webViewSupportJsActionHandler)))
        }
        (activity as? JSInterface)?.getJavascriptInterface()?.let {
            addJavascriptInterfaces(mutableMapOf(Pair(it.getName(), it)))
        }
    }

    /**
     * Returns the host only when it is a BaseActivity that is not finishing, so permission
     * requests are never started on a closing activity.
     */
    private fun getBaseActivity(): BaseActivity? {
        return if (activity != null && activity is BaseActivity && !requireActivity().isFinishing) {
            activity as BaseActivity
        } else null
    }

    /**
     * Shrinks the title to 70 percent, scales the four buttons to zero and disables them, and
     * animates the toolbar to half height.
     */
    private fun toolbarCollapse() {
        mAdBarTitle?.animate()?.setDuration(ANIMATION_DURATION)?.scaleX(0.7f)?.scaleY(0.7f)?.start()
        actionScaleAnimation(view?.findViewById(R.id.btnHome), 0f)
        actionScaleAnimation(view?.findViewById(R.id.btnPrePage), 0f)
        actionScaleAnimation(view?.findViewById(R.id.btnNextPage), 0f)
        actionScaleAnimation(view?.findViewById(R.id.menu_button), 0f)
        performAnim2(mToolbar, false)
    }

    /**
     * A scale of 0 also disables the view, so invisible buttons can't be tapped; any other scale
     * re-enables it.
     */
    private fun actionScaleAnimation(view: View?, scaleXY: Float) {
        view?.animate()?.setDuration(ANIMATION_DURATION)?.scaleX(scaleXY)?.scaleY(scaleXY)?.start()
        view?.isEnabled = (scaleXY != 0f)
    }

    private fun toolbarExpand() {
        mAdBarTitle?.animate()?.setDuration(ANIMATION_DURATION)?.scaleX(1.0f)?.scaleY(1.0f)?.start()
        actionScaleAnimation(view?.findViewById(R.id.btnHome), 1f)
        actionScaleAnimation(view?.findViewById(R.id.btnPrePage), 1f)
        actionScaleAnimation(view?.findViewById(R.id.btnNextPage), 1f)
        actionScaleAnimation(view?.findViewById(R.id.menu_button), 1f)
        performAnim2(mToolbar, true)
    }

    /**
     * For a 112 px toolbar, collapse animates the height from 112 to 56 and expand from 56 to 112,
     * each over 300 ms, requesting a layout on every frame.
     */
    private fun performAnim2(view: View?, isExpand: Boolean) {
        val heightArray =
            if (isExpand) intArrayOf(mToolbarHeight / 2, mToolbarHeight)
            else {
                intArrayOf(mToolbarHeight, mToolbarHeight / 2)
            }

        val valueAnimator = ValueAnimator.ofInt(*heightArray)
        valueAnimator.addUpdateListener {
            val height = it.animatedValue as Int
            view?.layoutParams?.height = height
            view?.requestLayout()
        }
        valueAnimator.duration = 300
        valueAnimator.start()
    }

    /**
     * Button listeners are attached again on every resume, so listeners changed through
     * setGoBackClickListener or setGoForwardClickListener apply from the next resume on.
     */
    override fun onResume() {
        super.onResume()
        setFunctionListener(view)
        if (!mIsInitial) {
            loadingUrl(mUrl, false)
            mIsInitial = true
        }
    }

    /**
     * The public entry for loading a URL; with mIsClearHistory true, onPageFinished clears the
     * back history once that load ends, so back can't return to earlier pages.
     */
    fun loadingUrl(url: String?, mIsClearHistory: Boolean = false) {
        isClearHistory = mIsClearHistory
        mUrl = checkFromSchema(url)
        loadWithLoginData(mUrl)
    }

    private var isClearHistory = false

    /**
     * Registers each interface under its map key; a repeated name replaces the earlier entry in
     * both the map and the WebView.
     */
    fun addJavascriptInterfaces(outMap: Map<String, WebViewJavascriptInterface>) {
        jsInterfaces.putAll(outMap)

        outMap.forEach { (name, jsi) ->
            mScrollWebview?.addJavascriptInterface(jsi, name)
        }
    }

    /**
     * Removes only the names this fragment registered, then empties the map.
     */
    fun clearJavascriptInterfaces() {
        jsInterfaces.forEach { (name, _) ->
            mScrollWebview?.removeJavascriptInterface(name)
        }
        jsInterfaces.clear()
    }

    override fun setLeftBtnClickListener(listener: View.OnClickListener) {
        mLeftBtnClickListener = listener
    }

    /**
     * Wraps the default goBack with the extra listener, so the default runs first. Each call
     * replaces the previous extra listener rather than chaining onto it, because the wrap starts
     * from mGoBackBtnClickListener and not from the current wrapper.
     */
    fun setGoBackClickListener(listener: View.OnClickListener) {
        mWrapperGoBackBtnClickListener =
            View.OnClickListener {
                mGoBackBtnClickListener.onClick(it)
                listener.onClick(it)
            }
    }

    /**
     * Same wrapping as setGoBackClickListener, applied to forward navigation.
     */
    fun setGoForwardClickListener(listener: View.OnClickListener) {
        mWrapperGoForwardBtnClickListener =
            View.OnClickListener {
                mGoForwardBtnClickListener.onClick(it)
                listener.onClick(it)
            }
    }

    /**
     * Binds the wrapper listeners and the current left and right listeners to their buttons; a
     * null listener clears that button's click handling.
     */
    private fun setFunctionListener(rootView: View?) {
        rootView?.findViewById<View>(R.id.btnPrePage)?.
            setOnClickListener(mWrapperGoBackBtnClickListener)
        rootView?.findViewById<View>(R.id.btnNextPage)?.
            setOnClickListener(mWrapperGoForwardBtnClickListener)
        rootView?.findViewById<View>(R.id.menu_button)?.
            setOnClickListener(mRightBtnClickListener)
        rootView?.findViewById<View>(R.id.btnHome)?.
            setOnClickListener(mLeftBtnClickListener)
    }

    /**
     * Destroys the WebView and removes the dialog before clearing references, so nothing keeps
     * pointing at views or listeners after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
        releaseDialog()
        mToolbar = null
        mAdBarTitle = null
        mLeftBtnClickListener = null
        mRightBtnClickListener = null
        mPostData = null
        mJobNo = null
    }

    /**
     * commitAllowingStateLoss lets the dialog be removed even after the host state has been saved,
     * which can be the case during onDestroy.
     */
    private fun releaseDialog() {
        childFragmentManager
            .findFragmentByTag(DIALOG_TAG)
            ?.also { fragment -> childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss() }
    }

    /**
     * Removes the interfaces, clears history and cache, loads about:blank and then destroys the
     * WebView; the field is nulled in finally, so later calls see no WebView even if a step threw.
     */
    private fun destroyWebView() {
        try {
            clearJavascriptInterfaces()
            mScrollWebview?.apply {
                removeAllViews()
                clearHistory()
                clearCache(false)
                loadUrl("about:blank")
                removeAllViews()
                destroyDrawingCache()
                setScrollListener(null)
                destroy()
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            mScrollWebview = null
        }
    }

    /**
     * loadTrustedUrl's result decides the fallback: false shows a dialog offering to open the URL
     * in the browser, while null (no WebView) does nothing. Dismissing that dialog finishes the
     * host activity.
     */
    private fun loadWebView(url: String) {
        currentUrl = url
        val isUrlLoaded = mScrollWebview?.loadTrustedUrl(url)
        if (isUrlLoaded == false) {
            // URL लोड नहीं हुआ है तो ~
            activity()?.let { activity ->
                if (activity is AppCompatActivity) {
                    // 詢問是否要用外部瀏覽器打開連結
                    val openExternalBrowserDialogType =
                        AppCommonDialogType.TwoButton(
                            title = getString(R.string.warning),
                            content = getString(R.string.txt_alert_warning_link),
                            leftButton = getString(R.string.close),
                            rightButton = getString(R.string.txt_webview_menu_browser_action)
                        )
                    val dialog = AppCommonDialogFragment.newInstance(openExternalBrowserDialogType)
                    dialog.setRightButtonClickListener {
                        dialog.context?.let { context ->
                            context.openBrowser(url)
                        }
                    }
                    dialog.onDismissListener = {
                        activity.finish()
                    }
                    // Shown under DIALOG_TAG, so releaseDialog can find it and remove it in
                    // onDestroy.
                    dialog.show(childFragmentManager, DIALOG_TAG)
                }
            }
        }
    }

    private fun getWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                activity?.run {
                    application?.run {
                        // logging JS error
                        if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                            val errorMessage = consoleMessage.message()
                            val sourceID = consoleMessage.sourceId()
                            val errorLine = consoleMessage.lineNumber()
                            val errLogMsg =
                                String.format(
                                    "%s: Error: %s at %s:%d",
                                    context?.javaClass?.simpleName ?: "AdWebFragment",
                                    errorMessage,
                                    sourceID,
                                    errorLine
                                )
                            FAHelper.logMessage(errLogMsg)
                        }
                    }
                }
                return super.onConsoleMessage(consoleMessage)
            }

            /**
             * Stores the callback first, then starts the camera when capture is requested or a
             * picker otherwise. Returning false without an activity tells the WebView the chooser
             * was not handled; returning true means onActivityResult owes the callback a value.
             */
            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val shouldCaptureImage =
                    fileChooserParams != null && fileChooserParams.isCaptureEnabled

                imagePathCallback = filePathCallback
                val activity = activity() ?: return false

                if (activity.isFinishing) return false

                if (shouldCaptureImage) {
                    try {
                        dispatchTakePictureIntent()
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, R.string.webview_warning_camera_not_usable, Toast.LENGTH_LONG).show()
                        imagePathCallback?.onReceiveValue(null)
                    }
                } else {
                    try {
                        val acceptTypes = fileChooserParams?.acceptTypes
                        dispatchPickFileIntent(acceptTypes)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, R.string.webview_warning_camera_not_usable, Toast.LENGTH_LONG).show()
                        imagePathCallback?.onReceiveValue(null)
                    }
                }

                return true
            }

            private fun dispatchTakePictureIntent() {
                val activity = activity() ?: return
                if (activity.isFinishing) return

                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                kotlin.runCatching {
                    val tempFile = createFile(false, ".jpg") ?: return@runCatching
                    cameraImagePath = "file://" + tempFile.absolutePath
                    cameraIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity, "com.m104.provider", tempFile)
                    )
                    startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE)
                }.onFailure { e ->
                    e.printStackTrace()
                }
            }

            private fun dispatchPickFileIntent(mimeTypes: Array<out String>?) {
                val galleryIntent = Intent()
                if (mimeTypes == null || mimeTypes.isEmpty()) {
                    galleryIntent.type = "*/*"
                } else if (mimeTypes.size > 1 || mimeTypes[0].isEmpty()) {
                    val index = mimeTypes[0].indexOf('/')
                    var type = "*/*"
                    if (index != -1) {
                        type = "${mimeTypes[0].substring(0, index)}/*"
                    }
                    galleryIntent.type = type
                    galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                } else {
                    galleryIntent.type = mimeTypes[0]
                }
                // ACTION_GET_CONTENT wrapped in a chooser, so the user picks the source app and
                // the result returns with REQUEST_IMAGE_PICK.
                galleryIntent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(galleryIntent, getString(R.string.webview_title_pick_photo)),
                    REQUEST_IMAGE_PICK
                )
            }

            /**
             * Grants every requested resource to origins that pass is104ValidDomain and denies all
             * other requests.
             */
            override fun onPermissionRequest(request: PermissionRequest) {
                if (is104ValidDomain(request.origin?.toString())) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            /**
             * Delegated to WebLocationPermissionHelper, and skipped when the fragment is detached;
             * a settings round-trip returns through onActivityResult with REQUEST_LOCATION.
             */
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                WebLocationPermissionHelper.onGeolocationPermissionsShowPrompt(
                    activity ?: return,
                    origin,
                    callback,
                    REQUEST_LOCATION
                )
            }
        }
    }

    /**
     * Receives the outcome of BaseActivity's download permission request; a data: URL is decoded
     * and saved locally, and any other URL is queued with DownloadManager.
     */
    private inner class DownloadPermissionCallback(
        val fragment: AdWebFragment,
        private val url: String,
        private val contentDisposition: String,
        private val mimeType: String
    ) :
        BaseActivity.PermissionCallBack {
        override fun onGranted() {
            if (url.startsWith("data:")) {
                fragment.createAndSaveFileFromBase64Url(url)
            } else {
                fragment.downloadFile(url, contentDisposition, mimeType)
            }
        }

        override fun onRejected() {}
    }

    /**
     * Turns scroll direction into collapse and expand events, at most one per 500 ms and only when
     * the state changes. A scroll up at 0 ms emits Collaspe, a scroll down at 300 ms is ignored,
     * and a scroll down at 600 ms emits Expand.
     */
    inner class InnerScrollListener : ScrollWebView.OnScrollListener {

        private var actionTime = 0L
        private var timeInteral = 500L

        override fun onScrollDown() {
            if (CollapseType.Expand != mCurrentType &&
                (System.currentTimeMillis() - actionTime) >= timeInteral) {
                mCurrentType = CollapseType.Expand
                mToobarCollapseTypeEvent.onNext(mCurrentType)
                actionTime = System.currentTimeMillis()
            }
        }

        override fun onScrollUp() {
            if (CollapseType.Collaspe != mCurrentType &&
                (System.currentTimeMillis() - actionTime) >= timeInteral) {
                mCurrentType = CollapseType.Collaspe
                mToobarCollapseTypeEvent.onNext(mCurrentType)
                actionTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Handles page lifecycle, errors and URL routing for the WebView, and holds its own navigator
     * reference along with the one-time warning flag.
     */
    inner class MyWebViewClient : SSLSkipWebViewClient() {

        // 延遲關閉 progress
        private val mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == HIDE_PROGRESSING) {
                    hideProgress(msg.obj as? WebView)
                }
            }
        }
        private var naviActByUrl: NavigateActionByUrl? = null
        /**
         * Per client instance, so the leave warning shows at most once for each initWebView.
         */
        private var hasWarnNon104: Boolean = false

        /**
         * Visited URLs that don't match this pattern trigger the one-time leave warning in
         * doUpdateVisitedHistory.
         */
        @Suppress("HardCodedStringLiteral")
        private val urlRegex: Regex = """^https://(?:.*\.jobsite(?:-dev|-staging)?\.example.*|app-api-test\.jobsite-dc(?:-dev|-staging)?\.example.*)$""".toRegex()

        fun setNavigateActionByUrl(navigateActionByUrl: NavigateActionByUrl) {
            naviActByUrl = navigateActionByUrl
        }

        /**
         * Records the URL, starts a trace when the path qualifies, resets the redirect flag and
         * shows progress on the parent fragment or activity that implements ProgressStatus,
         * showing the mask as well; a failure hides the mask.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Timber.w("onPageStarted $url")
            super.onPageStarted(view, url, favicon)
            currentUrl = url ?: ""
            startTraceFirebasePerformance(url)
            isRedirected = false
            previousUrl = url
            try {
                if (!isShow) {
                    isShow = true
                    if (parentFragment is ProgressStatus) {
                        (parentFragment as ProgressStatus).showProgress()
                        mHandler.removeMessages(HIDE_PROGRESSING)
                        mMask?.visibility = View.VISIBLE
                    } else {
                        if (activity is ProgressStatus) {
                            (activity as ProgressStatus).showProgress()
                            mHandler.removeMessages(HIDE_PROGRESSING)
                            mMask?.visibility = View.VISIBLE
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mMask?.visibility = View.GONE
            }
        }

        /**
         * Returns whatever the parent client decides about the crashed renderer.
         */
        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            return super.onRenderProcessGone(view, detail)
        }

        /**
         * Cancels every request that has an SSL error, so such a page never loads.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            handler?.cancel()
        }

        /**
         * Stops the trace, clears history once when loadingUrl asked for it, and schedules the
         * progress hide after a remote-config delay; a load flagged as redirected skips the hide
         * and leaves progress shown.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            setFirebasePerformanceAttr(url)
            stopTraceFirebasePerformance()
            if (isClearHistory) {
                mScrollWebview?.clearHistory()
                isClearHistory = false
            }
            if (isRedirected) {
                return
            }
            val msg = mHandler.obtainMessage(HIDE_PROGRESSING)
            msg.obj = view
            mHandler.sendMessageDelayed(
                msg,
                FirebaseRemoteConfigHelper.getWebViewDelayTime()
            )
        }

        /**
         * Chooses the trace from the client_id query parameter. A qualifying URL ending in
         * ?client_id=X starts the event named X, or WEB_VIEW_DEFAULT when X is unknown or absent;
         * a failure while resolving the event starts nothing.
         */
        private fun startTraceFirebasePerformance(url: String?) {
            if (isValidTracePath(url)) {
                kotlin.runCatching {
                    val clientId = url?.let { uri ->
                        Uri.parse(uri).getQueryParameter(QUERY_CLIENT_ID)
                    }
                    if (clientId != null) {
                        FirebasePerformanceEvent.getByTraceNameOrNull(clientId)
                            ?: FirebasePerformanceEvent.WEB_VIEW_DEFAULT
                    } else {
                        FirebasePerformanceEvent.WEB_VIEW_DEFAULT
                    }
                }.onSuccess { event ->
                    traceEvent = event
                    FirebasePerformanceManager.startTraceEvent(event)
                }
            }
        }

        private fun setFirebasePerformanceAttr(url: String?) {
            if (traceEvent == null) return
            kotlin.runCatching {
                val parseUri = Uri.parse(url ?: "")

                buildString {
                    append(parseUri.host)
                    parseUri.pathSegments.getOrNull(1)?.let { arg -> append("/$arg") }
                }
            }.onSuccess { checkUrl ->
                FirebasePerformanceManager.putPerformanceAttribute(FirebasePerformanceAttribute.CHECK_URL, checkUrl)
            }
        }

        private fun stopTraceFirebasePerformance() {
            traceEvent?.let { event ->
                FirebasePerformanceManager.stopTraceEvent(event)
                traceEvent = null
            }
        }

        /**
         * Only URLs that contain one of the two interconnect paths are traced; or evaluates both
         * checks, and null returns false.
         */
        @Suppress("HardCodedStringLiteral")
        private fun isValidTracePath(url: String?): Boolean {
            return url?.run {
                contains("https://appapi.jobsite.example/2.0/interconnect/transfer") or
                        contains("https://appapi.jobsite.example/2.0/interconnect/bridge")
            } ?: false
        }

        /**
         * Sets the title from the page, hides progress on the parent fragment or activity,
         * refreshes the back and forward buttons, and always hides the mask in finally.
         */
        fun hideProgress(view: WebView?) {
            try {
                view?.let { changeWebViewTitle(nonNullString(it.title)) }
                isShow = false
                if (parentFragment is ProgressStatus) {
                    (parentFragment as ProgressStatus).hideProgress()
                } else {
                    if (activity is ProgressStatus) {
                        (activity as ProgressStatus).hideProgress()
                    }
                }
                checkWebButtonStatus()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mMask?.visibility = View.GONE
            }
        }

        /**
         * The request-based callback runs for failing subresources as well as the main page, so
         * any failed resource hides progress; when the parent fragment handles progress, the
         * method returns before the mask is touched.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            isShow = false
            if (parentFragment != null && parentFragment is ProgressStatus) {
                (parentFragment as ProgressStatus).hideProgress()
                return
            } else if (activity != null && activity is ProgressStatus) {
                (activity as ProgressStatus).hideProgress()
            }
            mMask?.gone()
        }

        /**
         * Runs for HTTP error responses, 400 and above, on any resource, and hides progress the
         * same way onReceivedError does.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            isShow = false
            if (parentFragment != null && parentFragment is ProgressStatus) {
                (parentFragment as ProgressStatus).hideProgress()
                return
            } else if (activity != null && activity is ProgressStatus) {
                (activity as ProgressStatus).hideProgress()
            }
            mMask?.gone()
        }

        /**
         * Runs on every history change, including in-page ones, so the back and forward buttons
         * and the title stay in step with the WebView.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            if (!hasWarnNon104
                && url != null
                && view != null
                && !urlRegex.matches(url)
            ) {
                val snackbar = Snackbar.make(
                    view,
                    R.string.webview_leave_warning,
                    Snackbar.LENGTH_LONG
                )
                RoundSnackBarHelper.configSnackBar(view.context, snackbar)
                snackbar.show()
                hasWarnNon104 = true
            }
            checkWebButtonStatus()
            view?.let { changeWebViewTitle(nonNullString(it.title)) }
        }

        /**
         * Starts a trace for the URL that was current before this request, then records the new
         * URL; the routing rules are in the String overload below.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            request?.also { request ->
                request.url?.also { url ->
                    val urlStr = url.toString()
                    startTraceFirebasePerformance(currentUrl)
                    currentUrl = urlStr
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) {
                return true
            }

            // Every overridden URL sets or clears FLAG_SECURE, so protection lasts only while the
            // classified URLs are being opened.
            run {
                mClassifiedMaterialsUrlArrayList.forEach {
                    if (url.contains(it)) {
                        activity?.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                        return@run
                    }
                }

                activity?.window?.setFlags(
                    0,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }

            // Support deeplink scheme
            if (url.startsWith(ONE_LINK_SCHEME_PROTOCOL)) {
                context?.let {
                    kotlin.runCatching {
                        val oneLinkIntent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url)  }
                        AppsFlyerLib.getInstance().performOnDeepLinking(oneLinkIntent, it)
                    }.onFailure { e -> Timber.e(e) }
                    return@shouldOverrideUrlLoading true
                }
            }

            // The navigator's answer is returned; without a WebView or navigator, false lets the
            // WebView try to load the URL itself.
            if (isAppHandleUrl(url) || url.startsWith(INTENT_SCHEME_PROTOCOL)) {
                view?.let { webview ->
                    naviActByUrl?.goByUrl(webview, url, false)?.let {
                        return it
                    }
                }
                return false
            }

            // URL scheme is invalid, then not navigate
            if (activity != null
                && FirebaseRemoteConfigHelper.getWebViewNotSupportUrlSchemeList().contains(Uri.parse(url).scheme)) {
                return true
            }

            // Loads the URL in place and then returns false, which also lets the WebView continue
            // loading that same URL.
            if (mIsOnlyOverrideUrlLoading == true) {
                view?.loadUrl(url)
                return false
            }

            // Computed once and used as the fallback answer for the rules below.
            val isOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url)
            val isLoginStatus = UserManager.getInstance().isLogin
            // indexOf > 0 requires the marker after the first character; a logged-in user skips
            // this branch and continues to the navigator.
            if (url.indexOf("mobile_login=104app") > 0) {
                // if login then continue proceeding
                if (!isLoginStatus) {
                    mIsInitial = false
                    loginLauncher.launch(LoginActivity.getLaunchIntent(requireContext()))
                    return true
                }
            } else if (url.indexOf("mobile_blank=104app") > 0) {
                performActionView(Uri.parse(url))
                return true
            } else if (url.startsWith("tel:")) {
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                activity?.apply {
                    startActivity(dialIntent)
                    return true
                }
            } else if (Uri.parse(url).scheme == SCHEME_MAILTO) {
                performSendToIntent(Uri.parse(url))
                return true
            } else if (mIsV2 != true && !TextUtils.isEmpty(mJobNo) && !TextUtils.isEmpty(mJobOtherLink)) {
                if (view != null) {
                    view.loadUrl(url)
                    return true
                }
                return isOverrideUrlLoading
            }

            // When goByUrl lets the WebView load a different URL from the previous one,
            // isRedirected is set, so the next onPageFinished keeps progress shown.
            view?.let { webView ->
                naviActByUrl?.goByUrl(webView, url, isOverrideUrlLoading)?.let {
                    if ((previousUrl != null) && (!url.equals(previousUrl)) && !it) {
                        isRedirected = true
                    }
                    previousUrl = url
                    return it
                }
            }
            return isOverrideUrlLoading
        }
    }

    private fun isAppHandleUrl(url: String?): Boolean {
        url?.run {
            mAppHandleUrlArrayList.forEach { rex ->
                val p = Pattern.compile(rex)
                val matcher = p.matcher(this)
                if (matcher.find()) return true
            }
        }
        return false
    }

    /**
     * Swaps the orange and greyed icons and the enabled state to match the WebView's history;
     * nothing changes while the view is null.
     */
    private fun checkWebButtonStatus() {
        if (mScrollWebview?.canGoBack() == true) {
            view?.findViewById<ImageView?>(R.id.btnPrePage)
                ?.setImageResource(R.drawable.webview_ic_back_org)
            view?.findViewById<ImageView?>(R.id.btnPrePage)?.isEnabled = true
        } else {
            view?.findViewById<ImageView?>(R.id.btnPrePage)
                ?.setImageResource(R.drawable.webview_ic_back_dis)
            view?.findViewById<ImageView?>(R.id.btnPrePage)?.isEnabled = false
        }
        if (mScrollWebview?.canGoForward() == true) {
            view?.findViewById<ImageView?>(R.id.btnNextPage)
                ?.setImageResource(R.drawable.webview_ic_next_org)
            view?.findViewById<ImageView?>(R.id.btnNextPage)?.isEnabled = true
        } else {
            view?.findViewById<ImageView?>(R.id.btnNextPage)
                ?.setImageResource(R.drawable.webview_ic_next_dis)
            view?.findViewById<ImageView?>(R.id.btnNextPage)?.isEnabled = false
        }
    }

    // 設定 Webview Title
    private fun changeWebViewTitle(title: String?) {
        // An empty page title falls back to the default title from the arguments.
        if (!TextUtils.isEmpty(title)) {
            mAdBarTitle?.text = title
        } else {
            mAdBarTitle?.text = getWebViewTitle()
        }
    }

    // 依參數取得預設 Webview Title
    private fun getWebViewTitle(): String {
        // The default title depends only on whether these argument keys exist; with neither, it is
        // empty.
        if (arguments?.getString("subJobDetailUrl") != null)
            return getString(R.string.webview_jobDetailBarTitle)
        else if (arguments?.getString("changePasswordUrl") != null)
            return getString(R.string.webview_ad_txtPassword)
        return ""
    }

    // schema handle
    private fun checkFromSchema(defaultUrl: String?): String? {
        var resultURL: String? = defaultUrl
        val from = arguments?.getString("schema")
        if (from != null && from == "m104") {
            val uri: Uri? = arguments?.let { BundleCompat.getParcelable(it, "uri", Uri::class.java) }
            resultURL = uri?.getQueryParameter("url")
        }
        return resultURL
    }

    // user 通用的 query 參數
    private fun getUserCommonMap(): MutableMap<String, String?> {
        // A logged-in user gets id_ck_n and uid, a guest gets u_uid, and both get device_id,
        // device_type and app_version.
        val isLoginStatus = UserManager.getInstance().isLogin
        val preQueryParams = hashMapOf<String, String?>()
        if (isLoginStatus) {
            preQueryParams["id_ck_n"] = UserManager.getInstance().lastUserEvent.user?.idCkN ?: ""
            preQueryParams["uid"] = UserManager.getInstance().hashDeviceId
        } else {
            preQueryParams["u_uid"] =
                UserManager.getInstance().hashDeviceId
        }
        preQueryParams[DEVICE_ID] = UserManager.getInstance().hashDeviceId
        preQueryParams[DEVICE_TYPE] = DeviceHelper.getDeviceType()
        preQueryParams[APP_VERSION] = DeviceHelper.getAppVersionName(activity?.application, "3.29.0")
        return preQueryParams
    }

    internal fun nonNullString(source: String?, target: String = ""): String {
        return source ?: target
    }

    /**
     * False while the WebView is null.
     */
    override fun canGoBack(): Boolean {
        return mScrollWebview?.canGoBack() ?: false
    }

    /**
     * Opens the URL in another app and shows a snackbar on the WebView when no app can handle it.
     */
    private fun performActionView(viewUrl: Uri) {
        activity()?.let { activity ->
            val actionViewIntent = Intent(Intent.ACTION_VIEW, viewUrl)
            val result = kotlin.runCatching { activity.startActivity(actionViewIntent) }
            if (result.isFailure) {
                mScrollWebview?.run {
                    val snackbar =
                        Snackbar.make(
                            this,
                            R.string.open_external_app_failure,
                            Snackbar.LENGTH_LONG
                        )
                    RoundSnackBarHelper.configSnackBar(context, snackbar)
                    snackbar.show()
                }
            }
        }
    }

    /**
     * Starts ACTION_SENDTO for mailto links and shows the same failure snackbar when no mail app
     * responds.
     */
    private fun performSendToIntent(sendToUrl: Uri) {
        activity()?.let { activity ->
            val actionViewIntent = Intent(Intent.ACTION_SENDTO, sendToUrl)
            kotlin.runCatching { activity.startActivity(actionViewIntent) }.onFailure {
                mScrollWebview?.run {
                    val webViewContext = context
                    Snackbar.make(
                        this,
                        R.string.open_external_app_failure,
                        Snackbar.LENGTH_LONG
                    )
                        .apply {
                            RoundSnackBarHelper.configSnackBar(webViewContext, this)
                            show()
                        }
                }
            }
        }
    }

    companion object {

        /**
         * The only configuration path: every option comes from this bundle, read through the keys
         * below.
         */
        fun newInstance(bundle: Bundle): AdWebFragment {
            return AdWebFragment().apply {
                arguments = bundle
            }
        }

        private const val DIALOG_TAG = "dialog_tag"
        private const val SCHEME_MAILTO = "mailto"
        private const val ONE_LINK_SCHEME_PROTOCOL = "onelink://m104"
        private const val INTENT_SCHEME_PROTOCOL = "intent://"

        private const val WEB_VIEW_TEXT_ZOOM = 100

        /**
         * Request codes routed by onRequestPermissionsResult and onActivityResult;
         * REQUEST_LOCATION is public so the location helper can use the same code.
         */
        private const val REQUEST_PERMISSION_CAMERA = 6000
        private const val REQUEST_PERMISSION_STORAGE = 6001
        const val REQUEST_LOCATION = 104
        private const val REQUEST_IMAGE_CAPTURE = 6005
        private const val REQUEST_IMAGE_PICK = 6006

        private const val ANIMATION_DURATION = 200L

        /**
         * The message what-code of the delayed progress hide in MyWebViewClient.
         */
        private const val HIDE_PROGRESSING = 99
        const val ID_CK = "id_ck"
        const val ID_CK_N = "id_ck_n"
        const val DEVICE_ID = "device_id"
        const val HIDE_MENU_KEY = "hideMenu"
        const val DEVICE_TYPE = "device_type"
        const val APP_VERSION = "app_version"

        const val JOB_NO = "jobno"
        const val OTHER_JOB_LINK = "other_job_link"
        const val OUTSIDE_WEB = "OUTSIDE_WEB"
        const val ARGS_CLASSIFIED_MATERIALS_URL = "classified_materials_url"
        const val ARGS_APP_HANDLE_URL = "app_handle_url"
        const val ARGS_POST_DATA = "post_data"
        const val ARGS_URL_QUERY = "url_query"
        const val ARGS_SHOW_ACTION_BAR = "show_action_bar"
        const val ARGS_IS_POST = "is_post"
        const val ARGS_IS_V2 = "is_v2"
        const val ARGS_IS_HANDLE_BY_JS = "ARGS_IS_HANDLE_BY_JS"
        const val ARGS_ONLY_REFRESH_FUNCTION = "ARGS_ONLY_REFRESH_FUNCTION"
        const val MY_AD_FULL_URL_KEY = "myAdFullUrl"
        const val QUERY_CLIENT_ID = "client_id"
    }

    /**
     * Builds the AppTheme/<key> token appended to the user agent.
     */
    private object AppCustomUserAgent {
        fun getAppTheme(application: Application): String {
            return "AppTheme/" + AppThemeHelper.getAppCurrentThemeMode(application).key
        }
    }

    /**
     * Open, so that RefreshOnlyActionItem matches the refresh branch in ActionItemClickListener.
     */
    private open class RefreshActionItem(title: String) :
        WebViewQuickActionHelper.WebviewActionItem(title)

    private class RefreshOnlyActionItem(title: String) : RefreshActionItem(title)

    private class CopyLinkActionItem(val view: View, title: String) :
        WebViewQuickActionHelper.WebviewActionItem(title)

    private class BrowserActionItem(val view: View, title: String) :
        WebViewQuickActionHelper.WebviewActionItem(title)

    /**
     * Runs the chosen menu action against the fragment's WebView and logs it to analytics with the
     * page name, a function code and currentUrl.
     */
    private class ActionItemClickListener(private val fragment: AdWebFragment) :
        WebViewQuickActionHelper.WebviewOnActionItemClickListener {
        override fun onActionItemClick(webviewActionItem: WebViewQuickActionHelper.WebviewActionItem?) {
            when (webviewActionItem) {
                is RefreshActionItem -> {
                    // Reloads the current page in place.
                    fragment.mScrollWebview?.reload()
                    FAHelper.logSelectContent(
                        FAAction.Nav_bar_popup_menu_btn_6_refresh, true,
                        AnalyticsParam(
                            FAParam.KEY_PAGE,
                            "多功能頁面"
                        ),
                        AnalyticsParam(FAParam.KEY_PAGE_FUNCTION, "12"),
                        AnalyticsParam(FAParam.KEY_URL, fragment.currentUrl)
                    )
                }
                is ShareActionItem -> {
                    fragment.mScrollWebview?.let { webviewActionItem.exeAction(it) }
                    fragment.getView()?.run {
                        FAHelper.logSelectContent(
                            FAAction.Nav_bar_popup_menu_btn_8_share, true,
                            AnalyticsParam(
                                FAParam.KEY_PAGE,
                                "多功能頁面"
                            ),
                            AnalyticsParam(FAParam.KEY_PAGE_FUNCTION, "13"),
                            AnalyticsParam(FAParam.KEY_URL, fragment.currentUrl)
                        )
                    }
                }
                is CopyLinkActionItem -> {
                    // Copies the WebView's current URL to the clipboard as plain text and confirms
                    // with a snackbar; nothing is copied while the URL is null.
                    fragment.getView()?.run {
                        fragment.mScrollWebview?.url?.apply {
                            (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                                ?.setPrimaryClip(ClipData.newPlainText(null, this))
                            Snackbar.make(
                                fragment.mScrollWebview!!,
                                R.string.txt_link_copy_success,
                                Snackbar.LENGTH_SHORT
                            )
                                .apply {
                                    RoundSnackBarHelper.configSnackBar(context, this)
                                    show()
                                }
                        }
                    }
                    FAHelper.logSelectContent(
                        FAAction.Nav_bar_popup_menu_btn_10_copy_url, true,
                        AnalyticsParam(
                            FAParam.KEY_PAGE,
                            "多功能頁面"
                        ),
                        AnalyticsParam(FAParam.KEY_PAGE_FUNCTION, "14"),
                        AnalyticsParam(FAParam.KEY_URL, fragment.currentUrl)
                    )
                }
                is BrowserActionItem -> {
                    // Opens the current URL in an external browser, or an empty string when the
                    // WebView has no URL.
                    fragment.activity()?.run {
                        openBrowser(fragment.mScrollWebview?.url ?: "")
                    }
                    FAHelper.logSelectContent(
                        FAAction.Nav_bar_popup_menu_btn_13_open_browser, true,
                        AnalyticsParam(
                            FAParam.KEY_PAGE,
                            "多功能頁面"
                        ),
                        AnalyticsParam(FAParam.KEY_PAGE_FUNCTION, "11"),
                        AnalyticsParam(FAParam.KEY_URL, fragment.currentUrl)
                    )
                }
            }
        }
    }

    /**
     * The two toolbar states; InnerScrollListener emits them and the subscriber in initWebView
     * animates them.
     */
    enum class CollapseType {
        Collaspe, Expand
    }
}
