/*
 * Gives named access to the views of the cp_view_edit_language layout, including four SpinnerViews
 * and a RecyclerView. It also gives the static entry points that create a binding for that layout.
 * inflate creates a fresh view tree and bind adopts an existing one. Both route through
 * ViewDataBinding, which returns the binding for R.layout.cp_view_edit_language with these fields
 * set once by the protected constructor. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;

/**
 * Cannot be built directly; a subclass supplies each view in the constructor's parameter order.
 */
public abstract class CpViewEditLanguageBinding extends ViewDataBinding {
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
    public final TextButtonView buttonLanguage;
    /**
     * Declared as LinearLayout; the subclass fills it with the layout root taken from bindings[0].
     */
    @NonNull
    public final LinearLayout coordinatorLayout;
    @NonNull
    public final TabItem itemTab0;
    @NonNull
    public final TabItem itemTab1;
    @NonNull
    public final TabItem itemTab2;
    /**
     * Exposed only as a RecyclerView; no adapter or layout manager is set anywhere in this class.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NestedScrollView scrollview;
    /**
     * The four spinners are declared in alphabetical order (listen, read, speak, write), and the
     * constructor takes them in the same order. That order need not match their position in the
     * layout.
     */
    @NonNull
    public final SpinnerView spinnerListen;
    @NonNull
    public final SpinnerView spinnerRead;
    @NonNull
    public final SpinnerView spinnerSpeak;
    @NonNull
    public final SpinnerView spinnerWrite;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarCollapseLayout;
    /**
     * Each final field is copied once from the argument with the same name. Because spinnerListen,
     * spinnerRead, spinnerSpeak and spinnerWrite share one type, passing them in the wrong order
     * compiles silently and swaps which spinner each field refers to.
     */
    protected CpViewEditLanguageBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , View anchor1, View anchor2, View anchor3, AppBarLayout appbar, LinearLayout bottomBarContainer
        , TextActionButtonView btnSave, TextButtonView buttonLanguage, LinearLayout coordinatorLayout
        , TabItem itemTab0, TabItem itemTab1, TabItem itemTab2, RecyclerView list, NestedScrollView scrollview
        , SpinnerView spinnerListen, SpinnerView spinnerRead, SpinnerView spinnerSpeak
        , SpinnerView spinnerWrite, SwipeRefreshLayout swipeRefresh, TabLayout tabs, Toolbar toolbar
        , CollapsingToolbarLayout toolbarCollapseLayout
    ) {
        // _localFieldCount goes straight to ViewDataBinding before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor1 = anchor1;
        this.anchor2 = anchor2;
        this.anchor3 = anchor3;
        this.appbar = appbar;
        this.bottomBarContainer = bottomBarContainer;
        this.btnSave = btnSave;
        this.buttonLanguage = buttonLanguage;
        this.coordinatorLayout = coordinatorLayout;
        this.itemTab0 = itemTab0;
        this.itemTab1 = itemTab1;
        this.itemTab2 = itemTab2;
        this.list = list;
        this.scrollview = scrollview;
        this.spinnerListen = spinnerListen;
        this.spinnerRead = spinnerRead;
        this.spinnerSpeak = spinnerSpeak;
        this.spinnerWrite = spinnerWrite;
        this.swipeRefresh = swipeRefresh;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarCollapseLayout = toolbarCollapseLayout;
    }

    /**
     * attachToRoot has the LayoutInflater meaning: when true the tree is added to root, and when
     * false root only supplies layout parameters.
     */
    @NonNull
    public static CpViewEditLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * component may be null; it is passed unchanged to inflateInternal along with
     * R.layout.cp_view_edit_language.
     */
    @Deprecated
    @NonNull
    public static CpViewEditLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CpViewEditLanguageBinding>inflateInternal(inflater, R.layout.cp_view_edit_language, root, attachToRoot, component);
    }

    /**
     * Delegates without a parent, so the caller gets a detached tree to place itself.
     */
    @NonNull
    public static CpViewEditLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CpViewEditLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the tree is neither attached nor given layout parameters
        // from a container.
        return ViewDataBinding.<CpViewEditLanguageBinding>inflateInternal(inflater, R.layout.cp_view_edit_language, null, false, component);
    }

    /**
     * Adopts views that are already inflated; view should be the root of a cp_view_edit_language
     * tree.
     */
    @NonNull
    public static CpViewEditLanguageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CpViewEditLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id given is R.layout.cp_view_edit_language.
        return (CpViewEditLanguageBinding)bind(component, view, R.layout.cp_view_edit_language);
    }

}
