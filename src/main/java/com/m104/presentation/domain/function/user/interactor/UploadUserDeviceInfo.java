/*
 * Uploads a user's device details through UserProfileRepository.uploadUserDeviceInfo and emits its
 * SimpleResult. The details are the OS version, device model, locale, an app-update flag and a
 * launch time. Params can be filled all at once by the six-argument constructor. It can also be
 * filled step by step, starting from forUser and using chained setters.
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

public class UploadUserDeviceInfo extends UseCase<SimpleResult, UploadUserDeviceInfo.Params> {

    private final UserProfileRepository repository;

    @Inject
    UploadUserDeviceInfo(UserProfileRepository repository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        return repository.uploadUserDeviceInfo(params.user, params.osVersion, params.deviceModel, params.locale, params.isAppUpdate, params.launchTime);
    }

    public static final class Params {
        private User user;
        /**
         * The string fields start as null and are passed to the repository as null when left
         * unset.
         */
        private String osVersion = null;
        private String deviceModel = null;
        private String locale = null;
        /**
         * -1 marks the flag as never set. The boolean setter only ever yields 1 or 0, while the
         * six-argument constructor passes any int through unchanged.
         */
        private int isAppUpdate = -1;
        private String launchTime = null;

        public Params(User user){
            this.user = user;
        }

        public Params(User user, String osVersion, String deviceModel, String locale, int isAppUpdate, String launchTime){
            this.user = user;
            this.osVersion = osVersion;
            this.deviceModel = deviceModel;
            this.locale = locale;
            this.isAppUpdate = isAppUpdate;
            this.launchTime = launchTime;
        }

        public static Params forUser(User user){
            return new Params(user);
        }

        public Params osVersion(String osVersion){
            this.osVersion = osVersion;
            return this;
        }

        /**
         * Sets deviceModel; the setter name differs from both the field and the repository
         * argument it fills.
         */
        public Params model(String model){
            this.deviceModel = model;
            return this;
        }

        public Params locale(String locale){
            this.locale = locale;
            return this;
        }

        /**
         * Converts the boolean to an int for the repository: true becomes 1 and false becomes 0,
         * which replaces the -1 default.
         */
        public Params isAppUpdate(boolean isAppUpdate){
            this.isAppUpdate = isAppUpdate ? 1 : 0;
            return this;
        }

        public Params launchTime(String launchTime){
            this.launchTime = launchTime;
            return this;
        }
    }
}
