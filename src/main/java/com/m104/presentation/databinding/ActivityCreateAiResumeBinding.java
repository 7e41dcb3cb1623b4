/*
 * Gives typed, final references to every required view of the activity_create_ai_resume layout, so
 * callers can use them without their own id lookups. Both inflate overloads parse the layout and
 * pass the root to bind. bind finds each child by id in a fixed order, wraps the included loading
 * view in LayoutCprofileLoadingViewBinding and hands everything to the private constructor. The
 * resulting object holds no other state and never changes after construction. bind needs a view
 * tree whose root is a ConstraintLayout containing every listed id; otherwise it throws instead of
 * returning a partial binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextInputView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. Every field is final and non-null, and because the constructor is private, bind is the
 * only way to get an instance.
 */
public final class ActivityCreateAiResumeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as main, because bind passes
   * the one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiResumeDeleteFileImageView;

  @NonNull
  public final TextView aiResumeFileHintTextView;

  @NonNull
  public final ConstraintLayout aiResumeFileNameConstraintLayout;

  @NonNull
  public final TextView aiResumeFileNameTextView;

  /**
   * Required like every other entry, so a layout that lacks this barrier id makes bind throw even
   * though callers may never touch it.
   */
  @NonNull
  public final Barrier aiResumeFileUploadBarrier;

  @NonNull
  public final ConstraintLayout aiResumeFileUploadConstraintLayout;

  @NonNull
  public final TextView aiResumeFileUploadHintTextView;

  @NonNull
  public final TextView checkPdfDownloadTutorialTextView;

  @NonNull
  public final TextView confirmCreateResumeTextView;

  @NonNull
  public final FrameLayout createResumeFrameLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View createTypeTabLayoutDivider;

  @NonNull
  public final TextView importPdfTitleTextView;

  /**
   * A nested binding rather than a view: the included layout's children are reached through its
   * own fields, and its root is the view bind found under the loadingView id.
   */
  @NonNull
  public final LayoutCprofileLoadingViewBinding loadingView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind takes it by casting the root, not by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout resumeNameConstraintLayout;

  @NonNull
  public final TextInputView resumeNameEditText;

  @NonNull
  public final TextView resumeNameTitleTextView;

  @NonNull
  public final ConstraintLayout resumeTypeConstraintLayout;

  @NonNull
  public final CoordinatorLayout snackBarCoordinatorLayout;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final ConstraintLayout translateResumeConstraintLayout;

  @NonNull
  public final ImageView translateResumeFoldImageView;

  @NonNull
  public final TextView translateResumeOptionChinese;

  @NonNull
  public final TextView translateResumeOptionEnglish;

  @NonNull
  public final FlexboxLayout translateResumeOptionsFlexBoxLayout;

  @NonNull
  public final TextView translateResumeSelectedOptionTextView;

  @NonNull
  public final TextView translateResumeTextView;

  @NonNull
  public final FrameLayout uploadFileFrameLayout;

  @NonNull
  public final TextView uploadFileTextView;

  /**
   * Private, so only bind calls it and every field comes from a successful lookup. Many parameters
   * share a type, mostly TextView and ConstraintLayout, so swapping two arguments here or in the
   * call in bind still compiles and silently binds the wrong view to a field. The argument order
   * in bind must follow this list exactly.
   */
  private ActivityCreateAiResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiResumeDeleteFileImageView, @NonNull TextView aiResumeFileHintTextView,
      @NonNull ConstraintLayout aiResumeFileNameConstraintLayout,
      @NonNull TextView aiResumeFileNameTextView, @NonNull Barrier aiResumeFileUploadBarrier,
      @NonNull ConstraintLayout aiResumeFileUploadConstraintLayout,
      @NonNull TextView aiResumeFileUploadHintTextView,
      @NonNull TextView checkPdfDownloadTutorialTextView,
      @NonNull TextView confirmCreateResumeTextView,
      @NonNull FrameLayout createResumeFrameLayout, @NonNull View createTypeTabLayoutDivider,
      @NonNull TextView importPdfTitleTextView,
      @NonNull LayoutCprofileLoadingViewBinding loadingView, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout resumeNameConstraintLayout,
      @NonNull TextInputView resumeNameEditText, @NonNull TextView resumeNameTitleTextView,
      @NonNull ConstraintLayout resumeTypeConstraintLayout,
      @NonNull CoordinatorLayout snackBarCoordinatorLayout,
      @NonNull ImageView toolbarBackImageView,
      @NonNull ConstraintLayout toolbarConstraintLayout,
      @NonNull TextView toolbarTitleTextView,
      @NonNull ConstraintLayout translateResumeConstraintLayout,
      @NonNull ImageView translateResumeFoldImageView,
      @NonNull TextView translateResumeOptionChinese,
      @NonNull TextView translateResumeOptionEnglish,
      @NonNull FlexboxLayout translateResumeOptionsFlexBoxLayout,
      @NonNull TextView translateResumeSelectedOptionTextView,
      @NonNull TextView translateResumeTextView, @NonNull FrameLayout uploadFileFrameLayout,
      @NonNull TextView uploadFileTextView) {
    this.rootView = rootView;
    this.aiResumeDeleteFileImageView = aiResumeDeleteFileImageView;
    this.aiResumeFileHintTextView = aiResumeFileHintTextView;
    this.aiResumeFileNameConstraintLayout = aiResumeFileNameConstraintLayout;
    this.aiResumeFileNameTextView = aiResumeFileNameTextView;
    this.aiResumeFileUploadBarrier = aiResumeFileUploadBarrier;
    this.aiResumeFileUploadConstraintLayout = aiResumeFileUploadConstraintLayout;
    this.aiResumeFileUploadHintTextView = aiResumeFileUploadHintTextView;
    this.checkPdfDownloadTutorialTextView = checkPdfDownloadTutorialTextView;
    this.confirmCreateResumeTextView = confirmCreateResumeTextView;
    this.createResumeFrameLayout = createResumeFrameLayout;
    this.createTypeTabLayoutDivider = createTypeTabLayoutDivider;
    this.importPdfTitleTextView = importPdfTitleTextView;
    this.loadingView = loadingView;
    this.main = main;
    this.resumeNameConstraintLayout = resumeNameConstraintLayout;
    this.resumeNameEditText = resumeNameEditText;
    this.resumeNameTitleTextView = resumeNameTitleTextView;
    this.resumeTypeConstraintLayout = resumeTypeConstraintLayout;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.translateResumeConstraintLayout = translateResumeConstraintLayout;
    this.translateResumeFoldImageView = translateResumeFoldImageView;
    this.translateResumeOptionChinese = translateResumeOptionChinese;
    this.translateResumeOptionEnglish = translateResumeOptionEnglish;
    this.translateResumeOptionsFlexBoxLayout = translateResumeOptionsFlexBoxLayout;
    this.translateResumeSelectedOptionTextView = translateResumeSelectedOptionTextView;
    this.translateResumeTextView = translateResumeTextView;
    this.uploadFileFrameLayout = uploadFileFrameLayout;
    this.uploadFileTextView = uploadFileTextView;
  }

  /**
   * Returns the root that bind received, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes yield no LayoutParams at inflation; the
   * three-argument overload takes the eventual parent for that.
   */
  @NonNull
  public static ActivityCreateAiResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException. The root is added as the last child of parent before bind looks up its
   * views.
   */
  @NonNull
  public static ActivityCreateAiResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of
    // parent, which bind needs; passing parent still lets the inflater build LayoutParams of
    // parent's type.
    View root = inflater.inflate(R.layout.activity_create_ai_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout, not only one from inflate. Returns only
   * when every required view is found: a missing id throws NullPointerException, and a root that
   * is not a ConstraintLayout throws ClassCastException. Lookups run in the written order and the
   * first failure wins; with both toolbar_title_textView and upload_file_textView absent, the
   * message names toolbar_title_textView.
   */
  @NonNull
  public static ActivityCreateAiResumeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break; that
    // shared tail builds the error message.
    missingId: {
      id = R.id.ai_resume_delete_file_imageView;
      // ViewBindings.findChildViewById searches the root's children and their descendants but
      // never matches the root itself, which is why main is taken by cast further down.
      ImageView aiResumeDeleteFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (aiResumeDeleteFileImageView == null) {
        break missingId;
      }

      id = R.id.ai_resume_file_hint_textView;
      TextView aiResumeFileHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiResumeFileHintTextView == null) {
        break missingId;
      }

      id = R.id.ai_resume_file_name_constraintLayout;
      ConstraintLayout aiResumeFileNameConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiResumeFileNameConstraintLayout == null) {
        break missingId;
      }

      id = R.id.ai_resume_file_name_textView;
      TextView aiResumeFileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiResumeFileNameTextView == null) {
        break missingId;
      }

      id = R.id.ai_resume_file_upload_barrier;
      Barrier aiResumeFileUploadBarrier = ViewBindings.findChildViewById(rootView, id);
      if (aiResumeFileUploadBarrier == null) {
        break missingId;
      }

      id = R.id.ai_resume_file_upload_ConstraintLayout;
      ConstraintLayout aiResumeFileUploadConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiResumeFileUploadConstraintLayout == null) {
        break missingId;
      }

      id = R.id.ai_resume_file_upload_hint_textView;
      TextView aiResumeFileUploadHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiResumeFileUploadHintTextView == null) {
        break missingId;
      }

      id = R.id.check_pdf_download_tutorial_textView;
      TextView checkPdfDownloadTutorialTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkPdfDownloadTutorialTextView == null) {
        break missingId;
      }

      id = R.id.confirm_create_resume_textView;
      TextView confirmCreateResumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmCreateResumeTextView == null) {
        break missingId;
      }

      id = R.id.create_resume_frameLayout;
      FrameLayout createResumeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (createResumeFrameLayout == null) {
        break missingId;
      }

      id = R.id.create_type_tabLayout_divider;
      View createTypeTabLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (createTypeTabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.import_pdf_title_textView;
      TextView importPdfTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (importPdfTitleTextView == null) {
        break missingId;
      }

      // The found view is the root of an included layout; it is looked up as a plain View because
      // it is handed whole to the nested binding below.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wraps the included layout so its children are reached through loadingView's own fields
      // instead of extra lookups here.
      LayoutCprofileLoadingViewBinding binding_loadingView = LayoutCprofileLoadingViewBinding.bind(loadingView);

      // Taken by cast, since findChildViewById never matches the root's own id. The cast runs only
      // after the first thirteen lookups: if one of those views is missing, the caller gets the
      // NullPointerException; otherwise a non-ConstraintLayout root fails here with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.resume_name_constraintLayout;
      ConstraintLayout resumeNameConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeNameConstraintLayout == null) {
        break missingId;
      }

      id = R.id.resume_name_editText;
      TextInputView resumeNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (resumeNameEditText == null) {
        break missingId;
      }

      id = R.id.resume_name_title_textView;
      TextView resumeNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.resume_type_constraintLayout;
      ConstraintLayout resumeTypeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeTypeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.snack_bar_coordinatorLayout;
      CoordinatorLayout snackBarCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back_imageView;
      ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_constraintLayout;
      ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.translate_resume_constraintLayout;
      ConstraintLayout translateResumeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateResumeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.translate_resume_fold_imageView;
      ImageView translateResumeFoldImageView = ViewBindings.findChildViewById(rootView, id);
      if (translateResumeFoldImageView == null) {
        break missingId;
      }

      id = R.id.translate_resume_option_chinese;
      TextView translateResumeOptionChinese = ViewBindings.findChildViewById(rootView, id);
      if (translateResumeOptionChinese == null) {
        break missingId;
      }

      id = R.id.translate_resume_option_english;
      TextView translateResumeOptionEnglish = ViewBindings.findChildViewById(rootView, id);
      if (translateResumeOptionEnglish == null) {
        break missingId;
      }

      id = R.id.translate_resume_options_flexBoxLayout;
      FlexboxLayout translateResumeOptionsFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateResumeOptionsFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.translate_resume_selected_option_textView;
      TextView translateResumeSelectedOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (translateResumeSelectedOptionTextView == null) {
        break missingId;
      }

      id = R.id.translate_resume_textView;
      TextView translateResumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (translateResumeTextView == null) {
        break missingId;
      }

      id = R.id.upload_file_frameLayout;
      FrameLayout uploadFileFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileFrameLayout == null) {
        break missingId;
      }

      id = R.id.upload_file_textView;
      TextView uploadFileTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileTextView == null) {
        break missingId;
      }

      // Casts the root again and passes the same object for both rootView and main, so those two
      // fields always refer to one view.
      return new ActivityCreateAiResumeBinding((ConstraintLayout) rootView,
          aiResumeDeleteFileImageView, aiResumeFileHintTextView, aiResumeFileNameConstraintLayout,
          aiResumeFileNameTextView, aiResumeFileUploadBarrier, aiResumeFileUploadConstraintLayout,
          aiResumeFileUploadHintTextView, checkPdfDownloadTutorialTextView,
          confirmCreateResumeTextView, createResumeFrameLayout, createTypeTabLayoutDivider,
          importPdfTitleTextView, binding_loadingView, main, resumeNameConstraintLayout,
          resumeNameEditText, resumeNameTitleTextView, resumeTypeConstraintLayout,
          snackBarCoordinatorLayout, toolbarBackImageView, toolbarConstraintLayout,
          toolbarTitleTextView, translateResumeConstraintLayout, translateResumeFoldImageView,
          translateResumeOptionChinese, translateResumeOptionEnglish, translateResumeOptionsFlexBoxLayout,
          translateResumeSelectedOptionTextView, translateResumeTextView, uploadFileFrameLayout,
          uploadFileTextView);
    }
    // id was set before each lookup and the break leaves it unchanged, so it holds the id of the
    // view that came back null; getResourceName turns it into the full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partial binding; every missing view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
