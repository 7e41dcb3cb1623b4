/*
 * Turns a dynamic link into an ad list via TransformDynamicLink, passes the first ad to
 * AdJobHelper.adClick, and tells the view whether this succeeded. Click URLs go straight to
 * KnockUrls. setView sets mView and viewDestroy clears it. Results that arrive after it is cleared
 * are ignored, and cleanup disposes the transform.
 */
package com.m104.presentation.feature.ad

import com.m104.presentation.domain.function.ad.interactor.TransformDynamicLink
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.model.AdList
import com.m104.presentation.util.helpers.AdJobHelper

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

@PerActivity
class DynamicLinkToAdPresenter @Inject
constructor(private val adJobHelper: AdJobHelper,
            private val transformDynamicLink: TransformDynamicLink,
            private val knockUrl: KnockUrls
): DynamicLinkToAdContract.Presenter {

    companion object {
        val TAG: String = DynamicLinkToAdPresenter::class.java.simpleName
    }

    var mView: DynamicLinkToAdContract.View? = null

    override fun setView(view: DynamicLinkToAdContract.View) {
        mView = view
    }

    override fun viewReady() {
        // Guards against viewReady being called before setView.
        if(mView == null) throw IllegalStateException(String.format("%s > call viewReady() but view is null", TAG))
    }

    override fun load(url: String, isFromPush: Boolean) {
        transformDynamicLink.execute(object : DisposableObserver<GetAdListResult>() {
            override fun onNext(result: GetAdListResult) {
                // With no view, the result is dropped and neither the ad click nor the success
                // callback runs.
                mView?.let { tmpView ->
                    (result.payload as AdList).adList.takeIf { it.isNotEmpty() }?.first()?.let {
                        // For push launches, the ad is marked with the push entry point before
                        // adClick receives it.
                        adJobHelper.adClick(if (isFromPush) it.withPushEntryPoint() else it)
                    }
                    tmpView.triggerEventSuccess()
                }
            }

            override fun onError(e: Throwable) {
                // Any error in the transform closes the activity without touching the bulletin
                // flag.
                mView?.triggerEventFailure()
            }

            override fun onComplete() {
            }
        }, TransformDynamicLink.Params.forUrl(url))
    }

    override fun logClickEvent(url: String) {
        if (url.isNotEmpty()) {
            knockUrl.knock(url)
        }
    }

    override fun cleanup() {
        transformDynamicLink.dispose()
    }

    override fun viewDestroy() {
        mView = null
    }
}
