/*
 * Collects the two buttons, the list picker and the toolbar of fragment_demo_list_picker_select
 * into final fields, and stops with an error as soon as one of them is missing. Every inflate path
 * ends in bind, which looks each view up once. The instance then only holds these references and
 * keeps no state of its own.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ListPickerView;

public final class FragmentDemoListPickerSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ListPickerView list;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDemoListPickerSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull ListPickerView list,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoListPickerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoListPickerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, and adds the
    // view by hand below; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_demo_list_picker_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoListPickerSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before it searches, so after a break, id still names the first view that
    // was not found. For example, if btn_right is absent, the message names btn_right and toolbar
    // is never searched.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The list is looked up under the platform id android.R.id.list, not under an id of this
      // app.
      id = android.R.id.list;
      ListPickerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a CoordinatorLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentDemoListPickerSelectBinding((CoordinatorLayout) rootView, btnLeft,
          btnRight, list, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
