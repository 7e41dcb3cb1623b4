/*
 * Sends either a bulk or a single unsave request to MySavedRepository, depending on which job
 * field in Params is filled. If neither is filled, it emits a failed SimpleResult. Each factory on
 * Params fills only one of the two fields, so the intended branch is the one that runs.
 */
package com.m104.presentation.domain.function.my_saved.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class UnsaveJobUseCase @Inject constructor(
    private val repository: MySavedRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UnsaveJobUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        // The list is checked first, so it wins when both fields are set, and it is sent as one
        // comma-joined string, e.g. ["a","b"] becomes "a,b". When both are empty, no repository
        // call is made and a SimpleResult marked false with a message is emitted instead.
        return when {
            params.jobNoList.isNotEmpty() -> repository.unsaveJobList(
                params.user,
                params.jobNoList.joinToString(separator = ","),
                params.source
            )
            params.jobNo.isNotEmpty() -> repository.unsaveJob(
                params.user,
                params.jobNo,
                params.source
            )
            else -> Observable.just(SimpleResult.create(false, "參數異常"))
        }
    }

    data class Params(
        val user: User,
        val jobNo: String,
        val jobNoList: List<String> = listOf(),
        val source: String
    ) {
        companion object {

            /**
             * JvmStatic lets Java callers reach this factory directly on Params.
             */
            @JvmStatic
            fun forUserAndJob(user: User, jobNo: String, source: String) =
                Params(user, jobNo, source = source)

            fun forUserAndJobNoList(user: User, jobNoList: List<String>, source: String) =
                Params(user, "", jobNoList, source)
        }
    }
}
