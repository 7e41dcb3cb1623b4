/*
 * Fetches a page of recommended companies for a user as a GetSimilarCompanyResult stream. Params
 * carries the user and the paging state, and buildUseCaseObservable hands them to
 * CompanyRepository.getRecommendCompany. Threading is left to the UseCase base class, which
 * receives the two executors.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompanyResult;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
* 取得推薦企業列表
*/
public class GetRecommendCompanyList extends UseCase<GetSimilarCompanyResult, GetRecommendCompanyList.Params> {
	
	private final CompanyRepository repository;
	
	@Inject
	public GetRecommendCompanyList(CompanyRepository repository,
							   ThreadExecutor threadExecutor,
							   PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.repository = repository;
	}
	
	@Override
	protected Observable<GetSimilarCompanyResult> buildUseCaseObservable(Params params) {
		// The arguments go in the order user, page, pageSize. The MySavedRepository calls in this
		// package pass pageSize before page.
		return repository.getRecommendCompany(params.user, params.page, params.pageSize);
	}
	
	public static final class Params {
		private User user;
		/**
		 * Fixed at 40 per page, because no factory method or setter changes it.
		 */
		private int pageSize = 40;
		private int page = 1;
		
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
		 * Copies only the user and the page. forUser(u) gives page 1, one forNextPage call gives
		 * page 2, and pageSize stays 40 throughout.
		 */
		public static Params forNextPage(Params params) {
			return new Params(params.user, params.page + 1);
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
