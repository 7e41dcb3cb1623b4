/*
 * Binds the view_org_job_search_q_and_a_item layout to typed references for a question row. These
 * cover a title, content text, two question-icon labels, an arrow image, a container for toggled
 * content and a divider. Both inflate overloads go through bind. bind checks all seven children in
 * a fixed order and throws with the resource name of the first one it cannot find, so the layout
 * must keep every one of these IDs. The binding holds no state beyond these references.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewOrgJobSearchQAndAItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView placeholderQuestionIconView;

  @NonNull
  public final TextView questionIconView;

  /**
   * The lookup is generic. If the view with this ID is not a FrameLayout, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout toggleContentContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewOrgJobSearchQAndAItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivArrow,
      @NonNull TextView placeholderQuestionIconView, @NonNull TextView questionIconView,
      @NonNull FrameLayout toggleContentContainer, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.placeholderQuestionIconView = placeholderQuestionIconView;
    this.questionIconView = questionIconView;
    this.toggleContentContainer = toggleContentContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrgJobSearchQAndAItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to build its layout params, so the caller must
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrgJobSearchQAndAItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching afterwards with addView keeps bind
    // receiving the item root.
    View root = inflater.inflate(R.layout.view_org_job_search_q_and_a_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrgJobSearchQAndAItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break reports exactly the first missing view and
    // stops before checking the rest.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.placeholder_question_icon_view;
      TextView placeholderQuestionIconView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderQuestionIconView == null) {
        break missingId;
      }

      id = R.id.question_icon_view;
      TextView questionIconView = ViewBindings.findChildViewById(rootView, id);
      if (questionIconView == null) {
        break missingId;
      }

      id = R.id.toggle_content_container;
      FrameLayout toggleContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's ConstraintLayout root.
      return new ViewOrgJobSearchQAndAItemBinding((ConstraintLayout) rootView, divider, ivArrow,
          placeholderQuestionIconView, questionIconView, toggleContentContainer, tvContent,
          tvTitle);
    }
    // The message is "Missing required view with ID: " followed by the package-qualified name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
