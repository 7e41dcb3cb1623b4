/*
 * Gives typed access to the views of the vc_view_history_thread layout: a call-history
 * RecyclerView inside a SwipeRefreshLayout, retry and error views, and an embedded login hint.
 * inflate builds the tree from R.layout.vc_view_history_thread and passes the root to bind. bind
 * looks up each required child in order and wraps the loginView subtree in its own
 * LayoutHintActionViewBinding. It uses the root itself as mainView, and either returns the binding
 * or throws on the first missing ID.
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

public final class VcViewHistoryThreadBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; getRoot is its only
   * accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final RecyclerView callHistoryRecyclerView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final FrameLayout errorCodeContainer;

  @NonNull
  public final ConstraintLayout headerConstraintLayout;

  @NonNull
  public final ConstraintLayout loadRetry;

  /**
   * Holds a nested binding rather than a view; the loginView subtree is reached through that
   * binding's own members.
   */
  @NonNull
  public final LayoutHintActionViewBinding loginView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView notifyListTextView;

  @NonNull
  public final TextView retryMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameter order must match bind's argument list; several ConstraintLayout and TextView
   * parameters sit side by side, so a swap would still compile.
   */
  private VcViewHistoryThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRetry, @NonNull RecyclerView callHistoryRecyclerView,
      @NonNull TextView desc, @NonNull TextView errorCode,
      @NonNull FrameLayout errorCodeContainer, @NonNull ConstraintLayout headerConstraintLayout,
      @NonNull ConstraintLayout loadRetry, @NonNull LayoutHintActionViewBinding loginView,
      @NonNull ConstraintLayout mainView, @NonNull TextView notifyListTextView,
      @NonNull TextView retryMessage, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.callHistoryRecyclerView = callHistoryRecyclerView;
    this.desc = desc;
    this.errorCode = errorCode;
    this.errorCodeContainer = errorCodeContainer;
    this.headerConstraintLayout = headerConstraintLayout;
    this.loadRetry = loadRetry;
    this.loginView = loginView;
    this.mainView = mainView;
    this.notifyListTextView = notifyListTextView;
    this.retryMessage = retryMessage;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcViewHistoryThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcViewHistoryThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so the parent only supplies layout params.
    // Attaching is done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vc_view_history_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcViewHistoryThreadBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress. A miss breaks to the throw after this block, and success
    // returns from inside it.
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.call_history_recyclerView;
      RecyclerView callHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.error_code_container;
      FrameLayout errorCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeContainer == null) {
        break missingId;
      }

      id = R.id.header_constraintLayout;
      ConstraintLayout headerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.load_retry;
      ConstraintLayout loadRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadRetry == null) {
        break missingId;
      }

      id = R.id.loginView;
      // Looked up as a plain View, since only its presence is checked here before it is handed to
      // the nested binding.
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // Binds the included subtree separately; any requirements on its own children are enforced
      // by LayoutHintActionViewBinding.bind, not by the checks in this method.
      LayoutHintActionViewBinding binding_loginView = LayoutHintActionViewBinding.bind(loginView);

      // Taken from the root with a cast and no ID lookup, so mainView can never cause the
      // missing-ID exception; a wrong root type throws ClassCastException here.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.notify_list_textView;
      TextView notifyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (notifyListTextView == null) {
        break missingId;
      }

      id = R.id.retry_message;
      TextView retryMessage = ViewBindings.findChildViewById(rootView, id);
      if (retryMessage == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeed and the nested binding is built; rootView
      // and mainView are passed the same object.
      return new VcViewHistoryThreadBinding((ConstraintLayout) rootView, btnRetry,
          callHistoryRecyclerView, desc, errorCode, errorCodeContainer, headerConstraintLayout,
          loadRetry, binding_loginView, mainView, notifyListTextView, retryMessage, swipeRefresh);
    }
    // Turns the last attempted ID into its package:type/entry name. Example: if swipe_refresh is
    // absent, every earlier lookup has already passed and the message ends in id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
