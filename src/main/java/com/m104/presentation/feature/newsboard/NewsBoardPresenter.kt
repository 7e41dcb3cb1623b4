/*
 * Loads the news board for the current user and reports the outcome to its view. Item taps are
 * handled by recording an ad click and an analytics event. setView must run before getNewsList or
 * a click, since every path reads the lateinit view. A successful result renders the list and
 * hides the full-page error; an unsuccessful result or an error shows it.
 */
package com.m104.presentation.feature.newsboard

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardList
import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardListResult
import com.m104.presentation.domain.model.notify.NewsBoardItemType
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import javax.inject.Inject

class NewsBoardPresenter @Inject constructor(
    private val getNewsBoardList: GetNewsBoardList,
    private val adJobHelper: AdJobHelper,
    private val firebaseAnalytics: FirebaseAnalytics
) : NewsBoardContract.Presenter {

    //<editor-fold desc="Properties">

    private lateinit var view: NewsBoardContract.View

    /**
     * Read again on each access, so each request uses whichever user UserManager holds at call
     * time.
     */
    private val user: User get() = UserManager.getInstance().lastUserEvent.user

    //</editor-fold>

    //<editor-fold desc="Contract.NewsBoard.Presenter">

    override fun setView(view: NewsBoardContract.View) {
        this.view = view
    }

    override fun getNewsList() {
        getNewsBoardList.execute(
            object : ErrorHandleDisposableObserver<GetNewsBoardListResult>() {
                override fun onNext(result: GetNewsBoardListResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        // On success the list is rendered and any error view left from an earlier
                        // failed load is hidden.
                        view.renderNewsList((result.payload as GetNewsBoardListResult.Data).list)
                        view.isFullPageErrorViewVisible(false)
                    } else {
                        view.isFullPageErrorViewVisible(true)
                    }
                }

                // Errors end the same way as unsuccessful results, with the full-page error view
                // that offers reload.
                override fun onError(e: Throwable) {
                    view.isFullPageErrorViewVisible(true)
                }

                override fun onComplete() {
                }
            },
            GetNewsBoardList.Param(user)
        )
    }

    override fun onClickNewsBoardItem(ad: BaseAdModel, type: NewsBoardItemType) {
        adJobHelper.adClick(ad)
        logClickNewsBoardItem(type)
    }

    //</editor-fold>

    //<editor-fold desc="Private Method">

    private fun logClickNewsBoardItem(type: NewsBoardItemType) {
        // This when is exhaustive, so a new NewsBoardItemType will not compile until it gets a
        // label here. The labels reuse the row tag strings; for example, PUSH logs the fixed
        // prefix, a hyphen, then the market-push tag text.
        val label = when (type) {
            NewsBoardItemType.SYSTEM_ANNOUNCEMENT -> view.getContext().getString(R.string.flash_news_tag_announce)
            NewsBoardItemType.PUSH -> view.getContext().getString(R.string.flash_news_tag_market_push)
            NewsBoardItemType.POPULAR_NEWS -> view.getContext().getString(R.string.flash_news_tag_ad_fullpage)
        }
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.PrimaryFunction,
            "快訊佈告欄-$label",
            FADef.Version.V2, FADef.Prefix.AboutMe
        )
    }

    //</editor-fold>
}
