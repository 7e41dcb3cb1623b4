/*
 * Holds one badge count per notification category as the payload of a UseCaseResult.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetBadgeNotifyResult : UseCaseResult<GetBadgeNotifyResult.Data>() {

    data class Data(
        @JvmField val mobileCall: Int,
        @JvmField val bcExclusive: Int,
        @JvmField val bcGeneral: Int,
        @JvmField val browsed: Int,
        @JvmField val subscribed: Int,
        @JvmField val matched: Int,
        @JvmField val recommend: Int,
        @JvmField val appointment: Int,
        @JvmField val resumeClinic: Int,
        @JvmField val noShow: Int

    ) {
        companion object {

            @JvmStatic
            fun empty() = Data(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        }
    }
}
