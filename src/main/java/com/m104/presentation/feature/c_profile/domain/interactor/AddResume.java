/*
 * Adds a resume through ResumeRepository, using a Params object that callers fill in fluently.
 * Params starts from forUser, which fixes the user. The calls name, copyFromResume, resumeType and
 * withJobCategorys then set optional values and return the same object for chaining. When the use
 * case builds its observable, it chooses between two addResume overloads depending on whether a
 * category list is present.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.AddResumeEntry;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 新增履歷
 */

public class AddResume extends UseCase<AddResumeEntry, AddResume.Params> {

    private final ResumeRepository repository;


    @Inject
    public AddResume(final ResumeRepository repository,
                     final ThreadExecutor threadExecutor,
                     final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<AddResumeEntry> buildUseCaseObservable(final Params params) {
        // A null list selects the overload without categories. Any non-null list, even an empty
        // one, goes to the five-argument overload.
        if (params.jobCategorys == null) {
            return repository.addResume(params.user, params.name, params.resumeNo, params.resumeType);
        }

        return repository.addResume(params.user, params.name, params.resumeNo, params.resumeType, params.jobCategorys);
    }

    public static final class Params {

        private String name;
        private String resumeNo;
        /**
         * Defaults to RESUME's code, 1. Only the int code reaches the repository, never the enum
         * itself.
         */
        private int resumeType = Params.AddResumeType.RESUME.getType();
        private List<String> jobCategorys = new ArrayList<>();
        private final User user;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }

        public Params name(final String name) {
            this.name = name;
            return this;
        }

        public String getName() {
            return name;
        }

        public Params copyFromResume(final String resumeNo) {
            this.resumeNo = resumeNo;
            return this;
        }

        /**
         * A null type keeps the current code rather than clearing it. For example,
         * resumeType(SHORT_RESUME) followed by resumeType(null) still sends 2.
         */
        public Params resumeType(final AddResumeType mAddResumeType) {
            if (mAddResumeType != null) {
                this.resumeType = mAddResumeType.getType();
            }
            return this;
        }

        /**
         * The given list is stored by reference, so changes the caller makes to it later are seen
         * when the observable is built. A null argument leaves the previous list in place.
         */
        public Params withJobCategorys(List<String> jobCategorys) {
            if (jobCategorys != null) {
                this.jobCategorys = jobCategorys;
            }

            return this;
        }

        public enum AddResumeType {
            RESUME(1),
            SHORT_RESUME(2);

            private int type;

            AddResumeType(int type) {
                this.type = type;
            }

            public int getType() {
                return type;
            }
        }
    }
}
