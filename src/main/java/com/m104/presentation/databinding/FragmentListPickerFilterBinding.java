/*
 * Binds the list-picker filter screen: a ConstraintLayout root with a toolbar in a container, a
 * search bar, a ListPickerView, and a bottom bar holding left and right buttons separated by a
 * plain View. inflate produces the tree, and bind resolves all eight children by ID in field order
 * before constructing the holder. Any missing child stops binding with an exception naming it, so
 * no field is null once a binding exists.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ListPickerView;
import com.m104.presentation.customview.view.SearchBarView;

public final class FragmentListPickerFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final Button btnLeft;

  /**
   * Typed as a plain View, so bind accepts any widget with this ID; it is still required, like the
   * buttons on either side of it.
   */
  @NonNull
  public final View btnMargin;

  @NonNull
  public final Button btnRight;

  /**
   * A custom view type; findChildViewById's result is cast on assignment, so a view of another
   * class carrying this ID fails with ClassCastException.
   */
  @NonNull
  public final ListPickerView list;

  @NonNull
  public final SearchBarView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  private FragmentListPickerFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull Button btnLeft, @NonNull View btnMargin,
      @NonNull Button btnRight, @NonNull ListPickerView list, @NonNull SearchBarView searchView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnLeft = btnLeft;
    this.btnMargin = btnMargin;
    this.btnRight = btnRight;
    this.list = list;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPickerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout params but never lets the inflater attach. The explicit addView
   * attaches instead, before bind, so the returned binding's root already sits in the parent.
   */
  @NonNull
  public static FragmentListPickerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_picker_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPickerFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first and breaks on null; for example, if btn_right is absent,
    // btn_left and btn_margin have already been found and the block exits with id equal to
    // R.id.btn_right.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_margin;
      View btnMargin = ViewBindings.findChildViewById(rootView, id);
      if (btnMargin == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.list;
      ListPickerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchBarView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a root of the
      // wrong type shows up as ClassCastException here, after the ID checks.
      return new FragmentListPickerFilterBinding((ConstraintLayout) rootView, bottomBarContainer,
          btnLeft, btnMargin, btnRight, list, searchView, toolbar, toolbarContainer);
    }
    // Converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
