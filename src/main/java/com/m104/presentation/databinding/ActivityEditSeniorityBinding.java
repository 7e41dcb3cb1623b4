/*
 * Binds the edit-seniority layout, whose root is a LinearLayout, to typed references for its six
 * required child views. Callers either inflate the layout through an inflate overload, which
 * always ends in bind, or pass an already inflated root straight to bind. bind looks up every
 * child by id in a fixed order and fails fast with a NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null view. All references are final and are set
 * once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextButtonView;

public final class ActivityEditSeniorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextButtonView buttonJobCat;

  @NonNull
  public final SpinnerView spinnerRole;

  @NonNull
  public final SpinnerView spinnerSeniority;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityEditSeniorityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnSave,
      @NonNull TextButtonView buttonJobCat, @NonNull SpinnerView spinnerRole,
      @NonNull SpinnerView spinnerSeniority, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.buttonJobCat = buttonJobCat;
    this.spinnerRole = spinnerRole;
    this.spinnerSeniority = spinnerSeniority;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSeniorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSeniorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false keeps it
    // from attaching, so the returned view is the layout root rather than parent. Attaching, when
    // asked for, happens by hand below.
    View root = inflater.inflate(R.layout.activity_edit_seniority, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSeniorityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each search, id holds the id being looked up, so after a break it names the view that
    // was missing.
    missingId: {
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

      id = R.id.button_job_cat;
      TextButtonView buttonJobCat = ViewBindings.findChildViewById(rootView, id);
      if (buttonJobCat == null) {
        break missingId;
      }

      id = R.id.spinner_role;
      SpinnerView spinnerRole = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRole == null) {
        break missingId;
      }

      id = R.id.spinner_seniority;
      SpinnerView spinnerSeniority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeniority == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is never looked up. The cast throws ClassCastException if the passed view
      // is not a LinearLayout.
      return new ActivityEditSeniorityBinding((LinearLayout) rootView, bottomBarContainer, btnSave,
          buttonJobCat, spinnerRole, spinnerSeniority, toolbar);
    }
    // getResourceName turns the int id into its full resource name. For example, a missing
    // spinner_role view gives a message ending in id/spinner_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
