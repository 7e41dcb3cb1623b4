/*
 * Loads, creates, updates and deletes the current user's quick-reply template messages through
 * four injected use cases, and turns the loaded list into adapter items. Each action needs a
 * current user and runs its use case with an observer. On success it dismisses the detail page and
 * calls load again, so the list is fetched and rebuilt. A view must be attached with setView for
 * results to show, and results that arrive after viewDestroy are dropped. cleanup disposes every
 * use case, and a lazily built header item shows the entry count against MAX_COUNT and opens the
 * detail page for a new entry.
 */
package com.m104.presentation.feature.notify_user.realtime.quick_reply

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.bc_message.interactor.CreateReplyTemplateMessage
import com.m104.presentation.domain.function.bc_message.interactor.DeleteReplyTemplateMessage
import com.m104.presentation.domain.function.bc_message.interactor.GetReplyTemplateMessages
import com.m104.presentation.domain.function.bc_message.interactor.UpdateReplyTemplateMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.GetReplyTemplateMessagesResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.notify_user.realtime.quick_reply.model.TemplateMessageType
import com.m104.presentation.feature.notify_user.realtime.quick_reply.viewmodel.QuickReplyMessageOverviewHeaderViewModel
import com.m104.presentation.feature.notify_user.realtime.quick_reply.viewmodel.QuickReplyMessageOverviewItemViewModel
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class QuickReplyMessageOverviewPresenter @Inject constructor(
        private val mGetReplyTemplateMessagesUseCase: GetReplyTemplateMessages,
        private val mCreateReplyTemplateMessageUseCase: CreateReplyTemplateMessage,
        private val mUpdateReplyTemplateMessageUseCase: UpdateReplyTemplateMessage,
        private val mDeleteReplyTemplateMessageUseCase: DeleteReplyTemplateMessage,
        private val mFirebaseAnalytics: FirebaseAnalytics
) : QuickReplyMessageOverviewContract.Presenter {
    /**
     * Nullable so that viewDestroy can detach the view; every callback goes through mView?.let and
     * does nothing once it is null.
     */
    private var mView: QuickReplyMessageOverviewContract.View? = null
    /**
     * Built once and reused across loads, so each load only updates its count instead of creating
     * a new header. Its click handler opens the detail page with an empty Data for a new entry.
     */
    private val mOverviewHeader by lazy {
        QuickReplyMessageOverviewHeaderViewModel(count = 0, max = MAX_COUNT) {
            entryReplyTemplateMessageDetail(GetReplyTemplateMessagesResult.Data())
        }
    }
    /**
     * Read again from UserManager on every access, so each action uses the latest user event
     * rather than a captured user.
     */
    private val mUser: User?
        get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: QuickReplyMessageOverviewContract.View) {
        mView = view
    }

    override fun viewReady() {

    }

    /**
     * Without a user, nothing is requested and the view is left unchanged. The error view's retry
     * calls load again, and a failed result shows a popup instead of the list.
     */
    override fun load() {
        mUser ?: return
        mView?.renderLoading(false)
        mGetReplyTemplateMessagesUseCase.execute(object : ErrorHandleDisposableObserver<GetReplyTemplateMessagesResult>() {
            override fun onNext(result: GetReplyTemplateMessagesResult) {
                super.onNext(result)
                mView?.let {
                    if (result.isSuccessful) {
                        it.renderContent()
                        it.renderReplyTemplateMessagesList(transformReplyTemplateMessagesItem(result.payload?.content))
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, it)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let {
                    ViewHelper.bindErrorView(e, it) {
                        load()
                    }
                }
            }

            override fun onComplete() {}
        }, GetReplyTemplateMessages.Params(mUser!!))
    }

    /**
     * Builds the adapter items: the header first, then one item per non-null entry. The header
     * count uses the full list size including nulls, so a list of [a, null, b] shows a count of 3
     * with two item rows. A null list yields an empty result with no header.
     */
    private fun transformReplyTemplateMessagesItem(entryList: List<GetReplyTemplateMessagesResult.Data?>?): List<IFlexible<*>> {
        return mutableListOf<IFlexible<*>>().apply {
            if (entryList != null) {
                mOverviewHeader.updateCount(entryList.size)
                add(mOverviewHeader)
                entryList.filterNotNull().forEach { entry ->
                    add(QuickReplyMessageOverviewItemViewModel(mData = entry))
                }
            }
        }
    }

    /**
     * Disposing all four use cases stops pending requests, so their observers no longer deliver
     * results.
     */
    override fun cleanup() {
        mGetReplyTemplateMessagesUseCase.dispose()
        mCreateReplyTemplateMessageUseCase.dispose()
        mUpdateReplyTemplateMessageUseCase.dispose()
        mDeleteReplyTemplateMessageUseCase.dispose()
    }

    override fun viewDestroy() {
        mView = null
    }

    /**
     * Sends a copy of data set to the Custom type and the new text, so the caller's object is not
     * changed. The callback gets true after both success and failure, and only when a view is
     * attached.
     */
    override fun createReplyMessage(data: GetReplyTemplateMessagesResult.Data, messageContent: String, callback: (Boolean) -> Unit) {
        mUser ?: return
        val entry = data.copy(templateType = TemplateMessageType.Custom.type, templateMessage = messageContent)
        mCreateReplyTemplateMessageUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                mView?.let {
                    callback?.invoke(true)
                    if (result.isSuccessful) {
                        it.dismissReplyTemplateMessageDetailPage()
                        it.renderContent()
                        load()
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, it)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let {
                    callback?.invoke(true)
                    // The popup's retry repeats the same call with the same data, text and
                    // callback.
                    ViewHelper.bindErrorPopupView(e, it) {
                        createReplyMessage(data, messageContent, callback)
                    }
                }
            }

            override fun onComplete() {}
        }, CreateReplyTemplateMessage.Params(mUser!!).withData(entry))
    }

    /**
     * Follows the same flow as createReplyMessage but uses the update use case. The copied entry
     * keeps every other field of data, including its templateId.
     */
    override fun updateReplyMessage(data: GetReplyTemplateMessagesResult.Data, messageContent: String, callback: (Boolean) -> Unit) {
        mUser ?: return
        val entry = data.copy(templateType = TemplateMessageType.Custom.type, templateMessage = messageContent)
        mUpdateReplyTemplateMessageUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                mView?.let {
                    callback?.invoke(true)
                    if (result.isSuccessful) {
                        it.dismissReplyTemplateMessageDetailPage()
                        it.renderContent()
                        load()
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, it)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let {
                    callback?.invoke(true)
                    ViewHelper.bindErrorPopupView(e, it) {
                        updateReplyMessage(data, messageContent, callback)
                    }
                }
            }

            override fun onComplete() {}
        }, UpdateReplyTemplateMessage.Params(mUser!!).withData(entry))
    }

    /**
     * Deletes by the entry's templateId. On success the list is reloaded, and a failed call can be
     * retried from the error popup with the same data.
     */
    override fun deleteReplyMessage(data: GetReplyTemplateMessagesResult.Data) {
        mUser ?: return
        val entry = data.copy()
        mDeleteReplyTemplateMessageUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                mView?.let {
                    if (result.isSuccessful) {
                        it.dismissReplyTemplateMessageDetailPage()
                        it.renderContent()
                        load()
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, it)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView?.let {
                    ViewHelper.bindErrorPopupView(e, it) {
                        deleteReplyMessage(data)
                    }
                }
            }

            override fun onComplete() {}
        }, DeleteReplyTemplateMessage.Params(mUser!!).withTemplateId(entry.templateId ?: ""))
    }

    /**
     * Logs the click to Firebase Analytics before asking the view to open the detail page, passing
     * true as the second argument.
     */
    private fun entryReplyTemplateMessageDetail(data: GetReplyTemplateMessagesResult.Data) {
        FAHelper.logClick(mFirebaseAnalytics, FADef.Event.PrimaryFunction, "V2[誰通知我詳細頁]新增常用語")
        mView?.entryReplyTemplateMessageDetail(data, true)
    }

    companion object {
        /**
         * Passed to the header view model as its maxCount.
         */
        const val MAX_COUNT = 5
    }
}
