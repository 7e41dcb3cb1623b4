/*
 * Use case that downloads the language-certificate tree from the given path and rebuilds the
 * local language table through CategoryRepository.updateLanguageTreeTable; the result carries the
 * number of rows written.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.UseCaseResult;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UpdateLanguageCert extends UseCase<UseCaseResult<Integer>, UpdateLanguageCert.Params> {

    private final CategoryRepository repository;

    @Inject
    public UpdateLanguageCert(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread,
                              CategoryRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<UseCaseResult<Integer>> buildUseCaseObservable(Params params) {
        // Reads params.path directly, so params must not be null; the path is passed on unchanged,
        // with no check on its value, and the repository's Observable is returned as is.
        return repository.updateLanguageTreeTable(params.path);
    }

    public static final class Params {
        /**
         * Starts as an empty string, so a Params made with the implicit constructor still holds a
         * non-null path; from() can overwrite it with null if it is given null.
         */
        private String path = "";

        /**
         * The only way to set the path, since the field is private and has no setter; each call
         * returns a new Params.
         */
        public static UpdateLanguageCert.Params from(String path) {
            UpdateLanguageCert.Params params = new UpdateLanguageCert.Params();
            params.path = path;
            return params;
        }
    }
}
