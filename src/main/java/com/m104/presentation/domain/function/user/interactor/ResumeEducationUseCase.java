/*
 * Groups four resume-education operations on UserProfileRepository: Get, Delete, Add and Update.
 * Each is an injectable UseCase that turns one shared Params builder into a repository Observable.
 * Params starts from forUser and is filled by chained setters, and each use case reads only the
 * fields its repository call needs. Get and Delete identify an entry by versionNo and sortId, Add
 * sends education data without sortId, and Update sends both the key and the data.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.EducationData;
import com.m104.presentation.domain.function.user.interactor.model.ResumeEducationResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ResumeEducationUseCase {
  /**
   * Empty public constructor. The outer class holds no state and only groups the nested use cases.
   */
  public ResumeEducationUseCase() {
  }

  public static final class Get extends UseCase<ResumeEducationResult, Params> {
    private final UserProfileRepository repository;

    @Inject
    Get(final UserProfileRepository repository,
             final ThreadExecutor threadExecutor,
             final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);

      this.repository = repository;
    }

    @Override
    protected Observable<ResumeEducationResult> buildUseCaseObservable(final Params params) {
      // Reads user, versionNo and sortId; any educationData on the same Params is ignored.
      return repository.getResumeEducation(params.user, params.versionNo, params.sortId);
    }

  }

  public static final class Delete extends UseCase<SimpleResult, Params> {
    private final UserProfileRepository repository;

    @Inject
    Delete(final UserProfileRepository repository,
        final ThreadExecutor threadExecutor,
        final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);

      this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
      // Passes the same arguments as Get, so a Params built to read an entry can be passed
      // unchanged to delete it.
      return repository.deleteResumeEducation(params.user, params.versionNo, params.sortId);
    }

  }

  public static final class Add extends UseCase<SimpleResult, Params> {
    private final UserProfileRepository repository;

    @Inject
    Add(final UserProfileRepository repository,
        final ThreadExecutor threadExecutor,
        final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);

      this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
      // sortId is not forwarded, so a value set with sortId has no effect on Add.
      return repository.addResumeEducation(params.user, params.versionNo, params.educationData);
    }

  }

  public static final class Update extends UseCase<SimpleResult, Params> {
    private final UserProfileRepository repository;

    @Inject
    Update(final UserProfileRepository repository,
        final ThreadExecutor threadExecutor,
        final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);

      this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
      // Unset fields reach the repository as null. For example,
      // forUser(u).resumeId("3").putData(d) without sortId passes a null sortId.
      return repository.updateResumeEducation(params.user, params.versionNo, params.sortId, params.educationData);
    }

  }

  public static final class Params {
    private String versionNo;
    private String sortId;
    private EducationData educationData;
    private User user;

    private Params(final User user) {
      this.user = user;
    }

    public static Params forUser(final User user) {
      return new Params(user);
    }

    public User getUser() {
      return this.user;
    }

    /**
     * Stores into versionNo. Setters return this so calls chain, and a reused Params keeps values
     * from earlier calls.
     */
    public Params resumeId(String resumeId) {
      this.versionNo = resumeId;
      return this;
    }

    public Params sortId(String id) {
      this.sortId = id;
      return this;
    }

    public Params putData(EducationData data) {
      this.educationData = data;
      return this;
    }
  }

}
