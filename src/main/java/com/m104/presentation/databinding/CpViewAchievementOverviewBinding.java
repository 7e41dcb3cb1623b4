/*
 * Declares the typed views of the achievement overview layout, a list, the main coordinator, a
 * swipe-refresh container and a toolbar, and the static routes to a binding. Each `inflate` or
 * `bind` overload reaches a `ViewDataBinding` call with this layout's id. That call builds the
 * concrete subclass, which fills these fields from its slot array. The default-component forms
 * forward to the deprecated forms that take an explicit component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class CpViewAchievementOverviewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    /**
     * In the subclass this is slot 0, the layout's root.
     */
    @NonNull
    public final CoordinatorLayout mainView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order sets how subclasses pass their slots: list, main view, swipe refresh, then
     * toolbar.
     */
    protected CpViewAchievementOverviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView list, CoordinatorLayout mainView,
            SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.mainView = mainView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CpViewAchievementOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpViewAchievementOverviewBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // With a null parent the root has no parent layout params until it is added somewhere.
        return ViewDataBinding.<CpViewAchievementOverviewBinding>inflateInternal(inflater, R.layout.cp_view_achievement_overview, null, false, bindingComponent);
    }

    @NonNull
    public static CpViewAchievementOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpViewAchievementOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<CpViewAchievementOverviewBinding>inflateInternal(inflater, R.layout.cp_view_achievement_overview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CpViewAchievementOverviewBinding bind(@NonNull View view) {
        // Binds an existing view from this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpViewAchievementOverviewBinding bind(@NonNull View view, Object bindingComponent) {
        // Casts the base result, which assumes the view was inflated from this layout.
        return (CpViewAchievementOverviewBinding)bind(bindingComponent, view, R.layout.cp_view_achievement_overview);
    }
}
