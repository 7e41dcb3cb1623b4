/*
 * Drives the rename screen for a single resume. The caller sets the user, the resume number,
 * current name and view, and viewReady checks that these are present. setResumeName runs the
 * RenameResume use case with parameters built from the stored state. Its observer either closes
 * the view with the new name or shows a failure popup, and it drops results once the view is gone.
 * cleanup disposes the use case.
 */
package com.m104.presentation.feature.c_profile.view.presenter;

import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.c_profile.domain.interactor.RenameResume;
import com.m104.presentation.feature.c_profile.internal.di.PerActivity;
import com.m104.presentation.feature.c_profile.view.contract.ResumeEditNameContract;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import javax.inject.Inject;

@PerActivity
public class ResumeEditNamePresenter implements ResumeEditNameContract.Presenter {

    /**
     * The class's simple name, used as a prefix in the exception messages thrown by viewReady.
     */
    private static final String LOG_TAG = ResumeEditNamePresenter.class.getSimpleName();

    private final RenameResume mRenameResumeUseCase;
    private ResumeEditNameContract.View mView;
    /**
     * The user is read only when setResumeName builds its parameters, so setUser must be called
     * before a rename is requested.
     */
    private User mUser;

    private String mResumeNo;
    private String mCurrentName;

    private final FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    ResumeEditNamePresenter(RenameResume renameResume,
                            FirebaseAnalytics firebaseAnalytics) {
        mRenameResumeUseCase = renameResume;
        mFirebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void setUser(User user) {
        mUser = user;
    }

    @Override
    public void init(String resumeNo, String currentName) {
        mResumeNo = resumeNo;
        mCurrentName = currentName;
    }

    @Override
    public void setView(ResumeEditNameContract.View view) {
        mView = view;
    }

    /**
     * The view is checked first, so a presenter with neither a view nor data reports the missing
     * view.
     */
    @Override
    public void viewReady() {
        if (mView == null) {
            throw new IllegalStateException(String.format("%s > call viewReady() but view is null", LOG_TAG));
        }

        // The resume number must be non-empty, but the name only has to be non-null: init("123",
        // "") passes, while init("", "CV") throws.
        if (TextUtils.isEmpty(mResumeNo) || mCurrentName == null) {
            throw new IllegalStateException(String.format(
                    "%s > call viewReady() but resumeNo and resume name are missing",
                    LOG_TAG));
        }
    }

    /**
     * Clearing the view makes the observer callbacks return early instead of touching a destroyed
     * screen.
     */
    @Override
    public void viewDestroy() {
        mView = null;
    }

    /**
     * Disposing the use case stops any rename still in flight.
     */
    @Override
    public void cleanup() {
        mRenameResumeUseCase.dispose();
    }

    @Override
    public void setResumeName(final String newName) {
        // Without a view there is nowhere to show the result, so no request is started.
        if (mView == null) return;

        mRenameResumeUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult value) {
                super.onNext(value);
                // The view may have been destroyed while the request was running, so it is checked
                // again when the result arrives.
                if (mView == null || mView.context() == null) {
                    return;
                }
                // The content is restored before branching, so it is shown on both success and
                // failure.
                mView.renderContent();

                if (value.isSuccessful()) {
                    // The true flag and the new name go back to the view for it to close with.
                    mView.closeView(true, newName);
                } else {
                    ViewHelper.bindFailedPopupView(value.getError(), mView, null);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mView == null || mView.context() == null) {
                    return;
                }
                mView.renderContent();

                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            // Every outcome is handled in onNext or onError, so onComplete does nothing.
            @Override
            public void onComplete() {

            }
        }, RenameResume.Params.forUser(mUser)
                .forResume(mResumeNo)
                .toName(newName));
    }

}
