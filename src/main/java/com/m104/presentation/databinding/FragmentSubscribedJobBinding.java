/*
 * Binds the fragment_subscribed_job layout: a frame root holding an error text, a list, an error
 * container, a swipe-refresh layout and four included sub-layouts. bind walks eight ids in a fixed
 * order. For each included sub-layout it finds the include's root and passes it to that
 * sub-layout's own bind, so nested bindings are built in the same pass. Any missing view ends the
 * pass with a NullPointerException naming it, so no partly filled binding is returned.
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

public final class FragmentSubscribedJobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Wraps the included fab layout; its inner views are reached through this nested binding rather
   * than directly.
   */
  @NonNull
  public final ViewFabBinding fab;

  @NonNull
  public final ItemSubscribedFilterHeaderBinding idItemSubscribedFilterHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout loadError;

  @NonNull
  public final ViewProgressBinding loadProgress;

  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSubscribedJobBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorMessage, @NonNull ViewFabBinding fab,
      @NonNull ItemSubscribedFilterHeaderBinding idItemSubscribedFilterHeader,
      @NonNull RecyclerView list, @NonNull ConstraintLayout loadError,
      @NonNull ViewProgressBinding loadProgress, @NonNull ViewRetryBinding loadRetry,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.fab = fab;
    this.idItemSubscribedFilterHeader = idItemSubscribedFilterHeader;
    this.list = list;
    this.loadError = loadError;
    this.loadProgress = loadProgress;
    this.loadRetry = loadRetry;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under attachToParent's control; a true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_subscribed_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribedJobBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds exactly the id that failed;
    // for example, if load_error is absent, the message names load_error even though four views
    // were already found.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.fab;
      // Looked up as a plain View because only the include's root is needed here; the child
      // binding's bind below resolves the views inside it and can throw its own missing-id
      // exception.
      View fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      ViewFabBinding binding_fab = ViewFabBinding.bind(fab);

      id = R.id.id_item_subscribed_filter_header;
      View idItemSubscribedFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (idItemSubscribedFilterHeader == null) {
        break missingId;
      }
      ItemSubscribedFilterHeaderBinding binding_idItemSubscribedFilterHeader = ItemSubscribedFilterHeaderBinding.bind(idItemSubscribedFilterHeader);

      // This id comes from the platform's android.R, not the app's R, so the layout must use the
      // framework list id; if it is missing, getResourceName reports it under the android package.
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

      id = R.id.load_progress;
      View loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }
      ViewProgressBinding binding_loadProgress = ViewProgressBinding.bind(loadProgress);

      id = R.id.load_retry;
      View loadRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadRetry == null) {
        break missingId;
      }
      ViewRetryBinding binding_loadRetry = ViewRetryBinding.bind(loadRetry);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root is another type.
      return new FragmentSubscribedJobBinding((FrameLayout) rootView, errorMessage,
          binding_fab, binding_idItemSubscribedFilterHeader, list, loadError,
          binding_loadProgress, binding_loadRetry, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
