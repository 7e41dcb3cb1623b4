/*
 * Fetches resume photo header data. Params supplies the user, a photo URL and a key, which go
 * unchanged to ResumeRepository.getResumeImageHeader. Nothing is checked or transformed here, so
 * whatever the caller puts in Params reaches the repository as it is.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.GetResumePhotoHeaderResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetResumePhoto @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetResumePhotoHeaderResult, GetResumePhoto.Params>(threadExecutor,
    postExecutionThread) {

  override fun buildUseCaseObservable(params: Params): Observable<GetResumePhotoHeaderResult> {
    return repository.getResumeImageHeader(params.user, params.imgUserPhotoUrl, params.key)
  }

  /**
   * This is a plain class, not a data class, so equality is by reference, and all three values are
   * required and non-null.
   */
  class Params(val user: User, val imgUserPhotoUrl: String, val key: String)
}
