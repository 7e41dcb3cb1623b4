/*
 * Connects the navigation view with the shared DataState. Once the view is ready, it tells the
 * view to show the settings screen. It launches the picker preselected with the currently active
 * resume. When a resume is picked, it updates the selected setting's active resume in place, or
 * creates one if there is none, and then notifies DataState. DataState's hasUpdate also decides
 * whether leaving needs a warning.
 */
package com.m104.presentation.feature.resume_visibility.navigate

import com.m104.presentation.domain.function.user.interactor.model.GetResumeSettingResult
import com.m104.presentation.domain.model.AvailableResume
import com.m104.presentation.feature.resume_visibility.model.DataState
import com.m104.presentation.internal.di.PerActivity
import javax.inject.Inject
import timber.log.Timber

@PerActivity
class ResumeVisibilityNavigatePresenter @Inject constructor(private val mDataState: DataState) :
    ResumeVisibilityNavigateContract.Presenter {

    companion object {
        private const val TAG_LOG: String = "ResumeVisibilityNavigatePresenter"
    }

    private var mView: ResumeVisibilityNavigateContract.View? = null

    override fun setView(view: ResumeVisibilityNavigateContract.View) {
        mView = view
    }

    override fun goResumePicker() {
        mView?.also {
            val selectResumeNo = mDataState.selectedResumeVisibility?.activeResumeModel?.resumeNo
            it.renderResumePickerView(selectResumeNo) { resumeNo, resumeName ->
                Timber.i("%s > Resume update! %s - %s", TAG_LOG, resumeNo, resumeName)

                val activeResumeModel = mDataState.selectedResumeVisibility?.activeResumeModel
                when {
                    activeResumeModel != null -> {
                        // Null values from the picker are stored as empty strings.
                        activeResumeModel.resumeNo = resumeNo ?: ""
                        activeResumeModel.name = resumeName ?: ""
                    }
                    else -> {
                        // A new resume is stored only when a visibility setting is selected;
                        // notifyUpdate runs in either case.
                        mDataState.selectedResumeVisibility?.activeResumeModel = AvailableResume().also { resume ->
                            resume.resumeNo = resumeNo ?: ""
                            resume.name = resumeName ?: ""
                        }
                    }
                }

                mDataState.notifyUpdate()
            }
        }
    }

    override fun showExitWarning(): Boolean = mDataState.hasUpdate()

    override fun goBack() {
        mView?.dismissCurrentView()
    }

    override fun closeView() {
        mView?.closeView()
    }

    override fun viewReady() {
        mView?.also {
            it.renderResumeVisibilityView()
        } ?: throw IllegalStateException(String.format("%s > call viewReady() but view is null", TAG_LOG))
    }

    override fun cleanup() {

    }

    override fun viewDestroy() {

    }
}
