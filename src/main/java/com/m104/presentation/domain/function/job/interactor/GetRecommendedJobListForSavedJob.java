/*
 * Requests jobs recommended for a saved-job context by passing a Pref, a User and fixed paging
 * values to JobInfoRepository.getRecommendedForSavedJob, leaving threading to UseCase. Params is
 * built only through emptyParam or forUserPref.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.model.Pref;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetRecommendedJobListForSavedJob
    extends UseCase<GetJobListResult, GetRecommendedJobListForSavedJob.Params> {
  private final JobInfoRepository repository;

  @Inject
  public GetRecommendedJobListForSavedJob(JobInfoRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  /**
   * Always requests page 1 with 40 results, because page and pageSize are final constants in
   * Params and no factory method changes them.
   */
  @Override
  protected Observable<GetJobListResult> buildUseCaseObservable(Params params) {
    return repository.getRecommendedForSavedJob(params.pref, params.user, params.page, params.pageSize);
  }

  public static final class Params {
    private Pref pref;
    private User user;
    /**
     * Final fields with initializers, so every Params carries page 1 and page size 40.
     */
    private final int page = 1;
    private final int pageSize = 40;

    private Params() {
    }

    /**
     * Leaves pref and user null, and those nulls go straight into the repository call.
     */
    public static Params emptyParam() {
      return new Params();
    }

    /**
     * Fills both fields on a fresh instance; paging still stays at 1 and 40.
     */
    public static Params forUserPref(final User user, final Pref pref) {
      Params params = new Params();
      params.user = user;
      params.pref = pref;
      return params;
    }
  }
}
