/*
 * Base for tab fragments that can defer building their real content until the tab is first shown,
 * and that report combined visibility to subclasses. When a subclass turns lazy loading on,
 * onCreateView returns an empty wrapper. The content from onCreateViewLazy goes into it at once if
 * the tab is already visible, or later from setUserVisibleHint. hasRealViewInit makes that happen
 * once per view lifetime, and onDestroyView resets it. setUserVisibleHint, onResume and onPause
 * each call checkAndInvokeTabVisible, which passes true to onTabVisibleToUser only when this
 * fragment and a BaseTabFragment parent are both hinted visible and resumed.
 */
package com.m104.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m104.presentation.R;
import com.m104.presentation.util.utilities.StatusBarUtil;

public abstract class BaseTabFragment extends PresentationBaseFragment {
    /**
     * Inflater, container and saved state are kept from onCreateView so setUserVisibleHint can
     * build the lazy content later with the same arguments.
     */
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private View mContentView;
    private Bundle mSavedInstanceState;
    private boolean shouldRefreshOnVisible = false;
    /**
     * True once real content exists for the current view; it stops a second build and gates
     * onDestroyViewLazy.
     */
    private boolean hasRealViewInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarHeight();
    }

    ////////Lazy load start///////
    private ViewGroup lazyWrapperView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mInflater = inflater;
        this.mContainer = container;
        this.mSavedInstanceState = savedInstanceState;
        if (this.isLazyLoadEnabled()) {
            lazyWrapperView = (ViewGroup) inflater.inflate(R.layout.view_lazy_fragment, container, false);
            // Already visible when the view is made: build the content now inside the wrapper
            // instead of waiting for a hint change.
            if (this.getUserVisibleHint() && !this.hasRealViewInit) {
                this.setContentView(this.onCreateViewLazy(this.mInflater, lazyWrapperView, this.mSavedInstanceState));
                this.onViewCreatedLazy(this.getContentView(), this.mSavedInstanceState);
                this.hasRealViewInit = true;
            } else {
                // 尚未可見: 只建立 base view, 真正內容延後到 setUserVisibleHint 時建立
                super.onCreateView(inflater, container, savedInstanceState);
            }
            // The wrapper is returned in both branches; when not yet visible it stays empty until
            // setUserVisibleHint fills it.
            return lazyWrapperView;
        } else { //若不lazyLoad就正常顯示上去
            View contentView = super.onCreateView(inflater, container, savedInstanceState);
            // Marking content as built keeps the lazy branches of setUserVisibleHint and
            // onDestroyView from running.
            this.hasRealViewInit = true;
            return contentView;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before any view exists; isViewCreated() must report true so the
        // wrapper is there to receive the content.
        if (this.isLazyLoadEnabled() && isVisibleToUser && !this.hasRealViewInit && this.isViewCreated()) {
            this.setContentView(this.onCreateViewLazy(this.mInflater, this.mContainer, this.mSavedInstanceState));
            this.onViewCreatedLazy(this.getContentView(), this.mSavedInstanceState);
            this.hasRealViewInit = true;
        }
        checkAndInvokeTabVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAndInvokeTabVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkAndInvokeTabVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag lets the next onCreateView or visible hint build fresh content.
        if (this.isLazyLoadEnabled() && this.hasRealViewInit) {
            this.onDestroyViewLazy();
            this.hasRealViewInit = false;
        }
    }

    private void initStatusBarHeight() {
        // A height of 0 is read as not yet measured, so the shared StatusBarUtil value is measured
        // once and then reused by every tab.
        if (StatusBarUtil.INSTANCE.getStatusBarHeight() == 0) {
            StatusBarUtil.INSTANCE.initStatusBarHeight(getActivity());
        }
    }

    protected int getStatusBarHeight() {
        return StatusBarUtil.INSTANCE.getStatusBarHeight();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private void setContentView(View mContentView) {
        this.mContentView = mContentView;
        // Without lazy loading only the reference is kept; the view returned by super.onCreateView
        // is what is shown.
        if (this.isLazyLoadEnabled() && lazyWrapperView != null) {
            lazyWrapperView.removeAllViews();
            lazyWrapperView.addView(mContentView);
        }
    }

    private View getContentView() {
        return this.mContentView;
    }

    private View findViewById(int resId) {
        if (this.mContentView != null) {
            return this.mContentView.findViewById(resId);
        }
        return null;
    }

    protected boolean isLazyLoadEnabled() {
        return false;
    }

    protected View onCreateViewLazy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void onViewCreatedLazy(View view, Bundle savedInstanceState) {
    }

    /**
     * 當fragment的content view lazyLoad執行onCreateView後被釋放時
     * 釋放自己仍舊保留的物件
     * ex: 自己的list
     */
    protected void onDestroyViewLazy() {
    }
    ////////Lazy load end///////

    /**
     * Tab is visible to User start
     * 檢查此 fragment 與上層 BaseTabFragment 是否皆為 userVisibleHint 且 resumed,
     * 並將結果通知 onTabVisibleToUser
     */
    public void checkAndInvokeTabVisible() {
        // Example: this tab hinted visible and resumed but its BaseTabFragment parent not resumed
        // gives false. Only the direct parent is checked, and the result is sent on every call,
        // not just when it changes.
        if (isReallyVisibleToUser()) {
            if (!(getParentFragment() instanceof BaseTabFragment)) {
                this.onTabVisibleToUser(true);
            } else {
                if (((BaseTabFragment) getParentFragment()).isReallyVisibleToUser()) {
                    this.onTabVisibleToUser(true);
                } else {
                    this.onTabVisibleToUser(false);
                }
            }
        } else {
            this.onTabVisibleToUser(false);
        }
    }

    public boolean isReallyVisibleToUser() {
        return getUserVisibleHint() && isResumed();
    }

    /**
     * 見 checkAndInvokeTabVisible 說明
     */
    public void onTabVisibleToUser(boolean visibility) {
    }
    //Tab is visible to User end

    public void onFragmentVisible() {
    }

    protected boolean isShouldRefreshOnVisible() {
        return shouldRefreshOnVisible;
    }

    public void setShouldRefreshOnVisible(boolean shouldRefreshOnVisible) {
        this.shouldRefreshOnVisible = shouldRefreshOnVisible;
    }
}
