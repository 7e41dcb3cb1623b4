/*
 * Presents the work-experience section of one resume. It fetches the entry list, total seniority
 * and disable flags through use cases, keeps the entries and flags, and drives the attached view
 * with them. Callbacks handed to the view either submit a seniority update or open the entry
 * editor. An editor result of RESULT_OK reloads the overview and marks the screen's result as
 * RESULT_OK. Layout-config loading and saving share the same view. setView must come before any
 * load, because every entry point and async callback returns early while no view is set. cleanup
 * disposes all five use cases together.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import android.app.Activity;
import android.text.TextUtils;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.model.ExpDisableFeature;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.feature.c_profile.domain.model.ExpOverview;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetExpOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult;
import com.m104.presentation.feature.c_profile.internal.di.PerFragment;
import com.m104.presentation.feature.c_profile.view.ResumeActivity;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.feature.picker.model.RecommendCategoryParam;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Scoped per fragment, so the fragment's screens share one presenter and its stored entry list and
 * disable flags.
 */
@PerFragment
public class ExpOverviewPresenter implements ExpOverviewContract.Presenter {
    private static final String TAG_LOG = ExpOverviewPresenter.class.getSimpleName();

    /**
     * These use cases live for the whole presenter lifetime and are all disposed in one place,
     * cleanup.
     */
    private final Exp.GetOverview         mGetExpOverviewUseCase;
    private final Exp.UpdateSeniority     mUpdateSeniorityUseCase;
    private final LayoutConfig.Get        mLayoutConfigUseCase;
    private final LayoutConfig.UpdateExp  mUpdateExpLayoutUseCase;
    private final GetResumePreviewData    mGetResumePreviewDataUseCase;

    /**
     * Stays null until setView is called; each public method and each async callback checks it
     * before touching the view.
     */
    private       ExpOverviewContract.View mView;

    /**
     * Starts as an empty immutable list and is replaced wholesale on every successful overview
     * load; the numbering and previous-entry helpers read it when an editor is opened.
     */
    private List<ExpEntry> mData = Collections.emptyList();
    /**
     * Also replaced only on a successful load, so the three is*Disable queries return false until
     * the first load succeeds.
     */
    private List<ExpDisableFeature> disableFeatureList = Collections.emptyList();

    @Inject
    public ExpOverviewPresenter(Exp.GetOverview getExpOverviewUseCase,
                                Exp.UpdateSeniority updateSeniorityUseCase,
                                LayoutConfig.Get layoutConfig,
                                LayoutConfig.UpdateExp updateExpLayout,
                                GetResumePreviewData getResumePreviewDataUseCase) {
        mGetExpOverviewUseCase = getExpOverviewUseCase;
        mUpdateSeniorityUseCase = updateSeniorityUseCase;
        mLayoutConfigUseCase = layoutConfig;
        mUpdateExpLayoutUseCase = updateExpLayout;
        mGetResumePreviewDataUseCase = getResumePreviewDataUseCase;
    }

    @Override
    public void setView(ExpOverviewContract.View view) {
        mView = view;
    }

    @Override
    public void loadExpOverview(String resumeNo) {
        if (mView == null) return;

        // The user event is read once here, so both the overview request and any later seniority
        // update triggered from this render use this same user.
        UserEvent event = UserManager.getInstance().getLastUserEvent();

        // The loading state is turned on before the request; success ends it through
        // renderContent, and failure ends it through bindFailedView or bindErrorView.
        mView.renderLoading(true);

        mGetExpOverviewUseCase.execute(new ErrorHandleDisposableObserver<GetExpOverviewResult>() {
            @Override
            public void onNext(GetExpOverviewResult res) {
                super.onNext(res);
                Timber.d("%s > GetEduOverview - status: %s", TAG_LOG, res.getStatus());
                if (mView == null) return;

                if (res.isSuccessful()) {
                    // The entries and disable flags are stored before rendering, so callbacks
                    // fired from the rendered view and getData already see this payload.
                    mData = res.getPayload().getExpEntryList();
                    disableFeatureList = res.getPayload().getDisableList();
                    mView.renderExpCreateView(res.getPayload().isCreateDisable());
                    mView.renderContent();
                    // Besides the seniority values and the entries, the view receives three
                    // callbacks: a seniority update, an entry tap and the value-of-mine dialog.
                    mView.renderExpOverview(res.getPayload().getSeniorityTotal(),
                            res.getPayload().getMaxJobExpSize(),
                            updatedSeniority -> {
                                if (mView == null) return;

                                mView.renderLoading(false);
                                // The overview is not reloaded after a seniority update; success
                                // shows a confirmation popup, and failure or error shows a popup
                                // without a retry action.
                                mUpdateSeniorityUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                                    @Override
                                    public void onNext(SimpleResult res) {
                                        super.onNext(res);
                                        if (mView == null) return;

                                        mView.renderContent();
                                        if (res.isSuccessful()) {
                                            mView.renderPopupAction(
                                                    Action.simpleAction(
                                                            mView.context().getString(R.string.cp_txt_experience_total_was_updated)));
                                        } else {
                                            ViewHelper.bindFailedPopupView(res.getError(), mView, null);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (mView == null) return;

                                        ViewHelper.bindErrorPopupView(e, mView, null, null);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }, Exp.Params.seniority(event.user, resumeNo, updatedSeniority));
                            },
                            res.getPayload().getExpEntryList(),
                            exp -> {
                                if (mView == null) return;

                                // The editor gets the entry's sort id as a string, the
                                // delete-disable flag from this same payload, the entry's 1-based
                                // position and the entry before it. Request code 1000 marks an
                                // edit of an existing entry.
                                ResumeActivity.launchExpEntryView(mView, resumeNo,
                                        Integer.toString(exp.getSortId()),
                                        res.getPayload().isDeleteDisable(),
                                        getNumberOfList(exp),
                                        getPreItem(mData, exp),
                                        1000,
                                        (requestCode, resultCode, data) -> {
                                            if (resultCode == Activity.RESULT_OK) {
                                                refreshAndLoadExpOverview(resumeNo);
                                            }
                                        });
                            },
                            entry -> {
                                if (mView != null) {
                                    mView.renderViewValueOfMineDialog(entry);
                                }
                            });
                } else {
                    // The retry action reloads the overview and also sets the view result to
                    // RESULT_OK.
                    ViewHelper.bindFailedView(res.getError(), mView, view -> refreshAndLoadExpOverview(resumeNo));
                }
            }

            @Override
            public void onError(final Throwable e) {
                if (mView == null) return;
                // Both actions given to the error view run the same reload.
                ViewHelper.bindErrorView(e,
                        mView,
                        view -> refreshAndLoadExpOverview(resumeNo),
                        view -> refreshAndLoadExpOverview(resumeNo));
            }

            @Override
            public void onComplete() {
            }
        }, Exp.Params.overview(event.user, resumeNo));
    }

    @Override
    public void addExp(String resumeNo) {
        // Both a view and a non-empty resume number are required; otherwise nothing opens.
        if (mView == null || TextUtils.isEmpty(resumeNo)) return;

        // A new entry has no sort id and is numbered one past the stored list, with the last
        // stored entry as its predecessor. For example, with three entries it opens as number 4
        // after the third entry. Request code 1001 marks the add flow.
        ResumeActivity.launchExpEntryView(mView, resumeNo,
                null,
                true,
                getNextNumberOfList(),
                getLastItem(mData),
                1001,
                (requestCode, resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        refreshAndLoadExpOverview(resumeNo);
                    }
                });
    }

    @Override
    public void entryExpDetail(final String resumeNo, final ExpEntry item, final int resId) {
        if (mView != null && item != null) {
            // Unlike the tap handler inside loadExpOverview, this reads the delete-disable flag
            // from the stored disable list, and it passes resId so the editor can open at a given
            // position.
            ResumeActivity.launchExpEntryViewAndPosition(mView, resumeNo,
                    Integer.toString(item.getSortId()),
                    isDeleteExpDisable(),
                    getNumberOfList(item),
                    getPreItem(mData, item),
                    resId,
                    1000,
                    (requestCode, resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) {
                            refreshAndLoadExpOverview(resumeNo);
                        }
                    });
        }
    }

    @Override
    public List<ExpEntry> getData() {
        return mData;
    }

    /**
     * The reload is skipped when no view is set, but the RESULT_OK marker tells the hosting
     * screen's caller that the data changed.
     */
    private void refreshAndLoadExpOverview(String resumeNo) {
        loadExpOverview(resumeNo);
        if (mView != null) mView.setViewResult(Activity.RESULT_OK);
    }

    @Override
    public void loadLayoutConfig(final String resumeNo) {
        if (mView == null) return;

        // The user from the last user event becomes the request's user; no login check is made
        // here, unlike updateLayoutConfig.
        UserEvent lastUserEvent = UserManager.getInstance().getLastUserEvent();

        mLayoutConfigUseCase.execute(new ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
            @Override
            public void onNext(GetLayoutConfigResult res) {
                super.onNext(res);
                Timber.d("%s > UpdateResumeProfile - status: %s", TAG_LOG, res.getStatus());
                if (mView == null) return;

                if (res.isSuccessful()) {
                    GetLayoutConfigResult.Data payload = res.getPayload();
                    // A null payload still renders an empty config object instead of an error.
                    RemoteLayoutConfigData remoteLayoutConfigData = new RemoteLayoutConfigData();
                    if (payload != null) {
                        // The job-experience value is passed as its string form through
                        // String.valueOf.
                        remoteLayoutConfigData.setLayoutConfigSetting(
                                String.valueOf(payload.getJobExperience()));
                    }
                    mView.renderLayoutConfigData(remoteLayoutConfigData);
                } else {
                    ViewHelper.bindFailedPopupView(res.getError(), mView, null);
                }
            }

            @Override
            public void onError(final Throwable e) {
                if (mView == null) return;
                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            @Override
            public void onComplete() {
            }
        }, new LayoutConfig.Params(lastUserEvent.user, resumeNo));
    }

    @Override
    public void updateLayoutConfig(final String resumeNo, final String layoutConfig, final boolean showPreview) {
        if (mView == null) return;

        UserEvent event = UserManager.getInstance().getLastUserEvent();
        // Without a login the update is dropped without any feedback to the view.
        if (!event.isLogin) return;

        // The config view's loading state is cleared on both the result and the error path.
        mView.renderLayoutConfigViewLoading(true);
        mUpdateExpLayoutUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult res) {
                super.onNext(res);
                if (mView == null) return;

                mView.renderLayoutConfigViewLoading(false);

                if (res.isSuccessful()) {
                    // A non-empty message from the server replaces the default success text.
                    String message = mView.context().getString(R.string.cp_txt_update_success);
                    if (res.getPayload() != null && !TextUtils.isEmpty(res.getPayload().getMessage())) {
                        message = res.getPayload().getMessage();
                    }
                    // With showPreview the closing popup gains a preview button that fetches a
                    // preview URL and opens it in a web view; without it, no action is passed and
                    // the view closes with none.
                    Action action = (showPreview) ? Action.simpleAction(message)
                            .positiveAction(mView.getStringDefault(R.string.cp_layout_config_action_preview, ""), null,
                                    dialogInterface -> {
                                        // 預覽 dialog
                                        if (event != null && event.isLogin) {
                                            mGetResumePreviewDataUseCase.get(event.user, resumeNo,
                                                    (previewUrl, previewTitle) -> {
                                                        if (mView != null && previewUrl != null) {
                                                            mView.openWebViewPage(previewUrl,
                                                                    mView.context().getString(R.string.cp_txt_resume_preview));
                                                        }
                                                    });
                                            // The dialog handler returns true on every path.
                                            return true;
                                        }
                                        return true;
                                    }) : null;
                    // Closing the config view comes before setting RESULT_OK, so the host learns
                    // the layout changed.
                    mView.closeLayoutConfigView(action);
                    mView.setViewResult(Activity.RESULT_OK);
                } else {
                    ViewHelper.bindFailedPopupView(res.getError(), mView, null);
                }
            }

            @Override
            public void onError(final Throwable e) {
                if (mView == null) return;
                mView.renderLayoutConfigViewLoading(false);
                ViewHelper.bindErrorPopupView(e, mView, null, null);
            }

            @Override
            public void onComplete() {

            }
        }, new LayoutConfig.Params(event.user, resumeNo, layoutConfig));
    }

    @Override
    public void viewReady() {

    }

    @Override
    public void viewDestroy() {

    }

    @Override
    public boolean isLayoutConfigDisable() {
        // Each flag query is a plain membership test on the last loaded disable list.
        return disableFeatureList.contains(ExpDisableFeature.DISABLE_LAYOUT);
    }

    @Override
    public boolean isCreateExpDisable() {
        return disableFeatureList.contains(ExpDisableFeature.DISABLE_CREATE);
    }

    @Override
    public boolean isDeleteExpDisable() {
        return disableFeatureList.contains(ExpDisableFeature.DISABLE_DELETE);
    }

    @Override
    public void cleanup() {
        // Call this when the view goes away so that pending requests stop delivering callbacks.
        mGetExpOverviewUseCase.dispose();
        mUpdateSeniorityUseCase.dispose();
        mLayoutConfigUseCase.dispose();
        mUpdateExpLayoutUseCase.dispose();
        mGetResumePreviewDataUseCase.dispose();
    }

    private int getNumberOfList(ExpEntry exp) {
        // The position is 1-based. It falls back to 1 for an empty list or a null entry. An entry
        // missing from the list gives indexOf -1, so the result is 0. Example: with [A, B, C], C
        // yields 2 + 1 = 3.
        return (getData() == null || getData().isEmpty() || exp == null) ? 1 : getData().indexOf(exp) + 1;
    }

    private int getNextNumberOfList() {
        // The position for a new entry: an empty list gives 1, and three entries give 4.
        return (getData() == null) ? 1 : getData().size() + 1;
    }

    private ExpEntry getPreItem(List<ExpEntry> list, ExpEntry exp) {
        // Never returns null. A blank ExpEntry stands in when the entry is first or absent
        // (indexOf ≤ 0). Example: with [A, B, C], C returns B and A returns a blank entry.
        ExpEntry preItem = new ExpEntry();
        if (list != null && (list.indexOf(exp) > 0)) {
            preItem = list.get(list.indexOf(exp) - 1);
        }
        return preItem;
    }

    private ExpEntry getLastItem(List<ExpEntry> list) {
        // Likewise returns a blank ExpEntry, never null, when the list is null or empty.
        ExpEntry lastItem = (list == null || list.isEmpty()) ? null :
                list.get(list.size() - 1);
        return (lastItem == null) ? new ExpEntry() : lastItem;
    }

    private List<RecommendCategoryParam> getRecommendCategoryParams(String keyword, List<String> selectIds) {
        List<RecommendCategoryParam> recommendCategoryParams = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            recommendCategoryParams.add(new RecommendCategoryParam.Keyword(keyword));
        }
        if (selectIds != null) {
            recommendCategoryParams.add(new RecommendCategoryParam.RefIds(selectIds));
        }
        return recommendCategoryParams;
    }
}
