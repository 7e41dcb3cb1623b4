/*
 * Turns a URL into an ad model through GetUrlTransformAdList, fetches a URL bound to the login
 * through GetUrlWithLoginData, and classifies URLs as job or company pages. Both use cases build
 * their params from UserManager's last user event and report back asynchronously to mView. setView
 * sets mView and viewDestroy clears it, so setView must come before a request or its result is
 * dropped. URL classification combines a regex from FirebaseRemoteConfigHelper with a fixed count
 * of path segments.
 */
package com.m104.presentation.feature.webview

import android.net.Uri

import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.AdJobHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper

import java.util.regex.Pattern

import javax.inject.Inject

import timber.log.Timber

class WebViewPresenter @Inject constructor(private val mAdJobHelper: AdJobHelper,
                                           private val mGetUrlTransformAdListUserCase: GetUrlTransformAdList,
                                           private val mGetUrlWithLoginDataUseCase: GetUrlWithLoginData): WebViewContract.Presenter{

    /**
     * Nullable, so every callback goes through mView?. Results that arrive before setView or after
     * viewDestroy are silently ignored.
     */
    private var mView: WebViewContract.View? = null

    companion object {
        // extract params
        private const val KEY_ACTION = "action"
        // extract company
        private const val URL_COMPANY_PATH = "/company/"
        // extract job
        private const val URL_JOB_PATH = "/job/"

        /**
         * Job and company URLs must have exactly two path segments; for example, a path of
         * /job/123 gives [job, 123].
         */
        private const val URL_PATH_COUNT = 2
    }

    override fun viewReady() {
    }

    override fun viewDestroy() {
        // Clearing the reference keeps late use-case callbacks from reaching a destroyed view.
        mView = null
    }

    /**
     * Disposes the ad-list use case that setUrlParams starts and the login-data use case that
     * loadUrlWithData starts.
     */
    override fun cleanup() {
        mGetUrlTransformAdListUserCase.dispose()
        mGetUrlWithLoginDataUseCase.dispose()
    }

    override fun setView(view: WebViewContract.View) {
        mView = view
    }

    /**
     * Looks up the ad for url and reports it to the view. An unsuccessful result calls
     * transformFailure and a stream error calls transformError. A successful result with a null
     * payload or an empty ad list does nothing. Otherwise the first ad is shown and its click is
     * recorded through mAdJobHelper.
     */
    override fun setUrlParams(url: String, adID:String, adJobSource: String, redirectUrlCallback: (url: String) -> Unit) {
        val lastUserEvent = UserManager.getInstance().lastUserEvent

        val params = GetUrlTransformAdList.Params()
            .url(url)
            .adID(adID)
            .adSource(adJobSource)
            .forUser(lastUserEvent.user)

        mGetUrlTransformAdListUserCase.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(getAdListResult: GetAdListResult) {
                super.onNext(getAdListResult)
                // query successful.
                mView?.let { view ->
                    if (getAdListResult.isSuccessful) {
                        // query payload success.
                        val payload = getAdListResult.payload
                        if (payload != null) {
                            val adList = payload.adList
                            if (adList.isNotEmpty()) {
                                // Only the first ad in the list is used; any others are ignored.
                                val adModel = adList[0]
                                when(adModel.action) {
                                    BaseAdModelActionType.APPLY_JOB -> {
                                        // For APPLY_JOB ads, the reminder preference decides
                                        // whether to ask first. Other actions fall through to the
                                        // direct path below.
                                        if (SharedPreferenceHelper.isShowJobReminderDialog(view.context)) {
                                            // The confirm handler shows the ad and records the
                                            // click itself, but without the completion lambda, so
                                            // redirectUrlCallback is never called on this path.
                                            view.showJobReminderDialog( InvokeCallback {
                                                    // has confirm dialog should open job web, if need toast, can do it at the worlds.
                                                    view.transformSuccess(adModel)
                                                    mAdJobHelper.adClick(adModel)
                                            } )
                                            // Returning here skips the direct transformSuccess
                                            // below; if the user never confirms, the view gets no
                                            // result.
                                            return
                                        }
                                    }
                                    else -> {}
                                }
                                mView?.transformSuccess(adModel)

                                // The model passed to the lambda is checked again. Only BY_PASS
                                // triggers redirectUrlCallback, and it receives the url originally
                                // given to setUrlParams, not a URL taken from the ad.
                                mAdJobHelper.adClick(adModel) { adModel ->
                                    when(adModel.action) {
                                        BaseAdModelActionType.BY_PASS -> {
                                            redirectUrlCallback(url)
                                        }
                                        else -> {}
                                    }
                                }
                                return
                            }
                        }
                    } else {
                        // query failure.
                        mView?.transformFailure(getAdListResult.error)
                    }
                }
            }

            // Stream errors go to transformError. Unsuccessful results instead go to
            // transformFailure with the result's error model.
            override fun onError(e: Throwable) {
                mView?.transformError(e)
            }

            override fun onComplete() {

            }
        }, params)
    }

    /**
     * Asks GetUrlWithLoginData for the last user's version of url. When the result carries a
     * payload, payload.url goes to webRedirectUrl; a null payload or an error leaves the view
     * untouched.
     */
    override fun loadUrlWithData(url: String) {
        val lastUserEvent = UserManager.getInstance().lastUserEvent
        val params = GetUrlWithLoginData.Params(lastUserEvent.user, url)

        mGetUrlWithLoginDataUseCase.execute(object : ErrorHandleDisposableObserver<HtmlDataResult>() {
            override fun onNext(htmlDataResult: HtmlDataResult) {
                super.onNext(htmlDataResult)

                // query successful.
                mView?.let {
                    // query payload success.
                    val payload = htmlDataResult.payload
                    if (payload != null) {
                        mView?.webRedirectUrl(payload.url)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let {
                }
            }

            override fun onComplete() {

            }
        }, params)
    }

    /**
     * Matches url against the remote-config regex with path appended; for example, path "/job/"
     * gives the regex followed by /job/. The check runs only when url has a non-empty action query
     * parameter or path is non-empty. With the default empty path and no action, it returns false.
     */
    fun isUrlMatchExtractPattern(url: String, path: String = ""): Boolean {
        return try {
            val action = Uri.parse(url).getQueryParameter(KEY_ACTION)
            if ((action?.length?:0) > 0 || path.isNotEmpty()) {
                val pattern = FirebaseRemoteConfigHelper.getWebViewUseDeepLinkRegex().plus(path)
                // find() succeeds on a match anywhere in url, not only on a match of the whole
                // string.
                Pattern.compile(pattern).matcher(url).find()
            } else {
                false
            }
        } catch (e: Throwable) {
            Timber.e(e)
            false
        }
    }

    /**
     * True for a URL that matches the regex plus /job/ and has exactly two path segments. For
     * example, a path of /job/123 passes, while /job/123/apply fails the segment count.
     */
    override fun isJobCaseUrl(url: String): Boolean {
        return this.isUrlMatchExtractPattern(url = url, path = URL_JOB_PATH) && this.isUrlPathSegmentsMatchSize(url)
    }

    /**
     * Same test as isJobCaseUrl, with /company/ as the appended path.
     */
    override fun isCompanyCaseUrl(url: String): Boolean {
        return this.isUrlMatchExtractPattern(url = url, path = URL_COMPANY_PATH) && this.isUrlPathSegmentsMatchSize(url)
    }

    private fun isUrlPathSegmentsMatchSize(url: String): Boolean {
        val uri = Uri.parse(url)
        // Counts only decoded path segments, so the query and fragment don't affect the count.
        return uri.pathSegments.size == URL_PATH_COUNT
    }
}
