/*
 * Use case for the help page of the full-time / part-time preference switch: emits the page's URL
 * from UtilRepository.getUrlForRoleSwitch. It takes no parameters; callers pass null.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetUrlForSwitchRole extends UseCase<String, Void> {

    private final UtilRepository repository;

    @Inject
    GetUrlForSwitchRole(UtilRepository repository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<String> buildUseCaseObservable(Void unused) {
        return repository.getUrlForRoleSwitch();
    }
}
