/*
 * Binds the cv_view_single_list layout, rooted at a CoordinatorLayout, to a bottom hint text, a
 * ConstraintLayout content area, a RecyclerView and a Toolbar. inflate creates the layout
 * detached, attaches it only when asked, and hands the root to bind. bind looks up the children in
 * order, stops at the first missing one and reports its resource name.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvViewSingleListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cvBottomHint;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final Toolbar toolbar;

  private CvViewSingleListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView cvBottomHint, @NonNull ConstraintLayout cvContent,
      @NonNull RecyclerView list, @NonNull CoordinatorLayout mainView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cvBottomHint = cvBottomHint;
    this.cvContent = cvContent;
    this.list = list;
    this.mainView = mainView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvViewSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvViewSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cv_view_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvViewSingleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_bottom_hint;
      TextView cvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomHint == null) {
        break missingId;
      }

      id = R.id.cv_content;
      ConstraintLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // The list uses the platform ID android.R.id.list rather than one from this module's R, so
      // the RecyclerView in the layout must carry that framework ID.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // mainView is the root itself, taken by cast rather than searched for, so mainView and
      // getRoot() are the same CoordinatorLayout. A root of another type throws ClassCastException
      // here, before the toolbar is checked.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CvViewSingleListBinding((CoordinatorLayout) rootView, cvBottomHint, cvContent,
          list, mainView, toolbar);
    }
    // id still holds the first failed lookup. For example, with no toolbar it is R.id.toolbar, and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
