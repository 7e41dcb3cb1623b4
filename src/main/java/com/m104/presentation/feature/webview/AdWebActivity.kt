/*
 * Hosts a web page inside an AdWebFragment and decides, one navigation at a time, whether the
 * activity or the WebView handles each URL. onCreate reads the launch extras and appends device,
 * app-version and member parameters to URLs on allowed domains through getUrlWithLoginData. It
 * also derives an API key and credential, then passes everything to the fragment through the
 * intent extras. goByUrl then intercepts intent URLs, pages that need a login, Facebook, LINE and
 * Google OAuth pages, and job or company links, which go through the presenter. Tokens from the
 * native SDKs are posted back into the WebView by redirectSignIn104, together with the OAuth state
 * that goByUrl captured earlier and the login action seen most recently in a URL.
 */
package com.m104.presentation.feature.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi
import com.m104.presentation.R
import com.m104.presentation.app_core.view.FragmentImpl
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.ProgressStatus
import com.m104.presentation.app_core.view.WebViewJavascriptInterface
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.application.ActivityInstanceManager
import com.m104.presentation.customview.view.JobReminderDialog
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.data.WebViewHelper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.databinding.ActivityAdwebContainerBinding
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.openBrowser
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.webview.adweb.AdWebFragment
import com.m104.presentation.feature.webview.auth.LoginAction
import com.m104.presentation.feature.webview.auth.OAuthLoginMethod
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.view.activity.BaseUserActivity
import com.m104.presentation.view.activity.MainActivity
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ArrayList
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Deprecation warnings are suppressed for the whole class because the deprecated onBackPressed and
 * onActivityResult are still overridden here.
 */
@Suppress("DEPRECATION")
open class AdWebActivity : BaseUserActivity(),
    NavigateActionByUrl,
    WebViewContract.View,
    ProgressStatus,
    JSInterface,
    IHandleEdgeToEdgeListener {

    companion object {
        /**
         * The same tag is used to add the fragment in onCreate and to find it again in onResume
         * and onBackPressed, so the two must stay identical.
         */
        private const val WEB_VIEW_TAG_NAME = "webView"

        /**
         * When this extra is true, onCreate writes the rewritten URL into the extras a second
         * time. Of the launchers here, only the six-argument one sets it, and it sets it to false.
         */
        private const val ARGS_IS_HANDLE_BY_JS = "ARGS_IS_HANDLE_BY_JS"

        /**
         * onCreate overwrites this extra with the login-data version of the URL before the
         * fragment is created, so the fragment receives the rewritten address rather than the one
         * passed to getLaunchIntent.
         */
        private const val ARGS_AD_URL = "myAdFullUrl"
        private const val ARGS_AD_TITLE = "myAdTitle"

        /**
         * Holds Base64 text. getUrlWithLoginData decodes it and appends it as raw query text.
         */
        private const val ARGS_URL_QUERY = "url_query"
        private const val ARGS_URL_FRAGMENT = "url_fragment"
        private const val ARGS_AD_ID = "ad_id"
        private const val ARGS_AD_SOURCE = "ad_source"
        private const val ARGS_API_KEY = "api_key"
        private const val ARGS_API_CREDENTIAL = "api_credential"
        /**
         * Carries the list built by appHandleUrlArrayList to the fragment, and is only put when
         * that list is non-empty.
         */
        private const val ARGS_APP_HANDLE_URL = "app_handle_url"
        /**
         * Query parameter read from the Facebook mobile login URL to choose the Facebook
         * application id before the native login starts.
         */
        private const val KEY_APP_ID = "app_id"

        /**
         * When this extra is present and non-empty, onCreate reports it once through
         * knockUrl.knock.
         */
        private const val ARGS_CLICK_URL = "CLICK_URL"

        /**
         * Posting this exact string on the default EventBus finishes every registered instance of
         * this activity through onWebViewCloseEvent.
         */
        const val EVENT_BUS_CLOSE_WEB = "EVENT_BUS_CLOSE_WEB"

        @JvmStatic
        fun getLaunchIntent(
            context: Context,
            url: String,
        ): Intent {
            // Only the URL is set. Every other extra reads as empty after orEmpty in onCreate.
            val intent = Intent(context, AdWebActivity::class.java)
            val bundle = bundleOf(ARGS_AD_URL to url)
            intent.putExtras(bundle)
            return intent
        }

        @JvmStatic
        fun getLaunchIntent(
            context: Context,
            title: String,
            url: String,
        ): Intent {
            val intent = Intent(context, AdWebActivity::class.java)
            // onCreate never reads the title. It reaches the fragment only because the fragment is
            // built from the whole extras bundle.
            val bundle = bundleOf(
                ARGS_AD_URL to url,
                ARGS_AD_TITLE to title
            )
            intent.putExtras(bundle)
            return intent
        }

        @JvmStatic
        fun getLaunchIntent(
            context: Context,
            url: String,
            urlQuery: String?,
            urlFragment: String?,
            adID: String?,
            adJobSource: String?,
        ): Intent {
            // Null optional arguments are stored as null extras, and onCreate turns each of them
            // into an empty string.
            return Intent(context, AdWebActivity::class.java).apply {
                putExtra(ARGS_AD_URL, url)
                putExtra(ARGS_URL_QUERY, urlQuery)
                putExtra(ARGS_URL_FRAGMENT, urlFragment)
                putExtra(ARGS_AD_ID, adID)
                putExtra(ARGS_AD_SOURCE, adJobSource)
                putExtra(ARGS_IS_HANDLE_BY_JS, false)
            }
        }
    }

    // UI
    private var _binding: ActivityAdwebContainerBinding? = null
    /**
     * Accessing this before onCreate inflates the layout throws, so showProgress and hideProgress
     * must only run after onCreate.
     */
    private val binding: ActivityAdwebContainerBinding get() = _binding!!

    // OAuth login
    private var callbackManager: CallbackManager? = null
    /**
     * The three state strings are captured from OAuth URLs in goByUrl and sent back with the token
     * in redirectSignIn104. Each stays empty if its SDK flow runs before a matching OAuth URL has
     * been seen.
     */
    private var mFacebookState = ""
    private var mLineState = ""
    private var mGoogleState = ""

    // WebView
    private var webView: WebView? = null

    // Data
    private var url = ""
    /**
     * Base64 query text and fragment text restored onto the target URL by getUrlWithLoginData.
     * Both are empty unless the six-argument launcher supplied them.
     */
    private var urlQuery = ""
    private var urlFragment = ""
    /**
     * Fallback ad id and job source that entryDeepLink uses when a clicked URL carries none of its
     * own.
     */
    private var adId = ""
    private var adSource = ""
    /**
     * Login state captured at creation. onResume compares it with the current state so that the
     * page reloads with member data after a login that happened elsewhere.
     */
    private var isLogin = false
    /**
     * Set once a transfer-address URL is seen and never reset. From then on, every deep-link
     * navigation also steps the WebView back one page.
     */
    private var isTransferAddress = false
    /**
     * MD5 of the device id without its first character, joined to the generated key. It is handed
     * to the JavaScript interface in getJavascriptInterface, so it must be computed before the
     * fragment asks for that interface.
     */
    private var credential = ""
    private val htmlApi: HtmlApi = HtmlApi()

    /**
     * Overwritten whenever goByUrl sees a URL that carries a login action. redirectSignIn104 reads
     * it to choose between the login and the link-login endpoint.
     */
    private var loginAction: LoginAction = LoginAction.LOGIN

    // DI
    @Inject
    lateinit var presenter: WebViewPresenter

    @Inject
    lateinit var knockUrl: KnockUrls

    @Inject
    lateinit var envDataStoreFactory: EnvDataStoreFactory

    /**
     * Receives the result of Google's consent screen and applies the same token check as the
     * no-resolution branch of requestGoogleLogin. Any throwable, including one from a cancelled or
     * empty result, is reported as an account error.
     */
    private val googleAuthorizationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            try {
                val authorizationResult =
                    Identity
                        .getAuthorizationClient(this@AdWebActivity)
                        .getAuthorizationResultFromIntent(result.data)
                        .also {
                            val token = it.accessToken
                            // A null or empty token counts as a failed authorization, so no
                            // sign-in request is posted.
                            if (token != null && token.isNotEmpty()) {
                                Timber.e("requestGoogleLogin accessToken received")
                                redirectSignIn104(
                                    OAuthLoginMethod.GOOGLE,
                                    token,
                                    mGoogleState
                                )
                            } else {
                                showSnackBarMsg(getString(R.string.login_fail_get_account_error))
                            }
                        }
            } catch (exception: Throwable) {
                Timber.e("%s%s", "requestGoogleLogin accessToken: ", exception.message)
                showSnackBarMsg(getString(R.string.login_fail_get_account_error))
            }
        }

    /**
     * Only a RESULT_OK result with a non-null intent reaches handleLineLoginResult. Any other
     * result is dropped without a message.
     */
    private val lineAuthorizationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val loginResult = LineLoginApi.getLoginResultFromIntent(data)
                    handleLineLoginResult(loginResult)
                }
            }
        }

    /**
     * This launcher is shared by goByUrl and the JavaScript interface. On success it either loads
     * the URL the login screen returned or reloads the current page with login data appended, and
     * a cancelled login changes nothing.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val loadUrl: String = result.data?.getStringExtra("BUNDLE_WEB_INTERFACE_LOGIN_SUCCESS_LOAD_URL") ?: ""
            if (loadUrl.isNotEmpty()) {
                // The login screen asked for a specific page, so the presenter loads that page
                // instead of reloading the current one.
                presenter.loadUrlWithData(loadUrl)
            } else {
                webView?.let {
                    // webView is the instance goByUrl stored when it met a login URL. If the login
                    // was started from the JavaScript interface before that happened, it is null
                    // and nothing reloads.
                    it.loadUrl(getUrlWithLoginData(it.url ?: ""))
                }
            }
        }
    }

    /**
     * The order matters: injection comes before any use of presenter or knockUrl, and every extra
     * is written before the fragment is created from intent.extras, because the fragment reads its
     * arguments at creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAdwebContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Snapshot compared in onResume.
        isLogin = UserManager.getInstance().isLogin
        val userComponent = component.newJobComponent()
        // presenter, knockUrl and envDataStoreFactory exist only after this call.
        userComponent.inject(this)
        presenter.setView(this)

        // Rewrites the launch intent in place, so the values added below become the fragment's
        // arguments.
        intent?.let {
            url = it.getStringExtra(ARGS_AD_URL).orEmpty()
            urlQuery = it.getStringExtra(ARGS_URL_QUERY).orEmpty()
            urlFragment = it.getStringExtra(ARGS_URL_FRAGMENT).orEmpty()
            adId = it.getStringExtra(ARGS_AD_ID).orEmpty()
            adSource = it.getStringExtra(ARGS_AD_SOURCE).orEmpty()

            val bundleClickURL = it.getStringExtra(ARGS_CLICK_URL).orEmpty()
            if (bundleClickURL.isNotEmpty()) {
                knockUrl.knock(bundleClickURL) // 通知點擊網址
            }

            // The same key goes both into the extras and into the credential hash, so the fragment
            // and the JavaScript interface work from one matching pair.
            val key = htmlApi.generateKey()
            Timber.i("%s > origin URL: %s", "AdWebActivity", url)
            val newAppDataUrl = getUrlWithLoginData(url)
            it.putExtra(ARGS_AD_URL, newAppDataUrl)
            // A signed-in user gets the hashed device id and a guest gets the plain one.
            // getUrlWithLoginData makes the same choice but reads the user from UserManager.
            val deviceId: String = if (this.user == null) {
                DeviceHelper.getDeviceId(applicationContext)
            } else {
                DeviceHelper.getHashDeviceId(applicationContext, this.user)
            }
            // Drops the first character, so an id of "abc123" becomes "bc123", and the credential
            // is md5 of "bc123" followed by the key.
            val strDeviceId = deviceId.substring(1)
            credential = HtmlApi.md5(strDeviceId + key)
            it.putExtra(ARGS_API_KEY, key)
            it.putExtra(ARGS_API_CREDENTIAL, credential)

            if (it.getBooleanExtra(ARGS_IS_HANDLE_BY_JS, false)) {
                it.putExtra(ARGS_AD_URL, newAppDataUrl)
            }

            // The getter rebuilds the list each time it is read, so it is read once here into a
            // local.
            val appHandleUrlArrayList = this.appHandleUrlArrayList

            if (appHandleUrlArrayList.isNotEmpty()) {
                it.putExtra(ARGS_APP_HANDLE_URL, appHandleUrlArrayList)
            }

            // The non-null assertion crashes if FragmentImpl returns no fragment for ADWEB.
            val fragment = FragmentImpl.getFragment(FragmentImpl.FragmentInModule.ADWEB, intent.extras)!!
            setLeftBtnClick(fragment)
            // Only a WebRuleContainer fragment sends navigations to goByUrl. Without this call,
            // none of the interception logic below runs.
            if (fragment is WebRuleContainer) {
                fragment.setNavigateActionByUrl(this@AdWebActivity)
            }

            FragmentUtil.replaceFragmentOnStack(
                supportFragmentManager,
                WEB_VIEW_TAG_NAME,
                R.id.id_frame_ad_webview,
                fragment
            )
        } ?: run {
            // With no launch intent there is nothing to show, so the view closes immediately.
            closeView(0)
        }

        // Registration is paired with unregister in onDestroy, which lets EVENT_BUS_CLOSE_WEB
        // reach this instance.
        EventBus.getDefault().register(this)

        adjustViewPadding()
    }

    /**
     * Reloads the page once when the user signed in while this screen was in the background.
     * isLogin flips only inside the API-domain check, so for other URLs the check runs again on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        if (!isLogin && UserManager.getInstance().isLogin) {
            if (Api.isApiDomain(url)) {
                val fragment = FragmentUtil.findFragmentByTag(supportFragmentManager, WEB_VIEW_TAG_NAME)
                if (fragment is AdWebFragment) {
                    // this.url may already end with "?" because getUrlWithLoginData stored it that
                    // way, so the reload builds on that form.
                    fragment.loadingUrl(getUrlWithLoginData(url), true)
                }
                isLogin = true
            }
        }
    }

    /**
     * Gives the fragment's left button the same exit that onBackPressed uses when there is no
     * history: if this is the only activity, MainActivity starts first so the task is not left
     * empty.
     */
    private fun setLeftBtnClick(fragment: Fragment?) {
        if (fragment is FragmentImpl.OnBackPressed) {
            fragment.setLeftBtnClickListener {
                if (ActivityInstanceManager.size <= 1) {
                    startActivity(MainActivity.getLaunchIntent(this))
                }
                finish()
            }
        }
    }

    /**
     * Pads the root by the system bars, the display cutout and the keyboard, so page content and
     * the input field stay visible. The close button's top padding is set in a post so it runs
     * after the current layout pass.
     */
    private fun adjustViewPadding() {
        _binding?.let { binding ->
            ViewCompat.setOnApplyWindowInsetsListener(binding.mainView) { v, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
                )
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)

                // update the close button
                v.post {
                    binding.idVideoCallReturn.apply {
                        setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
                    }
                }

                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            }
        }
    }

    /**
     * Lists every LoginAction regex, every OAuth URL pattern and the Facebook mobile login page,
     * which are the URLs goByUrl intercepts, so the fragment can recognise them as ones the app
     * handles.
     */
    private val appHandleUrlArrayList: ArrayList<String>
        get() {
            val result = ArrayList<String>()
            for (item in LoginAction.entries) {
                result.add(item.regex.pattern)
            }
            for (item in OAuthLoginMethod.entries) {
                result.add(item.oauthUrl)
            }
            result.add("https://m.facebook.com/login.php")
            return result
        }

    /**
     * There are three outcomes: with no history the activity exits (opening MainActivity first if
     * it is the only activity), a fragment that consumed the key stops here, and anything else
     * falls through to the default back handling.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = FragmentUtil.findFragmentByTag(supportFragmentManager, WEB_VIEW_TAG_NAME)
        fragment?.let {
            if (fragment is FragmentImpl.OnBackPressed) {
                if (!fragment.canGoBack()) {
                    if (ActivityInstanceManager.size <= 1) {
                        startActivity(MainActivity.getLaunchIntent(this))
                    }
                    finish()
                    return
                } else if (fragment.isBackPressed()) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        //  Facebook 登入需要
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        // callbackManager stays null until handleFacebookLogin creates it, and only then is the
        // Facebook result forwarded.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An empty URL is ignored. Missing ids fall back to the launch values, and the presenter's
     * callback loads the resulting URL through webRedirectUrl.
     */
    private fun entryDeepLink(
        url: String,
        adId: String?,
        adSource: String?
    ) {
        if (url.isNotEmpty()) {
            // For example, a URL without an adid query uses the adId that came with the launch
            // intent.
            val id = adId.takeIf { !it.isNullOrEmpty() } ?: this.adId
            val source = adSource.takeIf { !it.isNullOrEmpty() } ?: this.adSource
            presenter.setUrlParams(url, id, source) {
                webRedirectUrl(it)
            }
        }
    }

    /**
     * Returning true tells the WebView the app handled the URL, and false lets it load. Checks run
     * in order and the first match wins, so moving a branch changes which handler a URL reaches.
     */
    override fun goByUrl(
        webView: WebView,
        url: String,
        defaultValue: Boolean
    ): Boolean {
        // This runs before every other check, so a later OAuth callback uses the most recent
        // action even when this URL goes to a different branch.
        LoginAction.extractUrlLoginAction(url)?.let {  action ->
            loginAction = action
        }

        // Matches on the whole URL string against the remote-config list, loads the URL directly
        // and skips every later check.
        if (FirebaseRemoteConfigHelper.getWebViewBlackList().contains(url)) {
            webView.loadUrl(url)
            return false
        }

        // Transfer-address URLs load in place and set the flag that makes later deep links step
        // back.
        if (url.contains("http://www.jobsite.example/jb/service/ad/TransferAddress/TransferCount") ||
            presenter.isUrlMatchExtractPattern(url, "/jb/service/ad/TransferAddress")
        ) {
            isTransferAddress = true
            webView.loadUrl(url)
            return false
        } else if (url.startsWith("intent://")) {
            try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                startActivity(intent)
            } catch (e: Throwable) {
                Timber.e(e)
            }

            // If the WebView has no history and has drawn nothing, the screen would stay blank
            // after the external app opens, so the activity finishes.
            if (!webView.canGoBack() && webView.contentHeight == 0) {
                this.finish()
            }
            return true
        } else if (url.startsWith("m104://loginform") || envDataStoreFactory.isMatchLoginUrl(url)) {
            // 有需登入才能瀏覽的連結，請開啟會員中心登入
            this.webView = webView
            // A signed-in user loads the page normally. A guest is sent to LoginActivity, and the
            // WebView does not load the page.
            return if (UserManager.getInstance().lastUserEvent.user != null) {
                false
            } else {
                loginLauncher.launch(LoginActivity.getLaunchIntent(this))
                true
            }
        }

        // facebook login
        if (url.indexOf("https://m.facebook.com/login.php") != -1) {
            url.parserFacebookAppId().also {
                handleFacebookLogin(it)
            }
            return true
        } else if (isMatchOauthUrl(OAuthLoginMethod.FACEBOOK, url)) {
            mFacebookState = OAuthLoginMethod.getOauthState(url)
            return false
        } else if (isMatchOauthUrl(OAuthLoginMethod.LINE, url)) {
            mLineState = OAuthLoginMethod.getOauthState(url)
            requestLineLogin()
            return true
        } else if (isMatchOauthUrl(OAuthLoginMethod.GOOGLE, url)) {
            mGoogleState = OAuthLoginMethod.getOauthState(url)
            requestGoogleLogin()
            return true
        }

        // Both values are empty when the URL lacks them or is not hierarchical, and entryDeepLink
        // then falls back to the launch values.
        val urlJobSource = getQueryParameter(url, UrlQueryExtractKey.JOB_SOURCE)
        val urlAdId = getQueryParameter(url, UrlQueryExtractKey.AD_ID)

        // Four matchers share one handler, so the first one that matches sends the URL through the
        // presenter and the WebView does not load it.
        if (WebViewHelper.isMatchExtractUrl(url)) {
            handleDeepLinkAndNavigation(webView, url, urlAdId, urlJobSource)
            return true
        } else if (presenter.isUrlMatchExtractPattern(url)) {
            handleDeepLinkAndNavigation(webView, url, urlAdId, urlJobSource)
            return true
        } else if (presenter.isJobCaseUrl(url)) {
            handleDeepLinkAndNavigation(webView, url, urlAdId, urlJobSource)
            return true
        } else if (presenter.isCompanyCaseUrl(url)) {
            handleDeepLinkAndNavigation(webView, url, urlAdId, urlJobSource)
            return true
        }

        // Any other URL gets whatever the fragment suggested.
        return defaultValue
    }

    private fun handleDeepLinkAndNavigation(view: WebView, url: String, urlAdId: String?, urlJobSource: String?) {
        entryDeepLink(url, urlAdId, urlJobSource)
        // After a transfer-address page has been seen, the WebView also steps back one page, but
        // only if it has history.
        if (isTransferAddress && view.canGoBack()) {
            view.goBack()
        }
    }

    /**
     * Uri.getQueryParameter throws on opaque URIs such as "mailto:a@b", so those return "" before
     * the lookup, as do URLs that fail to parse.
     */
    private fun getQueryParameter(url: String, urlQueryExtractKey: UrlQueryExtractKey): String {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return ""
        if (!uri.isHierarchical) {
            return ""
        }
        return uri.getQueryParameter(urlQueryExtractKey.key).orEmpty()
    }

    enum class UrlQueryExtractKey(val key: String) {
        JOB_SOURCE("jobsource"),
        AD_ID("adid")
    }

    private fun getUrlWithLoginData(
        url: String,
    ): String {
        // Only valid domains get the device, app and member parameters appended
        return if (decodeDomain(url).isValidDomain()) {
            // Membership is decided from lastUserEvent, but the id_ck_n value is read from
            // this.user.
            val userInfo = UserManager.getInstance().lastUserEvent.user
            val currentAppVersion = DeviceHelper.getAppVersionName(applicationContext, "3.29.0")
            val targetDeviceId: String = if (userInfo == null) {
                DeviceHelper.getDeviceId(applicationContext)
            } else {
                DeviceHelper.getHashDeviceId(applicationContext, userInfo)
            }

            val tempUrl = if (url.contains("?")) {
                url // 目標網址已經包含query
            } else {
                "${url}?" // 目標網址還沒有query，要給一個問號
            }
            // Stores the URL, now ending in "?" where needed, back into the field that onResume
            // and transformFailure later use.
            this.url = tempUrl
            var result = tempUrl + "&device_id=" + targetDeviceId + // device_id 會員系統用
                "&app_version=" + currentAppVersion + "&device_type=1"
            if (urlQuery.isNotEmpty()) { // 將 urlQuery 還原拼回去
                try {
                    // If decoding fails, only the restored query is skipped. The device and app
                    // parameters are still returned.
                    result += "&" + String(Base64.decode(urlQuery, Base64.DEFAULT))
                } catch (e: Exception) {
                    Timber.e(e, "Failed to decode url query as Base64")
                }
            }
            if (userInfo != null) { // 會員要後端介接
                result += "&id_ck_n=" + this.user.idCkN
            }

            // The fragment goes on last so every added parameter stays before the "#".
            if (urlFragment.isNotEmpty()) {
                result += "#" + urlFragment
            }
            Timber.d("%s > jobsite target URL: %s", "AdWebActivity", result)
            result
        } else {
            // Other domains get no device or member data, only the restored query and fragment.
            var result = url
            if (urlQuery.isNotEmpty()) {
                try {
                    result = if (url.contains("?")) {
                        // 目標網址已經包含query
                        "${url}&" + String(Base64.decode(urlQuery, Base64.DEFAULT))
                    } else {
                        // 目標網址還沒有query時，後面接上串接詢問號
                        "${url}?" + String(Base64.decode(urlQuery, Base64.DEFAULT))
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Failed to decode url query as Base64")
                }
            }

            if (urlFragment.isNotEmpty()) {
                result += "#" + urlFragment
            }
            Timber.d("%s > target URL: %s", "AdWebActivity", result)
            result
        }
    }

    private fun decodeDomain(url: String): String {
        return try {
            var url2 = url
            url2 = URLDecoder.decode(url2, "UTF-8")
            url2
        } catch (e: UnsupportedEncodingException) {
            CrashLogUtil.log("Trying to decode and verify Url domain for AdWebActivity")
            CrashLogUtil.logException(e)
            url
        }
    }

    /**
     * True when the string starts with any entry of the remote-config list, and false when the
     * list is empty.
     */
    private fun String.isValidDomain(): Boolean {
        val validDomain = FirebaseRemoteConfigHelper.getWebViewValidDomain()
        validDomain.forEach {
            if (startsWith(it)) return true
        }
        return false
    }

    /**
     * Unregisters from EventBus, releases the presenter and the knock requests, and restores the
     * process-wide Facebook app id from resources, because handleFacebookLogin may have replaced
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter.viewDestroy()
        knockUrl.dispose()
        val appId = getString(R.string.facebook_app_id)
        FacebookSdk.setApplicationId(appId)
    }

    override fun transformSuccess(adModel: BaseAdModel) {
    }

    /**
     * For the "browser" action, the page URL is read from the url query parameter and opened in an
     * external browser, falling back to the home page when none parses. Any other action loads
     * this.url into the WebView unless the WebView already shows it.
     */
    override fun transformFailure(model: ErrorModel) {
        if ("browser" == model.action) {
            if (model.getActionParams().isNotEmpty()) {
                // runCatching on the next line covers a URI that has no readable query, so only
                // the fallback address is used.
                val uri = Uri.parse("${envDataStoreFactory.apiUrl}+${model.getActionParams()}")
                val url = runCatching { uri.getQueryParameter("url") }.getOrNull().orEmpty().ifEmpty {
                    // 解析不到網址時轉到首頁
                    "https://www.jobsite.example"
                }
                val baseActivity: Context = this
                baseActivity.openBrowser(url)
            }
        } else {
            supportFragmentManager.findFragmentById(R.id.id_frame_ad_webview)?.let {
                try {
                    val webView = it.view?.findViewById<WebView>(R.id.myAdWebView)
                    if (webView != null && !TextUtils.equals(webView.url, url)) {
                        webView.loadUrl(url)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    override fun transformError(throwable: Throwable) {
        // JSON and argument errors are reported as server errors, and every other throwable as a
        // connection error.
        val resId: Int = if (throwable is MalformedJsonException ||
            throwable is JsonParseException ||
            throwable is IllegalArgumentException
        ) {
            R.string.error_server
        } else {
            R.string.error_connection
        }
        showSnackBarMsg(getString(resId))
    }

    /**
     * Searches the fragment's whole view tree and loads the URL into the first WebView found. If
     * there is no fragment, view or WebView, nothing happens.
     */
    private fun loadWebViewUrl(haveOtherAppUrl: String) {
        supportFragmentManager.findFragmentById(R.id.id_frame_ad_webview)?.let {
            try {
                it.view?.let { pageView ->
                    findWebView(findAllViews(pageView))?.loadUrl(haveOtherAppUrl)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Uses the same lookup as loadWebViewUrl but sends a POST with the given body, which
     * redirectSignIn104 relies on to submit OAuth tokens.
     */
    private fun postWebViewUrl(url: String, args: ByteArray) {
        supportFragmentManager.findFragmentById(R.id.id_frame_ad_webview)?.let {
            try {
                it.view?.let { pageView ->
                    findWebView(findAllViews(pageView))?.postUrl(url, args)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Returns the descendants in pre-order, without the root. A root that is not a ViewGroup
     * yields an empty list.
     */
    private fun findAllViews(root: View?): List<View> { // 查找所有 Views
        val result = ArrayList<View>()
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val view = root.getChildAt(i)
                result.add(view)
                if (view is ViewGroup) {
                    result.addAll(findAllViews(view))
                }
            }
        }
        return result
    }

    /**
     * Because the list is in pre-order, the first WebView found is the one nearest the top of the
     * layout.
     */
    private fun findWebView(views: List<View>): WebView? {
        for (view in views) {
            if (view is WebView) {
                return view
            }
        }
        return null
    }

    /**
     * Empty URLs from the presenter are ignored.
     */
    override fun webRedirectUrl(url: String) {
        if (!TextUtils.isEmpty(url)) {
            loadWebViewUrl(url)
        }
    }

    override val context: Context
        get() = this

    override fun isRequireLogin(): Boolean {
        return false
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Confirming first dismisses it,
     * then records the shown-timestamp, and only then runs the caller's action.
     */
    override fun showJobReminderDialog(confirmClick: InvokeCallback) {
        val dialog = JobReminderDialog()
        dialog.showCancelButton(true)
        dialog.isCancelable = false
        dialog.setDialogEvent(object : JobReminderDialog.JobReminderDialogEvent {
            override fun click() {
                dialog.dismiss()
                SharedPreferenceHelper.setShowJobReminderDialogTimestamp(this@AdWebActivity)
                confirmClick.invoke()
            }
        })
        dialog.show(supportFragmentManager, "warningDialog")
    }

    /**
     * Returns the app_id query value, or the fallback string when the parameter is missing or
     * parsing throws.
     */
    private fun String.parserFacebookAppId(): String {
        // 取得 facebook app_id，可變影響登入
        return try {
            Uri.parse(this).getQueryParameter(KEY_APP_ID) ?: "YOUR_FACEBOOK_APP_ID"
        } catch (e: Exception) {
            e.printStackTrace()
            "YOUR_FACEBOOK_APP_ID"
        }
    }

    /**
     * =============================  Facebook Login ================================================
     */

    private fun handleFacebookLogin(appId: String?) {
        // Logging out first and creating a fresh CallbackManager mean each attempt starts clean
        // and replaces the callback of any earlier attempt. The app id is changed globally before
        // logIn, and onDestroy restores it.
        LoginManager.getInstance().logOut()
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Timber.d("fb callbackManager: onSuccess %s", result.toString())
                    // 先使用深連結開啟fb app登入頁面，用戶登入後使用原生 api 取回 token 在代為開啟 token 登入
                    val token = result.accessToken
                    // An expired token is dropped without a message, so no sign-in request is
                    // posted.
                    if (!token.isExpired) {
                        redirectSignIn104(
                            OAuthLoginMethod.FACEBOOK,
                            token.token,
                            mFacebookState
                        )
                    }
                }

                override fun onCancel() {
                    Timber.d("fb callbackManager: onCancel")
                }

                override fun onError(error: FacebookException) {
                    Timber.d("fb callbackManager: onError $error")
                }
            }
        )
        // With a null or empty id, the SDK keeps its current application id.
        if (appId != null && appId.isNotEmpty()) {
            FacebookSdk.setApplicationId(appId)
        }
        LoginManager.getInstance().logIn(this, listOf("email", "public_profile"))
    }

    /**
     * =============================  Google Login ==================================================
     */
    private fun requestGoogleLogin() {
        // Define and request Google authorization
        val requestedScopes: MutableList<Scope> = ArrayList()
        // profile 需要提供使用者基本的個人檔案資訊，包括姓名、電子郵件地址、個人檔案相片網址等。
        requestedScopes.add(Scope("profile"))

        // Asks only for the profile scope, and requestOfflineAccess ties the grant to the backend
        // server client id.
        val authorizationRequest = AuthorizationRequest.builder()
            .setRequestedScopes(requestedScopes)
            .requestOfflineAccess(envDataStoreFactory.googleBackendServerClientId)
            .build()

        // Credential state is cleared first, so the account chooser is not skipped by an earlier
        // sign-in. The Play Services task listeners then deliver results on the main thread, where
        // the snackbar and the launcher run.
        lifecycleScope.launch(Dispatchers.IO) {
            // 登出上次帳號
            val credentialManager = CredentialManager.create(this@AdWebActivity)
            credentialManager.clearCredentialState(ClearCredentialStateRequest())

            Identity.getAuthorizationClient(this@AdWebActivity)
                .authorize(authorizationRequest)
                .addOnSuccessListener { authorizationResult ->
                    if (authorizationResult.hasResolution()) {
                        Timber.e("requestGoogleLogin hasResolution")
                        // Access needs to be granted by the user
                        var pendingIntent = authorizationResult.pendingIntent
                        // When no pending intent comes back, nothing happens and no message is
                        // shown.
                        if (pendingIntent != null) {
                            try {
                                val intentSenderRequest =
                                    IntentSenderRequest.Builder(pendingIntent).build()
                                googleAuthorizationLauncher.launch(intentSenderRequest)
                            } catch (exception: IntentSender.SendIntentException) {
                                Timber.e("%s%s", "requestGoogleLogin SendIntentException: ", exception.message)
                                showSnackBarMsg(getString(R.string.login_fail_get_account_error))
                            }
                        }
                    } else {
                        // Access already granted, continue with user action
                        authorizationResult.also {
                            val token = it.accessToken
                            if (token != null && token.isNotEmpty()) {
                                Timber.e("requestGoogleLogin accessToken received")
                                redirectSignIn104(
                                    OAuthLoginMethod.GOOGLE,
                                    token,
                                    mGoogleState
                                )
                            } else {
                                showSnackBarMsg(getString(R.string.login_fail_get_account_error))
                            }
                        }
                    }
                }
                .addOnFailureListener {
                    Timber.e("%s%s", "requestGoogleLogin failure: ", it.message)
                    showSnackBarMsg(getString(R.string.login_fail_get_account_error))
                }
        }
    }

    /**
     * =============================  Line Login ====================================================
     */

    private fun requestLineLogin() {
        // Any throwable while building or launching the LINE intent is reported as an account
        // error instead of crashing.
        try {
            val loginIntent = LineLoginApi.getLoginIntent(
                this,
                envDataStoreFactory.lineChannelID,
                LineAuthenticationParams.Builder()
                    .scopes(
                        listOf(
                            com.linecorp.linesdk.Scope.PROFILE,
                            com.linecorp.linesdk.Scope.OPENID_CONNECT
                        )
                    )
                    .botPrompt(LineAuthenticationParams.BotPrompt.normal)
                    .build()
            )
            lineAuthorizationLauncher.launch(loginIntent)
        } catch (e: Throwable) {
            Timber.d("requestLineLogin error: %s", e.toString())
            showSnackBarMsg(getString(R.string.login_fail_get_account_error))
        }
    }

    /**
     * A successful result with no credential returns without a message. Cancel and every other
     * code show the same account error.
     */
    private fun handleLineLoginResult(loginResult: LineLoginResult) {
        when (loginResult.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                // Login successful
                val accessToken = loginResult.lineCredential ?: return
                redirectSignIn104(
                    OAuthLoginMethod.LINE,
                    accessToken.accessToken.tokenString,
                    mLineState
                )
            }

            LineApiResponseCode.CANCEL -> {
                // Login canceled by user
                Timber.d("line callback cancel")
                showSnackBarMsg(getString(R.string.login_fail_get_account_error))
            }

            else -> {
                // Login canceled due to other error
                Timber.d("line callback error:%s", loginResult.errorData.message)
                showSnackBarMsg(getString(R.string.login_fail_get_account_error))
            }
        }
    }

    /**
     * 重定向到登入網址
     *
     * @param token         oauth 登入 Facebook, Line, Google Token
     * @param state         oauth 登入 Facebook, Line, Google State
     */
    private fun redirectSignIn104(
        oAuthLoginMethod: OAuthLoginMethod,
        token: String,
        state: String
    ) {
        // LOGIN and REGISTER share the login endpoint, and both link actions share the link-login
        // endpoint. The when covers all four entries, so a new LoginAction entry will not compile
        // until it is mapped here.
        val subPath: String = when(this.loginAction) {
            LoginAction.LOGIN -> oAuthLoginMethod.loginApiSubPath
            LoginAction.REGISTER -> oAuthLoginMethod.loginApiSubPath
            LoginAction.LINK_LOGIN -> oAuthLoginMethod.linkLoginApiSubPath
            LoginAction.LINK_LOGIN_NEW -> oAuthLoginMethod.linkLoginApiSubPath
        }
        val actionUrl = String.format("%s%s", envDataStoreFactory.apiSign104DomainPath, subPath)
        var loginParams = ""
        try {
            // Builds a form-encoded body such as "token=abc&state=xyz". If encoding throws, the
            // body stays empty and is still posted.
            loginParams = "token=" + URLEncoder.encode(token, "UTF-8") +
                    "&state=" + URLEncoder.encode(state, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The POST goes through the WebView, so the server's response and any cookies it sets land
        // in the page session.
        postWebViewUrl(actionUrl, loginParams.toByteArray())
        Timber.w("WebView login url: \'%s\'", actionUrl)
    }

    /**
     * oauthUrl is compiled as a regular expression on every call, and find() accepts a match
     * anywhere in the URL, not only at its start.
     */
    private fun isMatchOauthUrl(
        oAuthLoginMethod: OAuthLoginMethod,
        url: String
    ): Boolean {
        if (url.isEmpty()) {
            return false
        }
        val pattern = Pattern.compile(oAuthLoginMethod.oauthUrl)
        val matcher = pattern.matcher(url)
        return matcher.find()
    }

    /**
     * Relies on binding, so it must not run before onCreate.
     */
    override fun showProgress() {
        binding.loadingView.root.visible()
    }

    override fun hideProgress() {
        binding.loadingView.root.gone()
    }

    /**
     * A new interface object is built on each call. It shares loginLauncher and the credential
     * from onCreate, and calls finish when the page asks to close.
     */
    override fun getJavascriptInterface(): WebViewJavascriptInterface {
        return ServerPageWebAppInterface(this, knockUrl, FirebaseAnalytics.getInstance(this), credential)
            .setJsName("android")
            .setLoginLauncher(loginLauncher)
            .closeViewCallback { finish() }
    }

    /**
     * Any String posted on the default bus arrives here on the main thread, and only
     * EVENT_BUS_CLOSE_WEB closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebViewCloseEvent(event: String) {
        if (event == EVENT_BUS_CLOSE_WEB) {
            finish()
        }
    }
}
