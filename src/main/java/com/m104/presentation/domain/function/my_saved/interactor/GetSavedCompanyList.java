/*
 * Loads one page of a user's saved companies from MySavedRepository as a
 * PerformCompanySearchResult stream. Callers build Params through forUser, optionally naming which
 * saved list to query and setting a source, then run the use case. The UseCase base class calls
 * buildUseCaseObservable. Paging moves forward by deriving a new Params with forNextPage, leaving
 * the old one unchanged.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
* 取得收藏企業列表
*/
public class GetSavedCompanyList extends UseCase<PerformCompanySearchResult, GetSavedCompanyList.Params> {
	
	private final MySavedRepository repository;
	
	@Inject
	public GetSavedCompanyList(MySavedRepository repository,
							   ThreadExecutor threadExecutor,
							   PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.repository = repository;
	}
	
	@Override
	protected Observable<PerformCompanySearchResult> buildUseCaseObservable(Params params) {
		// Passes pageSize before page and source before listType. Both strings reach the
		// repository as empty strings when the caller never sets them.
		return repository.getSavedCompanyList(
				params.user,
				params.pageSize,
				params.page,
				params.source,
				params.listType);
	}
	
	public static final class Params {
		private User user;
		private String listType = "";								//要查詢的save列表
		private int pageSize = 40;									//每頁筆數
		private int page = 1;										//頁碼
		/**
		 * Only setSource writes this after construction, and forNextPage copies it to the next
		 * page.
		 */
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
			// The list type and source carry over. A query started with forUser(u, t) plus
			// setSource(s) keeps t and s on page 2. pageSize comes from the field default, 40,
			// because no path sets it.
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
		 * Changes this Params in place. Calling it on a Params already derived by forNextPage
		 * affects only that derived object.
		 */
		public void setSource(String source) {
			this.source = source;
		}
	}
}
