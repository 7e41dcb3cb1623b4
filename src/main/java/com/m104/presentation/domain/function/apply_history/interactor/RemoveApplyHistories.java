/*
 * Removes apply-history entries for a user by forwarding two number lists to
 * ApplyHistoryRepository and emitting its SimpleResult. Params can only be built through remove,
 * and buildUseCaseObservable passes its fields on unchanged.
 */
package com.m104.presentation.domain.function.apply_history.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class RemoveApplyHistories extends UseCase<SimpleResult, RemoveApplyHistories.Params> {

    private final ApplyHistoryRepository repository;

    @Inject
    public RemoveApplyHistories(final ApplyHistoryRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(final Params params) {
        // The user, the apply numbers and the job numbers reach the repository in that order,
        // exactly as stored.
        return repository.removeApplyHistories(params.user, params.applyNoList, params.jobNoList);
    }

    public final static class Params {

        private User user;
        /**
         * Kept as the caller's own list objects, not copies, so any change the caller makes to
         * them later also changes what this Params holds.
         */
        private List<String> applyNoList;
        private List<String> jobNoList;

        private Params(final User user, final List<String> applyNoList, final List<String> jobNoList) {
            this.user = user;
            this.applyNoList = applyNoList;
            this.jobNoList = jobNoList;
        }

        /**
         * No check here ties the two list sizes together or rejects null or empty lists. Whatever
         * is passed is forwarded as is.
         */
        public static Params remove(final User user, final List<String> applyNoList, final List<String> jobNoList) {
            return new Params(user, applyNoList, jobNoList);
        }
    }

}
