/*
 * Presenter for the matched-rule list screen: it checks login, reuses cached items or fetches the
 * rule list after a short delay, then drives the view's header, add button, list or empty state,
 * error page and badge counts. A load runs load(force), then loadImpl, which cancels any pending
 * job, waits on the IO dispatcher and runs the list use case with params built from the current
 * user. renderData caches the last rendered items so that loads which are not forced redraw
 * without a request. setView must come before viewReady, and cleanup releases the job, use cases
 * and subscription.
 */
package com.m104.presentation.feature.matched

import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleDetail
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleList
import com.m104.presentation.domain.function.matched.interactor.ReadAllMatchedRule
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleItem
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleList
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.listeners.SingleClickListener

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class MatchedRulePresenter @Inject constructor(
        private val getMatchedRuleList: GetMatchedRuleList,
        private val matchedRuleDetail: GetMatchedRuleDetail,
        private val readAllMatchedRule: ReadAllMatchedRule,
        private val firebaseAnalytics: FirebaseAnalytics) : MatchedRuleContract.Presenter {

    /**
     * Handle of the pending delayed fetch, cancelled before each new fetch and in cleanup, so
     * calls made within the delay produce only one request.
     */
    private var apiJob: Job? = null
    private var loadParams: GetMatchedRuleList.Params? = null
    private var userEventDisposable: Disposable? = null

    /**
     * Items last passed to renderListToView; while non-empty, a load that is not forced redraws
     * these instead of fetching.
     */
    private var renderData: List<IFlexible<*>> = emptyList()


    /**
     * Null after viewDestroy until the next setView; callbacks check it so that results arriving
     * after destruction are dropped.
     */
    var mView: MatchedRuleContract.View? = null
        private set

    var queryResult: MatchedRuleList? = null
        private set

    /**
     * Set to false on every successful fetch, so the list is always rendered without paging.
     */
    var hasMorePage: Boolean = false
        private set

    /**
     * Read from UserManager on each access, so params reflect the latest user event.
     */
    private val user: User
        get() {
            val userEvent = UserManager.getInstance().lastUserEvent
            return userEvent.user
        }

    private val isLogin: Boolean
        get() = UserManager.getInstance().isLogin

    override fun setView(matchedRuleView: MatchedRuleContract.View) {
        mView = matchedRuleView
    }

    override fun load() {
        load(false)
    }

    /**
     * The checks run in order: view present, login, then cache. For example, a logged-out user
     * gets the full-page login prompt and no request, and a logged-in user with 10 cached items
     * and force false sees those 10 redrawn without a fetch.
     */
    override fun load(force: Boolean) {
        if (mView == null) return
        if (!isLogin) {
            mView?.renderNeedLoginFullPage(true)
            return
        } else {
            mView?.renderNeedLoginFullPage(false)
        }
        if (!force && renderData.isNotEmpty()) {
            mView?.renderList(renderData, hasMorePage)
            return
        }
        loadParams = GetMatchedRuleList.Params(user)
        loadImpl()
    }

    override fun viewReady() {
        // Throws IllegalStateException if setView was not called first.
        checkNotNull(mView) { String.format("%s > call viewReady() but view is null", "MatchedRulePresenter") }

        // Every user event forces a reload that bypasses renderData.
        userEventDisposable = UserManager.getInstance().userPublishEventObservable
                .subscribe { userEvent -> load(true) }
    }

    override fun viewDestroy() {
        mView = null
    }

    /**
     * Cancels a fetch still waiting out its delay, then disposes the three use cases and the
     * user-event subscription.
     */
    override fun cleanup() {
        apiJob?.cancel()
        getMatchedRuleList.dispose()
        matchedRuleDetail.dispose()
        readAllMatchedRule.dispose()
        userEventDisposable?.dispose()
    }

    private fun loadImpl() {
        apiJob?.cancel()
        apiJob = CoroutineScope(Dispatchers.IO).launch {
            delay(API_DEBOUNCE_TIME)
            // The view may have been destroyed during the delay.
            if (mView == null) {
                return@launch
            }
            getMatchedRuleList.execute(object : ErrorHandleDisposableObserver<MatchedRuleResult>() {
                override fun onNext(queryResult: MatchedRuleResult) {
                    super.onNext(queryResult)
                    if (mView == null) return
                    // Results that arrive while the activity is finishing are ignored.
                    if (mView!!.activity().isFinishing) return

                    if (queryResult.isSuccessful) {
                        // On success the payload is cached, then the header and add button are
                        // updated, then the list or empty view is shown, then the badges, and
                        // finally the error page is hidden.
                        this@MatchedRulePresenter.queryResult = queryResult.payload
                        updateHeader(this@MatchedRulePresenter.queryResult)
                        hasMorePage = false
                        renderResult(queryResult)
                        // A null rule list counts as empty and shows the empty view.
                        val matchedRuleItems = queryResult.payload.ruleList ?: emptyList()
                        if (matchedRuleItems.isNotEmpty()) {
                            renderListToView(transform(matchedRuleItems), hasMorePage)
                        } else {
                            renderData = emptyList()
                            renderEmptyView()
                        }
                        // Badges are updated even when the list is empty.
                        MatchedRuleBadgeStatusHelper.newInstance().updateBadges(matchedRuleItems)
                        mView?.renderFullPageErrorView(false)
                    } else {
                        mView?.renderFullPageErrorView(true)
                    }

                }

                // A failed request shows the full-page error while renderData keeps any earlier
                // items.
                override fun onError(e: Throwable) {
                    mView?.renderFullPageErrorView(true)
                }

                override fun onComplete() {

                }
            }, loadParams)
        }
    }

    internal fun renderEmptyView() {
        mView?.let {
            FAHelper.screenName(firebaseAnalytics, it.activity(), FADef.ScreenName.TabMatchJobEmpty)
            it.renderEmptyView()
        }
    }

    internal fun renderResult(queryResult: MatchedRuleResult) {
        queryResult.payload?.let {
            // Only the exact string "NO" hides the button; any other value, including null, shows
            // it.
            if ("NO" == it.canAdd) {
                mView?.renderAddButton(false)
            } else {
                mView?.renderAddButton(true)
            }
        }
    }

    internal fun updateHeader(queryResult: MatchedRuleList?) {
        queryResult?.let {
            // The header is drawn only when the payload has a rule list; for example, 4 rules give
            // renderHeader(4, 5), and sumTotalNew "3" passes 3 to the read-all button.
            it.ruleList?.let { matchedRules ->
                mView?.renderHeader(matchedRules.size, 5)

                mView?.renderReadAllButton(Integer.parseInt(it.sumTotalNew))
            }
        }
    }

    internal fun renderListToView(items: List<IFlexible<*>>, hasMorePage: Boolean) {
        // Caching here lets load(false) show the same items later.
        this.renderData = items
        mView?.renderList(items, hasMorePage)
    }

    // Builds the list items and stores the summed new count in the badge notification.
    internal fun transform(matchedRuleItems: List<MatchedRuleItem>): List<IFlexible<*>> {
        val tmpRuleItems = ArrayList<IFlexible<*>>()
        var totalNew = 0

        for (item in matchedRuleItems) {
            // A totalNew that is not a number is logged and skipped, so the values "2", "x" and
            // "3" sum to 5.
            try {
                totalNew += Integer.parseInt(item.totalNew)
                Timber.d("matchedBadgeTotal: %s", totalNew)
            } catch (e: Exception) {
                Timber.e(e)
            }

            // Items for which the view returns no header are left out of the list, but their
            // counts still add to the total.
            val headerViewModel = mView?.getHeaderFor(item)
            headerViewModel?.let {
                // A click first updates the item's status in the view and then opens it.
                val tmpItem = MatchedRuleItemViewModel(item, it, object : SingleClickListener() {
                    override fun onSingleClick(v: View) {
                        mView?.updateItemStatus(item)
                        mView?.onItemClick(item)
                    }
                })

                tmpRuleItems.add(tmpItem)
            }
        }
        // The badge is updated only if a badge notification already exists, and the copy replaces
        // only matchedRuleTotal.
        var currentBadgeNotify = UserManager.getInstance().currentBadgeNotify
        currentBadgeNotify?.let {
            currentBadgeNotify = it.copy(matched = totalNew)
        }
        currentBadgeNotify?.let {
            UserManager.getInstance().updateBadgeNotify(it)
        }
        return tmpRuleItems
    }

    override fun readAllMatchedRule() {
        if (mView == null) return
        val params = ReadAllMatchedRule.Params.forUser(user)
        readAllMatchedRule.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                // On success the view is asked to refresh; on failure it shows the server message,
                // or the default string when that message is null or empty.
                mView?.let {
                    if (result.isSuccessful) {
                        it.refreshList()
                    } else {
                        val errorMessage = result.error.errMessage ?: ""
                        val message: CharSequence = if (errorMessage.isEmpty()) {
                            mView?.context()?.getString(R.string.error_default_message) ?: ""
                        } else {
                            errorMessage
                        }
                        mView?.showSnackBar(message.toString())
                    }
                }
            }

            // Thrown errors use the same fallback, based on the exception message.
            override fun onError(e: Throwable) {
                val errorMessage = e.message ?: ""
                val message: CharSequence = if (errorMessage.isEmpty()) {
                    mView?.context()?.getString(R.string.error_default_message) ?: ""
                } else {
                    errorMessage
                }
                mView?.showSnackBar(message.toString())
            }

            override fun onComplete() {

            }
        }, params)
    }

    companion object {

        /**
         * Delay in milliseconds before a list request is sent.
         */
        private const val API_DEBOUNCE_TIME = 300L
    }
}
