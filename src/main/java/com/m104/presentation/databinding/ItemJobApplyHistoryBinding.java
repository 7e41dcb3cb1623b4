/*
 * Binds a swipeable row whose root is a SwipeRevealLayout. The row holds a front ConstraintLayout
 * with texts, an icon and guidelines, plus a FrameLayout layer and a close label. bind resolves
 * twelve children by ID, reuses the root as swipeView, and returns only when every lookup
 * succeeds; otherwise it throws, naming the first missing ID. The root is exposed through both
 * getRoot() and swipeView, and both reach the same object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.m104.presentation.R;

public final class ItemJobApplyHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView closeLabel;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout layerBlockIndustry;

  @NonNull
  public final ConstraintLayout layerFront;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView salaryOffer;

  @NonNull
  public final TextView seniorityLocation;

  /**
   * Not a separate child: bind fills this with the root itself, so it is always the same object
   * that getRoot() returns.
   */
  @NonNull
  public final SwipeRevealLayout swipeView;

  @NonNull
  public final TextView title;

  /**
   * Private; bind passes the root twice, once as rootView and once as swipeView.
   */
  private ItemJobApplyHistoryBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull TextView closeLabel, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineStart,
      @NonNull ImageView icon, @NonNull FrameLayout layerBlockIndustry,
      @NonNull ConstraintLayout layerFront, @NonNull TextView openDate,
      @NonNull TextView organizationName, @NonNull TextView salaryOffer,
      @NonNull TextView seniorityLocation, @NonNull SwipeRevealLayout swipeView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeLabel = closeLabel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineRight = guidelineRight;
    this.guidelineStart = guidelineStart;
    this.icon = icon;
    this.layerBlockIndustry = layerBlockIndustry;
    this.layerFront = layerFront;
    this.openDate = openDate;
    this.organizationName = organizationName;
    this.salaryOffer = salaryOffer;
    this.seniorityLocation = seniorityLocation;
    this.swipeView = swipeView;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobApplyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobApplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row rather than the parent, which bind requires.
    // Attachment follows by hand, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_job_apply_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobApplyHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Twelve lookups run in ID-name order from close_label to title, and the first one returning
    // null breaks here with id still set. For example, a row missing both open_date and title
    // reports open_date.
    missingId: {
      id = R.id.close_label;
      TextView closeLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeLabel == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // Guidelines are required like any other child, so removing one from the layout makes bind
      // throw even though it is only a positioning helper.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layer_block_industry;
      FrameLayout layerBlockIndustry = ViewBindings.findChildViewById(rootView, id);
      if (layerBlockIndustry == null) {
        break missingId;
      }

      id = R.id.layer_front;
      // The search covers every descendant below the root, so layerFront may sit at any nesting
      // depth under the SwipeRevealLayout.
      ConstraintLayout layerFront = ViewBindings.findChildViewById(rootView, id);
      if (layerFront == null) {
        break missingId;
      }

      id = R.id.open_date;
      TextView openDate = ViewBindings.findChildViewById(rootView, id);
      if (openDate == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.salary_offer;
      TextView salaryOffer = ViewBindings.findChildViewById(rootView, id);
      if (salaryOffer == null) {
        break missingId;
      }

      id = R.id.seniority_location;
      TextView seniorityLocation = ViewBindings.findChildViewById(rootView, id);
      if (seniorityLocation == null) {
        break missingId;
      }

      // The root is the swipe view, so it is cast rather than searched for. This cast runs before
      // the title lookup, so a root that is not a SwipeRevealLayout throws ClassCastException even
      // when title is also missing.
      SwipeRevealLayout swipeView = (SwipeRevealLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; this root cast repeats the one above and
      // cannot fail here.
      return new ItemJobApplyHistoryBinding((SwipeRevealLayout) rootView, closeLabel, guidelineEnd,
          guidelineRight, guidelineStart, icon, layerBlockIndustry, layerFront, openDate,
          organizationName, salaryOffer, seniorityLocation, swipeView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
