/*
 * A use case that deletes a list of channels for a user. It forwards the ids, channel type and job
 * source from Params to BCMessageRepository.deleteBCChannelList.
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

class DeleteBCChannelList @Inject constructor(private val repository: BCMessageRepository,
                                              threadExecutor: ThreadExecutor,
                                              postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, DeleteBCChannelList.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        // The repository takes idList before channelType, the reverse of the field order in
        // Params, so any reordering here must keep that mapping.
        return repository.deleteBCChannelList(params.user, params.idList, params.channelType, params.jobSource)
    }

    /**
     * Holds what the delete needs: idList names the channels to remove, and jobSource is passed
     * through untouched.
     */
    data class Params(
            val user: User,
            val channelType: CompanyNotifyUserChannelType,
            val idList: List<String>,
            val jobSource: String
    )
}
