/*
 * Reads company-post browse history from the same browse-history repository that
 * AddCompanyPostBrowseHistory writes to. The history is emitted as one list of BrowseHistoryModel,
 * capped by Params.count.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.browse_history.interactor.model.BrowseHistoryModel
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject

class GetCompanyPostBrowseHistory @Inject constructor(
        private val repository: BrowseHistoryRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<List<BrowseHistoryModel>, GetCompanyPostBrowseHistory.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<List<BrowseHistoryModel>> {
        return repository.getCompanyPostBrowseHistory(params.count)
    }

    /**
     * count defaults to Int.MAX_VALUE, so Params() asks for every entry. The value is only handed
     * to the repository, which applies any limit.
     */
    data class Params(val count: Int = Int.MAX_VALUE)
}
