/*
 * Wraps the repository's file upload as a reactive use case. Callers create Params with a user,
 * chain channel id, token and file part onto it, and then run the use case. buildUseCaseObservable
 * hands those values to BCMessageRepository.uploadFile. The executors are passed through to the
 * UseCase base class.
 */
package com.m104.presentation.domain.function.bc_message.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.bc_message.interactor.model.UploadFileResult
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.MultipartBody

class UploadFile @Inject constructor(
    val repository: BCMessageRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<UploadFileResult, UploadFile.Params>(threadExecutor, postExecutionThread) {


    /**
     * Each builder method changes this same instance and returns it, so calls can be chained in
     * any order.
     */
    class Params(val mUser: User) {

        var mChannelId: String? = null
        var mToken: String? = null
        var mFilePart: MultipartBody.Part? = null

        fun withChannelId(channelId: String?): Params {
            this.mChannelId = channelId
            return this
        }

        fun withToken(token: String?): Params {
            this.mToken = token
            return this
        }

        fun withFilePart(filePart: MultipartBody.Part?): Params {
            this.mFilePart = filePart
            return this
        }
    }


    override fun buildUseCaseObservable(params: Params): Observable<UploadFileResult> {
        // The !! operators make all three builder values required: any one left null throws
        // NullPointerException here, before any upload request is built.
        return repository.uploadFile(params.mUser, params.mChannelId!!, params.mToken!!, params.mFilePart!!)
    }
}
