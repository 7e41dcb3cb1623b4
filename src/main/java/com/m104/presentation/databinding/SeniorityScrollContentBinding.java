/*
 * Wraps the seniority_scroll_content layout, a LinearLayout root, and exposes its add and count
 * text views, its list container and a SpinnerView as typed fields. Every inflate path ends in
 * bind, which resolves the four children by id in a fixed order. bind returns a binding only when
 * all four are present. If any is absent, it throws a NullPointerException whose message carries
 * that view's resource name, so a layout change that drops or renames one of these ids fails at
 * bind time rather than later.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SpinnerView;

public final class SeniorityScrollContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seniorityAdd;

  @NonNull
  public final TextView seniorityCount;

  @NonNull
  public final LinearLayout seniorityList;

  /**
   * SpinnerView is a custom view class; the lookup below only needs a view with this id and that
   * type.
   */
  @NonNull
  public final SpinnerView spinnerExpTime;

  private SeniorityScrollContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seniorityAdd, @NonNull TextView seniorityCount,
      @NonNull LinearLayout seniorityList, @NonNull SpinnerView spinnerExpTime) {
    this.rootView = rootView;
    this.seniorityAdd = seniorityAdd;
    this.seniorityCount = seniorityCount;
    this.seniorityList = seniorityList;
    this.spinnerExpTime = spinnerExpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeniorityScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeniorityScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout's own root; attaching, if
    // requested, is done separately with addView.
    View root = inflater.inflate(R.layout.seniority_scroll_content, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeniorityScrollContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path, with id left at the failing lookup. For
    // example, if only spinner_exp_time is missing, the first three lookups succeed and the
    // message names spinner_exp_time.
    missingId: {
      id = R.id.seniority_add;
      TextView seniorityAdd = ViewBindings.findChildViewById(rootView, id);
      if (seniorityAdd == null) {
        break missingId;
      }

      id = R.id.seniority_count;
      TextView seniorityCount = ViewBindings.findChildViewById(rootView, id);
      if (seniorityCount == null) {
        break missingId;
      }

      id = R.id.seniority_list;
      LinearLayout seniorityList = ViewBindings.findChildViewById(rootView, id);
      if (seniorityList == null) {
        break missingId;
      }

      id = R.id.spinner_exp_time;
      SpinnerView spinnerExpTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExpTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new SeniorityScrollContentBinding((LinearLayout) rootView, seniorityAdd,
          seniorityCount, seniorityList, spinnerExpTime);
    }
    // The id is turned into its full resource name so the message shows it by name rather than as
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
