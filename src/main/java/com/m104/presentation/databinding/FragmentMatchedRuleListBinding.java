/*
 * Binds a list screen with swipe-to-refresh, a RecyclerView, an error area and several included
 * layouts: an empty-state view, a login prompt, an error view, a floating button and a filter
 * header. For each included layout, bind finds the include's root by ID and hands it to that
 * layout's own binding class, so those fields hold nested bindings rather than raw views. The
 * instance is built only after all nine lookups and the nested binds have completed.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class FragmentMatchedRuleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * emptyFullPageView and loginView use the same binding class, each bound to its own included
   * root found under a different ID.
   */
  @NonNull
  public final LayoutHintActionViewBinding emptyFullPageView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final ViewFabBinding fab;

  @NonNull
  public final ItemSearchFilterHeaderOrgJobBinding idItemSearchFilterHeaderOrgJob;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout loadError;

  @NonNull
  public final LayoutHintActionViewBinding loginView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMatchedRuleListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutHintActionViewBinding emptyFullPageView, @NonNull TextView errorMessage,
      @NonNull LayoutErrorViewBinding errorView, @NonNull ViewFabBinding fab,
      @NonNull ItemSearchFilterHeaderOrgJobBinding idItemSearchFilterHeaderOrgJob,
      @NonNull RecyclerView list, @NonNull ConstraintLayout loadError,
      @NonNull LayoutHintActionViewBinding loginView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyFullPageView = emptyFullPageView;
    this.errorMessage = errorMessage;
    this.errorView = errorView;
    this.fab = fab;
    this.idItemSearchFilterHeaderOrgJob = idItemSearchFilterHeaderOrgJob;
    this.list = list;
    this.loadError = loadError;
    this.loginView = loginView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchedRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchedRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matched_rule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchedRuleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_full_pageView;
      // Looked up as a plain View because it is only handed on to the nested bind call below.
      View emptyFullPageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFullPageView == null) {
        break missingId;
      }
      // Called immediately after its include is found, so any failure raised by this nested bind
      // comes before the later lookups in this method run.
      LayoutHintActionViewBinding binding_emptyFullPageView = LayoutHintActionViewBinding.bind(emptyFullPageView);

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.fab;
      View fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      ViewFabBinding binding_fab = ViewFabBinding.bind(fab);

      id = R.id.id_item_search_filter_header_org_job;
      View idItemSearchFilterHeaderOrgJob = ViewBindings.findChildViewById(rootView, id);
      if (idItemSearchFilterHeaderOrgJob == null) {
        break missingId;
      }
      ItemSearchFilterHeaderOrgJobBinding binding_idItemSearchFilterHeaderOrgJob = ItemSearchFilterHeaderOrgJobBinding.bind(idItemSearchFilterHeaderOrgJob);

      // This ID comes from the platform's android.R rather than the app's R, so the layout must
      // declare it as @android:id/list; if it is missing, the message names it under the android
      // package.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.load_error;
      ConstraintLayout loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }

      id = R.id.loginView;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      LayoutHintActionViewBinding binding_loginView = LayoutHintActionViewBinding.bind(loginView);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The nested bindings, not the raw include roots, are passed, so callers reach included
      // children through each nested binding object.
      return new FragmentMatchedRuleListBinding((FrameLayout) rootView,
          binding_emptyFullPageView, errorMessage, binding_errorView, binding_fab,
          binding_idItemSearchFilterHeaderOrgJob, list, loadError, binding_loginView, swipeRefresh);
    }
    // Only reached by a break from this method's own lookups; exceptions thrown by the nested bind
    // calls propagate without passing through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
