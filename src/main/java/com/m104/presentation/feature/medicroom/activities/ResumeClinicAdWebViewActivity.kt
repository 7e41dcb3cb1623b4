/*
 * Hosts the resume-clinic web page and augments the URLs it is handed before the page loads. When
 * a new intent arrives, its URL is checked against a remote-config domain allowlist. Allowed URLs
 * get device, version and login parameters plus a Base64-decoded query, while other URLs get only
 * the decoded query. Back presses, JavaScript calls and login-gated URLs go through the injected
 * presenter. A login round-trip reloads the page through the use case. Between onResume and
 * onPause, a shared named timer drives the video-call banner.
 */
package com.m104.presentation.feature.medicroom.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.play.core.splitcompat.SplitCompat
import com.m104.presentation.R
import com.m104.presentation.app_core.view.WebViewJavascriptInterface
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.medicroom.mvp.presenters.ClinicPresenter
import com.m104.presentation.feature.medicroom.mvp.presenters.ClinicPresenterImpl
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.rx.RxTimerManager
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.util.utilities.TimeUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements LoadingUrlByUseCase so the presenter's JavaScript interface can ask this activity to
 * run a login flow for a URL.
 */
class ResumeClinicAdWebViewActivity : AdWebActivity(),
    ClinicPresenter.LoadingUrlByUseCase {

    @Inject
    lateinit var mGetUrlWithLoginDataUseCase: GetUrlWithLoginData

    @Inject
    lateinit var mPresenter: ClinicPresenterImpl

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Registered when the field is initialised, as registerForActivityResult requires before the
     * activity starts. On RESULT_OK it reads the URL back from the same extra key used in
     * goByUseCase. Any other result code does nothing.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val htmlUrl = result.data?.getStringExtra(BUNDLE_LOGIN_DATA_URL) ?: ""
            loadingUrlByUseCase(htmlUrl)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The presenter gets first refusal on back presses; when it returns true, the default back
        // handling is skipped.
        val matersFragment = supportFragmentManager.findFragmentById(R.id.id_frame_ad_webview)
        if (matersFragment != null && mPresenter.onBackPressed(
                matersFragment
            )
        ) {
            return
        }
        super.onBackPressed()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Installs split-compat resources for this activity once its base context is attached.
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the lateinit fields are already set while
        // the base class's creation runs.
        initializeInjector()
        component.newResumeClinicComponent()
            .inject(this)
        super.onCreate(savedInstanceState)
        WebView.setWebContentsDebuggingEnabled(false)
        mPresenter.onCreate(this)
    }

    /**
     * Injects the application-level fields ahead of super.onCreate, which injects them again.
     */
    private fun initializeInjector() {
        applicationComponent.inject(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing URL becomes an empty string, and an empty string matches no allowlist entry.
        // The url_query extra is expected to be Base64.
        val rawUrl: String = intent.getStringExtra(ARGS_MY_AD_FULL_URL) ?: ""
        val urlQuery = intent.getStringExtra("url_query")
        val url = appendLoginData(rawUrl, urlQuery ?: "")
        // The augmented URL replaces the original extra, so the presenter reads the final load
        // path from the intent.
        intent.putExtra(ARGS_MY_AD_FULL_URL, url)
        val fragment = supportFragmentManager.findFragmentById(R.id.id_frame_ad_webview)
        if (fragment != null) {
            mPresenter.onNewIntent(fragment, intent)
        }
    }

    /**
     * 1. Domain in the remote-config allowlist:
     *    append device_id, app_version, device_type, the decoded url_query
     *    and, for a logged-in user, id_ck_n.
     * 2. Any other domain:
     *    append only the decoded url_query.
     */
    private fun appendLoginData(
        rawUrl: String?,
        urlQuery: String?,
    ): String? {
        // Both the decoded and the raw form are checked. When decoding changes the URL, the raw
        // string must itself match the allowlist too.
        val decodedUrl = decodeDomain(rawUrl)
        val isAccount = isValidDomain(decodedUrl) && (rawUrl == decodedUrl || isValidDomain(rawUrl))

        if (isAccount) {
            val outUrl = rawUrl ?: ""
            val user = UserManager.getInstance().lastUserEvent.user
            val version = DeviceHelper.getAppVersionName(
                applicationContext,
                "3.29.0",
            )
            val deviceId = if (user == null) {
                DeviceHelper.getDeviceId(applicationContext)
            } else {
                DeviceHelper.getHashDeviceId(applicationContext, user)
            }
            val loginUrl = if (outUrl.contains("?")) "$outUrl" else "$outUrl?"
            val writeUrl = "$loginUrl&device_id=$deviceId&app_version=$version&device_type=1"
            Timber.d("loginUrl: %s", writeUrl)

            var finalWriteUrl = writeUrl
            // If the query is not valid Base64, the error is logged and the URL keeps its device
            // parameters without the query.
            if (!TextUtils.isEmpty(urlQuery)) {
                try {
                    val xBase64Bytes = Base64.decode(urlQuery, Base64.DEFAULT)
                    finalWriteUrl = "$writeUrl&${String(xBase64Bytes, Charsets.UTF_8)}"
                } catch (e: Exception) {
                    Timber.e(e, "Failed to decode url query as Base64")
                }
            }

            if (user != null) {
                // id_ck_n is appended last and only for a logged-in user, after the decoded query.
                finalWriteUrl += "&id_ck_n=${user.idCkN}"
            }

            Timber.d("%s > mUrl(actual load path):%s", "AdWebActivity", finalWriteUrl)
            return finalWriteUrl
        } else {
            // Append url_query even without login data.
            if (!TextUtils.isEmpty(urlQuery)) {
                try {
                    // The separator depends on whether the raw URL already carries a query. If
                    // decoding fails, execution falls through to return the URL unchanged.
                    return if (rawUrl?.contains("?") == true) {
                        val bytes = Base64.decode(urlQuery, Base64.DEFAULT)
                        "$rawUrl&${String(bytes, Charsets.UTF_8)}"
                    } else {
                        val bytes = Base64.decode(urlQuery, Base64.DEFAULT)
                        "${rawUrl}?${String(bytes, Charsets.UTF_8)}"
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Failed to decode url query as Base64")
                }
            }
            return rawUrl
        }
    }

    /**
     * Returns "" for null. If UTF-8 decoding throws UnsupportedEncodingException, the undecoded
     * URL is returned instead.
     */
    private fun decodeDomain(url: String?): String {
        if (url == null) {
            return ""
        }
        var domain = url
        return try {
            domain = URLDecoder.decode(url, "UTF-8")
            domain
        } catch (e: UnsupportedEncodingException) {
            CrashLogUtil.log("Trying to decode and verify Url domain for AdWebActivity")
            CrashLogUtil.logException(e)
            domain
        }
    }

    private fun isValidDomain(url: String?): Boolean {
        if (url == null) {
            return false
        }
        val validDomain: Array<String> = FirebaseRemoteConfigHelper.getWebViewValidDomain()
        for (domain in validDomain) {
            // Empty entries are skipped because an empty prefix would match every URL.
            if (domain.isNotEmpty() && url.startsWith(domain) && endsAtBoundary(url, domain)) {
                return true
            }
        }
        return false
    }

    private fun endsAtBoundary(url: String, prefix: String): Boolean {
        if (url.length == prefix.length || prefix.endsWith("/")) {
            return true
        }
        return url[prefix.length] in "/?#"
    }

    override fun onResume() {
        super.onResume()
        // Re-binds the presenter to the current fragment on every resume, since the fragment may
        // have been recreated.
        mPresenter.setBasicFunc(
            supportFragmentManager.findFragmentById(R.id.id_frame_ad_webview)
        )
        setViewStatus()
        // Subscriptions made here are cleared in onPause, so the banner is updated only while the
        // activity is in the foreground.
        registerRxTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.cleanup()
        mPresenter.onDestroy(supportFragmentManager.findFragmentById(R.id.id_frame_ad_webview))
        RxTimerManager.removeTimer(COUNTER_RESUME_CONSULTANT)
    }

    private fun setViewStatus() {
        checkHasCall(mPresenter.showVideoIndicator())
        findViewById<View>(R.id.id_relative_video).setOnClickListener(View.OnClickListener {
            mPresenter.showVideo()
        })
    }

    override fun getJavascriptInterface(): WebViewJavascriptInterface {
        // The presenter is given this activity as its login callback before the interface is
        // handed to the web view.
        mPresenter.setLoadingUrlByUseCase(this)
        return mPresenter.javascriptInterface
    }

    override fun goByUseCase(url: String?) {
        // The target URL travels in the login intent and is read back from the result in
        // loginLauncher.
        val intent = LoginActivity.getLaunchIntent(this)
        intent.putExtra(BUNDLE_LOGIN_DATA_URL, url ?: "")
        loginLauncher.launch(intent)
    }

    override fun onPause() {
        super.onPause()
        releaseRxTimer()
    }

    private fun registerRxTimer() {
        val timer = RxTimerManager.getTimer(COUNTER_RESUME_CONSULTANT)
        // doOnSubscribe pushes the timer's current counter at once, so the banner shows the
        // remaining time before the next tick. If no timer is registered under the name, nothing
        // is subscribed.
        timer?.timeEvent
            ?.doOnSubscribe {
                handleCallView(timer.timeCounter)
            }?.subscribe { time -> handleCallView(time) }
            .let { addCompositeDisposable(it) }

        // When the timer ends, the video-call layout is hidden.
        RxTimerManager.getTimer(COUNTER_RESUME_CONSULTANT)?.timeEndEvent
            ?.subscribe { checkHasCall(false) }
            .let { addCompositeDisposable(it) }
    }

    private fun addCompositeDisposable(disposable: Disposable?) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable)
        }
    }

    private fun releaseRxTimer() {
        // clear() disposes the current subscriptions but leaves the composite usable for the next
        // onResume.
        mCompositeDisposable.clear()
    }

    private fun handleCallView(currentTime: Long?) {
        runOnUiThread {
            val txtVideoCallReturn: TextView? = findViewById(R.id.id_video_call_return)
            // A null tick leaves the text unchanged. Zero shows the plain label, and any other
            // value appends the formatted time to it.
            if (currentTime == null) {
                return@runOnUiThread
            }
            if (0L == currentTime) {
                txtVideoCallReturn?.text = getString(R.string.txt_back_to_phone)
            } else {
                txtVideoCallReturn?.text = getString(R.string.txt_back_to_phone) +
                        TimeUtil.formatTransTimer(currentTime)
            }
        }
    }

    private fun checkHasCall(hasCall: Boolean) {
        runOnUiThread {
            val layoutVideo = findViewById<View>(R.id.id_relative_video)
            if (hasCall) {
                layoutVideo.visibility = View.VISIBLE
            } else {
                layoutVideo.visibility = View.GONE
            }
        }
    }

    private fun loadingUrlByUseCase(url: String?) {
        val params = GetUrlWithLoginData.Params(UserManager.getInstance().lastUserEvent.user, url ?: "")
        // Completion is ignored and errors go to the base observer. A result without a payload
        // causes no redirect.
        mGetUrlWithLoginDataUseCase.execute(object : ErrorHandleDisposableObserver<HtmlDataResult>() {
            override fun onNext(htmlDataResult: HtmlDataResult) {
                super.onNext(htmlDataResult)
                if (htmlDataResult.payload != null) {
                    webRedirectUrl(htmlDataResult.payload.url)
                }
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, params)
    }

    companion object {
        private const val BUNDLE_LOGIN_DATA_URL = "BUNDLE_LOGIN_DATA_URL"

        private const val ARGS_ONLY_REFRESH_FUNCTION = "ARGS_ONLY_REFRESH_FUNCTION"

        private const val ARGS_MY_AD_FULL_URL = "myAdFullUrl"

        private const val COUNTER_RESUME_CONSULTANT = "com.m104.resume_consultant"

        @JvmStatic
        fun launchIntent(context: Context, link: String, isOnlyRefreshFunc: Boolean = true): Intent {
            val bundle = Bundle()
            bundle.putString(ARGS_MY_AD_FULL_URL, link)
            bundle.putBoolean(ARGS_ONLY_REFRESH_FUNCTION, isOnlyRefreshFunc)
            return Intent(context, ResumeClinicAdWebViewActivity::class.java)
                .putExtras(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
