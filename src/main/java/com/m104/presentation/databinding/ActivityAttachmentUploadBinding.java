/*
 * Holds typed references to the views of the attachment upload screen layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate that layout and hand its root to bind. bind
 * looks up each required child by id in a fixed order, and either builds the binding or throws,
 * naming the first id it could not find. Every field is set once in the private constructor, so
 * callers get instances only through inflate or bind.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextInputView;

public final class ActivityAttachmentUploadBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind; getRoot returns it so the whole tree can be set as
   * content or added to a container.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final LinearLayout idLinear;

  @NonNull
  public final TextView idTvPreview;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextInputView inputAttachmentName;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAttachmentUploadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnUpload,
      @NonNull LinearLayout idLinear, @NonNull TextView idTvPreview,
      @NonNull ImageView imagePreview, @NonNull TextInputView inputAttachmentName,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnUpload = btnUpload;
    this.idLinear = idLinear;
    this.idTvPreview = idTvPreview;
    this.imagePreview = imagePreview;
    this.inputAttachmentName = inputAttachmentName;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root rather than parent,
    // which keeps bind working on the right view; attaching is then done by hand. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_attachment_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentUploadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottom_bar_container;
      // findChildViewById searches only below rootView, so each id must belong to a descendant. id
      // is assigned before every lookup, so a break leaves the failing id in it.
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.id_linear;
      LinearLayout idLinear = ViewBindings.findChildViewById(rootView, id);
      if (idLinear == null) {
        break missingId;
      }

      id = R.id.id_tv_preview;
      TextView idTvPreview = ViewBindings.findChildViewById(rootView, id);
      if (idTvPreview == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.input_attachment_name;
      TextInputView inputAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (inputAttachmentName == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the inflated root to be a
      // CoordinatorLayout.
      return new ActivityAttachmentUploadBinding((CoordinatorLayout) rootView, bottomBarContainer,
          btnUpload, idLinear, idTvPreview, imagePreview, inputAttachmentName, swipeRefresh,
          toolbar);
    }
    // For example, if btn_upload is absent, id still holds R.id.btn_upload, the later views are
    // never looked up, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
