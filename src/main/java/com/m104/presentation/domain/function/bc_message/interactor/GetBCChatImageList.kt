/*
 * Requests the image list of one chat room from BCMessageRepository. Params is built in steps: the
 * User is fixed at construction, and the room id is set afterwards through a chaining setter.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatImageListResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetBCChatImageList @Inject constructor(
    val repository: BCMessageRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetBCChatImageListResult, GetBCChatImageList.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetBCChatImageListResult> {
        return repository.getBCChatImageList(params.mUser, params.chatRoomId)
    }

    class Params(val mUser: User) {

        /**
         * Stays empty unless withCharRoomId is called before the use case runs, and it is then
         * sent to the repository as it stands.
         */
        var chatRoomId: String = ""
        /**
         * Overwrites chatRoomId on this same instance and returns it, so calls chain as
         * Params(user).withCharRoomId(id).
         */
        fun withCharRoomId(chatRoomId: String): Params {
            this.chatRoomId = chatRoomId
            return this
        }

    }

}
