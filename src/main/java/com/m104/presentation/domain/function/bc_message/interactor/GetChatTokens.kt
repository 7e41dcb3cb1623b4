/*
 * Requests a chat token of a chosen ChatTokenType for a user from BCMessageRepository. Params
 * holds the user and a token type that a chained setter can change.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType
import com.m104.presentation.domain.function.bc_message.interactor.model.GetChatTokenResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetChatTokens @Inject constructor(
    val repository: BCMessageRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetChatTokenResult, GetChatTokens.Params>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * The token type is read when the observable is built, so changing Params afterwards does not
     * alter a request that has already been built.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetChatTokenResult> {
        return repository.getChatToken(user = params.mUser, tokenType = params.mTokenType)
    }

    class Params(val mUser: User) {
        /**
         * Defaults to SOCKET, so Params(user) on its own asks for a SOCKET token. withTokenType
         * replaces it on the same instance and returns that instance for chaining.
         */
        var mTokenType: ChatTokenType = ChatTokenType.SOCKET
        fun withTokenType(tokenType: ChatTokenType): Params {
            this.mTokenType = tokenType
            return this
        }
    }
}
