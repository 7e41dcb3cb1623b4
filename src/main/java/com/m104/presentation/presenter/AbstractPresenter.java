/*
 * Base presenter that holds one view and one data object, and shows the data on the view once the
 * view is ready. setView and setData only store references. viewReady marks the view ready and
 * calls showData if data is present. viewDestroy drops the view but keeps the data, so the next
 * viewReady shows it again.
 */
package com.m104.presentation.presenter;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.m104.presentation.app_core.view.DataLoadingView;

public abstract class AbstractPresenter<T extends DataLoadingView, L> implements BasePresenter {
    private T mLoadDataView;
    private L mData;

    private boolean mIsViewReady;

    @CallSuper
    @Override
    public void viewReady() {
        mIsViewReady = true;
        // Data set before the view became ready is shown here. When data is still null, showData
        // is skipped.
        if (getData() != null) {
            showData(getData());
        }
    }

    @CallSuper
    @Override
    public void viewDestroy() {
        mIsViewReady = false;
        mLoadDataView = null;
    }

    @CallSuper
    @Override
    public void cleanup() {
    }

    public boolean isViewReady() {
        // True only after viewReady and while a view is still set; viewDestroy clears both.
        return mIsViewReady && mLoadDataView != null;
    }

    public boolean isDataAvailable() {
        return mData != null;
    }

    @CallSuper
    public void setView(@Nullable T view) {
        mLoadDataView = view;
    }

    public T getView() {
        return mLoadDataView;
    }

    public void setData(@Nullable L data) {
        mData = data;
    }

    public L getData() {
        return mData;
    }

    /**
     * Show data on view
     *
     * @param data data to show on view
     */
    public abstract void showData(L data);

}
