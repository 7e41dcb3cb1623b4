/*
 * Runs a work-area mapping update as a use case. A caller builds Params from a path, and
 * buildUseCaseObservable, overridden from UseCase, hands that path to
 * CategoryRepository.updateWorkAreaMappingTable. It returns that method's Observable of
 * UseCaseResult<Integer> unchanged. The two executors are only passed up to the UseCase
 * constructor.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.UseCaseResult;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UpdateWorkAreaMapping extends UseCase<UseCaseResult<Integer>, UpdateWorkAreaMapping.Params> {

    private final CategoryRepository repository;

    @Inject
    public UpdateWorkAreaMapping(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread,
                                 CategoryRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<UseCaseResult<Integer>> buildUseCaseObservable(Params params) {
        // No work happens here beyond obtaining the stream. The params argument must be non-null,
        // because params.path is read directly.
        return repository.updateWorkAreaMappingTable(params.path);
    }

    public static final class Params {
        /**
         * The path starts as an empty string, but from() overwrites it with whatever argument it
         * is given. A null passed to from() therefore reaches the repository as null.
         */
        private String path = "";

        public static UpdateWorkAreaMapping.Params from(String path) {
            UpdateWorkAreaMapping.Params params = new UpdateWorkAreaMapping.Params();
            params.path = path;
            return params;
        }
    }
}
