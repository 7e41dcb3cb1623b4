/*
 * Declares how browse history for jobs, organisations and company posts is read, recorded, checked
 * and deleted. All methods except getJobBrowsed return RxJava Observables, so nothing runs until
 * subscription; use cases such as RemoveAllBrowsed subscribe through UseCase.execute.
 */
package com.m104.presentation.domain.function.browse_history.repository;

import com.m104.presentation.domain.function.browse_history.interactor.model.BrowseHistoryModel;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

public interface BrowseHistoryRepository {

    Observable<List<BrowseHistoryModel>> getJobBrowseHistory(final User user);

    Observable<List<BrowseHistoryModel>> getJobBrowseHistory(final User user, final int count);

    Observable<List<BrowseHistoryModel>> getOrgBrowseHistory(final User user);

    Observable<List<BrowseHistoryModel>> getOrgBrowseHistory(final User user, final int count);

    Observable<List<BrowseHistoryModel>> getCompanyPostBrowseHistory();

    Observable<List<BrowseHistoryModel>> getCompanyPostBrowseHistory(final int count);

    Observable<Object> addJobBrowseHistory(final User user, final String jobId, final String companyId);

    Observable<Object> addOrgBrowseHistory(final User user, final String orgId, final String orgName);

    Observable<Object> addCompanyPostBrowseHistory(final String companyId, final String postId);

    Observable<Boolean> isJobBrowsed(final User user, final String jobId);

    Observable<Boolean> isOrgBrowsed(final User user, final String orgId);

    Observable<Boolean> isCompanyPostBrowsed(final User user, final String postId);

    /**
     * Takes no User; RemoveAllBrowsed passes the emitted Integer straight to its callback as the
     * removed count.
     */
    Observable<Integer> removeAll();

    Observable<Integer> removeBrowseHistory(final User user, final List<Long> ids);

    /**
     * Returns a List directly rather than an Observable, so the caller's thread does the work.
     */
    List<String> getJobBrowsed(int count);
}
