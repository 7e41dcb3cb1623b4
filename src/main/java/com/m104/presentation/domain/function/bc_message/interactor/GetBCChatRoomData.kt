/*
 * Loads one chat room's data by forwarding the user, room id and job source from an immutable
 * Params to BCMessageRepository, and returns the repository's Observable untouched.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetBCChatRoomData @Inject constructor(
    private val repository: BCMessageRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetBCChatRoomResult, GetBCChatRoomData.Params>(
    threadExecutor,
    postExecutionThread
) {

    override fun buildUseCaseObservable(params: Params): Observable<GetBCChatRoomResult> =
        repository.getBCChatRoomData(
            user = params.user,
            chatRoomId = params.chatRoomId,
            jobSource = params.jobSource
        )

    /**
     * As a data class, two Params with equal fields compare equal, and all three values must be
     * given at construction.
     */
    data class Params(
        val user: User,
        val chatRoomId: String,
        val jobSource: String
    )

}
