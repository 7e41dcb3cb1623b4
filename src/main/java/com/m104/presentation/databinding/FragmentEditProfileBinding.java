/*
 * Binds the edit-profile screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_edit_profile, adds it to a parent if asked, and hands the root to bind. bind
 * looks up each required child by ID and returns a holder whose fields are all final and set once
 * in the private constructor. A missing child makes bind throw rather than return a partly filled
 * binding, so callers can use every field without null checks.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to LinearLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnSave;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  /**
   * The four tab items are looked up as separate views by their own IDs; each must exist in the
   * tree or bind fails.
   */
  @NonNull
  public final TabItem itemTab0;

  @NonNull
  public final TabItem itemTab1;

  @NonNull
  public final TabItem itemTab2;

  @NonNull
  public final TabItem itemTab3;

  @NonNull
  public final LinearLayout scrollContentContainer;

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
   * Private so that bind is the only way to build an instance; it only stores the views it is
   * given and checks nothing.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnSave,
      @NonNull LinearLayout coordinatorLayout, @NonNull TabItem itemTab0,
      @NonNull TabItem itemTab1, @NonNull TabItem itemTab2, @NonNull TabItem itemTab3,
      @NonNull LinearLayout scrollContentContainer, @NonNull NestedScrollView scrollview,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarCollapseLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.coordinatorLayout = coordinatorLayout;
    this.itemTab0 = itemTab0;
    this.itemTab1 = itemTab1;
    this.itemTab2 = itemTab2;
    this.itemTab3 = itemTab3;
    this.scrollContentContainer = scrollContentContainer;
    this.scrollview = scrollview;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to create layout params from, so the layout_
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build the root's layout params; attaching is done
   * by the explicit addView, so attachToParent must be false or come with a non-null parent.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the block it still names the
    // view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null; the block ends in a return, so the
    // code after it runs only when a view is missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // No lookup here: ViewBindings.findChildViewById searches only the root's descendants, not
      // the root itself, so the root view doubles as this field and can never be missing.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.item_tab_0;
      TabItem itemTab0 = ViewBindings.findChildViewById(rootView, id);
      if (itemTab0 == null) {
        break missingId;
      }

      id = R.id.item_tab_1;
      TabItem itemTab1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTab1 == null) {
        break missingId;
      }

      id = R.id.item_tab_2;
      TabItem itemTab2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTab2 == null) {
        break missingId;
      }

      id = R.id.item_tab_3;
      TabItem itemTab3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTab3 == null) {
        break missingId;
      }

      id = R.id.scroll_content_container;
      LinearLayout scrollContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentContainer == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_collapse_layout;
      CollapsingToolbarLayout toolbarCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCollapseLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed twice, once as
      // rootView and once as coordinatorLayout.
      return new FragmentEditProfileBinding((LinearLayout) rootView, appbar, bottomBarContainer,
          btnSave, coordinatorLayout, itemTab0, itemTab1, itemTab2, itemTab3, scrollContentContainer,
          scrollview, swipeRefresh, tabs, toolbar, toolbarCollapseLayout);
    }
    // Turns the failing ID into its full resource name in package:type/entry form; for example, if
    // btn_save is absent, id still holds R.id.btn_save and the message ends with that entry's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
