/*
 * Use case for hanging up from the caller's side. It passes the user, room id and video flag from
 * Params to VideoCallRepository.callerHangup and returns the SimpleResult stream as is. Params is
 * created with forCall and can then be adjusted with the chained hasUsedVideo setter before the
 * use case runs.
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

/**
 * 掛電話
 * 區隔打電話或接電話是用com.m104.cac.m104v2api.api.phone.form.HangUpFromCallerForm
 */
public class CallerHangup extends UseCase<SimpleResult, CallerHangup.Params> {

    private final VideoCallRepository mVideoCallRepository;

    @Inject
    CallerHangup(VideoCallRepository videoCallRepository,
                 ThreadExecutor threadExecutor,
                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mVideoCallRepository = videoCallRepository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        return this.mVideoCallRepository.callerHangup(params.user, params.roomId, params.hasUsedVideo);
    }

    public static final class Params {

        private final User user;
        private String roomId;
        /**
         * Defaults to false, so a Params built without calling hasUsedVideo reports no video use,
         * which the repository sends as 0.
         */
        private boolean hasUsedVideo = false;


        /**
         * 掛電話
         *
         * @param user   使用者
         * @param roomId 房間id
         */
        private Params(final User user, String roomId) {
            this.user = user;
            this.roomId = roomId;
        }

        /**
         * Unlike AnswerCall.Params, no getName call is made here, so the user is not dereferenced
         * during construction.
         */
        public static Params forCall(final User user, String roomId) {
            return new Params(user, roomId);
        }

        /**
         * Changes this same object and returns it, so calls chain as forCall(user,
         * roomId).hasUsedVideo(true).
         */
        public Params hasUsedVideo(boolean hasUsedVideo) {
            this.hasUsedVideo = hasUsedVideo;
            return this;
        }
    }


}
