/*
 * Holds the views of layout item_org_browse_user, whose root is a SwipeRevealLayout. inflate
 * creates the tree detached, optionally attaches it, and passes it to bind. bind looks up eleven
 * children by id in declaration order, breaks out at the first one missing, and throws with its
 * resource name. The three Guidelines and the checkbox are required exactly like the visible
 * views. The root itself is stored twice, as rootView behind getRoot() and as the public swipeView
 * field, so both refer to one object.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public final class ItemOrgBrowseUserBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line1Sub;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line2Sub;

  @NonNull
  public final RelativeLayout rightSwipeView;

  @NonNull
  public final SwipeRevealLayout swipeView;

  private ItemOrgBrowseUserBinding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView checkbox,
      @NonNull ConstraintLayout frontView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ShapeableImageView icon, @NonNull TextView line1, @NonNull TextView line1Sub,
      @NonNull TextView line2, @NonNull TextView line2Sub, @NonNull RelativeLayout rightSwipeView,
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
    this.rightSwipeView = rightSwipeView;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgBrowseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgBrowseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root instead of the
    // parent, which bind needs; the parent only supplies layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_org_browse_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgBrowseUserBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Each failed lookup jumps past the return to the throw; the block cannot complete normally.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.front_view;
      // findChildViewById is generic, so the declared type decides the cast; a view of another
      // class under this id fails with ClassCastException rather than the missing-view error.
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
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.right_swipe_view;
      RelativeLayout rightSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeView == null) {
        break missingId;
      }

      // No lookup is needed because swipeView is the root; the cast throws if the layout root is
      // some other class.
      SwipeRevealLayout swipeView = (SwipeRevealLayout) rootView;

      // rootView and swipeView receive the same object, cast twice.
      return new ItemOrgBrowseUserBinding((SwipeRevealLayout) rootView, checkbox, frontView,
          guidelineEnd, guidelineLeft, guidelineRight, icon, line1, line1Sub, line2, line2Sub,
          rightSwipeView, swipeView);
    }
    // For a missing icon, for instance, id still holds R.id.icon after the five earlier lookups
    // succeeded, and getResourceName turns it into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
