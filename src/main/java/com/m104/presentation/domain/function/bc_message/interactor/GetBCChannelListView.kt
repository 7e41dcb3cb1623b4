/*
 * A use case that loads one page of a user's BC channel list, narrowed by channel type and filter.
 * The first page goes through getBCChannelListView, which also receives the isNeedSetRead flag.
 * Later pages go through getBCChannelList without that flag. Callers move forward with
 * Params.nextPage.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.domain.function.interview.interactor.model.BcChannelFilter
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetBCChannelListView @Inject constructor(private val repository: BCMessageRepository,
                                               threadExecutor: ThreadExecutor,
                                               postExecutionThread: PostExecutionThread
) : UseCase<GetBCChannelListResult, GetBCChannelListView.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetBCChannelListResult> {
        // Only page 1 takes the view call; for example, page 2 from nextPage uses
        // getBCChannelList, and isNeedSetRead is then ignored.
        return if (params.page == FIRST_PAGE) {
            repository.getBCChannelListView(
                params.user, params.filterType, params.page,
                params.pageSize, params.channelType, params.isNeedSetRead
            )
        } else {
            repository.getBCChannelList(params.user, params.filterType, params.page,
                params.pageSize, params.channelType)
        }
    }

    data class Params(
            val user: User,
            val channelType: CompanyNotifyUserChannelType,
            val filterType: BcChannelFilter,
            val page: Int = FIRST_PAGE,
            val pageSize: Int = 20,
            val isNeedSetRead: Boolean
    ) {
        /**
         * Returns a copy with page + 1 and every other field kept, so the filter, channel type and
         * page size stay the same across pages; for example, page 1 becomes 2.
         */
        fun nextPage(): Params {
            return copy(page = page + 1)
        }
    }

    companion object {
        /**
         * Page numbering starts at 1, and this is also the default page in Params.
         */
        private const val FIRST_PAGE = 1
    }
}
