/*
 * Loads resume preview data through ResumeRepository and reports its URL and credential to a
 * callback. get packs the user and resume number into Params and passes an observer to the
 * inherited execute. buildUseCaseObservable turns such Params into the repository call, and the
 * observer unwraps each HtmlDataResult. Only a successful result with a payload and a non-null
 * callback reaches onSuccess.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class GetResumePreviewData extends UseCase<HtmlDataResult, GetResumePreviewData.Params> {


	private final ResumeRepository repository;

	@Inject
	public GetResumePreviewData(final ResumeRepository repository,
			final ThreadExecutor threadExecutor,
			final PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.repository = repository;
	}

	@Override
	protected Observable<HtmlDataResult> buildUseCaseObservable(final Params params) {
		return this.repository.getResumePreviewData(params.getUser(), params.resumeNo);
	}

	public interface GetSuccessCallback {
		void onSuccess(String resumeHtmlUrl, String resumeHtmlCredential);
	}

	public void get(final User user,
			String resumeNo,
			final GetSuccessCallback callback) {
		this.execute(new DisposableObserver<HtmlDataResult>() {
			@Override
			public void onNext(final HtmlDataResult result) {
				// All three checks must pass, so a failed result, a null payload or a null
				// callback produces no call at all.
				if(result.isSuccessful() && callback != null && result.getPayload() != null)
					callback.onSuccess(result.getPayload().getUrl(), result.getPayload().getCredential());
			}

			// Errors and completion are ignored, so the callback hears nothing when loading fails.
			@Override
			public void onError(final Throwable exception) {
			}

			@Override
			public void onComplete() {
			}
		}, GetResumePreviewData.Params.forUserResume(user, resumeNo));
	}

	/**
	 * Built only through forUserResume; resumeNo has no getter and is read as a field by the
	 * enclosing class.
	 */
	public static final class Params {
		private final User user;
		private String resumeNo;

		private Params(final User user, String resumeNo) {
			this.user = user;
			this.resumeNo = resumeNo;
		}

		public static Params forUserResume(final User user, String resumeNo) {
			return new GetResumePreviewData.Params(user, resumeNo);
		}

		public User getUser() {
			return this.user;
		}

	}

}
