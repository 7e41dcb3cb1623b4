/*
 * Runs the achievements list of one resume: it fetches entries through the overview use case,
 * renders them, and opens the entry editor for a tapped entry or a new one, reloading whenever the
 * editor returns RESULT_OK. It also sends a new item order and reads or updates the achievement
 * layout setting, offering a resume preview afterwards. State is shared across these flows: mData
 * is the list on screen, mOriginalData is the first fetched list, mLoadCount counts successful
 * fetches, and the edit-mode flag blocks taps and additions. setView must be called before
 * anything else, because every entry point and callback returns early while the view is null.
 * cleanup disposes all use cases.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import android.app.Activity;
import android.text.TextUtils;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAchievementOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult;
import com.m104.presentation.feature.c_profile.internal.di.PerFragment;
import com.m104.presentation.feature.c_profile.view.ResumeActivity;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

@PerFragment
public class AchievementOverviewPresenter implements AchievementOverviewContract.Presenter {
    private static final String TAG_LOG = "AchievementOverviewPresenter";

    private AchievementOverviewContract.View mView;

    /**
     * Set once, from the first successful fetch, and never replaced; loading a list through the
     * two-argument loadOverview leaves it null.
     */
    private List<AchievementEntry> mOriginalData = null;
    /**
     * Starts as an immutable empty list, so getData before any load returns a list that cannot be
     * added to.
     */
    private List<AchievementEntry> mData = Collections.emptyList();
    /**
     * 0 means no fetch has succeeded yet. It is incremented by successful fetches, and a list
     * passed to the two-argument loadOverview counts as the first one, so hasModified treats any
     * value above 1 as a reload after a change.
     */
    private int mLoadCount = 0;

    /**
     * While true, entry taps and addEntry do nothing.
     */
    private boolean isEditMode = false;

    private final Achievement.GetOverview mGetOverviewUseCase;
    private final Achievement.GetAttachment mGetAttachmentUseCase;
    private final Achievement.ReOrder mReOrderUseCase;
    private final LayoutConfig.Get mLayoutConfigUseCase;
    private final LayoutConfig.UpdateAchievement mUpdateAchievementLayoutUseCase;
    private final GetResumePreviewData mGetResumePreviewDataUseCase;

    @Inject
    AchievementOverviewPresenter(Achievement.GetOverview getOverview,
                                 Achievement.GetAttachment getAttachment,
                                 Achievement.ReOrder reOrder,
                                 LayoutConfig.Get getLayoutConfig,
                                 LayoutConfig.UpdateAchievement updateAchievementLayoutUseCase,
                                 GetResumePreviewData getResumePreviewDataUseCase) {
        mGetOverviewUseCase = getOverview;
        mGetAttachmentUseCase = getAttachment;
        mReOrderUseCase = reOrder;
        mLayoutConfigUseCase = getLayoutConfig;
        mUpdateAchievementLayoutUseCase = updateAchievementLayoutUseCase;
        mGetResumePreviewDataUseCase = getResumePreviewDataUseCase;
    }

    @Override
    public void setView(AchievementOverviewContract.View view) {
        mView = view;
    }

    @Override
    public void loadOverview(String resumeNo, List<AchievementEntry> data) {
        if (mView == null) return;
        if (data == null) {
            loadOverview(resumeNo);
            return;
        }

        // The caller's list is stored as it is, so getData returns that same list object.
        mData = data;
        mLoadCount = Math.max(mLoadCount, 1);
        mView.renderContent();

        // Tapping an entry opens its editor keyed by the entry's sort id, with request code 1000.
        // A result of RESULT_OK triggers a fresh fetch; taps made in edit mode are ignored.
        mView.renderOverview(mData, entry -> {
            if (mView == null || isEditMode()) return;

            ResumeActivity.launchAchievementEntryView(
                mView,
                resumeNo,
                Integer.toString(entry.getSortId()),
                1000,
                (requestCode, resultCode, data1) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        loadOverview(resumeNo);
                    }
                }
            );
        });
    }

    @Override
    public void loadOverview(String resumeNo) {
        if (mView == null) return;
        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

        // The argument is true only while mLoadCount is 0, that is, before the first successful
        // fetch or passed-in list.
        mView.renderLoading(mLoadCount == 0);

        mGetOverviewUseCase.execute(new ErrorHandleDisposableObserver<GetAchievementOverviewResult>() {
            @Override
            public void onNext(GetAchievementOverviewResult result) {
                super.onNext(result);
                Timber.d("%s > GetAchievementOverview - status: %s", TAG_LOG, result.getStatus());
                if (mView == null) return;

                if (result.isSuccessful()) {
                    // Counted before rendering, so the second successful fetch (for example, after
                    // an edit returns RESULT_OK) makes hasModified true.
                    mLoadCount++;

                    if (mOriginalData == null) {
                        mOriginalData = new ArrayList<>(result.getPayload());
                    }
                    // mData gets its own copy of the payload, while renderOverview below receives
                    // the payload list itself.
                    mData = new ArrayList<>(result.getPayload());

                    // Both lists empty means the resume had no achievements on the first fetch and
                    // still has none. In that case no list is rendered and the new-entry editor
                    // opens with request 1001: RESULT_OK refetches, and any other result closes
                    // this view with that code.
                    if (mOriginalData.isEmpty() && mData.isEmpty()) {
                        ResumeActivity.launchAchievementEntryView(
                            mView,
                            resumeNo,
                            null,
                            1001,
                            (requestCode, resultCode, data) -> {
                                if (resultCode == Activity.RESULT_OK) {
                                    loadOverview(resumeNo);
                                } else if (mView != null) {
                                    mView.closeView(resultCode);
                                }
                            }
                        );
                    } else {
                        mView.renderContent();
                        mView.renderOverview(result.getPayload(), entry -> {
                            if (mView == null || isEditMode()) return;

                            ResumeActivity.launchAchievementEntryView(
                                mView,
                                resumeNo,
                                Integer.toString(entry.getSortId()),
                                1000,
                                (requestCode, resultCode, data) -> {
                                    if (resultCode == Activity.RESULT_OK) {
                                        loadOverview(resumeNo);
                                    }
                                }
                            );
                        });
                    }
                } else {
                    // For a failed result, the failure view's retry action simply refetches.
                    ViewHelper.bindFailedView(result.getError(), mView, errorModel -> loadOverview(resumeNo));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null) return;
                // Both error handlers retry the same fetch.
                ViewHelper.bindErrorView(throwable, mView,
                    errorModel -> loadOverview(resumeNo),
                    errorModel -> loadOverview(resumeNo));
            }

            @Override
            public void onComplete() {
            }
        }, Achievement.Params.overview(userEvent.user, resumeNo));
    }

    @Override
    public void addEntry(String resumeNo) {
        // Adding is ignored in edit mode or when the resume number is null or empty. The editor
        // opens without an entry id and with request 1002.
        if (mView == null || isEditMode() || TextUtils.isEmpty(resumeNo)) return;

        ResumeActivity.launchAchievementEntryView(
            mView,
            resumeNo,
            null,
            1002,
            (requestCode, resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    loadOverview(resumeNo);
                }
            }
        );
    }

    @Override
    public void viewReady() {
        // no use
    }

    @Override
    public void cleanup() {
        // All six use cases are disposed, including those this class only holds.
        mGetOverviewUseCase.dispose();
        mGetAttachmentUseCase.dispose();
        mReOrderUseCase.dispose();
        mLayoutConfigUseCase.dispose();
        mUpdateAchievementLayoutUseCase.dispose();
        mGetResumePreviewDataUseCase.dispose();
    }

    @Override
    public void viewDestroy() {
        // no use
    }

    @Override
    public boolean hasModified() {
        // Example: the first fetch sets the count to 1, and an edit followed by a refetch sets it
        // to 2, so this returns true. A list passed to the two-argument loadOverview counts as
        // that first fetch.
        return mLoadCount > 1;
    }

    @Override
    public void changeItemOrder(String resumeNo, List<String> idNameSortList) {
        if (mView == null) return;
        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

        if (mData == null || idNameSortList == null) return;

        boolean needUpdate = false;

        // The current sort ids are collected as strings in display order, skipping null entries,
        // so they compare directly with idNameSortList.
        List<String> idNameList = Collections.synchronizedList(new ArrayList<>());
        for (AchievementEntry entry : mData) {
            if (entry == null) {
                continue;
            }
            idNameList.add(String.valueOf(entry.getSortId()));
        }
        // With equal sizes the lists are compared position by position, stopping at the first
        // mismatch. For example, current "3","1","2" against new "3","2","1" differs at index 1,
        // so an update is needed. Any size difference always forces an update.
        if (idNameList.size() == idNameSortList.size()) {
            for (int i = 0; i < idNameList.size(); i++) {
                needUpdate = !Objects.equals(idNameList.get(i), idNameSortList.get(i));
                if (needUpdate) {
                    break;
                }
            }
        } else {
            needUpdate = true;
        }

        // An unchanged order makes no request and only turns edit mode off.
        if (!needUpdate) {
            hideEditViews();
            return;
        }

        mView.renderLoading(false);

        mReOrderUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult result) {
                super.onNext(result);
                if (mView == null) return;
                if (result.isSuccessful()) {
                    // A successful reorder refetches, which also raises mLoadCount and so marks
                    // the screen as modified.
                    loadOverview(resumeNo);
                } else {
                    ViewHelper.bindFailedPopupView(result.getError(), mView, null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null) return;
                // No error popup is shown when the view has no context.
                if (mView.context() == null) return;
                ViewHelper.bindErrorPopupView(throwable, mView, null, null);
            }

            @Override
            public void onComplete() {
                // Edit mode is turned off only here, so a request that ends through onError leaves
                // edit mode on.
                hideEditViews();
            }
        }, Achievement.Params.reOrder(userEvent.user, resumeNo, idNameSortList));
    }

    @Override
    public void showEditViews() {
        setEditMode(true);
    }

    @Override
    public void hideEditViews() {
        setEditMode(false);
    }

    /**
     * The flag is stored even with no view attached, so later taps and addEntry still respect it.
     */
    private void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (mView != null) {
            mView.renderEditModeViews(isEditMode);
        }
    }

    @Override
    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public List<AchievementEntry> getData() {
        return mData;
    }

    @Override
    public void loadLayoutConfig(String resumeNo) {
        if (mView == null) return;
        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

        mLayoutConfigUseCase.execute(new ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
            @Override
            public void onNext(GetLayoutConfigResult result) {
                super.onNext(result);
                Timber.d("%s > UpdateResumeProfile - status: %s", TAG_LOG, result.getStatus());
                if (mView == null) return;

                if (result.isSuccessful()) {
                    GetLayoutConfigResult.Data data = result.getPayload();

                    RemoteLayoutConfigData configData = new RemoteLayoutConfigData();
                    if (data != null) {
                        configData.setLayoutConfigSetting(String.valueOf(data.getProject()));
                    }

                    mView.renderLayoutConfigData(configData);
                } else {
                    ViewHelper.bindFailedPopupView(result.getError(), mView, null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null) return;
                ViewHelper.bindErrorPopupView(throwable, mView, null, null);
            }

            @Override
            public void onComplete() {
            }
        }, new LayoutConfig.Params(userEvent.user, resumeNo));
    }

    @Override
    public void updateLayoutConfig(String resumeNo, String value, boolean previewAction) {
        if (mView == null) return;
        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

        // The loading state is cleared again in both onNext and onError.
        mView.renderLayoutConfigViewLoading(true);

        mUpdateAchievementLayoutUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult result) {
                super.onNext(result);
                if (mView == null) return;

                mView.renderLayoutConfigViewLoading(false);

                if (result.isSuccessful()) {
                    String defaultMsg = mView.context().getString(R.string.cp_txt_update_success);
                    // The payload's message is used when it is non-empty; otherwise the generic
                    // update-success string is shown.
                    String resultMsg = result.getPayload() == null || TextUtils.isEmpty(result.getPayload().getMessage())
                        ? defaultMsg : result.getPayload().getMessage();

                    // When previewAction is true, the close message carries a preview button. For
                    // a logged-in user, the button fetches the resume preview URL and opens it in
                    // a web view; a null URL or a detached view opens nothing. When previewAction
                    // is false, no action is attached.
                    Action action = previewAction
                        ? Action.simpleAction(resultMsg)
                            .positiveAction(
                                mView.getStringDefault(R.string.cp_layout_config_action_preview, ""),
                                null,
                                o -> {
                                    if (userEvent != null && userEvent.isLogin) {
                                        mGetResumePreviewDataUseCase.get(userEvent.user, resumeNo, (url, options) -> {
                                            if (mView != null && url != null) {
                                                mView.openWebViewPage(url, mView.context().getString(R.string.cp_txt_resume_preview));
                                            }
                                        });
                                    }
                                    // Returning true happens whether or not a preview was started.
                                    return true;
                                }
                            )
                        : null;

                    mView.closeLayoutConfigView(action);

                    mView.setViewResult(Activity.RESULT_OK);
                } else {
                    ViewHelper.bindFailedPopupView(result.getError(), mView, null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null) return;

                mView.renderLayoutConfigViewLoading(false);

                ViewHelper.bindErrorPopupView(throwable, mView, null, null);
            }

            @Override
            public void onComplete() {
            }
        }, new LayoutConfig.Params(userEvent.user, resumeNo, value));
    }
}
