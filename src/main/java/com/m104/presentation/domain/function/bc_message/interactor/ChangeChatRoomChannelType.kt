/*
 * A use case that changes the channel type of a set of chat rooms for one user. The whole job is
 * delegated to BCMessageRepository.changeBCMessageChannelType. This class only builds that
 * observable from Params, and hands the thread executor and post-execution thread to the UseCase
 * base.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class ChangeChatRoomChannelType @Inject constructor(private val repository: BCMessageRepository,
                                                    threadExecutor: ThreadExecutor,
                                                    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, ChangeChatRoomChannelType.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.changeBCMessageChannelType(params.user, params.roomList, params.type)
    }

    /**
     * Bundles the user, the ids of the rooms to change and the target channel type; all three go
     * to the repository unchanged.
     */
    data class Params(
            val user: User,
            val roomList: List<String>,
            val type: CompanyNotifyUserChannelType
    )
}
