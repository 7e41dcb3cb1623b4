/*
 * Drives the screen that adds, edits or deletes one dialect entry on a resume, holding the entry
 * being edited plus a snapshot to compare it with. A caller sets the view and then calls one of
 * the loadEntry overloads: given an entry, it renders at once; otherwise it fetches the resume's
 * language overview, picks the entry whose sort id matches (or starts a blank one) and keeps the
 * other entries for the view. The view writes the user's choices straight into the held entry
 * through callbacks. onSave then adds or updates, depending on whether a sort id was given, and
 * onDelete removes the entry. Each request ends either by closing the view with an OK result
 * carrying a popup message or by showing a failure popup, and cleanup disposes all four use cases.
 */
package com.m104.presentation.feature.c_profile.view.language;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.c_profile.domain.interactor.Language;
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLanguageOverviewResult;
import com.m104.presentation.feature.c_profile.internal.di.PerFragment;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerFragment
public class DialectEditPresenter implements DialectEditContract.Presenter {

    private static final String TAG_LOG = "DialectEditPresenter";

    /**
     * Every entry point and callback returns early while this is null, so a response that arrives
     * with no view attached is ignored.
     */
    private DialectEditContract.View mView;

    private String mResumeNo;
    /**
     * Sort id of the entry being edited, kept as a string; when it is empty or null the entry is
     * new, so onSave adds instead of updating.
     */
    private String mSortId;
    /**
     * The entry the view edits in place through the setters passed in updateEntry; it is also what
     * add, update and delete send.
     */
    private DialectEntry mData;
    /**
     * Baseline for hasModified; once a load finishes it should be a separate object from mData, or
     * edits would change both.
     */
    private DialectEntry mOriginalData;
    /**
     * Entries other than the one being edited, handed to the view with it; it starts as an
     * immutable empty list and is replaced by a mutable copy once the overview loads.
     */
    private List<DialectEntry> mSelectedEntry = Collections.emptyList();

    private final Language.GetOverview mGetOverviewUseCase;
    private final Language.AddDialect mAddUseCase;
    private final Language.RemoveDialect mRemoveUseCase;
    private final Language.UpdateDialect mUpdateUseCase;

    @Inject
    DialectEditPresenter(Language.GetOverview getOverviewUseCase,
            Language.AddDialect addUseCase, Language.RemoveDialect removeUseCase, Language.UpdateDialect updateUseCase) {
        mGetOverviewUseCase = getOverviewUseCase;
        mAddUseCase = addUseCase;
        mRemoveUseCase = removeUseCase;
        mUpdateUseCase = updateUseCase;
    }

    @Override
    public void setView(DialectEditContract.View view) {
        mView = view;
    }

    @Override
    public void viewReady() {
        // no-op
    }

    @Override
    public void viewDestroy() {
        // no-op
    }

    /**
     * Hands the view two setters, so picking a language or level changes mData itself rather than
     * a copy.
     */
    private void updateEntry() {
        mView.renderEntry(mData, mSelectedEntry,
                langNo -> mData.setLangNo(langNo),
                level -> mData.setLevel(level));
    }

    @Override
    public DialectEntry getData() {
        return mData;
    }

    @Override
    public DialectEntry getOriginalData() {
        return mOriginalData;
    }

    @Override
    public void loadEntry(String resumeNo, String sortId, DialectEntry data, DialectEntry originalData) {
        // With no entry supplied, falls back to fetching it from the overview.
        if (data == null) {
            loadEntry(resumeNo, sortId);
            return;
        }
        mResumeNo = resumeNo;
        mSortId = sortId;
        mData = data;
        mOriginalData = originalData;

        // The fields are stored before this check, so a later onSave still has the resume number
        // and sort id even if no view was attached here.
        if (mView == null) {
            return;
        }

        mView.renderContent();
        updateEntry();
    }

    @Override
    public void loadEntry(String resumeNo, String sortId) {
        mResumeNo = resumeNo;
        mSortId = sortId;

        if (mView == null) {
            return;
        }
        // Read before the request because its user goes into the overview parameters below.
        UserEvent event = UserManager.getInstance().getLastUserEvent();

        mView.renderLoading(true);
        mGetOverviewUseCase.execute(
                new ErrorHandleDisposableObserver<GetLanguageOverviewResult>() {
                    @Override
                    public void onNext(GetLanguageOverviewResult result) {
                        super.onNext(result);
                        if (mView == null) {
                            return;
                        }
                        if (result.isSuccessful()) {
                            List<DialectEntry> list = result.getPayload().dialectList;
                            // Removing from this copy rather than from list keeps the for-each
                            // loop below from failing with a concurrent modification.
                            mSelectedEntry = new ArrayList<>(list);
                            // Tests the captured sortId argument, and an empty one starts a blank
                            // entry; for example, sortId "3" selects the entry whose getSortId()
                            // is 3 and drops it from mSelectedEntry, leaving the rest for the
                            // view.
                            if (TextUtils.isEmpty(sortId)) {
                                mData = new DialectEntry();
                            } else {
                                for (DialectEntry data : list) {
                                    // A sort id that is not a number logs a warning for each entry
                                    // and leaves mData as it was.
                                    try {
                                        if (data.getSortId() == Integer.parseInt(mSortId)) {
                                            mData = data;
                                            mSelectedEntry.remove(data);
                                        }
                                    } catch (NumberFormatException e) {
                                        Timber.w(e, "Dialect sortId cannot be converted to int '%s'", mSortId);
                                    }
                                }
                            }
                            try {
                                // The clone becomes the baseline, so later edits through the
                                // view's setters don't reach it; if cloning fails, the previous
                                // snapshot stays.
                                mOriginalData = (DialectEntry) mData.clone();
                            } catch (CloneNotSupportedException e) {
                                Timber.w(e, "Cannot create clone of DialectEntry");
                            }

                            mView.renderContent();
                            updateEntry();
                        } else {
                            // An unsuccessful response shows the failed state, with a retry that
                            // repeats the same load.
                            ViewHelper.bindFailedView(result.getError(), mView, data ->
                                    loadEntry(resumeNo, sortId));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // Both callbacks retry the load with the same resume number and sort id.
                        ViewHelper.bindErrorView(e, mView,
                                data -> loadEntry(resumeNo, sortId),
                                data -> loadEntry(resumeNo, sortId));
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                }, Language.Params.overview(event.user, resumeNo));
    }

    @Override
    public void cleanup() {
        // Disposes all four use cases, including ones that never ran.
        mGetOverviewUseCase.dispose();
        mAddUseCase.dispose();
        mRemoveUseCase.dispose();
        mUpdateUseCase.dispose();
    }

    @Override
    public void onSave() {
        // Saving needs a view and a resume number, which only setView and loadEntry provide.
        if (mView == null || mResumeNo == null) {
            return;
        }
        UserEvent event = UserManager.getInstance().getLastUserEvent();
        // If the last user event is not a login, no request is sent and the view keeps its state.
        if (!event.isLogin) {
            return;
        }
        mView.renderLoading(false);

        // An empty sort id means the entry has no stored record yet, so it is added; otherwise it
        // is updated under that sort id.
        if (TextUtils.isEmpty(mSortId)) {
            mAddUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                @Override
                public void onNext(SimpleResult result) {
                    super.onNext(result);
                    if (mView == null) {
                        return;
                    }
                    if (result.isSuccessful()) {
                        mView.renderContent();

                        // The intent carries the popup text for the caller to show once this view
                        // closes.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("ACTION_SIMPLE_POPUP",
                                mView.context().getString(R.string.cp_dialect_was_added));
                        mView.setReturnResult(Activity.RESULT_OK, resultIntent);
                        resultIntent.putExtra("ACTION_ADD", "");
                        mView.closeView(null);
                    } else {
                        // Failures appear as a popup and the view stays open, because closeView is
                        // only called on success.
                        ViewHelper.bindFailedPopupView(result.getError(), mView, null);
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
            }, Language.Params.add(event.user, mResumeNo, mData));
        } else {
            // The update sends both the sort id and the edited entry so the stored record is the
            // one replaced.
            mUpdateUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
                @Override
                public void onNext(SimpleResult result) {
                    super.onNext(result);
                    if (mView == null) {
                        return;
                    }
                    if (result.isSuccessful()) {
                        mView.renderContent();

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("ACTION_SIMPLE_POPUP",
                                mView.context().getString(R.string.cp_dialect_was_updated));
                        mView.setReturnResult(Activity.RESULT_OK, resultIntent);
                        resultIntent.putExtra("ACTION_UPDATE", "");
                        mView.closeView(null);
                    } else {
                        ViewHelper.bindFailedPopupView(result.getError(), mView, null);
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
                    // no-op
                }
            }, Language.Params.update(event.user, mResumeNo, mSortId, mData));
        }

    }

    @Override
    public void onDelete() {
        // Deletion has to name a stored entry, so without a sort id there is nothing to remove.
        if (mView == null || mResumeNo == null || mSortId == null) {
            return;
        }
        UserEvent event = UserManager.getInstance().getLastUserEvent();
        if (!event.isLogin) {
            return;
        }
        mView.renderLoading(false);

        mRemoveUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
            @Override
            public void onNext(SimpleResult result) {
                super.onNext(result);
                if (mView == null) {
                    return;
                }
                if (result.isSuccessful()) {
                    // As with saving, success closes the view with an OK result whose popup text
                    // reports the deletion.
                    mView.renderContent();

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("ACTION_SIMPLE_POPUP",
                            mView.context().getString(R.string.cp_dialect_was_deleted));
                    resultIntent.putExtra("ACTION_DELETE", "");
                    mView.setReturnResult(Activity.RESULT_OK, resultIntent);
                    mView.closeView(null);
                } else {
                    ViewHelper.bindFailedPopupView(result.getError(), mView, null);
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
        }, Language.Params.delete(event.user, mResumeNo, mSortId, mData));
    }

    @Override
    public boolean hasModified() {
        // Uses DialectEntry.equals and is false before any entry is loaded, since both fields must
        // be non-null.
        return mOriginalData != null && mData != null && !mOriginalData.equals(mData);
    }
}
