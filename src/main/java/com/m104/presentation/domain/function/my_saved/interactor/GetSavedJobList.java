/*
 * Loads one page of a user's saved jobs from MySavedRepository as a PerformJobSearchResult stream.
 * A Params built by forUser, optionally with a list type, plus an optional source, is passed to
 * the UseCase base class, which calls buildUseCaseObservable. Each further page comes from
 * forNextPage, which returns a new Params.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
* 取得收藏職缺列表
*/
public class GetSavedJobList extends UseCase<PerformJobSearchResult, GetSavedJobList.Params> {
	
	private final MySavedRepository repository;
	
	@Inject
	public GetSavedJobList(MySavedRepository repository,
						   ThreadExecutor threadExecutor,
						   PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.repository = repository;
	}
	
	@Override
	protected Observable<PerformJobSearchResult> buildUseCaseObservable(Params params) {
		// The argument order is user, pageSize, page, source, listType. Unset strings go through
		// as empty strings.
		return repository.getSavedJobList(
				params.user,
				params.pageSize,
				params.page,
				params.source,
				params.listType);
	}
	
	public static final class Params {
		private User user;
		private String listType = "";								//要查詢的save列表
		/**
		 * 20 jobs per page, against 40 for the saved company list. No factory method or setter
		 * changes it.
		 */
		private int pageSize = 20;									//每頁筆數
		private int page = 1;										//頁碼
		private String source = "";
		
		private Params(User user) {
			this.user = user;
		}
		
		private Params(User user, int page, String listType) {
			this.user = user;
			this.page = page;
			this.listType = listType;
		}
		
		private Params(User user, String listType) {
			this.user = user;
			this.listType = listType;
		}
		
		public static Params forUser(User user) {
			return new Params(user);
		}
		
		public static Params forUser(User user, String listType) {
			return new Params(user, listType);
		}
		
		public static Params forNextPage(Params params) {
			// Keeps listType and source and increments page. A query on page 1 with source s
			// becomes page 2 with source s, and pageSize is again the default 20.
			Params ret = new Params(params.user, params.page + 1, params.listType);
			ret.source = params.source;
			return ret;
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
		
		/**
		 * Changes this Params only. Pages derived earlier keep the source they already had.
		 */
		public void setSource(String source) {
			this.source = source;
		}
	}
}
