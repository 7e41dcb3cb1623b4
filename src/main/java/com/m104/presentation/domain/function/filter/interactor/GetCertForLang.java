/*
 * Builds a use case that fetches certificate data for one language number from the filter
 * repository. Params holds only that int, set through forLang, and buildUseCaseObservable passes
 * it straight on. Scheduling comes from the UseCase base class with the injected executors.
 */
package com.m104.presentation.domain.function.filter.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.filter.interactor.model.GetLangCertResult;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetCertForLang extends UseCase<GetLangCertResult, GetCertForLang.Params> {
    private final FilterRepository repository;

    /**
     * The constructor is package-private, so instances come from injection or from the factory in
     * the same package.
     */
    @Inject
    GetCertForLang(FilterRepository filterRepository,
                   ThreadExecutor threadExecutor,
                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = filterRepository;
    }

    @Override
    protected Observable<GetLangCertResult> buildUseCaseObservable(final Params params) {
        // langNo is passed on unchecked, and no range is enforced at this level.
        return repository.getCertForLang(params.langNo);
    }

    public static final class Params {
        private int langNo;

        private Params(final int langNo) {
            this.langNo = langNo;
        }

        public static Params forLang(final int langNo) {
            return new Params(langNo);
        }
    }
}
