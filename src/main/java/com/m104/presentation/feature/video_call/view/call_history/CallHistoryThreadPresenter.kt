/*
 * Drives a paged call-history thread list. When the user is logged in it loads page 1, fetches
 * later pages by merging them into the held pagination result, and re-renders the view with click
 * callbacks after each change. Deletion is optimistic: items leave the shown list at once, and a
 * popup offers undo or proceed. Only proceed sends the delete request, and undo or a failed delete
 * restores the snapshot taken before removal. setView must be called first, because it sets the
 * view and subscribes to user events that force reloads.
 */
package com.m104.presentation.feature.video_call.view.call_history

import android.os.Bundle
import android.text.TextUtils

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.video_call.domain.interactor.DeleteCallHistoryThread
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThread
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThread
import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadResult
import com.m104.presentation.feature.video_call.view.CallHistoryThreadDetailActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class CallHistoryThreadPresenter @Inject constructor(
    private val getCallHistoryThreadUseCase: GetCallHistoryThread,
    private val deleteCallHistoryThreadUseCase: DeleteCallHistoryThread
) :
    CallHistoryThreadContract.Presenter {

    /**
     * lateinit, so any load or remove call made before setView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: CallHistoryThreadContract.View
    /**
     * Last successful page-1 result, with later pages merged in. Null means nothing has loaded
     * yet, which makes loadNextPage do a full load and makes load show the full loading state.
     */
    private var queryData: PaginationResult<CallHistoryThread>? = null
    /**
     * The list as currently shown, including optimistic removals. removeItems indexes into it by
     * view position, so it must match what was last rendered.
     */
    private var data: List<CallHistoryThread> = emptyList()
    /**
     * Snapshot taken just before an optimistic removal. Undo or a failed delete puts it back, and
     * undo then clears it.
     */
    private var prevData: List<CallHistoryThread> = emptyList()

    private val compositeDisposable = CompositeDisposable()

    override fun setView(view: CallHistoryThreadContract.View) {
        mView = view

        subscribeUserEventChange()
    }

    /**
     * With no data yet this does a forced first-page load. Otherwise it fetches the next page only
     * when the held result reports more pages, so calls past the last page do nothing.
     */
    override fun loadNextPage() {
        if(queryData == null) {
            load(true)
        } else {
            if(queryData!!.hasMorePage()) {
                loadMore()
            }
        }
    }

    override fun load() {
        load(force = false)
    }

    /**
     * force is not read: every call fetches page 1 and replaces queryData and data. When logged
     * out it only shows the login page and makes no request.
     */
    override fun load(force: Boolean) {
        val isLogin = isLogin()
        if(!isLogin) {
            mView.renderNeedLoginFullPage(true)
            return
        }

        mView.renderNeedLoginFullPage(false)
        // The full loading view appears only on the first load; later reloads keep the existing
        // content on screen.
        mView.renderLoading(queryData == null)
        getCallHistoryThreadUseCase.execute(object: ErrorHandleDisposableObserver<GetCallHistoryThreadResult>() {

            override fun onNext(result: GetCallHistoryThreadResult) {
                super.onNext(result)
                if(result.isSuccessful) {
                    queryData = result.payload
                    data = result.payload.content
                    mView.renderCallHistory(result.payload.content, result.payload.hasMorePage(), mCallClick, mDeleteClick)
                    return
                }

                // Both failure paths offer retry as a forced reload of page 1.
                ViewHelper.bindFailedView(result.error, mView) {
                    load(true)
                }
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorView(e, mView, { load(true) }, {
                    load(true)
                })
            }

            override fun onComplete() {

            }

        }, GetCallHistoryThread.Params.forUser(getUser()).page(1) )
    }

    override fun disposeObserver() {
        getCallHistoryThreadUseCase.dispose()
        deleteCallHistoryThreadUseCase.dispose()
        compositeDisposable.clear()
    }

    /**
     * Builds one undoable deletion for the given view positions. Ids are read from data before it
     * changes, then packed into a Bundle that both popup actions receive. For example, positions
     * [3, 1] over five items collect the ids of items 3 and 1, show the popup, and drop both rows
     * at once, leaving three.
     */
    override fun removeItems(positions: List<Int>) {
        val _positions = positions.size
        if(positions.isNotEmpty()) {
            val indexesList = ArrayList<Int>(_positions)
            val recordIds = ArrayList<String>(_positions)

            // The format argument is the number of items being deleted.
            val deleteMsg = mView.context().getString(R.string.vc_msg_delete_message, _positions)
            val undoAction = mView.context().getString(R.string.vc_action_undo)
            val proceedAction = mView.context().getString(R.string.vc_action_proceed)

            for(i in 0 until _positions) {
                val recordId = data[positions[i]].id
                indexesList.add(positions[i])
                recordIds.add(recordId)
            }

            val bundle = Bundle(3)
            bundle.putIntegerArrayList("POSITION_LIST", indexesList)
            bundle.putStringArrayList("ID_LIST", recordIds)

            val action = Action<Any, Bundle>(deleteMsg)
                .positiveAction(undoAction, bundle) {
                    restoreItem()
                }
                .negativeAction(proceedAction, bundle) {
                    removeItem(it)
                }

            action.actionDuration(Action.ActionDuration.Long)

            mView.renderPopupAction(action)

            // Refresh stays off until the delete resolves, so a reload can't replace data while
            // items are pending deletion.
            mView.setRefreshEnabled(false)

            // This must come after the id lookup above, because it rewrites data and shifts
            // positions.
            removeItemFromUI(positions)
        }
    }

    /**
     * Runs when the user proceeds and sends the bundle's ids to the delete use case. Success only
     * logs, while a non-success result restores the snapshot and shows a popup. Either way page 1
     * is reloaded afterwards so the list matches the server.
     */
    private fun removeItem(data: Bundle?): Boolean {
        if(data != null) {
            val indexesList = data.getIntegerArrayList("POSITION_LIST")
            val recordId = data.getStringArrayList("ID_LIST")

            if(indexesList != null) {
                Timber.w("Delete call history (position) record from repository: %s", TextUtils.join(",", indexesList))
            }

            if(recordId != null) {
                Timber.w("Delete call history (id) record from repository: %s", TextUtils.join(",", recordId))
            }

            if(recordId != null && recordId.isNotEmpty()) {
                deleteCallHistoryThreadUseCase.execute(object: ErrorHandleDisposableObserver<SimpleResult>() {

                    override fun onNext(t: SimpleResult) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            Timber.i("thread item successfully deleted! - msg: %s", t.payload.message)
                        } else {
                            restoreItem()

                            ViewHelper.bindFailedPopupView(t.error, mView, null)
                        }
                        load(true)

                        mView.setRefreshEnabled(true)
                    }

                    override fun onError(e: Throwable) {
                        restoreItem()

                        ViewHelper.bindErrorPopupView(e, mView, null, null)

                        mView.setRefreshEnabled(true)
                    }

                    override fun onComplete() {

                    }

                }, DeleteCallHistoryThread.Params.forUser(getUser()).threadNo(recordId))
            } else {
                // With no ids there is nothing to delete, so only refresh is re-enabled.
                mView.setRefreshEnabled(true)
            }


        }

        return true
    }

    /**
     * Shared by the undo action and by delete failures. It returns true because the action
     * callbacks expect a Boolean.
     */
    private fun restoreItem():Boolean {
        undoRemoveFromUI()

        mView.setRefreshEnabled(true)

        return true
    }

    /**
     * Removes from the highest index down so earlier removals don't shift later ones. With [1, 3],
     * index 3 goes first, and index 1 still points at the right item.
     */
    private fun removeItemFromUI(indexList: List<Int>) {
        prevData = data.toList()

        val newData = data.toMutableList()
        indexList.sortedDescending().forEach {
            newData.removeAt(it)
        }

        this.data = newData

        // queryData?.hasMorePage() == true treats a missing result as having no more pages.
        mView.renderCallHistory(newData, queryData?.hasMorePage() == true, mCallClick, mDeleteClick)
    }

    private fun undoRemoveFromUI() {
        this.data = prevData
        prevData = emptyList()

        mView.renderCallHistory(this.data, queryData?.hasMorePage() == true, mCallClick, mDeleteClick)
    }

    /**
     * Opens the detail screen for a thread. When the result returns with this presenter's request
     * code, the view marks that thread read by threadNo and jobNo.
     */
    private val mCallClick: (CallHistoryThread) -> (Boolean) = { thread ->
        CallHistoryThreadDetailActivity.launchCallHistoryDetailView(mView as AndroidViewInterface, thread, REQUEST_CODE_CALL_HISTORY_THREAD) { r_code, rp_code, data ->
            if(r_code == REQUEST_CODE_CALL_HISTORY_THREAD) {
                mView.setRead(thread.threadNo, thread.jobNo)
            }
        }

        true
    }

    /**
     * Deletes the single clicked row through the same undoable path as removeItems.
     */
    private val mDeleteClick: (Int, CallHistoryThread) -> (Boolean) = { position, record ->
        removeItems( listOf(position) )
        true
    }

    /**
     * Requests the page after queryData's current page and merges the reply into it, so data
     * becomes the full accumulated list. For example, with page 2 held, page 3 is requested.
     */
    private fun loadMore() {
        if (queryData == null) {
            return
        }

        val customObserver = object: ErrorHandleDisposableObserver<GetCallHistoryThreadResult>() {

            override fun onNext(result: GetCallHistoryThreadResult) {
                super.onNext(result)
                if(result.isSuccessful) {
                    queryData?.merge(result.payload)
                    data = queryData?.content ?: emptyList()

                    mView.renderCallHistory(data, queryData?.hasMorePage() == true, mCallClick, mDeleteClick)
                    return
                }

                // Unlike the first load, failures here use popups so the shown list stays in
                // place. Retry restarts from page 1.
                ViewHelper.bindFailedPopupView(result.error, mView) {
                    load(true)
                }
            }

            override fun onError(e: Throwable) {
                ViewHelper.bindErrorPopupView(e, mView, { load(true) }, {
                    load(true)
                })
            }

            override fun onComplete() {

            }

        }

        val params = GetCallHistoryThread.Params.forUser(getUser())
            .page( (queryData?.page?.toInt() ?: 0) + 1)

        getCallHistoryThreadUseCase.execute(customObserver, params)
    }

    /**
     * Any user event forces a reload. The subscription is held in compositeDisposable, which
     * disposeObserver also clears.
     */
    private fun subscribeUserEventChange() {
        compositeDisposable.clear()
        compositeDisposable.add(
            UserManager.instance.userPublishEventObservable.subscribe { user ->
                load(force = true)
            }
        )
    }

    private fun isLogin(): Boolean {
        return UserManager.instance.isLogin
    }

    private fun getUser(): User {
        return UserManager.instance.lastUserEvent.user
    }

    companion object {
        /**
         * Request code used both to launch the detail screen and to match its result.
         */
        const val REQUEST_CODE_CALL_HISTORY_THREAD: Int = 11004

        private val LOG_TAG = CallHistoryThreadPresenter::class.java.simpleName
    }
}
