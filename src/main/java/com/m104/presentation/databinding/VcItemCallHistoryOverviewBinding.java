/*
 * Binds the vc_item_call_history_overview layout, whose root is a SwipeRevealLayout. Either
 * inflate overload creates the tree and passes its root to bind. bind checks twelve descendants by
 * id in order, then casts the root itself for swipeView, and only then builds the binding. A
 * missing descendant ends the search at once, and that id's resource name goes into a
 * NullPointerException. getRoot and swipeView return the same object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.m104.presentation.R;

public final class VcItemCallHistoryOverviewBinding implements ViewBinding {
  /**
   * Private root; the same instance is public as swipeView.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ConstraintLayout frontView;

  /**
   * Guidelines are ConstraintLayout helper views; bind requires them like any other descendant, so
   * a layout without them cannot be bound.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line1Sub;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line2Sub;

  @NonNull
  public final TextView line2SubCount;

  /**
   * RelativeLayout found among the root's descendants under right_swipe_view.
   */
  @NonNull
  public final RelativeLayout rightSwipeView;

  /**
   * Alias of the root, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeView;

  /**
   * Private; its only caller is bind, which calls it after every argument has been found.
   */
  private VcItemCallHistoryOverviewBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageView checkbox, @NonNull ConstraintLayout frontView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView icon, @NonNull TextView line1,
      @NonNull TextView line1Sub, @NonNull TextView line2, @NonNull TextView line2Sub,
      @NonNull TextView line2SubCount, @NonNull RelativeLayout rightSwipeView,
      @NonNull SwipeRevealLayout swipeView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frontView = frontView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.line1 = line1;
    this.line1Sub = line1Sub;
    this.line2 = line2;
    this.line2Sub = line2Sub;
    this.line2SubCount = line2SubCount;
    this.rightSwipeView = rightSwipeView;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcItemCallHistoryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The view is added with addView after
   * inflating so that inflate returns the layout root rather than parent.
   */
  @NonNull
  public static VcItemCallHistoryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vc_item_call_history_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcItemCallHistoryOverviewBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so the throw below can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Lookups search only below the root; if the root is not a ViewGroup, findChildViewById
      // returns null and this first lookup fails.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.front_view;
      ConstraintLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line1_sub;
      TextView line1Sub = ViewBindings.findChildViewById(rootView, id);
      if (line1Sub == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line2_sub;
      TextView line2Sub = ViewBindings.findChildViewById(rootView, id);
      if (line2Sub == null) {
        break missingId;
      }

      id = R.id.line2_sub_count;
      TextView line2SubCount = ViewBindings.findChildViewById(rootView, id);
      if (line2SubCount == null) {
        break missingId;
      }

      id = R.id.right_swipe_view;
      RelativeLayout rightSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeView == null) {
        break missingId;
      }

      // Done after all lookups, so a tree with a missing descendant throws NullPointerException
      // before this cast could throw ClassCastException.
      SwipeRevealLayout swipeView = (SwipeRevealLayout) rootView;

      // rootView is cast again for the root field; both casts yield the same object.
      return new VcItemCallHistoryOverviewBinding((SwipeRevealLayout) rootView, checkbox,
          frontView, guidelineEnd, guidelineLeft, guidelineRight, icon, line1, line1Sub, line2,
          line2Sub, line2SubCount, rightSwipeView, swipeView);
    }
    // Resolves the failing id to its name, for example package:id/checkbox if the first lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
