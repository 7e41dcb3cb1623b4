/*
 * Gives typed access to seventeen views of the cv_list_picker_view_layout layout, whose root is a
 * ConstraintLayout. They are four RecyclerViews, expandable LinearLayout areas with their icons,
 * text views, a swipe refresh container, three barriers and a guideline. inflate builds the layout
 * and passes its root to bind, which must find every view before it builds the binding. If views
 * are absent, the first one in the lookup order is the one reported. The binding sets nothing on
 * these views; it only holds references to them.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvListPickerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and the guideline are ConstraintLayout helpers that draw nothing. They are still
   * required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier cvBarrierBottom;

  @NonNull
  public final Barrier cvBarrierSelectedListBottom;

  @NonNull
  public final Barrier cvBarrierTop;

  @NonNull
  public final TextView cvDisplayResult;

  /**
   * cvList and cvListSearch are separate RecyclerViews, so each needs its own adapter and layout
   * manager before it shows anything.
   */
  @NonNull
  public final RecyclerView cvList;

  @NonNull
  public final RecyclerView cvListSearch;

  @NonNull
  public final LinearLayout cvMainExpandableArea;

  @NonNull
  public final ImageView cvMainExpandableAreaIcon;

  @NonNull
  public final ImageView cvRecommendExpandableAreaIcon;

  @NonNull
  public final LinearLayout cvRecommendExpandableAreaLayout;

  @NonNull
  public final LinearLayout cvRecommendLayout;

  @NonNull
  public final RecyclerView cvRecommendList;

  @NonNull
  public final TextView cvSearchPromptText;

  @NonNull
  public final RecyclerView cvSelectedList;

  /**
   * Typed as FrameLayout, not RecyclerView, so no adapter can be set on this field directly.
   */
  @NonNull
  public final FrameLayout cvSuggestionList;

  @NonNull
  public final SwipeRefreshLayout cvSwipeRefresh;

  /**
   * A Guideline only holds a position inside the ConstraintLayout and shows nothing itself.
   */
  @NonNull
  public final Guideline snackbarAnchor;

  private CvListPickerViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier cvBarrierBottom, @NonNull Barrier cvBarrierSelectedListBottom,
      @NonNull Barrier cvBarrierTop, @NonNull TextView cvDisplayResult,
      @NonNull RecyclerView cvList, @NonNull RecyclerView cvListSearch,
      @NonNull LinearLayout cvMainExpandableArea, @NonNull ImageView cvMainExpandableAreaIcon,
      @NonNull ImageView cvRecommendExpandableAreaIcon,
      @NonNull LinearLayout cvRecommendExpandableAreaLayout,
      @NonNull LinearLayout cvRecommendLayout, @NonNull RecyclerView cvRecommendList,
      @NonNull TextView cvSearchPromptText, @NonNull RecyclerView cvSelectedList,
      @NonNull FrameLayout cvSuggestionList, @NonNull SwipeRefreshLayout cvSwipeRefresh,
      @NonNull Guideline snackbarAnchor) {
    this.rootView = rootView;
    this.cvBarrierBottom = cvBarrierBottom;
    this.cvBarrierSelectedListBottom = cvBarrierSelectedListBottom;
    this.cvBarrierTop = cvBarrierTop;
    this.cvDisplayResult = cvDisplayResult;
    this.cvList = cvList;
    this.cvListSearch = cvListSearch;
    this.cvMainExpandableArea = cvMainExpandableArea;
    this.cvMainExpandableAreaIcon = cvMainExpandableAreaIcon;
    this.cvRecommendExpandableAreaIcon = cvRecommendExpandableAreaIcon;
    this.cvRecommendExpandableAreaLayout = cvRecommendExpandableAreaLayout;
    this.cvRecommendLayout = cvRecommendLayout;
    this.cvRecommendList = cvRecommendList;
    this.cvSearchPromptText = cvSearchPromptText;
    this.cvSelectedList = cvSelectedList;
    this.cvSuggestionList = cvSuggestionList;
    this.cvSwipeRefresh = cvSwipeRefresh;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvListPickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvListPickerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params, and the
    // explicit add below happens only on request.
    View root = inflater.inflate(R.layout.cv_list_picker_view_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvListPickerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical id order. When several views are missing, only the first one
      // in this order appears in the exception.
      id = R.id.cv_barrier_bottom;
      Barrier cvBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBarrierBottom == null) {
        break missingId;
      }

      id = R.id.cv_barrier_selected_list_bottom;
      Barrier cvBarrierSelectedListBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBarrierSelectedListBottom == null) {
        break missingId;
      }

      id = R.id.cv_barrier_top;
      Barrier cvBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (cvBarrierTop == null) {
        break missingId;
      }

      id = R.id.cv_display_result;
      TextView cvDisplayResult = ViewBindings.findChildViewById(rootView, id);
      if (cvDisplayResult == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so none of these ids
      // may belong to the root.
      id = R.id.cv_list;
      RecyclerView cvList = ViewBindings.findChildViewById(rootView, id);
      if (cvList == null) {
        break missingId;
      }

      id = R.id.cv_list_search;
      RecyclerView cvListSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvListSearch == null) {
        break missingId;
      }

      // Each id is written before its lookup, so a break leaves it pointing at the absent view.
      id = R.id.cv_main_expandable_area;
      LinearLayout cvMainExpandableArea = ViewBindings.findChildViewById(rootView, id);
      if (cvMainExpandableArea == null) {
        break missingId;
      }

      id = R.id.cv_main_expandable_area_icon;
      ImageView cvMainExpandableAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvMainExpandableAreaIcon == null) {
        break missingId;
      }

      id = R.id.cv_recommend_expandable_area_icon;
      ImageView cvRecommendExpandableAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommendExpandableAreaIcon == null) {
        break missingId;
      }

      id = R.id.cv_recommend_expandable_area_layout;
      LinearLayout cvRecommendExpandableAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommendExpandableAreaLayout == null) {
        break missingId;
      }

      id = R.id.cv_recommend_layout;
      LinearLayout cvRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommendLayout == null) {
        break missingId;
      }

      id = R.id.cv_recommend_list;
      RecyclerView cvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommendList == null) {
        break missingId;
      }

      id = R.id.cv_search_prompt_text;
      TextView cvSearchPromptText = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchPromptText == null) {
        break missingId;
      }

      id = R.id.cv_selected_list;
      RecyclerView cvSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedList == null) {
        break missingId;
      }

      id = R.id.cv_suggestion_list;
      FrameLayout cvSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (cvSuggestionList == null) {
        break missingId;
      }

      id = R.id.cv_swipe_refresh;
      SwipeRefreshLayout cvSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvSwipeRefresh == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means all seventeen lookups
      // returned non-null.
      id = R.id.snackbar_anchor;
      Guideline snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with any other root type throws
      // ClassCastException here.
      return new CvListPickerViewLayoutBinding((ConstraintLayout) rootView, cvBarrierBottom,
          cvBarrierSelectedListBottom, cvBarrierTop, cvDisplayResult, cvList, cvListSearch,
          cvMainExpandableArea, cvMainExpandableAreaIcon, cvRecommendExpandableAreaIcon,
          cvRecommendExpandableAreaLayout, cvRecommendLayout, cvRecommendList, cvSearchPromptText,
          cvSelectedList, cvSuggestionList, cvSwipeRefresh, snackbarAnchor);
    }
    // id still holds the failed lookup's id. For example, if only the swipe refresh view is
    // absent, it holds R.id.cv_swipe_refresh, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
