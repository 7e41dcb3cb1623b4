/*
 * Use case that reads the server's configuration notice (the versions of the category and other
 * configuration files) through CategoryRepository.getApiConfiguration. It takes no input; Params
 * exists so it is run like the other use cases.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.category.interactor.model.Notice;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetApiConfiguration extends UseCase<Notice, GetApiConfiguration.Params> {

    private final CategoryRepository repository;

    @Inject
    public GetApiConfiguration(CategoryRepository repository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Notice> buildUseCaseObservable(Params params) {
        return repository.getApiConfiguration();
    }

    public static final class Params {
    }
}
