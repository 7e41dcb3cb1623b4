/*
 * Loads the notification screen's banner ads for the current user and hands them to the view with
 * click, view and slide callbacks. Those callbacks report to analytics and ad tracking. loadAd
 * reads the last user event to pick either the logged-in user or null, then runs the banner use
 * case. A successful result renders the ad list, while a failed result or an error hides the
 * banner. Results are dropped when no view has been set, so setView must come before loadAd, and
 * cleanup disposes the use case. The presenter also holds an AI classification flag that callers
 * can update and read back.
 */
package com.m104.presentation.feature.notification

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.function.ad.interactor.GetMatchBannerAdList
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.AdList
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import javax.inject.Inject

class NotificationPresenter @Inject constructor(
    private val knockUrls: KnockUrls,
    private val adJobHelper: AdJobHelper,
    private val getMatchBannerAdListUseCase: GetMatchBannerAdList,
    private val firebaseAnalytics: FirebaseAnalytics,
) : NotificationContract.Presenter {

    private var mView: NotificationContract.View? = null
    /**
     * AI分流訊息是否開啟，預設開啟
     * **/
    private var isAiClassificationMessageEnable = true

    fun isAiClassificationMessageEnable(): Boolean {
        return isAiClassificationMessageEnable
    }

    override fun setView(view: NotificationContract.View) {
        this.mView = view
    }

    override fun cleanup() {
        // The presenter keeps no subscription of its own, so disposing the use case is its only
        // teardown step.
        getMatchBannerAdListUseCase.dispose()
    }

    override fun loadAd() {
        // When the last event is not a login, its user is never consulted and null is passed
        // instead.
        val lastUserEvent = UserManager.getInstance().lastUserEvent
        if (lastUserEvent.isLogin) {
            loadAd(lastUserEvent.user)
        } else {
            loadAd(null)
        }
    }

    override fun updateIsAiClassificationMessageEnable(isEnable: Boolean) {
        this.isAiClassificationMessageEnable = isEnable
    }

    private fun loadAd(user: User?) {
        getMatchBannerAdListUseCase.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onNext(result: GetAdListResult) {
                super.onNext(result)
                mView?.let { view ->
                    if (result.isSuccessful) {
                        // On success the payload is treated as an AdList and its adList is
                        // rendered. A click logs an analytics event, then records the click
                        // through knockUrls and adJobHelper. A view records only the impression,
                        // and a slide change logs only a browse event. Every callback returns
                        // true.
                        view.renderPromotionAdView((result.payload as AdList).adList,
                            clickListener = { adModel ->
                                FAHelper.logClick(
                                    firebaseAnalytics,
                                    FADef.Event.M104,
                                    FADef.Value.AdBanner,
                                    FADef.Version.V2,
                                    FADef.Prefix.Notification
                                )
                                knockUrls.logAdClick(adModel!!)
                                adJobHelper.adClick(adModel, true)
                                true
                            },
                            viewListener = { adModel ->
                                knockUrls.logAdView(adModel!!)
                                true
                            },
                            slideChangeListener = {
                                FAHelper.logBrowse(firebaseAnalytics,
                                    FADef.Event.M104,
                                    FADef.Value.SlidePromotionAd,
                                    FADef.Version.V2,
                                    FADef.Prefix.Notification)
                                true
                            })
                    } else {
                        view.hidePromotionAdView()
                    }
                }
            }

            // Errors hide the banner rather than showing a message, so a failed load leaves the
            // screen without ads.
            override fun onError(e: Throwable) {
                mView?.hidePromotionAdView()
            }

            override fun onComplete() {}
        }, GetMatchBannerAdList.Params.forUser(user))
    }
}
