/*
 * Holds two certificate use cases, Get and Update, built over a ResumeRepository, along with the
 * Params that carries a user, a resume number and, for updates, a CertEntry. Both use cases pass
 * their executors to the UseCase base and only build the repository observable. Params.get is
 * meant for Get and Params.update for Update.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.CertEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetCertResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class Certificate {
    public static final class Get extends UseCase<GetCertResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public Get(ResumeRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<GetCertResult> buildUseCaseObservable(Params params) {
            // Passes user and resumeNo through with no null check; data, if set, is not used.
            return repository.getCert(params.user, params.resumeNo);
        }

    }

    public static final class Update extends UseCase<SimpleResult, Params> {
        private final ResumeRepository repository;

        @Inject
        public Update(ResumeRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Only data is checked here, not user. A Params made by Params.get has null data and
            // makes this throw IllegalArgumentException, as does update(user, no, null).
            if (params.data == null)
                throw new IllegalArgumentException("Profile data cannot be null");
            return repository.updateCert(params.user, params.resumeNo, params.data);
        }
    }

    /**
     * The constructor and the entry setter are both private, so data is set only through update,
     * and no code outside Certificate can change a Params after it is created.
     */
    public static final class Params {
        private final User user;
        private final String resumeNo;
        private CertEntry data;

        private Params(final User user, String resumeNo) {
            this.user = user;
            this.resumeNo = resumeNo;

        }

        public static Params get(final User user, String resumeNo) {
            return new Params(user, resumeNo);
        }

        public static Params update(final User user, String resumeNo, CertEntry data) {
            return new Params(user, resumeNo).entry(data);
        }

        private Params entry(CertEntry data) {
            this.data = data;
            return this;
        }
    }
}
