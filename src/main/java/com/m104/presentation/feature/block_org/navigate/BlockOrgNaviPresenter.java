/*
 * Drives the block_org container by listening to DataState, turning state changes into View calls
 * and forwarding navigation requests to the View. It subscribes in the constructor, so it hears
 * every notifyUpdate for its whole lifetime until cleanup. It caches the last hint and the last
 * applied input type, so the view hears only about real changes. onSearchSubmit writes back into
 * the same DataState, which runs this presenter's own subscriber again.
 */
package com.m104.presentation.feature.block_org.navigate;

import android.text.TextUtils;

import com.m104.presentation.feature.block_org.model.DataState;
import com.m104.presentation.internal.di.PerActivity;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@PerActivity
public class BlockOrgNaviPresenter implements BlockOrgNaviContract.Presenter {

    private BlockOrgNaviContract.View mView;
    private final DataState mDataState;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    private String mInputHint;
    /**
     * Starts null, so the first update with a known mode always applies an input type.
     */
    private Integer mInputType = null;

    @Inject
    BlockOrgNaviPresenter(DataState dataState) {

        this.mDataState = dataState;
        mDisposables.add(dataState.getObservable().subscribe(state -> {

            String inputHint = state.getInputHint();
            // TextUtils.equals treats two nulls as equal, so a null hint is not passed on while
            // the cache is still null.
            if (!TextUtils.equals(inputHint, mInputHint)) {
                mInputHint = inputHint;
                if (mView != null) {
                    mView.renderInputHint(inputHint);
                }
            }

            if (state.isInputFocus() && mView != null) {
                mView.renderInputFocus();

                // Clears the focus request once it is handled, so later notifications do not
                // refocus; no new notification is sent for this change.
                mDataState.setInputFocus(false);
            }

            if (mView != null) {
                int searchMode = state.getSearchMode();
                // Example: after mode 0 comes mode 1. The first branch fails on searchMode, the
                // second sees mInputType 0 differ from 1, switches to number input and caches 1. A
                // repeated 1 then matches neither branch.
                if (searchMode == DataState.MODE_KEYWORD
                        && (mInputType == null
                        || mInputType != searchMode)) {
                    mView.setInputTypeText();
                    mInputType = searchMode;
                } else if (searchMode == DataState.MODE_TAX_NUMBER
                        && (mInputType == null
                        || mInputType != searchMode)) {
                    mView.setInputTypeNumber();
                    mInputType = searchMode;
                }
            }
        }));
    }

    @Override
    public void setView(BlockOrgNaviContract.View view) {

        mView = view;
    }

    @Override
    public void cleanup() {

        // Clearing disposes the DataState subscription, so the presenter ignores all later
        // updates.
        mDisposables.clear();
    }

    @Override
    public void onSearchSubmit(String keyword) {

        // Text and submit flag go out together in a single notification.
        mDataState
                .setInputText(keyword)
                .setSearchSubmit(true)
                .notifyUpdate();
    }

    @Override
    public void goAddBlockOrg() {

        if (mView == null) {
            return;
        }

        mView.renderInputView();
    }

    @Override
    public void goBack() {

        // goBack and goRoot both dismiss the current child; the view keeps the main child from
        // being popped.
        mView.dismissCurrentView();
    }

    @Override
    public void goRoot() {

        mView.dismissCurrentView();
    }

    @Override
    public void closeView() {

        mView.closeView();
    }

    @Override
    public void viewReady() {

        if (mView == null) {
            // Requires setView first, because the main child is shown straight away.
            throw new IllegalStateException(String.format("%s > call viewReady() but view is null", "BlockOrgNaviPresenter"));
        }

        // 渲染主畫面
        mView.renderMainView();
    }

    @Override
    public void viewDestroy() {

    }

    @Override
    public void clearInput() {

        mView.clearInput();
    }

    @Override
    public void hideKeyboard() {

        if (mView == null) {
            return;
        }

        mView.hideKeyboardImpl();
    }
}
