/*
 * Drives the call-history thread detail screen. It loads one thread's detail through a use case,
 * caches the payload and the caller and job ids taken from it, and hands the view four click
 * callbacks. The callbacks read those cached fields when they run, so they always act on the
 * latest loaded data. The expected order is setView, then setThreadNo and optionally setJob, then
 * load. viewDestroy drops the view so late results are ignored, and cleanup disposes every use
 * case.
 */
package com.m104.presentation.feature.video_call.view.call_history;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.app_core.view.ClickCallback;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.detail.history.JobInfoEntity;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThreadDetail;
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThreadDetail;
import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadDetailResult;
import com.m104.presentation.feature.video_call.service.CallService;
import com.m104.presentation.feature.video_call.view.CallScreenActivity;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.m104.presentation.util.helpers.SaveJobHelper;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CallHistoryThreadDetailPresenter implements CallHistoryThreadDetailContract.Presenter {

    private static final String LOG_TAG = "CallHistoryThreadDetailPresenter";

    /**
     * Holds the follow-up work started after a successful save; it is cleared in cleanup.
     */
    private CompositeDisposable taskCompositeDisposable = new CompositeDisposable();
    private final GetCallHistoryThreadDetail mGetCallHistoryThreadDetailUseCase;
    private SaveJobUseCase mSaveJobUseCase;
    private UnsaveJobUseCase mUnsaveJobUseCase;
    private GetSearchFilterOptionsByKey mCategoryUseCase;
    private FirebaseAnalytics mFirebaseAnalytics;
    private GetFirebaseJobInfoAction mGetFirebaseJobInfoAction;

    /**
     * Null before setView and after viewDestroy; every callback and observer checks it before
     * touching the screen.
     */
    private CallHistoryThreadDetailContract.View mView;
    private String mThreadNo;
    private String mJobSource;
    private String mJobNo;
    private String mBLoginNo;
    private String mMasterNo;
    private String mOrgNo;
    private User mUser;

    /**
     * The last successful payload. It also tells load whether the first-load state is still in
     * effect and gives the save toggle its current saved flag.
     */
    private CallHistoryThreadDetail mData;


    @Inject
    CallHistoryThreadDetailPresenter(GetCallHistoryThreadDetail getCallHistoryThreadDetailUseCase,
                                     SaveJobUseCase saveJobUseCase,
                                     UnsaveJobUseCase unsaveJobUseCase,
                                     FirebaseAnalytics firebaseAnalytics,
                                     GetSearchFilterOptionsByKey categoryUseCase,
                                     GetFirebaseJobInfoAction getFirebaseJobInfoAction) {
        this.mGetCallHistoryThreadDetailUseCase = getCallHistoryThreadDetailUseCase;
        this.mSaveJobUseCase = saveJobUseCase;
        this.mUnsaveJobUseCase = unsaveJobUseCase;
        this.mFirebaseAnalytics = firebaseAnalytics;
        this.mCategoryUseCase = categoryUseCase;
        this.mGetFirebaseJobInfoAction = getFirebaseJobInfoAction;
    }

    @Override
    public void setView(CallHistoryThreadDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void setThreadNo(String threadNo) {
        this.mThreadNo = threadNo;
    }

    @Override
    public void setJob(String jobNo) {
        this.mJobNo = jobNo;
    }

    @Override
    public void load(final User user) {
        load(user, false);
    }

    /**
     * Stores the user before any early return, so later retries and the save toggle use it even
     * when no request is sent.
     */
    @Override
    public void load(final User user, boolean refresh) {
        mUser = user;
        if (mView == null) {
            return;
        }

        // Without a thread number there is nothing to fetch, so no request is made and no loading
        // state is shown.
        if (mThreadNo == null || mThreadNo.isEmpty()) {
            return;
        }

        // Passes true only while nothing has loaded yet, and false when data is already on screen.
        mView.renderLoading(mData == null);

        // The request carries the thread number, the job number set through setJob (possibly null)
        // and the stored user.
        mGetCallHistoryThreadDetailUseCase.execute(new ErrorHandleDisposableObserver<GetCallHistoryThreadDetailResult>() {
            @Override
            public void onNext(GetCallHistoryThreadDetailResult result) {
                super.onNext(result);

                if (mView == null) {
                    return;
                }
                // On success the caller's login, master and org numbers and the job's source and
                // number are copied from the payload. The video-call, view-job and save callbacks
                // read these fields, and mJobNo is replaced by the job card's value.
                if (result.isSuccessful()) {
                    mData = result.getPayload();
                    mBLoginNo = result.getPayload().getbLoginNo();
                    mMasterNo = result.getPayload().getMasterNo();
                    mOrgNo = result.getPayload().getOrgNo();
                    mJobSource = result.getPayload().getJobCard().getSource();
                    mJobNo = result.getPayload().getJobCard().getJobNo();
                    mView.renderCallHistory(
                            mData,
                            mViewJobClick,
                            mSaveJobClick,
                            mVideoCallClick,
                            mTelCallClick
                    );
                } else {
                    // A non-successful result shows the failure view, whose action runs load again
                    // with refresh set to true.
                    ViewHelper.bindFailedView(result.getError(), mView, ignored ->
                            load(mUser, true)
                    );
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }

                // A thrown error shows the error view, and both of its actions run load again with
                // refresh set to true.
                ViewHelper.bindErrorView(e, mView,
                        ignored -> load(mUser, true),
                        ignored -> load(user, true)
                );
            }

            @Override
            public void onComplete() {
            }
        }, GetCallHistoryThreadDetail.Params.forThread(mThreadNo, mJobNo, mUser));
    }

    @Override
    public void viewReady() {
        // Throws when setView has not been called first, so the wrong order fails at once.
        if (mView == null) {
            throw new IllegalStateException(String.format("%s > call viewReady() but view is null", LOG_TAG));
        }
    }

    @Override
    public void viewDestroy() {
        // Only the reference is dropped; a request still in flight keeps running, and its observer
        // returns early on the null view.
        mView = null;
    }

    @Override
    public void cleanup() {
        // Disposes each use case and clears the save follow-up work, so no result reaches the
        // presenter afterwards.
        mGetCallHistoryThreadDetailUseCase.dispose();
        mSaveJobUseCase.dispose();
        mUnsaveJobUseCase.dispose();
        mCategoryUseCase.dispose();
        mGetFirebaseJobInfoAction.dispose();
        taskCompositeDisposable.clear();
    }

    /**
     * Returns false when there is no view or no job number, so nothing opens until a job number is
     * known.
     */
    private final ClickCallback mViewJobClick = () -> {
        if (mView == null || TextUtils.isEmpty(mJobNo)) {
            return false;
        }
        mView.openJobDetailPage(mJobNo, mJobSource);
        return true;
    };

    /**
     * Opens the place-call screen with the cached ids and also starts CallService with the
     * ACTION_DIAL action.
     */
    private final ClickCallback mVideoCallClick = () -> {
        if (mView != null) {
            CallScreenActivity.launchPlaceCallView(
                    mView,
                    mBLoginNo,
                    mMasterNo,
                    mJobNo,
                    mOrgNo
            );
            Intent intent = new Intent(mView.activity(), CallService.class);
            intent.setAction("ACTION_DIAL");
            // Job and org names are added only when a payload has loaded; before that the service
            // gets the action alone.
            if (mData != null) {
                intent.putExtra("args_job_name", mData.getJobName());
                intent.putExtra("args_org_name", mData.getOrgName());
            }
            mView.activity().startService(intent);
            return true;
        } else
            return false;
    };

    /**
     * Opens the phone dialer with the given number as a tel URI; it returns false when there is no
     * view or no activity.
     */
    private final ClickCallback1<String> mTelCallClick = (tel) -> {
        if (mView == null || mView.activity() == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        mView.activity().startActivity(intent);
        return true;
    };

    /**
     * Toggles the saved state of the loaded job. It does nothing unless a view, a payload with a
     * job card and a user are all present.
     */
    private final InvokeCallback mSaveJobClick = () -> {
        if (mView == null) {
            return;
        }
        if (mData == null) {
            return;
        }
        if (mData.getJobCard() == null) {
            return;
        }
        if (mUser == null) {
            return;
        }

        // The branch is chosen from the cached flag: true sends an unsave request, false sends a
        // save request.
        final boolean isJobSaved = mData.getJobCard().isSaved();

        // The progress state is shown before the request. Failure paths turn it off, while success
        // goes straight to renderJobSaveStatus.
        mView.renderJobSaveProgressing(true);

        // The same analytics event is logged whether the job is being saved or unsaved.
        FAHelper.logEvent(mFirebaseAnalytics, FADef.Event.SaveJob.toString(),
                FADef.Param.AppName.toString(),
                FADef.Value.AppValue.toString()
        );

        if (isJobSaved) {
            mUnsaveJobUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                @Override
                public void onNext(SimpleResult result) {
                    super.onNext(result);

                    if (mView == null) {
                        return;
                    }

                    // The view is updated first, then the cached flag is flipped, so the next tap
                    // takes the save branch.
                    if (result.isSuccessful()) {
                        mView.renderJobSaveStatus(false);
                        mData.getJobCard().setSaved(false);
                    } else {
                        // On failure the progress state is turned off and a popup is shown with no
                        // follow-up action; the cached flag stays as it was.
                        mView.renderJobSaveProgressing(false);

                        ViewHelper.bindFailedPopupView(
                                result.getError(),
                                mView,
                                null
                        );
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mView == null) {
                        return;
                    }
                    mView.renderJobSaveProgressing(false);

                    ViewHelper.bindErrorPopupView(
                            e,
                            mView,
                            // Retry
                            null,
                            // Cancel
                            null
                    );
                }

                @Override
                public void onComplete() {
                }
            }, UnsaveJobUseCase.Params.forUserAndJob(mUser, mJobNo, mJobSource));
        } else {
            mSaveJobUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                @Override
                public void onNext(SimpleResult result) {
                    super.onNext(result);

                    if (mView == null) {
                        return;
                    }

                    if (result.isSuccessful()) {
                        // After a successful save, extra logging for the job's name, number, org
                        // and source runs under taskCompositeDisposable.
                        SaveJobHelper.INSTANCE.logSaveFinish(
                                taskCompositeDisposable,
                                mCategoryUseCase,
                                mGetFirebaseJobInfoAction,
                                JobInfoEntity.generate(
                                        mData.getJobName(),
                                        mData.getJobNo(),
                                        mData.getOrgName(),
                                        mJobSource
                                )
                        );
                        mView.renderJobSaveStatus(true);
                        // Flipping the cached flag makes the next tap take the unsave branch.
                        mData.getJobCard().setSaved(true);

                    } else {
                        mView.renderJobSaveProgressing(false);

                        ViewHelper.bindFailedPopupView(
                                result.getError(),
                                mView,
                                null
                        );
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mView == null) {
                        return;
                    }
                    // As with unsave, an error only turns off the progress state and shows a popup
                    // with no retry or cancel action.
                    mView.renderJobSaveProgressing(false);

                    ViewHelper.bindErrorPopupView(
                            e,
                            mView,
                            // Retry
                            null,
                            // Cancel
                            null
                    );
                }

                @Override
                public void onComplete() {
                }
            }, SaveJobUseCase.Params.forUserAndJob(mUser, mJobNo, mJobSource));
        }

    };
}
