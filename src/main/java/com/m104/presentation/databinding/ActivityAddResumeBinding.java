/*
 * Binds the add-resume layout. It has three groups (ai resume, empty resume and copy resume), each
 * a ConstraintLayout with an image and text, plus a back image and title text, a container, and an
 * included loading layout. inflate builds the layout and always delegates to bind. bind resolves
 * every child by id in a fixed order, wraps the included loading layout in its own binding, and
 * constructs the object only once all lookups succeed. The root view is exposed twice, through
 * getRoot() and through the public field main. A lookup that fails stops the sequence at the first
 * absent id and raises an exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityAddResumeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object is also stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addAiResumeConstraintLayout;

  @NonNull
  public final TextView addAiResumeContentTextView;

  @NonNull
  public final ImageView addAiResumeImageView;

  @NonNull
  public final TextView addAiResumeQuotaDescriptionTextView;

  @NonNull
  public final TextView addAiResumeTitleTextView;

  @NonNull
  public final ConstraintLayout addEmptyResumeConstraintLayout;

  @NonNull
  public final ImageView addEmptyResumeImageView;

  @NonNull
  public final TextView addEmptyResumeTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout copyResumeConstraintLayout;

  @NonNull
  public final ImageView copyResumeImageView;

  @NonNull
  public final TextView copyResumeTextView;

  /**
   * Nested binding for the included loading layout, built in bind from the child found under
   * R.id.loadingView.
   */
  @NonNull
  public final LayoutCprofileLoadingViewBinding loadingView;

  /**
   * Same object as rootView; since it is the root itself, it is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Called only from bind after every lookup has succeeded, so every field is non-null whenever an
   * instance exists.
   */
  private ActivityAddResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addAiResumeConstraintLayout,
      @NonNull TextView addAiResumeContentTextView, @NonNull ImageView addAiResumeImageView,
      @NonNull TextView addAiResumeQuotaDescriptionTextView,
      @NonNull TextView addAiResumeTitleTextView,
      @NonNull ConstraintLayout addEmptyResumeConstraintLayout,
      @NonNull ImageView addEmptyResumeImageView, @NonNull TextView addEmptyResumeTextView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout container,
      @NonNull ConstraintLayout copyResumeConstraintLayout,
      @NonNull ImageView copyResumeImageView, @NonNull TextView copyResumeTextView,
      @NonNull LayoutCprofileLoadingViewBinding loadingView, @NonNull ConstraintLayout main,
      @NonNull ImageView toolbarBackImageView, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.addAiResumeConstraintLayout = addAiResumeConstraintLayout;
    this.addAiResumeContentTextView = addAiResumeContentTextView;
    this.addAiResumeImageView = addAiResumeImageView;
    this.addAiResumeQuotaDescriptionTextView = addAiResumeQuotaDescriptionTextView;
    this.addAiResumeTitleTextView = addAiResumeTitleTextView;
    this.addEmptyResumeConstraintLayout = addEmptyResumeConstraintLayout;
    this.addEmptyResumeImageView = addEmptyResumeImageView;
    this.addEmptyResumeTextView = addEmptyResumeTextView;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.copyResumeConstraintLayout = copyResumeConstraintLayout;
    this.copyResumeImageView = copyResumeImageView;
    this.copyResumeTextView = copyResumeTextView;
    this.loadingView = loadingView;
    this.main = main;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes have no parent to produce LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; a non-null parent still
    // supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddResumeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break,
    // skipping the constructor call.
    missingId: {
      id = R.id.add_ai_resume_constraintLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a view
      // with this id must sit inside the layout.
      ConstraintLayout addAiResumeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAiResumeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.add_ai_resume_content_textView;
      TextView addAiResumeContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (addAiResumeContentTextView == null) {
        break missingId;
      }

      id = R.id.add_ai_resume_imageView;
      ImageView addAiResumeImageView = ViewBindings.findChildViewById(rootView, id);
      if (addAiResumeImageView == null) {
        break missingId;
      }

      id = R.id.add_ai_resume_quota_description_textView;
      TextView addAiResumeQuotaDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (addAiResumeQuotaDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.add_ai_resume_title_textView;
      TextView addAiResumeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addAiResumeTitleTextView == null) {
        break missingId;
      }

      id = R.id.add_empty_resume_constraintLayout;
      ConstraintLayout addEmptyResumeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addEmptyResumeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.add_empty_resume_imageView;
      ImageView addEmptyResumeImageView = ViewBindings.findChildViewById(rootView, id);
      if (addEmptyResumeImageView == null) {
        break missingId;
      }

      id = R.id.add_empty_resume_textView;
      TextView addEmptyResumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (addEmptyResumeTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copy_resume_constraintLayout;
      ConstraintLayout copyResumeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyResumeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.copy_resume_imageView;
      ImageView copyResumeImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyResumeImageView == null) {
        break missingId;
      }

      id = R.id.copy_resume_textView;
      TextView copyResumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyResumeTextView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The include is first located as a plain View; LayoutCprofileLoadingViewBinding.bind then
      // resolves its nested views from that view.
      LayoutCprofileLoadingViewBinding bindloadingView = LayoutCprofileLoadingViewBinding.bind(loadingView);

      // main needs no lookup and cannot be missing, because it is the root view cast directly;
      // this also requires the layout's root to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups go on after main in field order. The toolbar views are checked last, so they are
      // reported only when every earlier id was found.
      id = R.id.toolbar_back_imageView;
      ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several parameters share
      // a type, so a swap would compile but bind the wrong view.
      return new ActivityAddResumeBinding((ConstraintLayout) rootView,
          addAiResumeConstraintLayout, addAiResumeContentTextView, addAiResumeImageView,
          addAiResumeQuotaDescriptionTextView, addAiResumeTitleTextView,
          addEmptyResumeConstraintLayout, addEmptyResumeImageView, addEmptyResumeTextView,
          constraintLayout, container, copyResumeConstraintLayout, copyResumeImageView,
          copyResumeTextView, bindloadingView, main, toolbarBackImageView, toolbarTitleTextView);
    }
    // Turns the numeric id into its full package:type/entry resource name; for example, a missing
    // copy_resume_textView yields a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, since every caller receives a @NonNull binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
