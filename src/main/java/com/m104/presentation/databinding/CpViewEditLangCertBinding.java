/*
 * Exposes typed handles to the views of the cp_view_edit_lang_cert layout and gives static ways to
 * get a binding for it. inflate builds a new view tree and bind wraps a tree that already exists.
 * Both go through ViewDataBinding, which creates the binding for R.layout.cp_view_edit_lang_cert
 * and fills these fields once through the protected constructor. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

/**
 * Abstract, so instances come only from a subclass; the subclass passes the views in the
 * constructor's parameter order.
 */
public abstract class CpViewEditLangCertBinding extends ViewDataBinding {
    @NonNull
    public final View anchor1;
    @NonNull
    public final View anchor2;
    @NonNull
    public final View anchor3;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout bottomBarContainer;
    @NonNull
    public final TextActionButtonView btnSave;
    @NonNull
    public final TextButtonView buttonCert;
    /**
     * Typed as LinearLayout whatever its name suggests; CpViewEditLangCertBindingImpl passes the
     * layout root in bindings[0] here.
     */
    @NonNull
    public final LinearLayout coordinatorLayout;
    /**
     * The one text-entry handle in this layout. Where its value goes when saving is left to
     * callers.
     */
    @NonNull
    public final TextInputView inputScore;
    @NonNull
    public final TabItem itemTab0;
    @NonNull
    public final TabItem itemTab1;
    @NonNull
    public final TabItem itemTab2;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarCollapseLayout;
    /**
     * Each final field is assigned exactly once, here, from the argument of the same name. Callers
     * must keep this parameter order, since a swap of two same-typed views, such as itemTab0 and
     * itemTab1, compiles but points each field at the wrong tab. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected CpViewEditLangCertBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , View anchor1, View anchor2, View anchor3, AppBarLayout appbar, LinearLayout bottomBarContainer
        , TextActionButtonView btnSave, TextButtonView buttonCert, LinearLayout coordinatorLayout
        , TextInputView inputScore, TabItem itemTab0, TabItem itemTab1, TabItem itemTab2
        , NestedScrollView scrollview, SwipeRefreshLayout swipeRefresh, TabLayout tabs, Toolbar toolbar
        , CollapsingToolbarLayout toolbarCollapseLayout
    ) {
        // The superclass must be set up first; the field assignments that follow only store
        // references.
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor1 = anchor1;
        this.anchor2 = anchor2;
        this.anchor3 = anchor3;
        this.appbar = appbar;
        this.bottomBarContainer = bottomBarContainer;
        this.btnSave = btnSave;
        this.buttonCert = buttonCert;
        this.coordinatorLayout = coordinatorLayout;
        this.inputScore = inputScore;
        this.itemTab0 = itemTab0;
        this.itemTab1 = itemTab1;
        this.itemTab2 = itemTab2;
        this.scrollview = scrollview;
        this.swipeRefresh = swipeRefresh;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarCollapseLayout = toolbarCollapseLayout;
    }

    /**
     * As with LayoutInflater, attachToRoot decides whether the new tree is added to root or only
     * takes its layout parameters from it.
     */
    @NonNull
    public static CpViewEditLangCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * component may be null and is handed on unchanged to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static CpViewEditLangCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CpViewEditLangCertBinding>inflateInternal(inflater, R.layout.cp_view_edit_lang_cert, root, attachToRoot, component);
    }

    /**
     * Delegates with no parent, so the returned tree is detached and must be added to a container
     * by the caller.
     */
    @NonNull
    public static CpViewEditLangCertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CpViewEditLangCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attaching mean no layout parameters come from a container.
        return ViewDataBinding.<CpViewEditLangCertBinding>inflateInternal(inflater, R.layout.cp_view_edit_lang_cert, null, false, component);
    }

    /**
     * Wraps an existing tree rather than inflating a new one; view should be the root of a
     * cp_view_edit_lang_cert tree.
     */
    @NonNull
    public static CpViewEditLangCertBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CpViewEditLangCertBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id passed in, R.layout.cp_view_edit_lang_cert, yielding
        // this binding type.
        return (CpViewEditLangCertBinding)bind(component, view, R.layout.cp_view_edit_lang_cert);
    }

}
