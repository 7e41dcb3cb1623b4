/*
 * Backs the followed-items screen by pushing subscription badge updates to the view and loading
 * the saved-job banner ads, which decides whether the promotion area is rendered or hidden.
 * setView must run first, because both observerSubscribedBadge and getBannerAds call the lateinit
 * view and throw otherwise. Badge subscriptions are collected in compositeDisposable, the ad
 * request runs through the GetAdList interactor, and disposeObserver releases both.
 */
package com.m104.presentation.feature.my_followed

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.function.ad.interactor.GetAdList
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class MyFollowedPresenter @Inject constructor(
    private val getAdList: GetAdList,
    private val adJobHelper: AdJobHelper,
    private val knockUrls: KnockUrls,
    private val firebaseAnalytics: FirebaseAnalytics
) : MyFollowedContract.Presenter {

    private lateinit var view: MyFollowedContract.View

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read on every access, so the ad request uses whichever user UserManager emitted last.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: MyFollowedContract.View) {
        this.view = view
    }

    /**
     * Updates move to the main thread before reaching the view; an error is only logged, and it
     * ends this subscription.
     */
    override fun observerSubscribedBadge() {
        compositeDisposable.add(
            UserManager.getInstance().badgeNotifyObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { view.updateSubscribedBadge(it) },
                    { Timber.w(it, "Error getting badge update") }
                )
        )
    }

    /**
     * Ads are rendered only when the result is successful and has a payload with a non-empty list;
     * a failed result, a null payload, an empty list or a stream error all hide the promotion view
     * instead.
     */
    override fun getBannerAds() {
        getAdList.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {
            override fun onComplete() {
                //ignore
            }

            override fun onNext(getAdListResult: GetAdListResult) {
                super.onNext(getAdListResult)
                if (getAdListResult.isSuccessful) {
                    getAdListResult.payload?.let {
                        if (it.adList.isNotEmpty()) {
                            // The three callbacks handle an ad click (logged, then passed to
                            // adJobHelper), an ad impression (logged) and a banner slide (sent to
                            // Firebase Analytics), and each one returns true.
                            view.renderPromotionAdView(
                                it.adList,
                                { clickAd ->
                                    knockUrls.logAdClick(clickAd)
                                    adJobHelper.adClick(clickAd, true)
                                    true
                                },
                                { showAd ->
                                    knockUrls.logAdView(showAd)
                                    true
                                },
                                {
                                    FAHelper.logBrowse(
                                        firebaseAnalytics,
                                        FADef.Event.M104,
                                        FADef.Value.SlideSavedBanner,
                                        *arrayOf(FADef.Version.V2, FADef.Prefix.SavedJob)
                                    )
                                    true
                                }
                            )
                        } else {
                            view.hidePromotionAdView()
                        }
                    } ?: view.hidePromotionAdView()
                } else {
                    view.hidePromotionAdView()
                }
            }

            override fun onError(e: Throwable) {
                view.hidePromotionAdView()
            }

        }, GetAdList.Params(user, AdType.SAVED_JOB_BANNER))
    }

    /**
     * After this the CompositeDisposable stays disposed, so any later add is disposed at once and
     * badge updates will not resume on this presenter.
     */
    override fun disposeObserver() {
        getAdList.dispose()
        compositeDisposable.dispose()
    }
}
