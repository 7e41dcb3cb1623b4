/*
 * View binding for the retry panel layout: bind checks for the retry button, the error code text,
 * its container and the retry message. It then wraps them together with the root ConstraintLayout,
 * which doubles as loadRetry. inflate creates the tree and delegates to bind, and the first
 * missing child aborts binding with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class AppCoreViewRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final FrameLayout errorCodeContainer;

  @NonNull
  public final ConstraintLayout loadRetry;

  @NonNull
  public final TextView retryMessage;

  private AppCoreViewRetryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRetry,
      @NonNull TextView errorCode, @NonNull FrameLayout errorCodeContainer,
      @NonNull ConstraintLayout loadRetry, @NonNull TextView retryMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorCode = errorCode;
    this.errorCodeContainer = errorCodeContainer;
    this.loadRetry = loadRetry;
    this.retryMessage = retryMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same view as loadRetry.
    return rootView;
  }

  @NonNull
  public static AppCoreViewRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCoreViewRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.app_core_view_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCoreViewRetryBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name
    int id;
    // Any break jumps past the return straight to the error report below.
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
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

      // The root itself is loadRetry, so no lookup or id change happens here; id still holds
      // error_code_container until retry_message is assigned.
      ConstraintLayout loadRetry = (ConstraintLayout) rootView;

      id = R.id.retry_message;
      TextView retryMessage = ViewBindings.findChildViewById(rootView, id);
      if (retryMessage == null) {
        break missingId;
      }

      // rootView is cast twice, once for rootView and once for loadRetry, and both refer to one
      // view.
      return new AppCoreViewRetryBinding((ConstraintLayout) rootView, btnRetry, errorCode,
          errorCodeContainer, loadRetry, retryMessage);
    }
    // id is the last lookup attempted, e.g. R.id.retry_message when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
