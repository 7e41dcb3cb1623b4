/*
 * Fetches one user's company block list by handing the user in Params straight to
 * UserProfileRepository.getCompanyBlockList; the UseCase superclass receives both executors.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetCompanyBlockList extends UseCase<GetCompanyBlockListResult, GetCompanyBlockList.Params> {

    private final UserProfileRepository repository;

    /**
     * Package-private, so only code in this package, such as its factory's newInstance, can call
     * it directly.
     */
    @Inject
    GetCompanyBlockList(UserProfileRepository repository,
                        ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetCompanyBlockListResult> buildUseCaseObservable(Params params) {
        return repository.getCompanyBlockList(params.user);
    }

    /**
     * Built only through forUser; user has no setter, so it keeps the value given there, including
     * null.
     */
    public static final class Params {
        private User user;

        private Params(User user) {
            this.user = user;
        }

        public static Params forUser(User user) {
            return new Params(user);
        }
    }
}
