/*
 * Loads a page of the user's subscribed jobs from MySavedRepository as a GetJobListResult stream,
 * with optional area and category filters. Params is created with forUser and filters are set on
 * it through setters. buildUseCaseObservable then forwards all five values to
 * getSubscribedJobList.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
* 取得訂閱職缺列表
*/
public class GetSubscribedJobList extends UseCase<GetJobListResult, GetSubscribedJobList.Params> {
	
	private final MySavedRepository repository;
	
	@Inject
	public GetSubscribedJobList(MySavedRepository repository,
								ThreadExecutor threadExecutor,
								PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.repository = repository;
	}
	
	@Override
	protected Observable<GetJobListResult> buildUseCaseObservable(Params params) {
		return repository.getSubscribedJobList(
				params.user,
				params.pageSize,
				params.page,
				params.filterArea,
				params.filterCategory);
	}
	
	public static final class Params {
		private User user;
		private int pageSize = 40;
		private int page = 1;
		/**
		 * Stays empty unless setFilterArea is called. The repository receives it unchanged, as
		 * does filterCategory.
		 */
		private String filterArea = "";
		private String filterCategory = "";
		
		private Params(User user) {
			this.user = user;
		}
		
		private Params(User user, int page) {
			this.user = user;
			this.page = page;
		}
		
		public static Params forUser(User user) {
			return new Params(user);
		}
		
		/**
		 * Copies only the user and the page. Filters set on the previous Params reset to empty on
		 * the next one, so a caller must call the setters again on the returned object to keep
		 * filtering.
		 */
		public static Params forNextPage(Params params) {
			return new Params(params.user, params.page + 1);
		}
		
		public void setFilterArea(String area) {
			this.filterArea = area;
		}
		
		public void setFilterCategory(String cat) {
			this.filterCategory = cat;
		}
		
		public User getUser() {
			return user;
		}
		
		public int getPageSize() {
			return pageSize;
		}
		
		public int getPage() {
			return page;
		}
	}
}
