/*
 * Use case that asks VoIPRepository whether a user has a video call and reports the answer as a
 * Boolean. buildUseCaseObservable returns the repository stream for the Params handed to execute.
 * hasVideoCall wraps that in a callback so callers never deal with Rx observers.
 */
package com.m104.presentation.domain.function.video_call.interactor;

import com.annimon.stream.function.Consumer;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.video_call.repository.VoIPRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class GetHasVideoCall extends UseCase<Boolean, GetHasVideoCall.Params> {

	private final VoIPRepository repository;

	@Inject
	public GetHasVideoCall(VoIPRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.repository = repository;
	}

	@Override
	protected Observable<Boolean> buildUseCaseObservable(Params params) {
		return repository.hasVideoCall(
				params.user
		);
	}

	public void hasVideoCall(final User user, Consumer<Boolean> callback) {
		this.execute(new DisposableObserver<Boolean>() {
			@Override public void onNext(Boolean result) {
				if (callback != null) callback.accept(result);
			}

			// Errors are turned into false, so the callback cannot tell a failure from a real "no
			// call" answer. A null callback silently drops both outcomes.
			@Override public void onError(Throwable e) {
				if (callback != null) callback.accept(false);
			}

			// Nothing is needed here because the answer has already been delivered in onNext.
			@Override public void onComplete() { }
		}, Params.forUser(
				user
		));
	}

	/**
	 * The private constructor forces creation through forUser. buildUseCaseObservable reads the
	 * user field directly.
	 */
	public static final class Params {

		private final User user;

		private Params(final User user) {
			this.user = user;
		}

		public static Params forUser(final User user) {
			return new Params(user);
		}
	}
}
