/*
 * Drives the resume-and-cover-letter step of an apply flow by subscribing to the shared DataState
 * for its whole life, re-rendering the attached view on each emission and writing the user's
 * choices back into that same state. viewReady picks a default resume, and sendResume checks the
 * typed letter, may save it remotely through CoverLetterList.Update, stores it locally and asks
 * ApplyNavigator to move on. setView must precede viewReady, and only cleanup ends the
 * subscription.
 */
package com.m104.presentation.feature.apply.resume_select

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.domain.function.user.interactor.CoverLetterList
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.apply.model.DataState
import com.m104.presentation.feature.apply.navigate.ApplyNavigator
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class ResumeSelectPresenter @Inject constructor(
    private val mNavigator: ApplyNavigator,
    private val mDataState: DataState,
    private val updateCoverLetter: CoverLetterList.Update,
    private val mFirebaseAnalytics: FirebaseAnalytics
) : ResumeSelectContract.Presenter {

    /**
     * Created in init and kept until cleanup; after viewDestroy emissions are still received but
     * ignored because mView is null.
     */
    private val mDisposable: Disposable
    private var mView: ResumeSelectContract.View? = null

    /**
     * Set by the view; only when true can sendResume save an edited custom letter to the server
     * first.
     */
    private var isNeedUpdateLetter = false

    init {
        mDisposable = mDataState.observable.subscribe { state ->
            mView?.let { view ->
                state.selectedResume?.also { view.renderSelectedResume(it) }
                state.applyCoverLetter?.also { view.renderSelectedCoverLetter(it) }
                // Reads mDataState rather than the emitted state, and enables the button only when
                // both a cover letter and a resume are chosen.
                view.renderSubmitButtonEnabled(mDataState.applyCoverLetter != null && mDataState.selectedResume != null)
                mDataState.blockJobWarning
                    ?.takeIf { it.isNotEmpty() }
                    ?.also { warning -> view.renderBlockJobWarningTip(warning) }
            }
        }
    }

    private fun getUser(): User? {
        return UserManager.getInstance().lastUserEvent.user
    }

    override fun setView(view: ResumeSelectContract.View) {
        mView = view
    }

    override fun previewResume() {
        mView?.also { view ->
            FAHelper.logClick(
                mFirebaseAnalytics,
                FADef.Event.M104,
                FADef.Value.UserApplyOverViewResume,
                *arrayOf<FADef.StringValue>(FADef.Version.V2, FADef.Prefix.Apply)
            )
            // Requires a selected resume; the !! throws if selectedResume is null.
            view.openWebViewPage(
                mDataState.selectedResume!!.previewUrl,
                view.activity().getString(R.string.app_update_dialog_content)
            )
        }
    }

    override fun setSelectedCoverLetter(selected: CoverLetterModel) {
        mDataState.applyCoverLetter = selected
    }

    override fun onResumeClicked() {
        FAHelper.logClick(
            mFirebaseAnalytics,
            FADef.Event.M104,
            FADef.Value.UserApplyClickResume,
            *arrayOf<FADef.StringValue>(FADef.Version.V2, FADef.Prefix.Apply)
        )
        mNavigator.goResumePicker()
    }

    override fun onCoverLetterClicked() {
        FAHelper.logClick(
            mFirebaseAnalytics,
            FADef.Event.M104,
            FADef.Value.ApplyClickRecommendation,
            *arrayOf<FADef.StringValue>(FADef.Version.V2, FADef.Prefix.Apply)
        )
        mNavigator.goCoverLetterPicker()
    }

    override fun sendResume(coverLetterContent: String) {
        // Whitespace-only text counts as blank, so nothing is stored and the flow does not
        // advance.
        if (coverLetterContent.isBlank()) {
            mView?.showCoverLetterIsBlankDialog()
        } else {
            // The remote path also ends in updateLocalLetterAndSendResume, on both success and
            // error, so the local letter is updated before moving on either way.
            if (canUpdateCoverLetter(coverLetterContent)) {
                updateCoverLetterAndSendResume(coverLetterContent)
            } else {
                updateLocalLetterAndSendResume(coverLetterContent)
            }
        }
    }

    override fun setIsNeedUpdateLetter(isNeedUpdateLetter: Boolean) {
        this.isNeedUpdateLetter = isNeedUpdateLetter
    }

    override fun isCoverLetterEdited(content: String): Boolean {
        // Also true when no cover letter is selected, since null differs from any string.
        return mDataState.applyCoverLetter?.content != content
    }

    override fun viewReady() {
        if (mView == null) {
            throw IllegalStateException("%s > call viewReady() but view is null".format("ResumeSelectPresenter"))
        }
        renderResume()
    }

    override fun viewDestroy() {
        mView = null
    }

    override fun cleanup() {
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    private fun renderResume() {
        val resumeList = mDataState.resumeList ?: emptyList()
        var selectResume = mDataState.selectedResume
        if (selectResume == null) {
            var isFindMaster = false
            // The loop does not stop at the first match, so the last master wins: for [A,
            // B(master), C(master)] the choice is C; with no master it falls back to the first
            // resume, and an empty list leaves null.
            resumeList.forEach { resume ->
                if (resume.isMaster) {
                    isFindMaster = true
                    selectResume = resume
                }
            }
            if (!isFindMaster && resumeList.isNotEmpty()) {
                selectResume = resumeList[0]
            }
            // Storing the default lets previewResume and the submit-button check see it later.
            mDataState.selectedResume = selectResume
        } else {
            mDataState.selectedResume = selectResume
        }
        selectResume?.also { resume ->
            mView?.renderSelectedResume(resume)
        }
    }

    private fun canUpdateCoverLetter(coverLetterContent: String): Boolean {
        val applyCoverLetter = mDataState.applyCoverLetter ?: return false
        // Example: with the flag set, a custom letter holding "A" and typed "B" gives true;
        // unchanged text or a non-custom letter skips the remote save.
        return isNeedUpdateLetter && applyCoverLetter.isCustom && applyCoverLetter.content != coverLetterContent
    }

    private fun updateCoverLetterAndSendResume(coverLetterContent: String) {
        val applyCoverLetter = mDataState.applyCoverLetter ?: return
        // With no selected letter or no logged-in user this returns without saving or navigating.
        val user = getUser() ?: return
        updateCoverLetter.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onError(e: Throwable) {
                    updateLocalLetterAndSendResume(coverLetterContent)
                }

                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    // Navigation happens here and in onError, not in onComplete, which does
                    // nothing.
                    updateLocalLetterAndSendResume(coverLetterContent)
                }

                override fun onComplete() {

                }
            },
            CoverLetterList.Params.update(
                user,
                applyCoverLetter.letterId,
                coverLetterContent
            )
        )
    }

    private fun updateLocalLetterAndSendResume(coverLetterContent: String) {
        val applyCoverLetter = mDataState.applyCoverLetter ?: return
        // The model is replaced by a copy, and only when the text changed, so unchanged text
        // causes no DataState write.
        if (applyCoverLetter.content != coverLetterContent) {
            mDataState.applyCoverLetter = applyCoverLetter.copy(content = coverLetterContent)
        }
        mNavigator.next()
    }
}
