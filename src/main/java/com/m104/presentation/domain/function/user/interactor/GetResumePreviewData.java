/*
 * Loads resume preview data for a user and a resume number, and turns a successful result into a
 * callback that carries a url and a credential. buildUseCaseObservable queries
 * UserProfileRepository.getResumePreviewData with the two Params fields. get() wraps that query in
 * execute with an observer that forwards only successful results that carry a payload. A caller
 * that needs the raw HtmlDataResult can call execute with its own observer and
 * Params.forUserResume.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class GetResumePreviewData extends UseCase<HtmlDataResult, GetResumePreviewData.Params> {
    private final UserProfileRepository repository;

    @Inject
    public GetResumePreviewData(UserProfileRepository repository,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<HtmlDataResult> buildUseCaseObservable(Params params) {
        return this.repository
                .getResumePreviewData(params.user, params.resumeNo);
    }

    /**
     * callback may be null: the request still runs, but nothing is reported. onError and
     * onComplete do nothing, so a failed load produces no call at all.
     */
    public void get(final User user, String resumeNo, GetSuccessCallback callback) {
        execute(new DisposableObserver<HtmlDataResult>() {
                    @Override
                    public void onNext(HtmlDataResult result) {
                        // onSuccess fires only when all three conditions hold: isSuccessful() is
                        // true, callback is non-null and getPayload() is non-null. Any other
                        // result is dropped without notice.
                        if (result.isSuccessful()) {
                            if (callback != null && result.getPayload() != null) {
                                callback.onSuccess(result.getPayload().getUrl(), result.getPayload().getCredential());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },
                Params.forUserResume(user, resumeNo));
    }

    public static final class Params {

        private final User user;
        /**
         * This field is set only by the constructor and has no getter. buildUseCaseObservable
         * reads it by direct field access from the enclosing class.
         */
        private String resumeNo;

        private Params(final User user, String resumeNo) {
            this.user = user;
            this.resumeNo = resumeNo;
        }

        public static Params forUserResume(final User user, String resumeNo) {
            return new Params(user, resumeNo);
        }

        public User getUser() {
            return this.user;
        }

    }

    /**
     * Receives the url and the credential taken from the payload of a successful preview result;
     * it is invoked at most once per onNext.
     */
    public interface GetSuccessCallback {
        void onSuccess(String url, String credential);
    }
}
