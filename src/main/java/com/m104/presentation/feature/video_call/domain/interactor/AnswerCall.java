/*
 * Use case for answering a call. buildUseCaseObservable forwards the user and room id from Params
 * to VideoCallRepository.answerCall and returns its GetConnectedResult stream unchanged. The
 * executor and post-execution thread are handed to the UseCase base class, and input can only be
 * supplied through Params.data.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.model.alias.GetConnectedResult;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 接電話
 */
public class AnswerCall extends UseCase<GetConnectedResult, AnswerCall.Params> {

    private final VideoCallRepository mVideoCallRepository;

    @Inject
    AnswerCall(VideoCallRepository videoCallRepository,
               ThreadExecutor threadExecutor,
               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mVideoCallRepository = videoCallRepository;
    }

    @Override
    protected Observable<GetConnectedResult> buildUseCaseObservable(Params params) {
        // Adds no mapping or checks, so the errors and results seen by a subscriber are exactly
        // those of answerCall.
        return this.mVideoCallRepository.answerCall(params.user, params.roomId);
    }

    /**
     * Wrapper data class for this {@link UseCase}. Because this {@link UseCase} need
     * two parameters to use. In order to maintain consistency with other {@link UseCase},
     * we wrap them with this class and provide a static method {@code Params.data()}
     * so that everyone knows exactly which parameters are required.
     */
    public static final class Params {

        private final User user;
        private String userName;
        private String roomId;


        /**
         * 接電話
         * @param user 使用者
         * @param roomId 房間id
         */
        private Params(final User user, String roomId) {
            this.user = user;
            // Calling getName here requires a non-null user; Params.data(null, roomId) throws
            // NullPointerException before any request is built.
            this.userName = user.getName();
            this.roomId = roomId;
        }

        /**
         * The only way to create Params, since the constructor is private.
         */
        public static Params data(final User user, String roomId) {
            return new Params(user, roomId);
        }
    }


}
