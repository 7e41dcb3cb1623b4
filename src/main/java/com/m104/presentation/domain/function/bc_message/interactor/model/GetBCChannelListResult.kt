/*
 * Holds one page of chat channel rows plus extras that apply to the whole page: video call flags
 * and an optional ad list. Each Data row joins job, organization, latest message and event details
 * for one channel. It meets BaseModel through its id.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.m104.presentation.domain.model.companynotifyuser.BCMessageEventType
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.model.AdList
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult
import com.m104.presentation.model.base.BaseModel

class GetBCChannelListResult: UseCaseResult<PaginationResult<GetBCChannelListResult.Data>>() {

    /**
     * These are mutable and kept apart from the paginated rows, defaulting to false and null until
     * assigned.
     */
    var hasVideoCall : Boolean = false
    var hasVideoMissCall : Boolean = false
    var adList: AdList? = null

    data class Data(
        val jobNo: String,
        val orgNo: String,
        val orgIconUrl: String,
        val orgName: String,
        val jobName: String,
        val isJobOn: Boolean = false,
        val isOrgOn: Boolean = false,
        val channelId: String,
        val messageDate: String,
        val messageId: String,
        val message: String,
        var isCRead: Boolean = true,
        val socketId: String = "",
        val eventType: BCMessageEventType,
        val eventName: String,
        val channelType: CompanyNotifyUserChannelType,
        val isMsgToUser: Boolean = false,
        val contentType: String = "",
    ) : BaseModel {
        /**
         * Rows that share a jobNo get the same id even when their channelId differs.
         */
        override fun getId(): String =
            jobNo // 取用job就好
    }

}
