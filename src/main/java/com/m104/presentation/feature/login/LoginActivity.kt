/*
 * Hosts a web sign-in page in a WebView, picks the page's URLs from remote config by environment,
 * and turns the page's final result into an app login. On create or new intent, initLogin resolves
 * the URLs, optionally wipes cookies and cache, configures the WebView, attaches a JavaScript
 * bridge and loads the login URL. CustomWebViewClient watches navigation: on a login end page it
 * has the page pass its appLoginInfo JSON to CustomJavaScriptInterface, which stores cookies and
 * starts a server sync. On Facebook, LINE or Google URLs it records the OAuth state, runs the
 * provider SDK and posts the token back into the WebView through redirectSignIn104.
 * onActivityResult routes camera and gallery results to the WebView image callback and LINE
 * results to handleLineLoginResult.
 */
package com.m104.presentation.feature.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.lifecycle.lifecycleScope

import com.privitra.modules.common.util.ToastUtil
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.gson.Gson
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.databinding.ViewAcLoginBinding
import com.m104.presentation.domain.function.user.interactor.GetUserRoles
import com.m104.presentation.domain.function.user.interactor.PerformLogin
import com.m104.presentation.domain.function.user.interactor.model.LoginModel
import com.m104.presentation.extension.getSafeExternalFilesDir
import com.m104.presentation.extension.isTrustedUrl
import com.m104.presentation.extension.loadTrustedUrl
import com.m104.presentation.extension.showAllowingStateLoss
import com.m104.presentation.feature.switchdomain.EnvSwitchType
import com.m104.presentation.feature.webview.auth.OAuthLoginMethod
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import com.m104.presentation.security.SSLSkipWebViewClient
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AppThemeHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.piruin.quickaction.ActionItem
import me.piruin.quickaction.QuickAction

import timber.log.Timber

/**
 * 登入
 */
class LoginActivity : PresentationBaseActivity() {
    companion object {
        /**
         * Request codes that route onActivityResult and onRequestPermissionsResult; they must stay
         * distinct, because each branch there dispatches only on this value.
         */
        private const val REQUEST_IMAGE_CAPTURE = 6005
        private const val REQUEST_IMAGE_PICK = 6006
        private const val REQUEST_LINE_LOGIN = 7000
        private const val REQUEST_PERMISSION_CAMERA = 6000
        private const val REQUEST_PERMISSION_STORAGE = 6001

        private const val WEB_VIEW_TEXT_ZOOM = 100 // 設定為 100% 不隨設備字型大小調整

        private const val TAG_LOG = "LoginActivity"

        /**
         * Name under which CustomJavaScriptInterface is exposed to page scripts as
         * window.HtmlViewer; the script injected in onPageFinished and the removal in onDestroy
         * both depend on it matching.
         */
        private const val JAVASCRIPT_INTERFACE_TAG_NAME = "HtmlViewer"

        /**
         * KEY_APP_ID and KEY_STATE are query parameter names read by parserFacebookAppId and
         * getOauthState; DIALOG_TAG lets releaseDialog find the download warning dialog again.
         */
        private const val KEY_APP_ID = "app_id"
        private const val KEY_STATE = "state"
        private const val DIALOG_TAG = "dialog_tag"

        /**
         * Arguments
         */
        private const val ARGS_CLEAR_CACHE = "clearCookie"
        /**
         * ARGS_REDIRECT_INTENT carries a nested Intent read back in onCreate and onNewIntent, and
         * ARGS_ACTION_PARAMS carries a HashMap read by handleActionParams.
         */
        private const val ARGS_REDIRECT_INTENT = "redirect_intent"
        private const val ARGS_ACTION_PARAMS = "intent_action_params"

        /**
         * Hosts checked by checkIsLogin for the logout page; the lab host is used only when
         * UserManager reports isLab, otherwise the production one.
         */
        private const val AC_DOMAIN_LAB = "m.jobsite-dev.example"
        private const val AC_DOMAIN_PRODUCTION = "m.jobsite.example"

        /**
         * Custom result code set when the login page itself fails to load or returns an HTTP
         * error, so the caller can tell it apart from RESULT_CANCELED.
         */
        private const val RESULT_FAIL_SYNC_SERVER = 10

        @JvmStatic
        fun getLaunchIntent(context: Context, clearCookie: Boolean = true): Intent =
            Intent(context, LoginActivity::class.java).apply {
                // The flag defaults to true, so a plain launch wipes cookies, cache and history
                // before the page loads.
                putExtra(ARGS_CLEAR_CACHE, clearCookie)
            }

        @JvmStatic
        fun getLaunchIntent(context: Context, redirectIntent: Intent?): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                // With a null redirect intent no extra is added, and mRedirectIntent later reads
                // back as null.
                redirectIntent?.let {
                    putExtra(ARGS_REDIRECT_INTENT, it)
                }
            }
        }

        @JvmStatic
        fun getLaunchIntentWithParams(context: Context, actionParams: HashMap<String, String>): Intent =
            Intent(context, LoginActivity::class.java).apply {
                // HashMap is Serializable, which is how handleActionParams reads it back with
                // getSerializableExtra.
                putExtra(ARGS_ACTION_PARAMS, actionParams)
            }

        /**
         * Carries no extras, so isClearCache falls back to its default of true and no redirect
         * intent is set.
         */
        fun getLaunchIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

        /**
         * 清除登入 Cookie
         */
        fun clearCookies() {
            Timber.i("Using clearCookies code for API >= %s", "22")
            // removeAllCookies runs asynchronously and reports through the empty callback; flush
            // then asks CookieManager to write its store to persistent storage.
            CookieManager.getInstance().removeAllCookies { }
            CookieManager.getInstance().flush()
        }
    }

    /**
     * Set in onCreate; reading binding before that throws because of the non-null assertion.
     */
    private var _binding: ViewAcLoginBinding? = null
    private val binding get() = _binding!!
    /**
     * Created fresh by each handleFacebookLogin; onActivityResult forwards every result to it so
     * the Facebook SDK can complete its login.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Order matters: the URLs must exist before loading, cookies are cleared before the WebView is
     * configured, and the JavaScript bridge is added before the page loads so the script injected
     * in onPageFinished can reach it.
     */
    private fun initLogin() {
        initUrl() // 取得登入網址
        clearCache()
        setWebViewSetting()
        setWebChromeClient()
        addWebViewJavascriptInterface()
        loadWebViewUrl()
    }

    /**
     * cameraImagePath is parsed as the Uri returned for REQUEST_IMAGE_CAPTURE; onActivityResult
     * answers imagePathCallback once per image request, with either a Uri array or null.
     */
    var cameraImagePath: String? = null
    var imagePathCallback: ValueCallback<Array<Uri>>? = null

    /* 網址 */
    private var mUrlPath: String? = null
    /**
     * mReturnUrl is the prefix checkIsLogin looks for; mLoginUrl is loaded and also used as the
     * URL cookies are set against; mUrlPath records the URL actually loaded so the error callbacks
     * react only to that page.
     */
    private var mReturnUrl: String? = null
    private var mLoginUrl: String? = null

    /* FaceBook 重登入指定業者 (Identity Provider) 的參數 */
    private var mFacebookState: String? = null
    /**
     * State query values captured from each provider's OAuth URL in shouldOverrideUrlLoading and
     * sent back with the provider token in redirectSignIn104; null until such a URL is seen, and
     * an empty string if that URL had no state.
     */
    private var mLineState: String? = null
    private var mGoogleState: String? = null

    /* 資料顯示控制 */
    var mDataViewControl: DataViewControl? = null
    /**
     * Read from ARGS_REDIRECT_INTENT on create and on each new intent; null when the extra is
     * absent.
     */
    var mRedirectIntent: Intent? = null

    /* 權限申請 */
    private var onCameraPermissionGrant: java.lang.Runnable? = null
    /**
     * Callbacks run from onRequestPermissionsResult; any of them may be null, in which case that
     * outcome does nothing.
     */
    private var onCameraPermissionReject: java.lang.Runnable? = null
    private var onGalleryPermissionGrant: java.lang.Runnable? = null
    private var onGalleryPermissionReject: java.lang.Runnable? = null

    /**
     * Lazy, so it reads the intent present at first use; later setIntent calls in onNewIntent do
     * not change the cached value.
     */
    private val isClearCache: Boolean by lazy {
        intent.getBooleanExtra(ARGS_CLEAR_CACHE, true)
    }

    /**
     * Filled by getComponent().newUserComponent().inject in onCreate; touching these use cases
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var performLoginUserCase: PerformLogin

    @Inject
    lateinit var getUserRoles: GetUserRoles

    /**
     * Cookie names searched in setLoginSuccess; matching uses contains on "EPK=" and "LLM=".
     */
    private val cookieEPK = "EPK"
    private val cookieLLM = "LLM"

    /**
     * 執行登入流程
     */
    override fun onNewIntent(intent: Intent) {
        // setIntent makes getIntent return the new intent, so the redirect and action params below
        // come from it; initLogin then reloads the login page.
        super.onNewIntent(intent)
        setIntent(intent)
        if (getIntent() != null) {
            this.mRedirectIntent = IntentCompat.getParcelableExtra(getIntent(), ARGS_REDIRECT_INTENT, Intent::class.java)
            handleActionParams(getIntent())
        }
        initLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ViewAcLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Excludes the whole view tree from the autofill framework; the API check is needed
        // because importantForAutofill exists only from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        // 設定依賴
        getComponent().newUserComponent().inject(this)
        // Injection above has to happen before initLogin and any login callback, since they use
        // the injected use cases.
        if (intent != null) {
            this.mRedirectIntent = IntentCompat.getParcelableExtra(intent, ARGS_REDIRECT_INTENT, Intent::class.java)
            handleActionParams(intent)
        }
        // Pull-to-refresh is disabled, but the refresh listener still reloads the WebView if a
        // refresh is triggered.
        mDataViewControl = DataViewControl.bind(this).apply {
            setSwipeRefreshEnabled(false)
            setOnRefreshListener { binding.webView.reload() }
        }
        bindView()
        setupViewsClickListener()
        // Sets the bar title to the fixed login title; initUrl later sets the toolbar title
        // according to the remote config version.
        changeWebViewTitle(getWebViewTitle())
        initLogin()
        setSupportActionBar(binding.toolbar)
    }

    private fun bindView() {
        binding.webView.setBackgroundColor(Color.WHITE)
    }

    private fun setupViewsClickListener() {
        binding.btnClose.setOnClickListener { finish() }
        // The canGo checks guard taps; checkWebButtonStatus also enables and disables these
        // buttons after each page finishes.
        binding.btnPrePage.setOnClickListener { if (binding.webView.canGoBack()) binding.webView.goBack() }
        binding.btnNextPage.setOnClickListener { if (binding.webView.canGoForward()) binding.webView.goForward() }
        binding.menuButton.setOnClickListener { anchorView ->
            val menuReload = ActionItem(
                0,
                getString(R.string.txt_webview_menu_reload_option)
            )
            // Single menu entry with action id 0, which reloads; any other id falls through and
            // does nothing.
            showMoreActionMenu(this, anchorView, listOf(menuReload)) { item ->
                when (item?.actionId) {
                    0 -> {
                        binding.webView.reload()
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home acts as cancel and returns RESULT_CANCELED without walking WebView history,
            // unlike onBackPressed.
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks WebView history first and only leaves the screen, with RESULT_CANCELED, once
        // there is nothing to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            setResult(RESULT_CANCELED)
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Disposes the login use case, detaches the JavaScript bridge, sets the Facebook SDK app
        // id back to the resource value (handleFacebookLogin may have switched it to a
        // URL-supplied id), restores the MFA flag and removes any download warning dialog.
        performLoginUserCase.dispose()
        super.onDestroy()
        binding.webView.removeJavascriptInterface(JAVASCRIPT_INTERFACE_TAG_NAME)
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        UserManager.getInstance().getUserSp()?.let { MFAHelper.restoreEverUse(it) }
        releaseDialog()
    }

    /**
     * 取得登入網址
     */
    private fun initUrl() {
        // Remote config returns the login and return URLs and a version, chosen by the environment
        // flag and the device id.
        val remoteConfigLoginVersion = FirebaseRemoteConfigHelper.RemoteConfigLoginVersion.getRemoteConfigLoginVersion(envFlag, DeviceHelper.getDeviceId(applicationContext))
        mReturnUrl = remoteConfigLoginVersion.returnUrl
        mLoginUrl = remoteConfigLoginVersion.loginUrl
        Timber.i("loginUrl: %s", mLoginUrl)
        setPageTitle(remoteConfigLoginVersion)
    }

    /**
     * 根據版本顯示標題
     */
    private fun setPageTitle(remoteConfigLoginVersion: FirebaseRemoteConfigHelper.RemoteConfigLoginVersion) {
        // Version 1 shows the new login title; any other version shows the regular one.
        if (1 == remoteConfigLoginVersion.version) {
            binding.toolbar.setTitle(R.string.title_new_ac_login)
        } else {
            binding.toolbar.setTitle(R.string.title_ac_login)
        }
    }

    /**
     * Flags are checked in a fixed order: lab, staging, prod, then alpha, which maps the
     * switchable environment; with none set it falls back to PRODUCTION. Example: a build
     * reporting both isStaging and isAlpha resolves to STAGING.
     */
    private val envFlag: FirebaseRemoteConfigHelper.RemoteConfigLoginVersion.EnvFlag
        get() {
            val isDev = UserManager.getInstance().isLab
            val isStaging = UserManager.getInstance().isStaging
            val isProd = UserManager.getInstance().isProd
            val isAlpha = UserManager.getInstance().isAlpha
            if (isDev) {
                return FirebaseRemoteConfigHelper.RemoteConfigLoginVersion.EnvFlag.LAB
            } else if (isStaging) {
                return FirebaseRemoteConfigHelper.RemoteConfigLoginVersion.EnvFlag.STAGING
            } else if (isProd) {
                return FirebaseRemoteConfigHelper.RemoteConfigLoginVersion.EnvFlag.PRODUCTION
            } else if (isAlpha) {
                val envSwitchType = AppEnvServiceProvider.getEnvSwitchType()
                return when (envSwitchType) {
                    EnvSwitchType.LAB -> FirebaseRemoteConfigHelper.RemoteConfigLoginVersion.EnvFlag.LAB
                    EnvSwitchType.STAGING -> FirebaseRemoteConfigHelper.RemoteConfigLoginVersion.EnvFlag.STAGING
                    EnvSwitchType.PRODUCTION -> FirebaseRemoteConfigHelper.RemoteConfigLoginVersion.EnvFlag.PRODUCTION
                }
            }
            return FirebaseRemoteConfigHelper.RemoteConfigLoginVersion.EnvFlag.PRODUCTION
        }

    /**
     * Runs at every initLogin and again after a successful login in setLoginSuccess, each time
     * only if the launch intent allowed clearing.
     */
    private fun clearCache() {
        if (isClearCache) {
            clearCookies()
            binding.webView.clearCache(true)
            binding.webView.clearHistory()
        }
    }

    /**
     * Third-party cookie acceptance is set per WebView; without it, cookies from other domains
     * loaded inside this WebView are refused.
     */
    private fun setAcceptThirdPartyCookies(webView: WebView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    /**
     * binding.webView setting
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSetting() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        setAcceptThirdPartyCookies(binding.webView)

        // 設定擋網頁延伸功能
        val settings: WebSettings = binding.webView.settings
        // The user agent gets an app version token and a theme token appended, giving "<default>
        // M104app_ac/<version> AppTheme/<key>" for the server side to read; if application is null
        // the theme part is empty and the string ends in a space.
        val productVersion = "M104app_ac/" + DeviceHelper.getAppVersionName(this, "3.29.0")
        val appTheme = application?.let { AppCustomUserAgent.getAppTheme(it) } ?: ""
        settings.userAgentString = settings.userAgentString + " " + productVersion + " " + appTheme
        settings.setSupportZoom(true) // 設定允許縮放
        settings.setSupportMultipleWindows(false) // 不允許多開視窗
        settings.javaScriptEnabled = true // 允許網頁內 Javascript
        settings.domStorageEnabled = true // 允許網頁內使用 HTML5
        // Mixed content is never allowed, so HTTP subresources on an HTTPS page are blocked.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // 設定對應螢幕大小
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.textZoom = WEB_VIEW_TEXT_ZOOM // 設定為 100% 不隨設備字型大小調整

        // This client handles login detection, OAuth interception and the load error dialogs.
        binding.webView.webViewClient = CustomWebViewClient() // 設定 WebView Client
        // Trusted download URLs open directly in an external app; other URLs first show a
        // two-button warning, and only its right button opens the URL.
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            if (url.isTrustedUrl()) {
                openUrl(url)
            } else {
                val warningDialog =
                    AppCommonDialogFragment.newInstance(
                        AppCommonDialogType.TwoButton(
                            getString(R.string.warning),
                            getString(R.string.txt_alert_warning_file_download),
                            getString(R.string.cancel),
                            getString(R.string.txt_warning_still_download)
                        )
                    )
                    warningDialog.setRightButtonClickListener {
                        openUrl(url)
                    }
                    warningDialog.show(supportFragmentManager, DIALOG_TAG)
            }
        }
        // A scale of 1 percent is the minimum, so together with overview mode and a wide viewport
        // the page is shown zoomed out to fit its width.
        binding.webView.setInitialScale(1)
    }


    private fun openUrl(url: String) {
        // With no app to handle the URL, startActivity throws ActivityNotFoundException;
        // runCatching turns that into a log line.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            startActivity(intent)
        }.onFailure { e ->
            Timber.e("Error opening URL: %s", e.message)
        }
    }

    /**
     * 創建暫存
     */
    fun createFile(useCacheDir: Boolean, ext: String): File? {
        // Returns null when the activity is finishing or when createTempFile throws, for example
        // if the directory cannot be written; callers treat null as no file.
        if (isFinishing) return null
        // Names look like FILE_yyyyMMdd_HHmmss followed by random digits added by createTempFile
        // and then ext; Locale.US keeps the digits ASCII.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // useCacheDir picks the external cache, otherwise the Pictures folder under the app's
        // external files.
        val path: File? = if (useCacheDir) {
            externalCacheDir
        } else {
            getSafeExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }
        try {
            return File.createTempFile("FILE_$timeStamp", ext, path)
        } catch (e: java.lang.Exception) {
        }
        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // for Web View select image
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Granted only if at least one result came back and every one is granted; an empty array,
        // as from a cancelled request, counts as denial.
        val permissionsGrant = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            REQUEST_PERMISSION_CAMERA -> {
                if (permissionsGrant) {
                    onCameraPermissionGrant?.run()
                } else {
                    onCameraPermissionReject?.run()
                }
                if (permissionsGrant) {
                    onGalleryPermissionGrant?.run()
                } else {
                    onGalleryPermissionReject?.run()
                }
            }
            REQUEST_PERMISSION_STORAGE -> {
                if (permissionsGrant) {
                    onGalleryPermissionGrant?.run()
                } else {
                    onGalleryPermissionReject?.run()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook's callback manager sees every result first; it stays null until
        // handleFacebookLogin runs.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 拍照: 創建一個臨時檔案，將檔案路徑(Uri)回傳給 webview
            REQUEST_IMAGE_CAPTURE -> if (resultCode == Activity.RESULT_OK) {
                // The camera writes the photo to cameraImagePath, so that path's Uri is returned
                // as is; a cancelled capture returns null.
                imagePathCallback?.onReceiveValue(arrayOf(Uri.parse(cameraImagePath)))
            } else {
                imagePathCallback?.onReceiveValue(null)
            }
            // 選圖片: 複製一個暫存的臨時檔案，並將檔案路徑(Uri)回傳給 webview (使用)
            REQUEST_IMAGE_PICK -> if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.data != null && !isFinishing) {
                    val data = data.data!!
                    var out: FileOutputStream? = null
                    var input: InputStream? = null
                    var resultUrl: String? = null
                    try {
                        input = contentResolver.openInputStream(data)
                        val type = contentResolver.getType(data)
                        // The extension comes from the MIME type, e.g. image/jpeg gives ".jpg"; an
                        // unknown or null type gives no extension.
                        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                        val file = createFile(true, if (ext != null) ".$ext" else "")
                        if (file != null) {
                            out = FileOutputStream(file)
                            // Copies in 10 KB chunks until read returns -1 at the end of the
                            // stream.
                            val buffer = ByteArray(10240)
                            if (input != null) {
                                var count: Int
                                while (input.read(buffer).also { count = it } > 0) {
                                    out.write(buffer, 0, count)
                                }
                            }
                            resultUrl = "file://" + file.absolutePath
                        }
                    } catch (e: Exception) {
                    } finally {
                        runCatching { input?.close() }
                        runCatching { out?.close() }
                        // The callback is answered in finally, so the chooser gets a reply in this
                        // branch even when the copy throws; a failed copy leaves resultUrl null
                        // and sends null.
                        imagePathCallback?.onReceiveValue(if (resultUrl != null) arrayOf(Uri.parse(resultUrl)) else null)
                    }
                } else {
                    imagePathCallback?.onReceiveValue(null)
                }
            } else {
                imagePathCallback?.onReceiveValue(null)
            }
            REQUEST_LINE_LOGIN -> {
                // The LINE SDK extracts its result from data; this runs for every resultCode,
                // including cancel.
                val result = LineLoginApi.getLoginResultFromIntent(data)
                handleLineLoginResult(result)
            }
            else -> {}
        }
    }

    /**
     * 取得網址後進行 WebView 載入
     */
    private fun loadWebViewUrl() {
        // The MFA flag and the LLM value are restored before each load of the login page.
        UserManager.getInstance().getUserSp()?.let { MFAHelper.restoreEverUse(it) }
        UserManager.getInstance().restoreLLM()
        var loginUrl = mLoginUrl
        loginUrl = loginUrl ?: ""
        // An absent or empty login URL leaves the WebView blank and mUrlPath unchanged.
        if (!TextUtils.isEmpty(loginUrl)) {
            mUrlPath = loginUrl
            binding.webView.loadTrustedUrl(loginUrl) // 指定網址載入
        }
    }

    private fun checkIsLogin(url: String?): Boolean {
        // A URL counts as a login end page if it contains the return URL plus /save or /Applogin,
        // the logout path on the environment's host, or an OIDC success or failure path; a null
        // URL never does.
        url?: return false
        val isDev = UserManager.getInstance().isLab
        return url.contains(mReturnUrl + "/save") || url.contains(mReturnUrl + "/Applogin")
                || url.contains((if (isDev) AC_DOMAIN_LAB else AC_DOMAIN_PRODUCTION) + "/site/AppLogout") || url.contains("/2.0/oidc/login/success") || url.contains("/2.0/oidc/login/failure")
    }

    /**
     * 設定跟開 相片選取
     */
    private fun setWebChromeClient() {
        binding.webView.webChromeClient = LoginWebChromeClient(this)
    }

    /**
     * 在 WebView 加入 JavascriptInterface
     */
    private fun addWebViewJavascriptInterface() {
        // Only methods marked @JavascriptInterface, here showHTML, are callable from page scripts
        // through window.HtmlViewer.
        binding.webView.addJavascriptInterface(
            CustomJavaScriptInterface(this),
            JAVASCRIPT_INTERFACE_TAG_NAME
        )
    }

    /**
     * 互動 JS - 設定 Cookies、登入
     */
    inner class CustomJavaScriptInterface(private val ctx: Context) {
        /**
         * 取得網站資訊
         */
        @JavascriptInterface
        fun showHTML(html: String) {
            // Called on a WebView background thread, not the main thread, so the UI work below
            // goes through runOnUiThread; the argument is the appLoginInfo text parsed as
            // LoginModel JSON.
            val loginModel: LoginModel = Gson().fromJson(html, LoginModel::class.java)
            Timber.d("CustomJavaScriptInterface - showHTML:\n\tlogin model: %s\n\thtml: %s", loginModel.toString(), html)
            if (loginModel != null) {
                // Success stores the session cookies, shows the processing overlay and starts the
                // server sync; failure shows any error text and closes the screen.
                if (loginModel.isStatus) {
                    saveLoginCookiesInfo(loginModel)
                    // 與伺服器同步使用者資料
                    showLoadingDialog(getString(R.string.txt_processing))
                    syncLoginWithServer(loginModel)
                } else {
                    handleErrorMsg(loginModel)
                }
            }
        }

        private fun handleErrorMsg(loginModel: LoginModel) {
            // An empty error message closes the screen without a toast.
            if (!TextUtils.isEmpty(loginModel.errorMessage)) {
                Toast.makeText(ctx, loginModel.errorMessage, Toast.LENGTH_SHORT).show()
            }
            finish()
        }

        private fun showLoadingDialog(text: String) {
            runOnUiThread {
                // The overlay fades the message in over 200 ms; hideLoadingDialog fades it out and
                // hides the frame only once that fade ends.
                mDataViewControl?.renderLoading(false)
                binding.messageFrame.visibility = View.VISIBLE
                binding.message.text = text
                ViewCompat.animate(binding.message).alpha(1f).setDuration(200).start()
            }
        }

        fun hideLoadingDialog() {
            runOnUiThread {
                mDataViewControl?.renderContent()
                ViewCompat.animate(binding.message).withEndAction { binding.messageFrame.visibility = View.GONE }.alpha(0f).setDuration(200).start()
            }
        }

        /**
         * 設定 Cookie
         */
        private fun saveLoginCookiesInfo(loginModel: LoginModel?) {
            val instance = CookieManager.getInstance()
            instance.setAcceptCookie(true)
            // Each non-empty entry becomes a CS cookie on the login URL with a shared parent
            // domain and secure, httponly flags; since name, domain and path match, each later
            // entry replaces the previous CS value.
            if (loginModel != null && loginModel.cookies != null) {
                val cookies = loginModel.cookies
                if (cookies != null && cookies.size > 0) {
                    for (cookieItem in cookies) {
                        if (!TextUtils.isEmpty(cookieItem)) {
                            instance.setCookie(mLoginUrl, "CS=$cookieItem ; Domain=.jobsite.example; path=/ ;secure; httponly")
                        }
                    }
                }
            }
            // flush writes the cookies to storage before the sync request starts.
            instance.flush()
        }

        /**
         * 與伺服器同步登入
         */
        private fun syncLoginWithServer(loginModel: LoginModel) {
            // The FCM token is put on the model so Params.forLogin builds the sync request with
            // it.
            loginModel.fcmToken = UserManager.getInstance().getFcmToken()
            performLoginUserCase.execute(SyncLoginObserver(this@LoginActivity, this, loginModel), PerformLogin.Params.forLogin(loginModel))
        }
    }

    /**
     * WebView 的 client
     */
    private inner class CustomWebViewClient : SSLSkipWebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Loading is shown at each page start and replaced by content at page finish.
            mDataViewControl?.renderLoading(false)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            mDataViewControl?.renderContent()
            try {
                // Navigation buttons are refreshed after every page load; exceptions here are only
                // printed so the MFA check below still runs.
                checkWebButtonStatus()
                Timber.d("onPageFinished, url: %s", url)
                if (checkIsLogin(url)) {
                    // Runs a script in the page that passes the appLoginInfo element's text to
                    // showHTML through the HtmlViewer bridge; if the element is missing the script
                    // throws in the page and showHTML is not called.
                    binding.webView.loadUrl("javascript:window.HtmlViewer.showHTML(document.getElementById('appLoginInfo').textContent);")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //for MFA
            UserManager.getInstance().getUserSp()?.let {
                // Runs after every page, including when the login check above threw.
                MFAHelper.checkAndSaveEverUse(it)
            }
        }

        /**
         * Falls back to the default site root when the environment or its pcApiBasePath is missing
         * or reading it throws; callers append paths directly, so a base of "B/" gives
         * "B/info/terms" and "B/feedback".
         */
        private fun getBaseDomain(): String {
            var endpoint = ""
            try {
                val appEnv = AppEnvServiceProvider.getAppEnv()
                if (appEnv != null) {
                    val pcApiBasePath = appEnv.configuration.pcApiBasePath
                    if (pcApiBasePath != null) {
                        endpoint = pcApiBasePath
                    }
                }
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }
            return if (TextUtils.isEmpty(endpoint)) "https://www.jobsite.example/" else endpoint
        }

        private fun getApplyJobRuleUrl(): String {
            val TERMS_URL = "info/terms"
            val url = String.format("%s%s", getBaseDomain(), TERMS_URL)
            Timber.v("ApplyJobRuleUrl: %s", url)
            return url
        }

        private fun getFeedbackUrl(): String {
            val url = getBaseDomain() + "feedback"
            Timber.v("feedbackUrl: %s", url)
            return url
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // Checks run top to bottom and the first match wins; returning true stops the WebView
            // load. Custom-scheme links, the terms page and feedback open in the external browser;
            // job and company links go to triggerJobOrCompany; the Facebook web login page starts
            // the SDK; Facebook OAuth only records state and lets the WebView continue; LINE and
            // Google OAuth record state and start their SDKs; anything else goes to the parent
            // client.
            return if (url.startsWith("m104://") || url.contains(getApplyJobRuleUrl())
                || url.contains(getFeedbackUrl())
            ) {
                // m104 behavior: 職缺履歷表詢問重要事項 和 回饋使用預設瀏覽器開
                runCatching {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }.onFailure {
                    it.printStackTrace()
                }
                true
            } else if (url.contains("https://www.jobsite.example/job/") || url.contains("https://www.ejobsite.example/job/")
                || url.contains("https://m.jobsite.example/job/")
                || url.contains("https://m.ejobsite.example/job/")
                || url.contains("https://www.jobsite.example/jobbank/custjob/")
                || url.contains("https://www.ejobsite.example/jobbank/custjob/")
                || url.contains("https://m.jobsite.example/cust/")
                || url.contains("https://m.ejobsite.example/cust/")
            ) {
                triggerJobOrCompany(url)
                true
            } else if (url.contains("https://m.facebook.com/login.php")) {
                // The app id comes from the URL's app_id query parameter, with a fixed fallback
                // when it is absent.
                val appId = parserFacebookAppId(url)
                handleFacebookLogin(appId)
                true
            } else if (isMatchOauthUrl(OAuthLoginMethod.FACEBOOK, url)) { // 登入(Web)-FB登入(需要SDK)
                mFacebookState = getOauthState(url)
                false
            } else if (isMatchOauthUrl(OAuthLoginMethod.LINE, url)) { // 登入(Web)-LINE登入(需要SDK)
                mLineState = getOauthState(url)
                requestLineLogin()
                true
            } else if (isMatchOauthUrl(OAuthLoginMethod.GOOGLE, url)) { // 登入(Web)-Google登入(需要SDK)
                mGoogleState = getOauthState(url)
                requestGoogleLogin()
                true
            } else {
                super.shouldOverrideUrlLoading(webView, url)
            }
        }

        /**
         * Only errors on the main login URL end the flow; errors on subresources or later pages
         * are just logged.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            val errorMessage = error.description
            Timber.w("%s > load error %s - request: '%s'", TAG_LOG, errorMessage, request.url)
            if (TextUtils.equals(request.url.toString(), mUrlPath)) {
                mDataViewControl?.renderContent()
                setResult(RESULT_FAIL_SYNC_SERVER)
                var errorMsg = getString(R.string.login_fail_message)
                // A non-empty description, such as "net::ERR_TIMED_OUT", is appended on a new line
                // below the generic failure text; an empty one adds nothing.
                errorMsg += if (errorMessage != "") String.format("\n%s", errorMessage) else ""
                showLoginFailedDialog(errorMsg)
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            Timber.w("%s > ssl error %s - url: '%s'", TAG_LOG, error.primaryError, error.url)
            // Any SSL error cancels the request instead of proceeding, and the parent handler is
            // not called.
            handler.cancel()
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            Timber.w("%s > http error %s - request: '%s'", TAG_LOG, errorResponse.statusCode, request.url)
            if (TextUtils.equals(request.url.toString(), mUrlPath)) {
                mDataViewControl?.renderContent()
                setResult(RESULT_FAIL_SYNC_SERVER)
                // Example: a 503 on the login URL shows the failure text formatted with "503".
                showLoginFailedDialog(getString(R.string.login_fail_message_args, errorResponse.statusCode.toString()))
            }
        }
    }

    fun showLoginFailedDialog(message: String) {
        // Confirming closes the screen; showAllowingStateLoss lets the dialog appear even after
        // instance state is saved.
        val dialog = AppCommonDialogFragment.newInstance(AppCommonDialogType.OneButtonWithoutContent(message, getString(R.string.confirm)))
        dialog.setRightButtonClickListener {
            finish()
        }
        dialog.showAllowingStateLoss(supportFragmentManager, "")
    }

    private fun checkWebButtonStatus() {
        if (binding.webView.canGoBack()) {
            binding.btnPrePage.setImageResource(R.drawable.webview_ic_back_org)
            binding.btnPrePage.setEnabled(true)
        } else {
            binding.btnPrePage.setImageResource(R.drawable.webview_ic_back_dis)
            binding.btnPrePage.setEnabled(false)
        }
        if (binding.webView.canGoForward()) {
            binding.btnNextPage.setImageResource(R.drawable.webview_ic_next_org)
            binding.btnNextPage.setEnabled(true)
        } else {
            binding.btnNextPage.setImageResource(R.drawable.webview_ic_next_dis)
            binding.btnNextPage.setEnabled(false)
        }
    }

    /**
     * 改變 WebView 的標題
     *
     * @param title 標題的字串
     */
    fun changeWebViewTitle(title: String) {
        // An empty title falls back to the default login title.
        binding.barTitle.text = title.ifEmpty { getWebViewTitle() }
    }

    private fun getWebViewTitle(): String {
        return getString(R.string.title_ac_login)
    }

    private fun showMoreActionMenu(
        context: Context?,
        attachView: View,
        actionItemList: List<ActionItem>?,
        listener: QuickAction.OnActionItemClickListener?
    ) {
        // A null context shows no menu.
        if (context == null) return
        val quickAction = QuickAction(context, 1)
        quickAction.setTextColor(ContextCompat.getColor(this, R.color.primary_gray))
        quickAction.setColor(ContextCompat.getColor(this, R.color.dialog_gray))
        quickAction.setEnabledDivider(true)
        quickAction.setDividerColor(ContextCompat.getColor(this, R.color.separate_gray))
        actionItemList?.let {
            quickAction.addActionItem(*it.toTypedArray())
        }
        listener?.let {
            quickAction.setOnActionItemClickListener(it)
        }
        quickAction.show(attachView)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * Does nothing for a null user. Otherwise stores the user, refreshes it with updateCallback,
     * syncs roles, clears login-scoped preferences, then copies the EPK and LLM cookies from the
     * sign-in domain into UserManager before clearing the cache.
     */
    fun setLoginSuccess(user: User?, updateCallback: ((Boolean) -> Unit)) {
        if (user != null) {
            UserManager.getInstance().setUser(user, true)
            UserManager.getInstance().updateUser(updateCallback)
            UserManager.getInstance().trackBeforeLogInCompanyPost()
            syncUserRoles(user)
            SharedPreferenceHelper.clearWhenLogin()
            val domainPath = PrefManager.envFactory.singIn104DomainPath
            val cookie = CookieManager.getInstance().getCookie(domainPath)
            try {
                cookie?.let {
                    // The cookie string is split on ";"; EPK keeps only the text after the first
                    // "=", while LLM keeps the whole pair. Example: "EPK=abc; LLM=x" stores EPK
                    // "abc" and LLM " LLM=x" with its leading space.
                    val cookies = it.split(";".toRegex()).toTypedArray()
                    for (c in cookies) {
                        if (c.contains("$cookieEPK=")) {
                            val epk = c.substring(c.indexOf("=") + 1)
                            UserManager.getInstance().setUserEPK(epk)
                        } else if (c.contains("$cookieLLM=")) {
                            UserManager.getInstance().setUserLLM(c)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Cookies are read above before clearCache can wipe them.
            clearCache()
        }
    }

    /**
     * 根據「登入入口」決定 WebViewOverView 的行為
     * @action saveAndResume: 儲存履歷功能 展示回到上一頁 (導回原生投遞功能)
     */
    fun isEntryResumeOverView(loginModel: LoginModel?): Boolean {
        // True only for the saveAndResume action; a null model gives false.
        return loginModel != null &&
                "saveAndResume" == loginModel.action
    }

    /**
     * Parser facebook appId
     */
    private fun parserFacebookAppId(url: String?): String {
        try {
            url?.let {
                val uri = Uri.parse(it)
                val appId = uri.getQueryParameter(KEY_APP_ID)
                if (!appId.isNullOrEmpty()) {
                    return appId
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "YOUR_FACEBOOK_APP_ID"
    }

    /**
     * Handle facebook login
     */
    private fun handleFacebookLogin(appId: String) {
        // Logs out any earlier Facebook session and registers a new CallbackManager so this login
        // reports only to fresh callbacks.
        LoginManager.getInstance().logOut()
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                Timber.d("fb callbackManager: onSuccess %s", result.toString())
                val accessToken = result.accessToken
                // An expired token, cancel or error only logs; the page stays where it is.
                if (!accessToken.isExpired) {
                    redirectSignIn104(OAuthLoginMethod.FACEBOOK, accessToken.token, mFacebookState)
                }
            }

            override fun onCancel() {
                Timber.d("fb callbackManager: onCancel")
            }

            override fun onError(error: FacebookException) {
                Timber.d("fb callbackManager: onError $error")
            }
        })
        // Switches the SDK to the app id from the URL before logging in with email and
        // public_profile permissions; onDestroy sets it back.
        FacebookSdk.setApplicationId(appId)
        LoginManager.getInstance().logIn(this@LoginActivity, listOf("email", "public_profile"))
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val googleAuthorizationLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            runCatching {
                // Any exception while reading the result lands in onFailure and shows the same
                // account error as an empty token.
                val authorizationResult = Identity.getAuthorizationClient(this).getAuthorizationResultFromIntent(result.data)
                if (authorizationResult.accessToken.isNullOrEmpty()) {
                    showSnackBarMsg(getString(R.string.login_fail_get_account_error))
                } else {
                    Timber.e("requestGoogleLogin accessToken received")
                    redirectSignIn104(OAuthLoginMethod.GOOGLE, authorizationResult.accessToken!!, mGoogleState)
                }
            }.onFailure {
                Timber.e("requestGoogleLogin accessToken: ${it.message}")
                showSnackBarMsg(getString(R.string.login_fail_get_account_error))
            }
        }

    private fun requestGoogleLogin() {
        // Only the profile scope is requested; requestOfflineAccess with the backend client id
        // also asks for a server auth code.
        val requestedScopes = mutableListOf(Scope("profile"))
        val authorizationRequest =
            AuthorizationRequest.builder().setRequestedScopes(requestedScopes)
                .requestOfflineAccess(PrefManager.envFactory.googleBackendServerClientId)
                .build()
        // clearCredentialState is a suspend call, so it runs in a coroutine; its failure is logged
        // and authorization still proceeds.
        lifecycleScope.launch(Dispatchers.IO) {
            // Clear any cached Google credential state before authorizing
            try {
                CredentialManager.create(this@LoginActivity).clearCredentialState(
                    request = ClearCredentialStateRequest()
                )
            } catch (e: Exception) {
                CrashLogUtil.log(e, "requestGoogleLogin clearCredentialState error")
                Timber.e(e, "requestGoogleLogin clearCredentialState error")
            }
            // Task listeners without an executor run on the main thread; both check that the
            // activity is still alive before touching the UI.
            Identity.getAuthorizationClient(this@LoginActivity)
                .authorize(authorizationRequest)
                .addOnSuccessListener { result ->
                    if (!this@LoginActivity.isFinishing && !this@LoginActivity.isDestroyed) {
                        // A resolution means the user must consent first; its PendingIntent goes
                        // through googleAuthorizationLauncher, which completes the flow. Without
                        // one the token is already in the result.
                        if (result.hasResolution()) {
                            // Access needs to be granted by the user
                            Timber.e("requestGoogleLogin hasResolution")
                            result.pendingIntent?.let {
                                try {
                                    val intentSenderRequest =
                                        IntentSenderRequest.Builder(it).build()
                                    googleAuthorizationLauncher.launch(intentSenderRequest)
                                } catch (e: IntentSender.SendIntentException) {
                                    Timber.e("requestGoogleLogin SendIntentException: ${e.message}")
                                    showSnackBarMsg(getString(R.string.login_fail_get_account_error))
                                }
                            }
                        } else {
                            if (result.accessToken.isNullOrEmpty()) {
                                showSnackBarMsg(getString(R.string.login_fail_get_account_error))
                            } else {
                                Timber.e("requestGoogleLogin accessToken received")
                                redirectSignIn104(OAuthLoginMethod.GOOGLE, result.accessToken!!, mGoogleState)
                            }
                        }
                    }
                }
                .addOnFailureListener { e ->
                    if (!this@LoginActivity.isFinishing && !this@LoginActivity.isDestroyed) {
                        Timber.e("requestGoogleLogin failure: ${e.message}")
                        showSnackBarMsg(getString(R.string.login_fail_get_account_error))
                    }
                }
        }
    }

    private fun redirectSignIn104(oAuthLoginMethod: OAuthLoginMethod, token: String, state: String?) {
        // The token is posted into the WebView, so the resulting page and cookies arrive the same
        // way as a web login. Example: token "a b" and state "x" give the body
        // "token=a+b&state=x"; a null state makes encode throw, and the body is then empty.
        val webViewLoginPath = String.format("%s%s", PrefManager.envFactory.apiSign104DomainPath, oAuthLoginMethod.loginApiSubPath)
        val postData = try {
            "token=" + URLEncoder.encode(token, "UTF-8") +
                    "&state=" + URLEncoder.encode(state, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        binding.webView.postUrl(webViewLoginPath, postData.toByteArray(charset("UTF-8")))
        Timber.w("WebView login url: '%s'", webViewLoginPath)
    }

    /**
     * 是否為該業者 oauth 網址
     */
    private fun isMatchOauthUrl(oAuthLoginMethod: OAuthLoginMethod, url: String?): Boolean {
        return if (TextUtils.isEmpty(url)) {
            false
        } else {
            // oauthUrl is compiled as a regular expression and find matches it anywhere in the
            // URL, not only from the start.
            val pattern = Pattern.compile(oAuthLoginMethod.oauthUrl)
            pattern.matcher(url).find()
        }
    }

    /**
     * GetOauth state
     */
    private fun getOauthState(url: String?): String {
        // Returns the state query value, or an empty string when the URL is null, has no state, or
        // parsing throws.
        try {
            url?.let {
                val uri = Uri.parse(it)
                val state = uri.getQueryParameter(KEY_STATE)
                if (!state.isNullOrEmpty()) {
                    return state
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 登入LINE取得Token
     */
    private fun requestLineLogin() {
        try {
            // Requests the profile and OpenID scopes with the normal bot prompt; the result comes
            // back through onActivityResult under REQUEST_LINE_LOGIN.
            val loginIntent = LineLoginApi.getLoginIntent(
                this,
                PrefManager.envFactory.lineChannelID,
                LineAuthenticationParams.Builder().scopes(listOf(com.linecorp.linesdk.Scope.PROFILE, com.linecorp.linesdk.Scope.OPENID_CONNECT)).botPrompt(LineAuthenticationParams.BotPrompt.normal).build()
            )
            startActivityForResult(loginIntent, REQUEST_LINE_LOGIN)
        } catch (e: Exception) {
            Timber.d("requestLineLogin error: %s", e.toString())
            mDataViewControl?.renderPopupView(getString(R.string.login_fail_get_account_error), null, null)
        }
    }

    /**
     * 取得line token
     */
    private fun handleLineLoginResult(result: LineLoginResult) {
        val responseCode = result.responseCode
        when (responseCode) {
            LineApiResponseCode.SUCCESS -> {
                // On SUCCESS the credential's access token is posted back together with the saved
                // LINE state.
                val accessToken = result.lineCredential!!.accessToken.tokenString
                redirectSignIn104(OAuthLoginMethod.LINE, accessToken, mLineState)
            }

            // Cancel and every other response code show the same account error popup, differing
            // only in the log line.
            LineApiResponseCode.CANCEL -> {
                Timber.d("line callback cancel")
                mDataViewControl?.renderPopupView(getString(R.string.login_fail_get_account_error), null, null)
            }
            else -> {
                Timber.d("line callback error:%s", result.errorData.message)
                mDataViewControl?.renderPopupView(getString(R.string.login_fail_get_account_error), null, null)
            }
        }
    }

    private fun handleActionParams(intent: Intent?) {
        if (intent != null) {
            // Only the acToast key is used, and its value is URL-decoded before display. Example:
            // "a+b%21" decodes to "a b!".
            val actionParams = IntentCompat.getSerializableExtra(intent, ARGS_ACTION_PARAMS, HashMap::class.java)
            if (actionParams != null && actionParams.containsKey("acToast")) {
                val toastMsg = try {
                    URLDecoder.decode(actionParams["acToast"] as String?, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    CrashLogUtil.logException(e)
                    ""
                }
                // An empty decoded message, including the empty result after a decoding exception,
                // shows no toast.
                if (!TextUtils.isEmpty(toastMsg)) {
                    ToastUtil.Builder(applicationContext).setText(toastMsg).setDuration(1).build().show()
                }
            }
        }
    }

    private fun triggerJobOrCompany(url: String) {

    }

    /**
     * 更新角色身分 Role
     */
    private fun syncUserRoles(user: User) {
        // Roles are fetched separately for the logged-in user, and UserRolesObserver receives the
        // result.
        getUserRoles.execute(UserRolesObserver(), GetUserRoles.Params(user))
    }

    private fun releaseDialog() {
        // Removes the download warning dialog by its tag; commitAllowingStateLoss is used because
        // this runs from onDestroy, after state may be saved.
        val displayDialogFragment = supportFragmentManager.findFragmentByTag(DIALOG_TAG)
        if (displayDialogFragment != null) {
            supportFragmentManager.beginTransaction().remove(displayDialogFragment).commitAllowingStateLoss()
        }
    }

    /**
     * Builds the "AppTheme/<key>" token appended to the WebView user agent from the app's current
     * theme mode.
     */
    object AppCustomUserAgent {
        fun getAppTheme(application: Application): String {
            val appTheme = AppThemeHelper.getAppCurrentThemeMode(application)
            return "AppTheme/" + appTheme.key
        }
    }
}
