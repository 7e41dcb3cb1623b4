/*
 * Use case that downloads the primary category tree (function01) from the given path and rebuilds
 * the local category table through CategoryRepository.updatePrimaryCategoryTable; the result
 * carries the number of rows written.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.UseCaseResult;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Emits whatever the repository's observable emits, a UseCaseResult<Integer>, and takes a Params
 * only to carry the path.
 */
public class UpdatePrimaryCategory extends UseCase<UseCaseResult<Integer>, UpdatePrimaryCategory.Params> {

    private final CategoryRepository repository;

    @Inject
    public UpdatePrimaryCategory(CategoryRepository repository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        // The executors go to UseCase unchanged; this class never uses them itself.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<UseCaseResult<Integer>> buildUseCaseObservable(Params params) {
        // The repository's observable is returned as is, with no mapping or error handling added
        // here; params must not be null, since its path is read directly.
        return repository.updatePrimaryCategoryTable(params.path);
    }

    public static final class Params {
        private String path = "";

        /**
         * The only place this class sets path; the argument is stored as given, null included,
         * with no check.
         */
        public static UpdatePrimaryCategory.Params from(String path) {
            UpdatePrimaryCategory.Params params = new UpdatePrimaryCategory.Params();
            params.path = path;
            return params;
        }
    }
}
