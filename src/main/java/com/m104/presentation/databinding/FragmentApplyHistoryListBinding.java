/*
 * Binds the fragment_apply_history_list layout under a CoordinatorLayout root. It holds an
 * application-analytics card with action and status texts, a swipe-refresh list with a count
 * label, a promotion ad view and an included empty-state layout. bind checks the required IDs in
 * order, wraps the included empty view in its own LayoutEmptyViewBinding, and reuses the root
 * itself as mainView. The first missing ID aborts with a NullPointerException that names it, so
 * the layout and this class must change together.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.feature.ad.view.PromotionAdView;

public final class FragmentApplyHistoryListBinding implements ViewBinding {
  /**
   * Layout root. bind casts the passed view to CoordinatorLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout analysisActionLayout;

  @NonNull
  public final TextView analysisActionText;

  @NonNull
  public final CardView applicationAnalyticsView;

  @NonNull
  public final TextView effectivenessStatusText;

  /**
   * Nested binding for the included empty-state layout rather than a raw View; its children are
   * reached through it.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView listCountText;

  /**
   * Always the same object as rootView, because bind assigns the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final PromotionAdView promotionAdView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentApplyHistoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout analysisActionLayout, @NonNull TextView analysisActionText,
      @NonNull CardView applicationAnalyticsView, @NonNull TextView effectivenessStatusText,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull RecyclerView list,
      @NonNull TextView listCountText, @NonNull CoordinatorLayout mainView,
      @NonNull PromotionAdView promotionAdView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.analysisActionLayout = analysisActionLayout;
    this.analysisActionText = analysisActionText;
    this.applicationAnalyticsView = applicationAnalyticsView;
    this.effectivenessStatusText = effectivenessStatusText;
    this.emptyView = emptyView;
    this.list = list;
    this.listCountText = listCountText;
    this.mainView = mainView;
    this.promotionAdView = promotionAdView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind, not the
    // parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_apply_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id holding the missing view's ID, skipping every later
    // lookup and the constructor.
    missingId: {
      id = R.id.analysis_action_layout;
      LinearLayout analysisActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisActionLayout == null) {
        break missingId;
      }

      id = R.id.analysis_action_text;
      TextView analysisActionText = ViewBindings.findChildViewById(rootView, id);
      if (analysisActionText == null) {
        break missingId;
      }

      id = R.id.application_analytics_view;
      CardView applicationAnalyticsView = ViewBindings.findChildViewById(rootView, id);
      if (applicationAnalyticsView == null) {
        break missingId;
      }

      id = R.id.effectiveness_status_text;
      TextView effectivenessStatusText = ViewBindings.findChildViewById(rootView, id);
      if (effectivenessStatusText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The include is found as a plain View and passed to LayoutEmptyViewBinding.bind, which
      // resolves its children. An absent include is reported as empty_view.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      // The list uses the platform ID android.R.id.list rather than an app ID, so a missing list
      // is reported under the android package name.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_count_text;
      TextView listCountText = ViewBindings.findChildViewById(rootView, id);
      if (listCountText == null) {
        break missingId;
      }

      // No lookup or null check is needed, since the root is the view given this role.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.promotion_ad_view;
      PromotionAdView promotionAdView = ViewBindings.findChildViewById(rootView, id);
      if (promotionAdView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after every required lookup succeeded; binding_emptyView is passed in place
      // of the raw included view.
      return new FragmentApplyHistoryListBinding((CoordinatorLayout) rootView, analysisActionLayout,
          analysisActionText, applicationAnalyticsView, effectivenessStatusText, binding_emptyView,
          list, listCountText, mainView, promotionAdView, swipeRefresh);
    }
    // getResourceName turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
