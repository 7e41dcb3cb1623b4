/*
 * Defines a use case that reports a hang-up for a user in a room through
 * VideoCallRepository.receiverHangup and emits a SimpleResult. Callers build Params with forCall
 * and may chain hasUsedVideo before running the use case.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ReceiverHangup extends UseCase<SimpleResult,ReceiverHangup.Params> {

    private final VideoCallRepository repository;

    @Inject
    ReceiverHangup(VideoCallRepository repository,
                     ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread){
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        return this.repository.receiverHangup(params.user, params.roomId, params.hasUsedVideo);
    }

    public static final class Params {
        private final User user;
        /**
         * Stays false unless hasUsedVideo(true) is chained; for example, forCall(user,
         * room).hasUsedVideo(true) makes the repository receive true.
         */
        private boolean hasUsedVideo = false;
        private String roomId;

        private Params(final User user, String roomId) {
            this.user = user;
            this.roomId = roomId;
        }

        public static ReceiverHangup.Params forCall(final User user, String roomId) {
            return new ReceiverHangup.Params(user, roomId);
        }

        /**
         * Changes and returns the same Params, so the last value set wins.
         */
        public Params hasUsedVideo(boolean used) {
            hasUsedVideo = used;
            return this;
        }
    }

}
