/*
 * Hosts a tab that embeds a child AdWebFragment showing a career page whose URL carries login
 * data, and rebuilds that child each time the user role event emits. The fragment registers itself
 * as the child's NavigateActionByUrl, so every URL the embedded page navigates to passes through
 * goByUrl. goByUrl checks the URL against a fixed order of rules: load it in place, fire an
 * intent, ask for login, resolve it through the ad-transform use case, or open another activity.
 * The webView field and the isTransferAddress flag carry state between goByUrl calls and the login
 * result callback.
 */
package com.m104.presentation.feature.webview.tab

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.app_core.view.ProgressStatus
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.data.WebViewHelper
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.databinding.ViewWebviewInTabBinding
import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.medicroom.activities.ResumeClinicAdWebViewActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.feature.webview.NavigateActionByUrl
import com.m104.presentation.feature.webview.adweb.AdWebFragment
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.DirectUseCaseManager
import com.m104.presentation.manager.GlobalEventManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.User
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.view.fragment.BaseTabFragment
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Lazily loaded tab whose view holds a child web fragment container and a loading overlay.
 */
class TabWebViewFragment : BaseTabFragment(), NavigateActionByUrl, ProgressStatus {
    /**
     * Nulled in onDestroyView; every accessor null-checks it, so progress and inset calls after
     * the view is gone do nothing.
     */
    private var _binding: ViewWebviewInTabBinding? = null

    @Inject
    lateinit var envDataStoreFactory: EnvDataStoreFactory

    /**
     * Set when a transfer-address URL is loaded in place; the next deep-link branch in goByUrl
     * uses it to step the WebView back past that page, then clears it.
     */
    private var isTransferAddress = false

    /**
     * Because this returns true, the view lifecycle overrides below defer to BaseTabFragment
     * instead of calling the lazy hooks themselves.
     */
    override fun isLazyLoadEnabled(): Boolean = true

    override fun onTabVisibleToUser(isVisible: Boolean) {
        super.onTabVisibleToUser(isVisible)
        if (isVisible) {
            // Only acts when a badge is currently held: it republishes a copy of it and stamps the
            // job-direction news timestamp in preferences.
            UserManager.getInstance().currentBadgeNotify?.copy()?.let {
                UserManager.getInstance().updateBadgeNotify(it)
                SharedPreferenceHelper.markJobDirectionNewsTagTimestamp(context)
            }
        }
    }

    @Inject
    lateinit var mAdJobHelper: AdJobHelper

    @Inject
    lateinit var mGetUrlTransformAdListUserCase: GetUrlTransformAdList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before any view callback, because the lazy view hooks and goByUrl
        // use the injected helpers.
        getComponent(MainActivityComponent::class.java).newUserComponent().inject(this)
    }

    override fun onDestroy() {
        // Disposing the use case stops pending ad lookups, so their observers no longer call into
        // a WebView after the fragment is gone.
        mGetUrlTransformAdListUserCase.dispose()
        super.onDestroy()
    }

    companion object {
        fun newInstance() = TabWebViewFragment()

        private const val WEB_VIEW_FRAGMENT_TAG = "WEB_VIEW_FRAGMENT_TAG"

        /**
         * Appended to the environment's mobile API base path to form the bridge endpoint compared
         * in isBridgePath.
         */
        private const val PATH_BRIDGE = "2.0/interconnect/bridge"

        private const val KEY_AD_ID = "adid"
        private const val KEY_JOB_SOURCE = "jobsource"
        private const val KEY_C_APP_ACTION = "cappAction"
        private const val KEY_ACTION = "action"

        private const val ACTION_OPEN_WINDOW = "openWindow"
        private const val ACTION_BROWSER = "browser"
    }

    private var webView: WebView? = null

    private var mUrl: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mUrl = arguments?.getString("url")

        return if (isLazyLoadEnabled) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            onCreateViewLazy(inflater, container, savedInstanceState)
        }
    }

    override fun onCreateViewLazy(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the base class or onCreateView places the returned root.
        _binding = ViewWebviewInTabBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isLazyLoadEnabled) {
            super.onViewCreated(view, savedInstanceState)
        } else {
            onViewCreatedLazy(view, savedInstanceState)
        }

        // Runs after either path so the binding already exists; adjustViewPadding returns early if
        // it does not.
        adjustViewPadding()
    }

    override fun onViewCreatedLazy(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription is registered as a view disposable, tying its lifetime to the view.
        addViewDisposable(
            GlobalEventManager.userRoleEvent.subscribe {
                // Each emission replaces the child web fragment, so the page reloads with the
                // current user's login data.
                fetchAdWebFragment()
            }
        )
    }

    private fun fetchAdWebFragment() {
        // Keys read by AdWebFragment: the career URL with login data, an empty title, no action
        // bar and the v2 flag.
        val bundle = bundleOf(
            "myAdFullUrl" to DirectUseCaseManager
                .getInstance()
                .getCareerUrlWithLoginData(requireContext()),
            "myAdTitle" to "",
            "show_action_bar" to false,
            "is_v2" to true
        )

        val fragment: Fragment = AdWebFragment.newInstance(bundle).apply {
            // Makes this fragment the URL callback, so the child's navigations reach goByUrl.
            setNavigateActionByUrl(this@TabWebViewFragment)
        }

        // Any earlier child under the tag is removed first. State-loss commits keep an event that
        // arrives after state is saved from throwing.
        childFragmentManager.findFragmentByTag(WEB_VIEW_FRAGMENT_TAG)?.let { fragmentToRemove ->
            childFragmentManager.beginTransaction()
                .remove(fragmentToRemove)
                .commitAllowingStateLoss()
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, WEB_VIEW_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        if (isLazyLoadEnabled) {
            super.onDestroyView()
        } else {
            onDestroyViewLazy()
        }
        // Drops view references so the binding and the captured WebView are not kept past the
        // view.
        _binding = null
        webView = null
    }

    private fun checkByMobileDomain(webUrl: String): Boolean {
        return checkByMobileDomain(webUrl, "")
    }

    /**
     * Returns false when the URL has no action parameter and no path is given. Otherwise the
     * remote-config regex plus the literal path is searched anywhere in the URL; for example, path
     * "/job/" tests regex + "/job/". A bad regex from config is logged and yields false.
     */
    private fun checkByMobileDomain(webUrl: String, path: String): Boolean {
        try {
            val parse = Uri.parse(webUrl)
            val actionParameter = parse.getQueryParameter(KEY_ACTION)
            if (actionParameter.isNullOrEmpty() && path.isEmpty()) {
                // null or nothing
            } else {
                val regex = FirebaseRemoteConfigHelper.getWebViewUseDeepLinkRegex()
                val pattern = Pattern.compile(regex + path)
                val matcher = pattern.matcher(webUrl)
                return matcher.find()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return false
    }

    /**
     * Null becomes an empty string; if decoding fails, the raw URL is returned after the crash
     * log.
     */
    private fun decodeDomain(url: String?): String {
        if (url == null) {
            return ""
        }
        try {
            return URLDecoder.decode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            CrashLogUtil.log("Trying to decode and verify Url domain for AdWebActivity")
            CrashLogUtil.logException(e)
        }
        return url
    }

    /**
     * Read from remote config on every access, so config changes apply to the next check.
     */
    private val webViewValidDomain: Array<String>
        get() = FirebaseRemoteConfigHelper.getWebViewValidDomain()

    /**
     * Prefix match: a URL counts as valid only if it starts with one of the configured domain
     * strings.
     */
    private fun isValidDomain(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val domains = webViewValidDomain
        for (domain in domains) {
            if (url.startsWith(domain)) {
                return true
            }
        }
        return false
    }

    /**
     * get url with login data
     *
     * @param url
     *
     * @return url
     */
    private fun getUrlWithLoginData(url: String?): String {
        // Returns an empty string when no activity or application context is attached. A URL
        // outside the valid domains comes back unchanged.
        var url = url
        var targetUrl = ""

        // decode domain
        val decodedUrl = decodeDomain(url)
        if (activity == null ||
            activity?.applicationContext == null
        ) {
            return targetUrl
        }

        // The domain check uses the decoded URL, but the parameters are appended to the raw URL.
        if (isValidDomain(decodedUrl)) {
            val user: User? = UserManager.getInstance().lastUserEvent.user

            val appVer: String =
                DeviceHelper.getAppVersionName(activity?.applicationContext, "3.29.0")
            // Anonymous users send the plain device id; logged-in users send an id hashed with
            // their user data.
            var device_id: String?
            if (user == null) {
                device_id = activity?.applicationContext?.let { DeviceHelper.getDeviceId(it) }
            } else {
                device_id = activity?.applicationContext?.let {
                    DeviceHelper.getHashDeviceId(
                        it,
                        user
                    )
                } // get device_id
            }
            if (url != null) {
                // Add all the login data after "?"
                targetUrl = (url + (if (url.contains("?")) "" else "?"))
                targetUrl += ("&device_id=" + device_id + "&app_version=" + appVer + "&device_type=1")
                Timber.d(
                    "%s > jobbank target URL: %s",
                    "AdWebActivity",
                    targetUrl
                )
                if (user != null) {
                    targetUrl += "&id_ck_n=" + user.idCkN
                }
            }
            return targetUrl
        } else if (url != null) {
            // if not valid domain return the url
            return url
        }
        return targetUrl
    }

    /**
     * An empty URL is ignored. Otherwise the URL, ad id and source are resolved through the
     * ad-transform use case. Any failure, error or empty ad list falls back to loading the URL in
     * the WebView.
     */
    private fun entryDeepLink(url: String, adId: String?, adSource: String?, webView: WebView) {
        if (TextUtils.isEmpty(url).not()) {
            val userEvent = UserManager.getInstance().lastUserEvent

            var user = userEvent.user
            val params = GetUrlTransformAdList.Params()
                .url(url)
                .adID(adId ?: "")
                .adSource(adSource ?: "")
                .forUser(user)

            mGetUrlTransformAdListUserCase.execute(
                object : ErrorHandleDisposableObserver<GetAdListResult>() {
                    override fun onNext(getAdListResult: GetAdListResult) {
                        super.onNext(getAdListResult)
                        if (!getAdListResult.isSuccessful) {
                            webView.loadUrl(url)
                            return
                        }
                        if (getAdListResult.payload?.adList.isNullOrEmpty()) {
                            webView.loadUrl(url)
                            return
                        }

                        getAdListResult.payload?.let { data ->
                            val adList = data.adList
                            if (adList.isNotEmpty()) {
                                // Only the first ad is clicked. The URL is loaded afterwards only
                                // if the helper reports a BY_PASS action; other actions are left
                                // to the helper.
                                val ad = adList[0]
                                mAdJobHelper.adClick(ad) {
                                    if (it.action == BaseAdModelActionType.BY_PASS) {
                                        webView.loadUrl(url)
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        webView.loadUrl(url)
                    }

                    override fun onComplete() {}
                },
                params
            )
        }
    }

    /**
     * The branches are tried in order and the first match wins. The result is defaultValue unless
     * a branch overrides it.
     */
    override fun goByUrl(
        webView: WebView,
        url: String,
        defaultValue: Boolean
    ): Boolean {
        var defaultSendRefers = defaultValue
        // Transfer-address URLs, matched either by the fixed URL or by the regex with the transfer
        // path, load in place and return false. The flag records this for the next deep link.
        if (url.contains("http://www.jobbank.example/jb/service/ad/TransferAddress/TransferCount") || checkByMobileDomain(
                url,
                "/jb/service/ad/TransferAddress"
            )
        ) {
            // if navigate action
            isTransferAddress = true

            webView.loadUrl(url)
            defaultSendRefers = false
        } else if (url.startsWith("intent://")) {
            try {
                // Clearing the component and selector, and adding the browsable category, leaves
                // only the parsed action and data to pick the target. Parse or launch failures are
                // printed and the method still returns true.
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            defaultSendRefers = true
        } else if (url.startsWith("m104://loginform") || envDataStoreFactory.isMatchLoginUrl(url)) {
            // Kept so loginLauncher's result can reload this WebView. A logged-in user gets false;
            // otherwise login is launched and true is returned.
            this.webView = webView
            if (UserManager.getInstance().lastUserEvent.user == null) {
                loginLauncher.launch(LoginActivity.getLaunchIntent(requireContext()))
                defaultSendRefers = true
            } else {
                defaultSendRefers = false
            }
        } else {
            val jobSource = getQueryParameterJobSource(url)
            val adId = getQueryParameterAdId(url)
            // The four deep-link checks (extract URL, action regex, /job/, /company/) all exclude
            // openWindow URLs. Each one hands off to entryDeepLink and steps back over a preceding
            // transfer page.
            defaultSendRefers = if (WebViewHelper.isMatchExtractUrl(url) &&
                !isActionOpenWindow(
                    url
                )
            ) {
                entryDeepLink(url, adId, jobSource, webView)
                if (isTransferAddress && webView.canGoBack()) {
                    webView.goBack()
                }
                isTransferAddress = false
                true
            } else if (checkByMobileDomain(url) && !isActionOpenWindow(url)) {
                entryDeepLink(url, adId, jobSource, webView)
                if (isTransferAddress && webView.canGoBack()) {
                    webView.goBack()
                }
                isTransferAddress = false
                true
            } else if (checkByMobileDomain(
                    url,
                    "/job/"
                ) && !isActionOpenWindow(url)
            ) {
                entryDeepLink(url, adId, jobSource, webView)
                if (isTransferAddress && webView.canGoBack()) {
                    webView.goBack()
                }
                isTransferAddress = false
                true
            } else if (checkByMobileDomain(
                    url,
                    "/company/"
                ) && !isActionOpenWindow(url)
            ) {
                entryDeepLink(url, adId, jobSource, webView)
                if (isTransferAddress && webView.canGoBack()) {
                    webView.goBack()
                }
                isTransferAddress = false
                true
            } else if (SpecialRegularForTabWebviewHelper.isTriggerResumeClinic(url)) {
                activity?.let {
                    toResumeConsultant(it, url)
                }
                true
            } else if (isBridgePath(url) && isActionBrowser(url)) {
                entryDeepLink(url, adId, jobSource, webView)
                true
            } else if (isBridgePath(url)) {
                val launchIntent = AdWebActivity.getLaunchIntent(
                    requireContext(),
                    url
                )
                activity?.startActivity(
                    launchIntent
                )
                true
            } else if (isActionOpenWindow(url)) {
                val parsedUri = Uri.parse(url)
                val builder: Uri.Builder = parsedUri.buildUpon()
                builder.clearQuery()
                val params = parsedUri.queryParameterNames
                val targetQueryNames = (params - setOf(KEY_ACTION, KEY_C_APP_ACTION))
                for (name in targetQueryNames) {
                    val nameParams = parsedUri.getQueryParameters(name)
                    for (value in nameParams) {
                        builder.appendQueryParameter(name, value)
                    }
                }
                val windowUrl = builder.build().toString()
                val launchIntent = AdWebActivity.getLaunchIntent(
                    requireContext(),
                    windowUrl
                )
                activity?.startActivity(launchIntent)
                true
            } else {
                defaultSendRefers
            }
        }
        return defaultSendRefers
    }

    private fun isBridgePath(url: String): Boolean {
        val urlWithCappActionBridge = runCatching {
            Uri.parse(url)
        }.getOrNull()
        if (urlWithCappActionBridge == null) {
            return false
        }

        val mobileApiBasePath = AppEnvServiceProvider.getAppEnv()?.let { appEnv ->
            appEnv.configuration?.mobileApiBasePath
        } ?: ""
        val comparableBridgePath = String.format(
            "%s%s",
            mobileApiBasePath,
            PATH_BRIDGE
        )
        val currentPath = String.format(
            "%s://%s%s",
            urlWithCappActionBridge.scheme,
            urlWithCappActionBridge.host,
            urlWithCappActionBridge.path
        )

        return comparableBridgePath == currentPath
    }

    /**
     * cappAction takes precedence: if it is present with any other value, action is not consulted.
     * So "cappAction=browser&action=openWindow" gives false.
     */
    private fun isActionOpenWindow(url: String): Boolean {
        val urlWithCappActionBridge = runCatching {
            Uri.parse(url)
        }.getOrNull() ?: return false

        return if (urlWithCappActionBridge.queryParameterNames.contains(KEY_C_APP_ACTION)) {
            urlWithCappActionBridge.getQueryParameter(KEY_C_APP_ACTION) == ACTION_OPEN_WINDOW
        } else if (urlWithCappActionBridge.queryParameterNames.contains(KEY_ACTION)) {
            urlWithCappActionBridge.getQueryParameter(KEY_ACTION) == ACTION_OPEN_WINDOW
        } else {
            false
        }
    }

    /**
     * Same precedence as isActionOpenWindow, checking for the browser value instead.
     */
    private fun isActionBrowser(url: String): Boolean {
        val urlWithCappActionBridge = runCatching {
            Uri.parse(url)
        }.getOrNull() ?: return false

        return if (urlWithCappActionBridge.queryParameterNames.contains(KEY_C_APP_ACTION)) {
            urlWithCappActionBridge.getQueryParameter(KEY_C_APP_ACTION) == ACTION_BROWSER
        } else if (urlWithCappActionBridge.queryParameterNames.contains(KEY_ACTION)) {
            urlWithCappActionBridge.getQueryParameter(KEY_ACTION) == ACTION_BROWSER
        } else {
            false
        }
    }

    /**
     * A missing parameter or an unparsable URL gives an empty string.
     */
    private fun getQueryParameterJobSource(url: String): String {
        val parsedUrl = runCatching {
            Uri.parse(url)
        }.getOrNull() ?: return ""

        return parsedUrl.getQueryParameter(KEY_JOB_SOURCE) ?: ""
    }

    private fun getQueryParameterAdId(url: String): String {
        val parsedUrl = runCatching {
            Uri.parse(url)
        }.getOrNull() ?: return ""

        return parsedUrl.getQueryParameter(KEY_AD_ID) ?: ""
    }

    private fun toResumeConsultant(activity: Activity, url: String) {
        val resumeClinicIntent = getResumeClinicIntent(activity, url)

        // Logged-out users get the login screen, launched with the clinic intent passed along.
        if (UserManager.getInstance().lastUserEvent.isLogin) {
            activity.startActivity(resumeClinicIntent)
        } else {
            activity.startActivity(LoginActivity.getLaunchIntent(activity, resumeClinicIntent))
        }
    }

    private fun getResumeClinicIntent(
        activity: Activity,
        url: String,
    ): Intent {
        return ResumeClinicAdWebViewActivity.launchIntent(
            activity,
            url,
            true,
        )
    }

    /**
     * Both progress methods are no-ops once the binding is cleared.
     */
    override fun showProgress() {
        _binding?.let {
            it.loadingView.root.visible()
        }
    }

    override fun hideProgress() {
        _binding?.let {
            it.loadingView.root.gone()
        }
    }

    private fun adjustViewPadding() {
        val viewBinding = _binding ?: return
        val root = viewBinding.root

        // Only the top padding of rootContainer follows the combined system-bar, cutout and IME
        // inset. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val systemBarInset: Insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            val rootContainer = viewBinding.rootContainer
            rootContainer.updatePadding(top = systemBarInset.top)

            windowInsets
        }
    }

    /**
     * Registered in a property initializer so registration happens during construction, as the
     * result API requires. On RESULT_OK, the WebView saved by goByUrl reloads its current URL with
     * login data; if the view was destroyed in between, nothing happens.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loginResult: ActivityResult ->
            if (loginResult.resultCode == Activity.RESULT_OK) {
                webView?.let { webView ->
                    val originalUrl = webView.url ?: ""
                    webView.loadUrl(getUrlWithLoginData(originalUrl))
                }
            }
        }
}
