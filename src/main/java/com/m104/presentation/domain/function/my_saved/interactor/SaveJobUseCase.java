/*
 * Saves one job for a user through MySavedRepository and emits a SimpleResult. Params is built
 * only by forUserAndJob and cannot change afterwards. buildUseCaseObservable passes its three
 * values straight to saveJob.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SaveJobUseCase extends UseCase<SimpleResult, SaveJobUseCase.Params> {
	
	private final MySavedRepository repository;
	
	@Inject
	public SaveJobUseCase(MySavedRepository repository,
						  ThreadExecutor threadExecutor,
						  PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.repository = repository;
	}
	
	@Override
	protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
		// The repository receives user, job number and source in the same order as forUserAndJob
		// takes them.
		return repository.saveJob(params.user, params.jobNo, params.source);
	}
	
	/**
	 * All fields are final and the constructor is private, so a Params is fixed once forUserAndJob
	 * returns. No value is checked for null here.
	 */
	public static final class Params {
		
		private final User user;
		private final String jobNo;
		private final String source;
		
		private Params(User user, String jobNo, String source) {
			this.user = user;
			this.jobNo = jobNo;
			this.source = source;
		}
		
		public static Params forUserAndJob(User user, String jobNo, String source) {
			return new Params(user, jobNo, source);
		}
	}
}
