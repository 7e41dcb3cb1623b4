/*
 * Wraps autobiography reads and writes on UserProfileRepository as two injectable use cases that
 * share one Params builder. A caller starts with Params.forUser and chains resumeId; for writes it
 * also chains forWord and forAutobiogType. Get forwards the user and version number, while Update
 * forwards all four values. Both hand their executors to UseCase and only build the repository
 * Observable.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.ResumeAutobiographyResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ResumeAutobiographyUseCase {

  public static final class Get extends UseCase<ResumeAutobiographyResult, Params> {
    private final UserProfileRepository repository;

    @Inject
    Get(final UserProfileRepository repository,
        final ThreadExecutor threadExecutor,
        final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);

      this.repository = repository;
    }

    @Override
    protected Observable<ResumeAutobiographyResult> buildUseCaseObservable(final Params params) {
      // Reads only user and versionNo, so any text or type set on the same Params is ignored here.
      return repository.getResumeAutobiography(params.user, params.versionNo);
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
      // Fields left unset reach the repository as null. For example, forUser(u).resumeId("7")
      // passes null text and null type.
      return repository.updateResumeAutobiography(params.user, params.versionNo, params.text, params.type);
    }

  }

  public static final class Params {
    /**
     * Offered as values for the type field, but forAutobiogType accepts any string, so type is not
     * limited to these two.
     */
    public static final String AUTOBIO_CH =
            "CH";
    public static final String AUTOBIO_EN =
            "EN";
    private String versionNo;
    private String text;
    private String type;
    private final User user;

    /**
     * Private, so forUser is the only entry point and every Params carries its user from creation.
     */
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
     * Stores into versionNo, which getResumeId reads back. Setters mutate and return this, so a
     * reused Params keeps earlier values.
     */
    public Params resumeId(final String id) {
      this.versionNo = id;
      return this;
    }

    public Params forWord(String word) {
      this.text = word;
      return this;
    }

    public Params forAutobiogType(final String type) {
      this.type = type;
      return this;
    }

    public String getResumeId() {
      return versionNo;
    }
  }

}
