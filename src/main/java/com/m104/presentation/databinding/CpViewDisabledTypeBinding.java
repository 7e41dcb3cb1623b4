/*
 * Binds the cp_view_disabled_type layout: a toolbar, a footer with clear-all and done buttons, and
 * an included disabled_type_view wrapped in its own CpViewDisabledTypeListBinding. inflate creates
 * the tree and defers to bind, which resolves ids in order. For the included view it delegates to
 * the nested binding's bind, so one call fills both the outer fields and the ten pickers reached
 * through disabledTypeView. Any missing view ends in a NullPointerException naming it.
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

public final class CpViewDisabledTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final TextView btnDone;

  /**
   * Nested binding for the included list layout; callers reach the pickers through it, for example
   * disabledTypeView.pickerVision.
   */
  @NonNull
  public final CpViewDisabledTypeListBinding disabledTypeView;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final Toolbar toolbar;

  private CpViewDisabledTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClearAll,
      @NonNull TextView btnDone, @NonNull CpViewDisabledTypeListBinding disabledTypeView,
      @NonNull LinearLayout layoutFooter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.btnDone = btnDone;
    this.disabledTypeView = disabledTypeView;
    this.layoutFooter = layoutFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpViewDisabledTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewDisabledTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cp_view_disabled_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewDisabledTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_clear_all;
      TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.disabled_type_view;
      // Looked up as a plain View because only its presence is checked here; its children are
      // typed by the nested bind below.
      View disabledTypeView = ViewBindings.findChildViewById(rootView, id);
      if (disabledTypeView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the first missing picker,
      // before layout_footer and toolbar are checked. It also requires the included root to be a
      // LinearLayout.
      CpViewDisabledTypeListBinding binding_disabledTypeView = CpViewDisabledTypeListBinding.bind(disabledTypeView);

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CpViewDisabledTypeBinding((LinearLayout) rootView, btnClearAll, btnDone,
          binding_disabledTypeView, layoutFooter, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
