/*
 * Marks a user's messages in one chat room as read. The caller creates a Params with the user,
 * sets the room through withChatRoomId, and buildUseCaseObservable passes both to
 * BCMessageRepository and returns its SimpleResult stream unchanged.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class MarkBCChannelMessageReaded @Inject internal constructor(
        val repository: BCMessageRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, MarkBCChannelMessageReaded.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.markBCChannelMessageReaded(params.mUser, params.chatRoomId)
    }

    class Params(val mUser: User) {
        /**
         * Stays empty unless withChatRoomId is called, and buildUseCaseObservable reads it without
         * any check.
         */
        var chatRoomId: String = ""

        fun withChatRoomId(chatRoomId: String): Params {
            this.chatRoomId = chatRoomId

            return this
        }
    }
}
