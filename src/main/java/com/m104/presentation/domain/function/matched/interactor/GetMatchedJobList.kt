/*
 * Use case that pages through matched jobs for one matched item. Params carries the item
 * identifiers, paging state, sort choice and filters. buildUseCaseObservable flattens them into
 * the arguments of MatchRepository.getMatchedJobList. Callers start from firstPage and move on
 * with forNextPage, supplying each new pointer.
 */
package com.m104.presentation.domain.function.matched.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.domain.function.matched.interactor.model.MatchedJobResult
import com.m104.presentation.domain.function.matched.repository.MatchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import javax.inject.Inject

class GetMatchedJobList @Inject constructor(
    private val matchRepository: MatchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<MatchedJobResult, GetMatchedJobList.Params>(threadExecutor, postExecutionThread) {


    /**
     * orderBy is not passed itself; orderValue and sortValue are derived from it before the call.
     */
    override fun buildUseCaseObservable(params: GetMatchedJobList.Params) =
            matchRepository.getMatchedJobList(params.user, params.itemNo, params.itemSno, params.orderValue, params.filterList,
                    params.sortValue, params.pageSize, params.page, (params.nextPagePointer))

    data class Params(
        val user: User, val itemNo: String, val itemSno: String, val pageSize: Int = 40
        , val page: Int = 1, val nextPagePointer: String = ""
        , val orderBy: JobInfoRepository.JobSearchOrderBy? = JobInfoRepository.JobSearchOrderBy.RELEVANCE
        , val filterList: MutableList<String> = mutableListOf()

    ) {
        fun firstPage() = copy(nextPagePointer = "", page = 1)
        // Each call advances page by one, e.g. page 1 with pointer p gives page 2 holding p.
        // Because copy is shallow, every copy keeps the same filterList instance.
        fun forNextPage(nextPagePointer: String): Params {
            return copy(nextPagePointer = nextPagePointer, page = page + 1)
        }

        // A null orderBy falls back to RELEVANCE, and sortValue below does the same.
        val orderValue: Int
            get() = orderBy?.order() ?: JobInfoRepository.JobSearchOrderBy.RELEVANCE.order()


        val sortValue: Int
            get() = orderBy?.sort?.sort() ?: JobInfoRepository.JobSearchOrderBy.RELEVANCE.sort.sort()
    }
}
