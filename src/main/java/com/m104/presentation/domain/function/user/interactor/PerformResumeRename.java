/*
 * Renames a resume as a UseCase yielding SimpleResult. Callers build Params fluently with forUser,
 * forResume and newName, and buildUseCaseObservable forwards the user, resume id and new name to
 * UserProfileRepository.renameResume.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PerformResumeRename extends UseCase<SimpleResult, PerformResumeRename.Params> {
    private final UserProfileRepository repository;

    @Inject
    PerformResumeRename(UserProfileRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        // Fields are read directly, so an unset resumeId or resumeName reaches the repository as
        // null. A null Params throws NullPointerException.
        return repository.renameResume(params.user, params.resumeId, params.resumeName);
    }

    /**
     * A mutable builder: forResume and newName change this same object and return it, so a Params
     * reused across runs carries the last values set. Example:
     * forUser(u).forResume("7").newName("CV") leads to renameResume(u, "7", "CV").
     */
    public static final class Params {
        private final User user;
        private String resumeId;
        private String resumeName;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }

        public Params forResume(final String resumeId) {
            this.resumeId = resumeId;
            return this;
        }

        /**
         * A second call replaces the earlier name, and the same holds for forResume and the id.
         */
        public Params newName(final String newName) {
            this.resumeName = newName;
            return this;
        }

        public String getResumeId() {
            return resumeId;
        }

        public String getResumeName() {
            return resumeName;
        }
    }
}
