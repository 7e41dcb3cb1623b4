/*
 * Loads a user's profile data for one resume as an Observable of GetProfileDataResult. Callers
 * build Params with forUserAndResume. buildUseCaseObservable then forwards the user and the resume
 * number unchanged to the c_profile ResumeRepository's getProfile.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetProfileDataResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetProfileData extends UseCase<GetProfileDataResult, GetProfileData.Params> {

    private final ResumeRepository repository;

    /**
     * The constructor is package-private, so construction outside this package goes through
     * GetProfileData_Factory or injection.
     */
    @Inject
    GetProfileData(ResumeRepository repository,
                   ThreadExecutor threadExecutor,
                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetProfileDataResult> buildUseCaseObservable(Params params) {
        // The Params fields are read directly, and neither user nor resumeNo is checked for null
        // here.
        return repository.getProfile(params.user, params.resumeNo);
    }

    public static final class Params {

        private final User user;
        private final String resumeNo;

        private Params(final User user, String resumeNo) {
            this.user = user;
            this.resumeNo = resumeNo;
        }

        public static Params forUserAndResume(final User user, String resumeNo) {
            return new Params(user, resumeNo);
        }
    }
}
