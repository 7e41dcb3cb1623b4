/*
 * Passes a path to CategoryRepository.updateResumeVersion and returns its Observable of
 * UseCaseResult holding a list of strings, running on UseCase with the injected executors. Params
 * carries only the path and is built with from(path).
 */
package com.m104.presentation.domain.function.category.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.category.repository.CategoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.UseCaseResult
import io.reactivex.Observable
import javax.inject.Inject

class UpdateResumeVersion @Inject constructor(
    threadExecutor: ThreadExecutor?,
    postExecutionThread: PostExecutionThread?,
    private val repository: CategoryRepository
) : UseCase<UseCaseResult<List<String>>, UpdateResumeVersion.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<UseCaseResult<List<String>>> {
        return repository.updateResumeVersion(params.path)
    }

    class Params {
        /**
         * Empty until set; from always sets it.
         */
        var path = ""

        companion object {
            @JvmStatic
            fun from(path: String): Params {
                val param = Params()
                param.path = path
                return param
            }
        }
    }
}
