/*
 * Declares the data operations for apply history: removing entries, reading a paged list, reading
 * one record in detail, and checking whether a job can be applied to. Every call takes the User
 * first and hands back an RxJava Observable, through which the result or error arrives.
 */
package com.m104.presentation.domain.function.apply_history.repository;

import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryDetailResult;
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryListResult;
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

public interface ApplyHistoryRepository {
    Observable<SimpleResult> removeApplyHistories(final User user,
                                                  List<String> applyNoList,
                                                  List<String> eventNoList);

    /**
     * pageNo and pageSize pick the slice of results; orderBy is a raw string, and this contract
     * fixes no set of allowed values for it.
     */
    Observable<GetApplyHistoryListResult> getApplyHistoryList(final User user,
                                                              int pageSize,
                                                              int pageNo,
                                                              String orderBy);

    Observable<GetApplyHistoryDetailResult> getApplyHistoryDetailList(final User user, String applyNo);

    Observable<GetCanApplyResult> getJobCanApply(final User user, String eventNo);
}
