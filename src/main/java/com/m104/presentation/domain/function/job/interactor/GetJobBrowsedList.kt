/*
 * Passes count to BrowseHistoryRepository.getJobBrowsed and returns its list directly on the
 * calling thread, without the UseCase executors.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository

import javax.inject.Inject

class GetJobBrowsedList @Inject constructor(
    private val browseHistoryDataRepository: BrowseHistoryRepository
) {

    fun execute(count: Int): List<String> = browseHistoryDataRepository.getJobBrowsed(count)
}
