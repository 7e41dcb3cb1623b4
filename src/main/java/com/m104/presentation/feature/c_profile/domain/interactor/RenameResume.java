/*
 * Renames a resume through ResumeRepository.renameResume as a UseCase. Callers build Params with
 * forUser, then set the resume with forResume and the new name with toName, in either order.
 * buildUseCaseObservable requires all three values and returns the repository's Observable of
 * SimpleResult.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RenameResume extends UseCase<SimpleResult, RenameResume.Params> {
    private final ResumeRepository repository;

    /**
     * The constructor is package-private, so only code in this package, such as the factory's
     * newInstance, can construct it directly.
     */
    @Inject RenameResume(ResumeRepository repository,
                         ThreadExecutor                    threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        // The checks run in the order user, resumeNo, name. If several values are missing, the
        // user message is the one thrown, and no repository call is made.
        if (params.user == null) {
            throw new IllegalArgumentException("User token must be provided");
        }

        if (params.resumeNo == null) {
            throw new IllegalArgumentException("Target resumeNo must be provided");
        }

        if (params.name == null) {
            throw new IllegalArgumentException("A new name must be provided");
        }

        return repository.renameResume(params.user, params.resumeNo, params.name);
    }

    /**
     * Parameters needed to rename a resume
     */
    public static final class Params
    {
        private final User user;
        private String name;
        private String resumeNo;

        private Params(final User user)
        {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser()
        {
            return user;
        }

        /**
         * Both setters change this object and return it; calling one twice keeps the last value.
         */
        public Params toName(final String name)
        {
            this.name = name;
            return this;
        }

        public Params forResume(final String resumeNo) {
            this.resumeNo = resumeNo;
            return this;
        }
    }
}
