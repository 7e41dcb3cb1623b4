/*
 * Records that a user viewed a job by returning the repository's addJobBrowseHistory Observable
 * from buildUseCaseObservable. add() packs the job number, source and user into Params and passes
 * them, with an observer, to the UseCase base's execute. buildUseCaseObservable then reads those
 * Params fields to build the request. The observer only prints emitted items and errors to
 * standard output, so callers of add() get nothing back.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class AddJobBrowseHistory extends UseCase<Object, AddJobBrowseHistory.Params> {

    private final BrowseHistoryRepository repository;

    @Inject
    public AddJobBrowseHistory(BrowseHistoryRepository repository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(Params params) {
        // The Params fields are private, but they are readable here because Params is nested in
        // this class. The user field stays null if Params was built without user(); add() always
        // calls it, but with whatever User it was given, null included.
        return repository.addJobBrowseHistory(params.user, params.jobNo, params.source);
    }

    /**
     * Example: add(u, "123", "search") builds Params with jobNo "123", source "search" and user u
     * before calling execute.
     */
    public void add(User user, String jobNo, String source) {
        execute(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                System.out.println(o);
            }

            @Override
            public void onError(Throwable e) {
                System.out.println(e);
            }

            @Override
            public void onComplete() {

            }
        }, Params.forJob(jobNo, source).user(user));
    }

    /**
     * Built in two steps: forJob sets the job number and source, then user() sets the user and
     * returns the same object so the calls chain.
     */
    public static final class Params {
        private User user;
        private String jobNo;
        private String source;

        private Params(String jobNo, String source) {
            this.jobNo = jobNo;
            this.source = source;
        }

        public static Params forJob(String jobNo, String source) {
            return new Params(jobNo, source);
        }

        public Params user(User user) {
            this.user = user;
            return this;
        }
    }

}
