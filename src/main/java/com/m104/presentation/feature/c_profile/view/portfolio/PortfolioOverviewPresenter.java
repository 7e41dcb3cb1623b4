/*
 * Drives the portfolio overview screen. It loads the resume's portfolio entries through the
 * overview use case and renders them, and it handles taps, deletes, reorders and additions by
 * running the matching use case and then reloading. It also reads and updates a per-resume layout
 * setting, and after an update it can offer a preview link. Every result arrives in an
 * ErrorHandleDisposableObserver callback that re-checks mView, so setView must come before any
 * load, and a null view turns calls and late callbacks into no-ops. mData, mLoadCount, mResumeNo
 * and the edit-mode flag are shared by these flows, and cleanup disposes every use case.
 */
package com.m104.presentation.feature.c_profile.view.portfolio;

import android.app.Activity;
import android.text.TextUtils;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio;
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetPortfolioOverviewResult;
import com.m104.presentation.feature.c_profile.internal.di.PerFragment;
import com.m104.presentation.feature.c_profile.view.ResumeActivity;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.util.utilities.OpenUrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

@PerFragment
public class PortfolioOverviewPresenter implements PortfolioOverviewContract.Presenter {

    private static final String TAG_LOG = "PortfolioOverviewPresenter";

    private PortfolioOverviewContract.View mView;
    /**
     * Snapshot of the first successful payload. It is set once and never replaced, so it stays
     * non-null after the first load even when later loads return an empty list.
     */
    private List<PortfolioEntry> mOriginalData = null;
    /**
     * Entries currently rendered. Each load replaces the list rather than mutating it, and it
     * starts as an empty list so getData never returns null before a load.
     */
    private List<PortfolioEntry> mData = Collections.emptyList();
    /**
     * Counts successful overview fetches, with entries passed in by the caller counting as one. It
     * is 0 until the first one arrives, and it drives both the loading style and hasModified.
     */
    private int mLoadCount = 0;
    /**
     * Last resume number passed to either loadOverview overload. The delete handler in
     * updateOverview reads it, so a load must run before a delete.
     */
    private String mResumeNo;
    private final Portfolio.GetOverview mGetPortfolioOverviewUseCase;
    private final Portfolio.GetAttachment mGetAttachmentUseCase;
    private final Portfolio.Remove mRemovePortfolioUseCase;
    private final Portfolio.ReOrder mReOrderUseCase;
    private final LayoutConfig.Get mLayoutConfigUseCase;
    private final LayoutConfig.UpdatePortfolio mUpdatePortfolioLayoutUseCase;
    private final GetResumePreviewData mGetResumePreviewDataUseCase;

    /**
     * While true, entry taps and delete requests from the overview are ignored and addEntry does
     * nothing.
     */
    private boolean isEditMode = false;

    @Inject
    PortfolioOverviewPresenter(
            Portfolio.GetOverview getPortfolioOverviewUseCase,
            Portfolio.GetAttachment getAttachmentUseCase,
            Portfolio.Remove removePortfolioUseCase,
            Portfolio.ReOrder reOrderUseCase,
            LayoutConfig.Get layoutConfigUseCase,
            LayoutConfig.UpdatePortfolio updatePortfolioLayoutUseCase,
            GetResumePreviewData getResumePreviewDataUseCase) {
        mGetPortfolioOverviewUseCase = getPortfolioOverviewUseCase;
        mGetAttachmentUseCase = getAttachmentUseCase;
        mRemovePortfolioUseCase = removePortfolioUseCase;
        mReOrderUseCase = reOrderUseCase;
        mLayoutConfigUseCase = layoutConfigUseCase;
        mUpdatePortfolioLayoutUseCase = updatePortfolioLayoutUseCase;
        mGetResumePreviewDataUseCase = getResumePreviewDataUseCase;
    }

    @Override
    public void setView(PortfolioOverviewContract.View view) {
        // Passing null detaches the view. Pending callbacks then return early instead of
        // rendering.
        mView = view;
    }

    @Override
    public void viewReady() {
    }

    @Override
    public void viewDestroy() {
    }

    @Override
    public void loadOverview(String resumeNo, List<PortfolioEntry> entries) {
        // Stored before the view check so that later deletes target this resume even when the view
        // is not attached yet.
        mResumeNo = resumeNo;
        if (mView == null) {
            return;
        }

        if (entries == null) {
            loadOverview(resumeNo);
            return;
        }

        mData = entries;
        mLoadCount = Math.max(mLoadCount, 1);
        mView.renderContent();
        updateOverview();
    }

    @Override
    public void loadLayoutConfig(String resumeNo) {
        if (mView == null) {
            return;
        }

        // Reads the user when the request starts, not when its result arrives.
        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

        mLayoutConfigUseCase.execute(new ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
                                         @Override
                                         public void onNext(GetLayoutConfigResult value) {
                                             super.onNext(value);
                                             Timber.d("%s > get layout setting - status: %s", TAG_LOG, value.getStatus());
                                             if (mView == null) {
                                                 return;
                                             }

                                             if (value.isSuccessful()) {

                                                 final GetLayoutConfigResult.Data data = value.getPayload();

                                                 // The config object is rendered even when the
                                                 // payload is null, but then no setting is applied to
                                                 // it.
                                                 final RemoteLayoutConfigData dataSet = new RemoteLayoutConfigData();

                                                 if (data != null) {
                                                     // The portfolio value in the payload is turned into
                                                     // a string with String.valueOf, so a null value
                                                     // arrives as the text "null".
                                                     dataSet.setLayoutConfigSetting(String.valueOf(data.getPortfolio()));
                                                 }


                                                 mView.renderLayoutConfigData(dataSet);


                                             } else {

                                                 // An unsuccessful status shows a popup without a
                                                 // retry. A thrown error goes to onError instead.
                                                 ViewHelper.bindFailedPopupView(
                                                         value.getError(),
                                                         mView,
                                                         null);
                                             }

                                         }

                                         @Override
                                         public void onComplete() {
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             if (mView == null) {
                                                 return;
                                             }

                                             ViewHelper.bindErrorPopupView(
                                                     e,
                                                     mView,
                                                     null,
                                                     null
                                             );

                                         }
                                     }, new LayoutConfig.Params(userEvent.user, resumeNo)
        );
    }



    @Override
    public void updateLayoutConfig(String resumeNo,
                                   String target,
                                   final boolean isShowPreview) {
        if(mView == null){
            return;
        }
        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        // Turns loading on here. Both onNext and onError turn it off, but onNext does this only
        // while the view is still attached.
        mView.renderLayoutConfigViewLoading(true);

        mUpdatePortfolioLayoutUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {

            @Override
            public void onNext(SimpleResult value) {
                super.onNext(value);
                if (mView == null) {
                    return;
                }

                mView.renderLayoutConfigViewLoading(false);


                if (value.isSuccessful()) {

                    final String defaultMsg = mView.context().getString(R.string.cp_txt_update_success);

                    final String msg2Show;
                    // Uses the server message when it is non-empty, otherwise the generic
                    // update-success string.
                    if (value.getPayload() != null && !TextUtils.isEmpty(value.getPayload().getMessage())) {
                        msg2Show = value.getPayload().getMessage();
                    } else {
                        msg2Show = defaultMsg;
                    }

                    Action action = null;

                    // The preview button exists only when the caller asks for it. Otherwise the
                    // config view closes with a null action.
                    if (isShowPreview) {
                        action = Action
                                .simpleAction(msg2Show)
                                .positiveAction(
                                        mView.getStringDefault(R.string.cp_layout_config_action_preview, ""),
                                        null,
                                        param -> {
                                            // Returning true in every branch means the action is
                                            // handled even when no preview is fetched, for example
                                            // when the user captured at call time is missing or
                                            // logged out.
                                            if (userEvent == null || !userEvent.isLogin) {
                                                return true;
                                            }


                                            // The preview URL comes back asynchronously. A null
                                            // URL, or a view detached by then, opens nothing.
                                            mGetResumePreviewDataUseCase.get(userEvent.user, resumeNo, (url, isSuccess) -> {
                                                if (mView == null || url == null) {
                                                    return;
                                                }

                                                mView.openWebViewPage(url, mView.context().getString(R.string.cp_txt_resume_preview));
                                            });

                                            return true;
                                        }
                                );
                    }


                    mView.closeLayoutConfigView(action);
                    // Marks the screen result as OK, which tells the caller the layout setting
                    // changed.
                    mView.setViewResult(Activity.RESULT_OK);


                } else {

                    ViewHelper.bindFailedPopupView(
                            value.getError(),
                            mView,
                            null);

                }
            }


            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }

                mView.renderLayoutConfigViewLoading(false);

                ViewHelper.bindErrorPopupView(
                        e,
                        mView,
                        null,
                        null);
            }

            @Override
            public void onComplete() {
            }
        }, new LayoutConfig.Params(userEvent.user, resumeNo, target));
    }


    @Override
    public void loadOverview(String resumeNo) {
        mResumeNo = resumeNo;
        if (mView == null) {
            return;
        }
        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        // Passes true only before the first successful fetch. Reloads after a delete, reorder or
        // add pass false.
        mView.renderLoading(mLoadCount == 0);

        mGetPortfolioOverviewUseCase.execute(
                new ErrorHandleDisposableObserver<GetPortfolioOverviewResult>() {
                    @Override
                    public void onNext(GetPortfolioOverviewResult value) {
                        super.onNext(value);
                        Timber.d("%s > GetPortfolioOverview - status: %s", TAG_LOG, value.getStatus());
                        if (mView == null) {
                            return;
                        }
                        if (value.isSuccessful()) {
                            // Counts only successful results. Failed statuses and errors leave the
                            // count unchanged.
                            mLoadCount++;

                            // Filled only on the first success, so it holds the entries as they
                            // were when the screen first loaded.
                            if (mOriginalData == null) {
                                mOriginalData = new ArrayList<>(value.getPayload());
                            }
                            mData = new ArrayList<>(value.getPayload());

                            // No entries at all, both now and at first load, sends the user
                            // straight to the add-entry screen instead of showing an empty list.
                            // If entries existed at first load and were all removed later,
                            // mOriginalData is non-empty and the empty overview is rendered.
                            if (mOriginalData.isEmpty() && mData.isEmpty()) {

                                ResumeActivity.launchPortfolioEntryView(
                                        mView,
                                        resumeNo,
                                        null,
                                        1001,
                                        (requestCode, resultCode, data) -> {
                                            // A saved entry triggers a fresh load. Any other
                                            // result closes this screen and passes that result
                                            // code on.
                                            if (resultCode == Activity.RESULT_OK) {
                                                loadOverview(resumeNo);
                                            } else {
                                                if (mView == null) {
                                                    return;
                                                }
                                                mView.closeView(resultCode);
                                            }
                                        }
                                );
                                return;
                            }

                            mView.renderContent();
                            updateOverview();
                        } else {
                            // The failed view's retry runs the same load again with the same
                            // resume number.
                            ViewHelper.bindFailedView(
                                    value.getError(),
                                    mView,
                                    errorModel -> loadOverview(resumeNo));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // Both callbacks retry the load, so the error view's retry and its other
                        // event behave the same.
                        ViewHelper.bindErrorView(
                                e,
                                mView,
                                errorModel -> loadOverview(resumeNo),
                                event -> loadOverview(resumeNo)
                        );
                    }
                },
                Portfolio.Params.overview(userEvent.user, resumeNo)
        );
    }

    /**
     * Hands mData to the view with two handlers, one for tapping an entry and one for deleting it.
     * It reads the view without a null check, so callers call it only after confirming mView is
     * set.
     */
    private void updateOverview() {
        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        mView.renderOverview(
                mData,
                portfolioEntry -> {
                    if (mView == null) {
                        return;
                    }

                    // Outside edit mode a tap opens the entry in a web view. Types other than the
                    // two below do nothing.
                    if (!isEditMode()) {
                        // type "1" is an uploaded file, type "2" is a link
                        if (TextUtils.equals(portfolioEntry.getType(), "1")) {
                            OpenUrlUtil.linkWebView(mView.context(), portfolioEntry.getFileUrl());
                        } else if (TextUtils.equals(portfolioEntry.getType(), "2")) {
                            OpenUrlUtil.linkWebView(mView.context(), portfolioEntry.getLink());
                        }

                    }
                },
                portfolioEntry -> {
                    // Delete requests are ignored in edit mode, as well as when the view is gone.
                    if (mView == null || isEditMode()) {
                        return;
                    }
                    // remove portfolio
                    mView.renderLoading(false);
                    // The entry is identified by its sortId, sent as a decimal string with the
                    // resume number from mResumeNo.
                    mRemovePortfolioUseCase.execute(
                            new ErrorHandleDisposableObserver<SimpleResult>() {
                                @Override
                                public void onNext(SimpleResult value) {
                                    super.onNext(value);
                                    if (mView == null) {
                                        return;
                                    }
                                    if (value.isSuccessful()) {
                                        mView.renderContent();
                                        // Reloads from the server instead of removing the item
                                        // locally. The reload also raises mLoadCount, so
                                        // hasModified becomes true.
                                        loadOverview(mResumeNo);
                                    } else {
                                        ViewHelper.bindFailedPopupView(
                                                value.getError(),
                                                mView,
                                                null);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (mView == null) {
                                        return;
                                    }

                                    ViewHelper.bindErrorPopupView(
                                            e,
                                            mView,
                                            null,
                                            null
                                    );
                                }
                            },
                            Portfolio.Params.delete(userEvent.user, mResumeNo, Integer.toString(portfolioEntry.getSortId()))
                    );
                }
        );
    }

    @Override
    public void addEntry(String resumeNo) {
        // An empty or null resume number blocks the add screen, as do edit mode and a detached
        // view.
        if (mView == null || isEditMode() || TextUtils.isEmpty(resumeNo)) {
            return;
        }

        // Unlike the empty-list path in loadOverview, cancelling here keeps this screen open, and
        // only RESULT_OK reloads.
        ResumeActivity.launchPortfolioEntryView(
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
    public void cleanup() {
        // Disposes every use case, including ones whose requests may still be running, so their
        // callbacks stop reaching the view.
        mGetPortfolioOverviewUseCase.dispose();
        mGetAttachmentUseCase.dispose();
        mRemovePortfolioUseCase.dispose();
        mReOrderUseCase.dispose();
        mLayoutConfigUseCase.dispose();
        mUpdatePortfolioLayoutUseCase.dispose();
        mGetResumePreviewDataUseCase.dispose();
    }

    @Override
    public boolean hasModified() {
        // The first successful load sets the count to 1, so any later successful reload after a
        // delete, reorder or add makes this true. Rendering entries passed in by the caller counts
        // as that first load.
        return mLoadCount > 1;
    }

    @Override
    public void changeItemOrder(String resumeNo, List<String> sortIdList) {
        if (mView == null) {
            return;
        }
        final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
        if (mData == null || sortIdList == null) {
            return;
        }

        // Builds the current order as sortId strings, skipping null entries, so it can be compared
        // with the requested order.
        final List<String> ids = Collections.synchronizedList(new ArrayList<>());
        for (PortfolioEntry item : mData) {
            if (item != null) {
                ids.add(String.valueOf(item.getSortId()));
            }
        }

        // Different sizes count as a change without comparing elements. With equal sizes, current
        // [3,1,2] against requested ["3","2","1"] first differs at index 1, so it is a change,
        // while ["3","1","2"] matches and is not.
        boolean isOrderChanged = true;
        if (ids.size() == sortIdList.size()) {
            isOrderChanged = false;
            for (int index = 0; index < ids.size(); index++) {
                if (!Objects.equals(ids.get(index), sortIdList.get(index))) {
                    isOrderChanged = true;
                    break;
                }
            }
        }

        // An unchanged order only leaves edit mode. No request is sent.
        if (!isOrderChanged) {
            hideEditViews();
            return;
        }

        // The loading indicator goes up before the request, and the reload after success or the
        // error popup replaces it.
        mView.renderLoading(false);

        mReOrderUseCase.execute(
                new ErrorHandleDisposableObserver<SimpleResult>() {
                    @Override
                    public void onNext(SimpleResult reOrderResult) {
                        super.onNext(reOrderResult);
                        if (mView == null) {
                            return;
                        }
                        // Success reloads the server order rather than trusting the local list.
                        if (reOrderResult.isSuccessful()) {
                            loadOverview(resumeNo);
                        } else {
                            ViewHelper.bindFailedPopupView(
                                    reOrderResult.getError(),
                                    mView,
                                    null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Edit mode is left in onComplete, which onNext does not call.
                        hideEditViews();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }

                        // A view that is attached but has no context shows no popup.
                        if (mView.context() == null) {
                            return;
                        }

                        ViewHelper.bindErrorPopupView(
                                e,
                                mView,
                                null,
                                null
                        );
                    }
                },
                Portfolio.Params.reOrder(userEvent.user, resumeNo, sortIdList)
        );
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
     * The flag is updated even when no view is attached, so a view set later still sees the
     * current mode through isEditMode.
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
    public List<PortfolioEntry> getData() {
        // Returns the list field itself, either the one built by the last fetch or the one the
        // caller passed to loadOverview.
        return mData;
    }
}
