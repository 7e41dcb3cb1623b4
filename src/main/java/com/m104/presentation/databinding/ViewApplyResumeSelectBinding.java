/*
 * Binds the view_apply_resume_select layout into typed fields. They cover a résumé selection
 * block, a cover letter selection block, a letter text field with a count label, a save checkbox,
 * a warning text and a bottom bar button. inflate builds the layout and hands its root to bind.
 * bind finds each of sixteen children by id, in the same order as the fields, and passes them with
 * the root to the private constructor. Once built, the fields never change and none of them is
 * null.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;

public final class ViewApplyResumeSelectBinding implements ViewBinding {
  /**
   * Outermost ConstraintLayout; bind casts the passed view to this type, so the layout root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText applyLetterCheckEditText;

  @NonNull
  public final TextView applyLetterCountTextView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  /**
   * Typed as the project's TextActionButtonView, so the view with id bottom_button in this layout
   * must be that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextActionButtonView bottomButton;

  @NonNull
  public final TextView coverLetterHintTextView;

  @NonNull
  public final TextView coverLetterName;

  @NonNull
  public final ImageView coverLetterSelectIndicator;

  @NonNull
  public final TextView coverLetterSelectPrompt;

  @NonNull
  public final ConstraintLayout coverLetterSelectedContainer;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final TextView resumePreview;

  @NonNull
  public final ImageView resumeSelectIndicator;

  @NonNull
  public final TextView resumeSelectPrompt;

  @NonNull
  public final ConstraintLayout resumeSelectedContainer;

  @NonNull
  public final CheckBox saveCoverLetterCheckBox;

  /**
   * Same object as rootView under a second name; bind takes it from the root without searching.
   */
  @NonNull
  public final ConstraintLayout viewRootCoordinator;

  @NonNull
  public final TextView warningText;

  /**
   * Private: only bind calls it, and only after all sixteen lookups have succeeded.
   */
  private ViewApplyResumeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText applyLetterCheckEditText, @NonNull TextView applyLetterCountTextView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextActionButtonView bottomButton,
      @NonNull TextView coverLetterHintTextView, @NonNull TextView coverLetterName,
      @NonNull ImageView coverLetterSelectIndicator, @NonNull TextView coverLetterSelectPrompt,
      @NonNull ConstraintLayout coverLetterSelectedContainer, @NonNull TextView resumeName,
      @NonNull TextView resumePreview, @NonNull ImageView resumeSelectIndicator,
      @NonNull TextView resumeSelectPrompt, @NonNull ConstraintLayout resumeSelectedContainer,
      @NonNull CheckBox saveCoverLetterCheckBox, @NonNull ConstraintLayout viewRootCoordinator,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.applyLetterCheckEditText = applyLetterCheckEditText;
    this.applyLetterCountTextView = applyLetterCountTextView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.coverLetterHintTextView = coverLetterHintTextView;
    this.coverLetterName = coverLetterName;
    this.coverLetterSelectIndicator = coverLetterSelectIndicator;
    this.coverLetterSelectPrompt = coverLetterSelectPrompt;
    this.coverLetterSelectedContainer = coverLetterSelectedContainer;
    this.resumeName = resumeName;
    this.resumePreview = resumePreview;
    this.resumeSelectIndicator = resumeSelectIndicator;
    this.resumeSelectPrompt = resumeSelectPrompt;
    this.resumeSelectedContainer = resumeSelectedContainer;
    this.saveCoverLetterCheckBox = saveCoverLetterCheckBox;
    this.viewRootCoordinator = viewRootCoordinator;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyResumeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyResumeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is the returned view because attachToRoot is false; when attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_apply_resume_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyResumeSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup below sets id before it searches, so on a break id names exactly the first view
    // that was absent; views later in the list are never searched.
    missingId: {
      id = R.id.apply_letter_check_editText;
      // findChildViewById is generic, so the cast to EditText happens at this assignment; a view
      // of another class under this id throws ClassCastException here instead of being reported as
      // missing.
      EditText applyLetterCheckEditText = ViewBindings.findChildViewById(rootView, id);
      if (applyLetterCheckEditText == null) {
        break missingId;
      }

      id = R.id.apply_letter_count_textView;
      TextView applyLetterCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyLetterCountTextView == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      TextActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.cover_letter_hint_textView;
      TextView coverLetterHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterHintTextView == null) {
        break missingId;
      }

      id = R.id.cover_letter_name;
      TextView coverLetterName = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterName == null) {
        break missingId;
      }

      id = R.id.cover_letter_select_indicator;
      ImageView coverLetterSelectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterSelectIndicator == null) {
        break missingId;
      }

      id = R.id.cover_letter_select_prompt;
      TextView coverLetterSelectPrompt = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterSelectPrompt == null) {
        break missingId;
      }

      id = R.id.cover_letter_selected_container;
      ConstraintLayout coverLetterSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterSelectedContainer == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.resume_preview;
      TextView resumePreview = ViewBindings.findChildViewById(rootView, id);
      if (resumePreview == null) {
        break missingId;
      }

      id = R.id.resume_select_indicator;
      ImageView resumeSelectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (resumeSelectIndicator == null) {
        break missingId;
      }

      id = R.id.resume_select_prompt;
      TextView resumeSelectPrompt = ViewBindings.findChildViewById(rootView, id);
      if (resumeSelectPrompt == null) {
        break missingId;
      }

      id = R.id.resume_selected_container;
      ConstraintLayout resumeSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeSelectedContainer == null) {
        break missingId;
      }

      id = R.id.save_cover_letter_checkBox;
      CheckBox saveCoverLetterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCoverLetterCheckBox == null) {
        break missingId;
      }

      // Sits between the lookups in field order; as a cast with no search it cannot cause a break,
      // but it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewRootCoordinator = (ConstraintLayout) rootView;

      // Last lookup; if only warning_text is missing, every earlier view was found and the
      // exception names warning_text.
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because several parameters
      // share the type TextView or ConstraintLayout and a swap would still compile.
      return new ViewApplyResumeSelectBinding((ConstraintLayout) rootView, applyLetterCheckEditText,
          applyLetterCountTextView, bottomBarContainer, bottomButton, coverLetterHintTextView,
          coverLetterName, coverLetterSelectIndicator, coverLetterSelectPrompt,
          coverLetterSelectedContainer, resumeName, resumePreview, resumeSelectIndicator,
          resumeSelectPrompt, resumeSelectedContainer, saveCoverLetterCheckBox, viewRootCoordinator,
          warningText);
    }
    // Reached only through a break; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
