/*
 * Defines the view and presenter contract for the quick reply template screen. The presenter is
 * given its view through setView. The view exposes list rendering, entry into a template's detail
 * page, and dismissal of that page. Create, update and delete each act on one template's Data, and
 * create and update report their outcome through a Boolean callback.
 */
package com.m104.presentation.feature.notify_user.realtime.quick_reply

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.function.bc_message.interactor.model.GetReplyTemplateMessagesResult
import com.m104.presentation.presenter.BasePresenter

import eu.davidea.flexibleadapter.items.IFlexible

interface QuickReplyMessageOverviewContract {

    interface View: DataLoadingView{

        fun renderReplyTemplateMessagesList(viewModels : List<IFlexible<*>>)

        /**
         * isAddMessage defaults to false, so callers that open an existing template can leave it
         * out.
         */
        fun entryReplyTemplateMessageDetail(data: GetReplyTemplateMessagesResult.Data, isAddMessage : Boolean = false)

        fun dismissReplyTemplateMessageDetailPage()

    }

    interface Presenter: BasePresenter {

        fun setView(view: QuickReplyMessageOverviewContract.View )

        fun load()

        fun createReplyMessage(data: GetReplyTemplateMessagesResult.Data, messageContent : String, callBack: (Boolean) -> Unit)

        fun updateReplyMessage(data: GetReplyTemplateMessagesResult.Data, messageContent : String, callBack: (Boolean) -> Unit)

        fun deleteReplyMessage(data: GetReplyTemplateMessagesResult.Data)

    }

}
