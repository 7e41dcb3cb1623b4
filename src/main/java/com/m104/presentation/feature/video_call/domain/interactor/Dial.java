/*
 * Use case for placing a call. Params collects the user, bLoginNo, the job and org numbers, and
 * the user's name, and buildUseCaseObservable forwards them to VideoCallRepository.performDial,
 * returning its GetConnectedResult stream unchanged. Params.data is the only entry point, and
 * userName is never passed in; it is taken from the user.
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
 * 打電話
 */
public class Dial extends UseCase<GetConnectedResult, Dial.Params> {

    private final VideoCallRepository mVideoCallRepository;

    @Inject
    Dial(VideoCallRepository videoCallRepository,
         ThreadExecutor threadExecutor,
         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mVideoCallRepository = videoCallRepository;
    }

    @Override
    protected Observable<GetConnectedResult> buildUseCaseObservable(Params params) {
        // The argument order must match performDial: user, bLoginNo, jobNo, orgNo, userName. All
        // but the user are Strings, so swapping two of them would still compile but send the wrong
        // values.
        return this.mVideoCallRepository.performDial(params.user, params.bLoginNo, params.jobNo, params.orgNo, params.userName);
    }

    /**
     * Wrapper data class for this {@link UseCase}. Because this {@link UseCase} need
     * several parameters to use. In order to maintain consistency with other {@link UseCase},
     * we wrap them with this class and provide a static method {@code Params.data()}
     * so that everyone knows exactly which parameters are required.
     */
    public static final class Params {

        private final User user;
        private String bLoginNo;
        private String jobNo;
        private String orgNo;
        private String userName;


        /**
         * 打電話
         * @param user C端帳號體系
         * @param bLoginNo B端帳號體系
         * @param jobNo 工作代碼
         * @param orgNo 公司代碼
         */
        private Params(final User user, String bLoginNo, String jobNo, String orgNo) {
            this.user = user;
            this.bLoginNo = bLoginNo;
            this.jobNo = jobNo;
            this.orgNo = orgNo;
            // Taken from the user at construction, so the user must be non-null; Params.data(null,
            // ...) throws NullPointerException.
            this.userName = user.getName();
        }

        /**
         * The only factory for Params; the private constructor keeps userName from being set
         * separately from the user.
         */
        public static Params data(final User user, String bLoginNo, String jobNo, String orgNo) {
            return new Params(user, bLoginNo, jobNo, orgNo);
        }
    }


}
