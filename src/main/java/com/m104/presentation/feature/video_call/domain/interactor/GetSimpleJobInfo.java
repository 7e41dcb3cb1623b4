/*
 * Defines a use case that fetches a GetSimpleJobResult stream for a user, a master number and a
 * room id by delegating to VideoCallRepository.getSimpleJobInfo. The executors are handed to the
 * UseCase superclass, and this class keeps only the repository.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.model.alias.GetSimpleJobResult;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetSimpleJobInfo extends UseCase<GetSimpleJobResult, GetSimpleJobInfo.Params> {

    private final VideoCallRepository repository;

    @Inject
    GetSimpleJobInfo(VideoCallRepository repository,
                     ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetSimpleJobResult> buildUseCaseObservable(Params params) {
        return this.repository.getSimpleJobInfo(params.user, params.masterNo, params.roomId);
    }

    /**
     * Only videoCallJob can build one, since the constructor is private; the fields have no
     * setters, so their values stay as first given.
     */
    public static final class Params {
        private final User user;
        private String masterNo;
        private String roomId;

        private Params(final User user, String masterNo, String roomId) {
            this.user = user;
            this.masterNo = masterNo;
            this.roomId = roomId;
        }

        public static Params videoCallJob(final User user, String masterNo, String roomId) {
            return new Params(user, masterNo,roomId);
        }
    }
}
