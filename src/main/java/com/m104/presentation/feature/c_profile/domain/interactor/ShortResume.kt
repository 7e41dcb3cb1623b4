/*
 * Groups the read and write use cases for a resume's short self-introduction around one shared
 * Params, which callers create with forUserAndResume. Get sends only the user and resumeNo to
 * getShortResumeDetail. Update also sends the detail set through updateEntry to
 * updateShortResumeDetail.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.feature.c_profile.domain.model.alias.GetShortResumeDetailResult
import com.m104.presentation.feature.c_profile.domain.model.alias.UpdateShortResumeEntryResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class ShortResume {
  /**
   * Only Update reads resumeDetail and Get ignores it, so the same Params instance can serve both
   * use cases.
   */
  class Params(val user: User, val resumeNo: String) {

    var resumeDetail: ShortResumeDetail? = null

    /**
     * Stores the detail and returns this, so a call reads forUserAndResume(user,
     * no).updateEntry(detail).
     */
    fun updateEntry(resumeDetail: ShortResumeDetail): Params {
      this.resumeDetail = resumeDetail
      return this
    }

    companion object {
      fun forUserAndResume(user: User, resumeNo: String): Params {
        return Params(user, resumeNo)
      }
    }
  }
  /**
   * [Get] 履歷服務數據 - 個人簡介
   */
  class Get @Inject constructor(
      private val repository: ResumeRepository,
      threadExecutor: ThreadExecutor,
      postExecutionThread: PostExecutionThread
  ) : UseCase<GetShortResumeDetailResult, Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetShortResumeDetailResult> {
      return repository.getShortResumeDetail(params.user,
          params.resumeNo)
    }
  }

  /**
   * [Update] 履歷服務數據 - 個人簡介
   */
  class Update @Inject constructor(
      private var repository: ResumeRepository,
      threadExecutor: ThreadExecutor,
      postExecutionThread: PostExecutionThread
  ) : UseCase<UpdateShortResumeEntryResult, Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<UpdateShortResumeEntryResult> {
      // If updateEntry was never called, a newly constructed empty ShortResumeDetail is sent in
      // place of null.
      return repository.updateShortResumeDetail(params.user,
          params.resumeNo,
          params.resumeDetail ?: ShortResumeDetail())
    }
  }

}
