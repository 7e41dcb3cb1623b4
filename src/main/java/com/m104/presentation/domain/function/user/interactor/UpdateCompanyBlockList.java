/*
 * Wraps one repository call that saves a user's company block list and emits the SimpleResult
 * returned by UserProfileRepository.updateCompanyBlockList. The block list is given as keyword
 * strings and as string pairs. Callers start Params with forUser, then call the optional
 * keywordList and taxNumberList setters in any order. buildUseCaseObservable reads the three
 * fields directly and passes them straight to the repository.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public class UpdateCompanyBlockList extends UseCase<SimpleResult, UpdateCompanyBlockList.Params> {

    private final UserProfileRepository repository;

    @Inject
    public UpdateCompanyBlockList(UserProfileRepository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        // The two executors are handed only to UseCase; this class keeps just the repository.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
        return repository.updateCompanyBlockList(params.user, params.keywordList, params.taxNumberList);
    }

    public static final class Params {
        private User user;
        private List<String> keywordList;
        private List<Pair<String, String>> taxNumberList;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }

        public Params keywordList(List<String> list) {
            // Copies the list, so later edits to the caller's list do not change what is sent. A
            // null argument throws NullPointerException. If this setter is never called, the field
            // stays null and null is passed to the repository.
            this.keywordList = new ArrayList<>(list);
            return this;
        }

        public List<String> getKeywordList() {
            return keywordList;
        }

        public Params taxNumberList(List<Pair<String, String>> list) {
            this.taxNumberList = new ArrayList<>(list);
            return this;
        }

        /**
         * Returns the internal copy itself, so changes made through it do affect what
         * buildUseCaseObservable sends.
         */
        public List<Pair<String, String>> getTaxNumberList() {
            return taxNumberList;
        }
    }
}
