/*
 * Drives the referee overview screen: it fetches the resume's referee entries through the overview
 * use case, renders them, opens the entry editor for adds and edits, and fetches again whenever
 * the editor returns RESULT_OK. It also reads and updates the referee layout setting and sends a
 * new entry order to the server. All work reaches the screen through mView, which stays null until
 * setView is called, so any call made before then does nothing. Every async callback checks mView
 * again before touching it. The fields mData, mOriginalData and mLoadCount are shared between the
 * load, reorder and query methods, and cleanup disposes all five use cases.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import android.app.Activity;
import android.text.TextUtils;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeRecommenderOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRefereeOverviewResult;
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
public class RefereeOverviewPresenter
        implements RefereeOverviewContract.Presenter {

    /**
     * Prefix for the Timber debug lines written when the overview and layout config results
     * arrive.
     */
    private static final String TAG_LOG = "RefereeOverviewPresenter";

    private final Referee.GetOverview mGetOverviewUseCase;
    private final LayoutConfig.Get mLayoutConfigUseCase;
    private final LayoutConfig.UpdateReferee mUpdateRefereeLayoutUseCase;
    private final GetResumePreviewData mGetResumePreviewDataUseCase;
    private final ChangeRecommenderOrder mReOrderUseCase;

    /**
     * Holds a copy of the first successful payload and is never replaced after that; it is read
     * only by the empty-list check in loadOverview(String).
     */
    private List<RefereeEntry> mOriginalData = null;
    /**
     * The list currently on screen, starting as an immutable empty list. It is replaced either by
     * a copy of each successful payload or by the list a caller passes in, and it gives the
     * baseline order for changeItemOrder.
     */
    private List<RefereeEntry> mData = Collections.emptyList();
    /**
     * Counts successful server loads, with a list passed in by the caller counting as one: 0 means
     * nothing has loaded yet, so the full loading state is shown, and any value above 1 makes
     * hasModified return true.
     */
    private int mLoadCount = 0;

    private RefereeOverviewContract.View mView;
    /**
     * Changed only through setEditMode, so the flag and the rendered edit views stay in step.
     */
    private boolean isEditMode = false;

    /**
     * Only stores the use cases; nothing runs until a load method is called, and cleanup later
     * disposes every one of them.
     */
    @Inject
    RefereeOverviewPresenter(Referee.GetOverview getOverview, LayoutConfig.Get layoutConfigUseCase,
                             LayoutConfig.UpdateReferee updateRefereeLayoutUseCase,
                             GetResumePreviewData getResumePreviewDataUseCase,
                             ChangeRecommenderOrder reOrderUseCase) {
        mGetOverviewUseCase = getOverview;
        mLayoutConfigUseCase = layoutConfigUseCase;
        mUpdateRefereeLayoutUseCase = updateRefereeLayoutUseCase;
        mGetResumePreviewDataUseCase = getResumePreviewDataUseCase;
        mReOrderUseCase = reOrderUseCase;
    }

    @Override
    public void setView(RefereeOverviewContract.View view) {
        mView = view;
    }

    /**
     * Renders a list the caller already holds without a network call; a null list falls back to
     * fetching. This path counts as the first load in mLoadCount and leaves mOriginalData
     * unchanged.
     */
    @Override
    public void loadOverview(String resumeNo, List<RefereeEntry> data) {
        if (mView == null) {
            return;
        }
        if (data == null) {
            loadOverview(resumeNo);
        } else {
            this.mData = data;
            mLoadCount = Math.max(mLoadCount, 1);

            mView.renderContent();
            mView.renderOverview(mData,
                    detail -> {
                        if (mView == null) {
                            return;
                        }
                        // Opens the editor for the tapped entry with its sort id as text (sort id
                        // 3 becomes "3") and request code 1000; only RESULT_OK triggers a fresh
                        // fetch.
                        ResumeActivity.launchRefereeEntryView(mView, resumeNo,
                                Integer.toString(detail.getSortId()), 1000,
                                (requestCode, resultCode, data12) -> {
                                    if (resultCode == Activity.RESULT_OK) {
                                        loadOverview(resumeNo);
                                    }
                                });
                    });
        }
    }

    @Override
    public void loadOverview(String resumeNo) {
        if (mView == null) {
            return;
        }
        // The user from the most recent user event goes into the request params.
        final UserEvent event = UserManager.getInstance().getLastUserEvent();

        // Shows the full loading state only before the first successful load; reloads after edits,
        // adds or reorders pass false.
        mView.renderLoading(mLoadCount == 0);

        mGetOverviewUseCase.execute(
                new ErrorHandleDisposableObserver<GetRefereeOverviewResult>() {
                    @Override
                    public void onNext(GetRefereeOverviewResult result) {
                        super.onNext(result);
                        Timber.d("%s > GetAchievementOverview - status: %s",
                                TAG_LOG,
                                result.getStatus());

                        if (mView == null) {
                            return;
                        }

                        if (result.isSuccessful()) {
                            mLoadCount++;
                            // Taken only on the first success, so later reloads cannot change this
                            // snapshot.
                            if (mOriginalData == null) {
                                mOriginalData = new ArrayList<>(
                                        result.getPayload());
                            }
                            // A copy of the payload, so that getData callers and the reorder
                            // comparison work on a separate list.
                            mData = new ArrayList<>(result.getPayload());

                            // With no entries at all, go straight to the entry editor
                            if (mOriginalData.isEmpty() && mData.isEmpty()) {
                                // Runs only when the first load and the current load are both
                                // empty. For example, if the first load returned 2 entries and
                                // both were later deleted, mOriginalData still has 2 items and an
                                // empty overview is rendered instead. Here the editor opens with
                                // request code 1001; any result other than RESULT_OK closes the
                                // whole view with that result code.
                                ResumeActivity.launchRefereeEntryView(mView, resumeNo, null,
                                        1001,
                                        (requestCode, resultCode, data) -> {
                                            if (resultCode == Activity.RESULT_OK) {
                                                loadOverview(resumeNo);
                                            } else {
                                                if (mView != null) {
                                                    mView.closeView(resultCode);
                                                }
                                            }
                                        });
                                return;
                            }

                            mView.renderContent();
                            // The raw payload is rendered, not the mData copy, though both hold
                            // the same entries.
                            mView.renderOverview(result.getPayload(),
                                    detail -> {
                                        if (mView == null) {
                                            return;
                                        }
                                        ResumeActivity.launchRefereeEntryView(mView, resumeNo,
                                                Integer.toString(detail.getSortId()),
                                                1000,
                                                (requestCode, resultCode, data) -> {
                                                    if (resultCode == Activity.RESULT_OK) {
                                                        loadOverview(resumeNo);
                                                    }
                                                });
                                    });
                        } else {
                            // A result that is not successful shows the failed view, whose retry
                            // action runs this same load again.
                            ViewHelper.bindFailedView(
                                    result.getError(),
                                    mView,
                                    model -> loadOverview(resumeNo));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }

                        // A thrown error shows the error view; both of its actions retry the load.
                        ViewHelper.bindErrorView(e, mView,
                                event11 -> loadOverview(resumeNo),
                                event1 -> loadOverview(resumeNo));
                    }

                    @Override
                    public void onComplete() {
                    }
                },
                Referee.Params.overview(event.user, resumeNo));
    }

    @Override
    public void viewReady() {

    }

    @Override
    public void viewDestroy() {

    }

    /**
     * An empty resumeNo is ignored. Otherwise the editor opens in add mode (no sort id, request
     * code 1002) and RESULT_OK triggers a reload.
     */
    @Override
    public void addEntry(String resumeNo) {
        if (mView == null || TextUtils.isEmpty(resumeNo)) {
            return;
        }

        ResumeActivity.launchRefereeEntryView(mView, resumeNo, null,
                1002,
                (requestCode, resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        loadOverview(resumeNo);
                    }
                });
    }

    /**
     * Disposes all five use cases. It does not clear mView, so callbacks already delivered still
     * check the view themselves.
     */
    @Override
    public void cleanup() {
        mGetOverviewUseCase.dispose();
        mLayoutConfigUseCase.dispose();
        mUpdateRefereeLayoutUseCase.dispose();
        mGetResumePreviewDataUseCase.dispose();
        mReOrderUseCase.dispose();
    }

    @Override
    public boolean hasModified() {
        // A value above 1 means at least one reload followed the first successful load, which
        // happens only after an edit, add or reorder succeeds. Example: first load gives 1 and
        // false; one edit with RESULT_OK reloads and gives 2 and true. A list passed into
        // loadOverview(String, List) counts as that first load.
        return mLoadCount > 1;
    }

    @Override
    public List<RefereeEntry> getData() {
        // Returns the live field, not a copy.
        return mData;
    }

    @Override
    public void loadLayoutConfig(String resumeNo) {
        if (mView == null) {
            return;
        }
        final UserEvent event = UserManager.getInstance()
                .getLastUserEvent();

        mLayoutConfigUseCase.execute(new ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
                                         @Override
                                         public void onNext(
                                                 GetLayoutConfigResult result) {
                                             super.onNext(result);
                                             Timber.d("%s > UpdateResumeProfile - status: %s",
                                                     TAG_LOG,
                                                     result.getStatus());
                                             if (mView == null) {
                                                 return;
                                             }

                                             if (result.isSuccessful()) {
                                                 GetLayoutConfigResult.Data data = result.getPayload();
                                                 RemoteLayoutConfigData layoutConfigData
                                                         = new RemoteLayoutConfigData();
                                                 if (data != null) {
                                                     // The referrer value is turned into text with
                                                     // String.valueOf before it is stored as the setting.
                                                     layoutConfigData.setLayoutConfigSetting(
                                                             String.valueOf(data.getReferrer()));
                                                 }
                                                 mView.renderLayoutConfigData(layoutConfigData);
                                             } else {
                                                 ViewHelper.bindFailedPopupView(
                                                         result.getError(), mView, null);
                                             }
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             if (mView == null) {
                                                 return;
                                             }
                                             ViewHelper.bindErrorPopupView(e, mView, null, null);
                                         }

                                         @Override
                                         public void onComplete() {

                                         }
                                     }
                , new LayoutConfig.Params(event.user, resumeNo));
    }

    @Override
    public void updateLayoutConfig(String resumeNo, String key, boolean needActionPreview) {
        if (mView == null) {
            return;
        }
        final UserEvent event = UserManager.getInstance()
                .getLastUserEvent();

        mView.renderLayoutConfigViewLoading(true);
        mUpdateRefereeLayoutUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                                                @Override
                                                public void onNext(SimpleResult result) {
                                                    super.onNext(result);
                                                    if (mView == null) {
                                                        return;
                                                    }
                                                    mView.renderLayoutConfigViewLoading(
                                                            false);
                                                    if (result.isSuccessful()) {
                                                        // The server's message is shown when present and
                                                        // non-empty; otherwise the local success text is
                                                        // used.
                                                        String successLabel = mView.context()
                                                                .getString(R.string.cp_txt_update_success);
                                                        String successMsg;
                                                        if (result.getPayload() != null && !TextUtils
                                                                .isEmpty(result.getPayload()
                                                                        .getMessage())) {
                                                            successMsg = result.getPayload()
                                                                    .getMessage();
                                                        } else {
                                                            successMsg = successLabel;
                                                        }
                                                        Action action = null;
                                                        // A preview button is added only when the caller
                                                        // asks for it. Pressing it fetches the resume
                                                        // preview URL and opens it in a web view, and the
                                                        // handler returns true on every path.
                                                        if (needActionPreview) {
                                                            action = Action.simpleAction(successMsg)
                                                                    .positiveAction(
                                                                    mView.getStringDefault(
                                                                            R.string.cp_layout_config_action_preview,
                                                                            ""),
                                                                    null,
                                                                    dialog -> {
                                                                        // No preview request is made without a logged-in
                                                                        // user event.
                                                                        if (event == null || !event.isLogin) {
                                                                            return true;
                                                                        }
                                                                        mGetResumePreviewDataUseCase.get(
                                                                                event.user,
                                                                                resumeNo,
                                                                                (url, title) -> {
                                                                                    if (mView != null && url != null) {
                                                                                        mView.openWebViewPage(
                                                                                                url,
                                                                                                mView.context()
                                                                                                        .getString(
                                                                                                                R.string.cp_txt_resume_preview));
                                                                                    }
                                                                                });
                                                                        return true;
                                                                    });
                                                        }
                                                        // The action may be null, in which case the config
                                                        // view closes without the preview button; the view
                                                        // result is set to RESULT_OK after either outcome of
                                                        // that choice.
                                                        mView.closeLayoutConfigView(action);
                                                        mView.setViewResult(Activity.RESULT_OK);
                                                    } else {
                                                        ViewHelper.bindFailedPopupView(
                                                                result.getError(), mView, null);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    if (mView == null) {
                                                        return;
                                                    }
                                                    mView.renderLayoutConfigViewLoading(
                                                            false);
                                                    ViewHelper.bindErrorPopupView(e, mView, null,
                                                            null);
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            }
                , new LayoutConfig.Params(event.user, resumeNo, key));
    }

    @Override
    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public void showEditViews() {
        setEditMode(true);

    }

    @Override
    public void hideEditViews() {
        setEditMode(false);
    }

    @Override
    public void changeItemOrder(String resumeNo, List<String> sortIdList) {
        if (mView == null) {
            return;
        }

        final UserEvent event = UserManager.getInstance().getLastUserEvent();

        if (mData == null || sortIdList == null)
            return;

        // Builds the current order as text sort ids from mData, skipping null entries, so it can
        // be compared with the caller's strings.
        List<String> originSortIdList = Collections.synchronizedList(new ArrayList<>());

        for (RefereeEntry d : mData) {
            if (d != null) {
                originSortIdList.add(String.valueOf(d.getSortId()));
            }
        }

        // Only send the new order when it differs from the current one
        boolean isModify = true;
        // Lists of different sizes always count as modified. Equal sizes are compared position by
        // position and the loop stops at the first difference. Example: current ["1","2","3"] and
        // new ["1","3","2"] differ at index 1, so the request is sent.
        if (originSortIdList.size() == sortIdList.size()) {
            isModify = false;
            for (int i = 0; i < originSortIdList.size(); i++) {
                isModify = !Objects.equals(originSortIdList.get(i), sortIdList.get(i));

                if (isModify) {
                    break;
                }
            }
        }

        if (!isModify) {
            hideEditViews();
            return;
        }

        // Reordering uses the lighter loading state because content is already on screen.
        mView.renderLoading(false);

        mReOrderUseCase.execute(
                new ErrorHandleDisposableObserver<SimpleResult>() {
                    @Override
                    public void onNext(SimpleResult result) {
                        super.onNext(result);
                        if (mView == null) {
                            return;
                        }

                        if (result.isSuccessful()) {
                            // The reload that follows raises mLoadCount, so hasModified becomes
                            // true once the order has been saved.
                            loadOverview(resumeNo);
                        } else {
                            ViewHelper.bindFailedPopupView(
                                    result.getError(),
                                    mView,
                                    null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error popup also needs a context. Edit mode is not left here,
                        // because onComplete does not follow onError.
                        if (mView != null && mView.context() != null) {
                            ViewHelper.bindErrorPopupView(
                                    e,
                                    mView,
                                    null,
                                    null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Leaves edit mode after any delivered result, whether it succeeded or
                        // not.
                        hideEditViews();
                    }
                },

                new ChangeRecommenderOrder.Param(
                        event.user,
                        resumeNo,
                        sortIdList));
    }


    /**
     * The flag is always updated, but the edit views are rendered only while a view is attached.
     */
    private void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (mView != null)
            mView.renderEditModeViews(isEditMode);
    }
}
