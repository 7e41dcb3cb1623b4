/*
 * Runs the add-resume screen: it requests create-resume data for the current user through the use
 * case and wraps the request with loading and content-visibility changes on the view. A successful
 * payload is cached for getCreateResumeData. The resume count decides whether copying an existing
 * resume is offered. setView must come before setResumeCount or fetchCreateResumeData, since both
 * use the lateinit view, and destroy disposes the use case.
 */
package com.m104.presentation.feature.c_profile.view.resume

import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.GetCreateResume
import com.m104.presentation.feature.c_profile.domain.model.GetCreateResumeData
import com.m104.presentation.feature.c_profile.domain.model.alias.GetCreateResumeDataResult
import com.m104.presentation.feature.c_profile.internal.di.PerActivity
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import javax.inject.Inject

@PerActivity
class AddResumePresenter @Inject constructor(private val getCreateResumeUseCase: GetCreateResume) :
    AddResumeContract.Presenter {

    companion object {
        private const val FIRST_ADD_RESUME = 0
    }

    private var resumeCount: Int = 0
    private var cacheCreateResumeData: GetCreateResumeData? = null

    // The user is only looked up once a view has been attached
    private val user: User? by lazy {
        // Lazy keeps its first result, so reading user before setView stores null for the
        // presenter's lifetime.
        if (!this@AddResumePresenter::view.isInitialized) {
            return@lazy null
        }
        return@lazy UserManager.instance.lastUserEvent.user
    }

    private val isFirstAddResume: Boolean
        get() = resumeCount == FIRST_ADD_RESUME

    private lateinit var view: AddResumeContract.View

    override fun setView(view: AddResumeContract.View) {
        this.view = view
    }

    override fun destroy() {
        getCreateResumeUseCase.dispose()
    }

    override fun setResumeCount(count: Int) {
        this.resumeCount = count
        // A count of 0 disables copying, while a count of 2 enables it.
        view.setCopyResumeEnable(!isFirstAddResume)
    }

    override fun fetchCreateResumeData() {
        // Without a user, no request is made and no loading state is shown.
        val user = this.user ?: return
        view.setIsLoadingView(true)
        view.renderContentVisible(false)
        getCreateResumeUseCase.execute(
            object : ErrorHandleDisposableObserver<GetCreateResumeDataResult>() {
                override fun onNext(result: GetCreateResumeDataResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        view.renderContentVisible(true)
                        // Only successful results replace the cache; failures keep any earlier
                        // payload.
                        cacheCreateResumeData = result.payload
                        view.renderAiResumeOption(
                            result.payload.isCreateAiResumeEnable(),
                            result.payload.uploadFileUiInfo
                        )
                    } else {
                        // A null error message becomes an empty snackbar text.
                        view.renderFailedSnackBar(result.error.errMessage ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    view.setIsLoadingView(false)
                    view.renderFailedSnackBar(e.message.toString())
                }

                override fun onComplete() {
                    view.setIsLoadingView(false)
                }
            },
            GetCreateResume.Params(user)
        )
    }

    override fun getCreateResumeData(): GetCreateResumeData? = cacheCreateResumeData
}
