/*
 * Manages a screen that lists resumes, lets the user preview one and records a tapped resume as
 * the selection. setView, then setResumeList, then viewReady builds one item per resume through
 * the view and renders them with the current selection. A tap stores the resume in the shared
 * DataState and navigates back. The constructor subscribes to DataState's observable, so selection
 * changes reach the view whenever one is attached. viewDestroy only detaches the view; cleanup
 * ends that subscription and the lifecycle onDestroy disposes the preview interactor.
 */
package com.m104.presentation.feature.apply.resume_picker;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.R;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.manager.UserManager;

import eu.davidea.flexibleadapter.items.IFlexible;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class ResumePickerPresenter implements ResumePickerContract.Presenter, DefaultLifecycleObserver {

    /**
     * Null before setView and after viewDestroy; the subscription and the async callbacks all
     * check it before use.
     */
    private ResumePickerContract.View mView;
    /**
     * Starts as an empty list, so viewReady renders zero items if setResumeList was never called.
     */
    private List<AvailableResume> mResumeList = Collections.emptyList();

    private final GetResumePreviewData mGetResumePreviewData;
    private final ApplyNavigator mNavigator;
    private final FirebaseAnalytics mFirebaseAnalytics;
    private final DataState mDataState;
    /**
     * Created in the constructor and held until cleanup, independent of whether a view is
     * attached.
     */
    private Disposable mDisposable;

    @Inject
    ResumePickerPresenter(GetResumePreviewData getResumePreviewData,
                          ApplyNavigator navigator,
                          FirebaseAnalytics firebaseAnalytics,
                          DataState dataState) {
        mGetResumePreviewData = getResumePreviewData;
        mNavigator = navigator;
        mFirebaseAnalytics = firebaseAnalytics;
        mDataState = dataState;
        // Emissions that arrive before setView are dropped by the null check, which is why
        // viewReady also renders the current selection itself.
        mDisposable = mDataState.getObservable()
                .subscribe(state -> {
                    if (mView != null) {
                        mView.renderSelected(state.getSelectedResume());
                    }
                });
    }

    @Override
    public void setView(ResumePickerContract.View view) {
        mView = view;
    }

    @Override
    public void setResumeList(List<AvailableResume> resumeList) {
        // Copies the list, so later changes to the caller's list don't change what viewReady
        // renders; a null argument makes the ArrayList constructor throw.
        mResumeList = new ArrayList<>(resumeList);
    }

    @Override
    public void onItemClicked(AvailableResume resume) {
        // The selection is stored before navigating back, so the DataState subscribers see the new
        // choice.
        if (mDataState != null) {
            mDataState.setSelectedResume(resume);
        }
        if (mNavigator != null) {
            mNavigator.goBack();
        }
    }

    @Override
    public void viewReady() {
        // viewReady needs setView to have been called first and fails fast otherwise.
        if (mView == null) {
            throw new IllegalStateException(
                    String.format("%s > call viewReady() but view is null", ResumePickerPresenter.class.getSimpleName()));
        }

        List<IFlexible> list = new ArrayList<>(mResumeList.size());
        for (AvailableResume resume : mResumeList) {
            IFlexible flexible = mView.createModelItem(resume);
            // Only ResumeModelItem instances get the preview listener; any other item type is
            // still added to the list, just without a listener.
            if (flexible instanceof ResumePickerFragment.ResumeModelItem) {
                ((ResumePickerFragment.ResumeModelItem)flexible).setListener(itemResume -> {
                    // With no view or activity, it returns false and neither logs nor fetches
                    // anything.
                    if (mView == null || mView.activity() == null) {
                        return false;
                    }
                    FAHelper.logClick(mFirebaseAnalytics,
                            FADef.Event.M104,
                            FADef.Value.UserApplyPreviewResume,
                            new FADef.StringValue[]{FADef.Version.V2, FADef.Prefix.Apply}
                    );
                    final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
                    // The preview is fetched only for a logged-in user; otherwise the click is
                    // still logged and true is returned.
                    if (userEvent != null && userEvent.isLogin) {
                        mGetResumePreviewData.get(userEvent.user,
                                itemResume.resumeNo,
                                (url, title) -> {
                                    // The callback can arrive after viewDestroy, hence the null
                                    // check; a null url opens nothing, and title is ignored in
                                    // favour of a string resource.
                                    if (mView != null && url != null) {
                                        mView.openWebViewPage(url, mView.context().getString(R.string.txt_resume_preview));
                                    }
                                });
                    }
                    return true;
                });
            }
            list.add(flexible);
        }
        mView.renderList(list, false);
        final AvailableResume selectedResume = mDataState.getSelectedResume();
        // Shows the selection already held in DataState, covering any change made before this view
        // was attached.
        mView.renderSelected(selectedResume);
    }

    @Override
    public void viewDestroy() {
        // The DataState subscription stays alive; its emissions are ignored until another setView.
        mView = null;
    }

    @Override
    public void cleanup() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Disposes the preview interactor only; the DataState subscription is released separately
        // by cleanup.
        mGetResumePreviewData.dispose();
    }
}
