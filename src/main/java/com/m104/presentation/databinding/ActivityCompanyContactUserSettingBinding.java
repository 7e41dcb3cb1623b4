/*
 * Holds typed references to the views of the company contact user settings layout, whose root is a
 * ConstraintLayout. The views cover a toolbar, an intro section with an image, tabs and text, an
 * AI message classification row with a switch, and a survey row. inflate produces the layout root
 * and passes it to bind. bind resolves sixteen child views in a fixed order, stops at the first
 * one absent and throws with that id's resource name. The private constructor assigns every field
 * once, and getRoot and main return the same object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;

public final class ActivityCompanyContactUserSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assigns this same object to main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aiMessageClassificationConstraintLayout;

  @NonNull
  public final TextView aiMessageClassificationContentTextView;

  @NonNull
  public final TextView aiMessageClassificationHintTextView;

  @NonNull
  public final SwitchCompat aiMessageClassificationSwitch;

  @NonNull
  public final TextView aiMessageClassificationTitleTextView;

  @NonNull
  public final ConstraintLayout introConstraintLayout;

  @NonNull
  public final ShapeableImageView introImageView;

  @NonNull
  public final TabLayout introTabLayout;

  @NonNull
  public final TextView introTextView;

  /**
   * The layout root itself, exposed under its own id name; it is never null because it is the view
   * bind was given.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separateView;

  @NonNull
  public final TextView surveyActionTextView;

  @NonNull
  public final ConstraintLayout surveyConstraintLayout;

  @NonNull
  public final TextView surveyTitleTextView;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  private ActivityCompanyContactUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiMessageClassificationConstraintLayout,
      @NonNull TextView aiMessageClassificationContentTextView,
      @NonNull TextView aiMessageClassificationHintTextView,
      @NonNull SwitchCompat aiMessageClassificationSwitch,
      @NonNull TextView aiMessageClassificationTitleTextView,
      @NonNull ConstraintLayout introConstraintLayout, @NonNull ShapeableImageView introImageView,
      @NonNull TabLayout introTabLayout, @NonNull TextView introTextView,
      @NonNull ConstraintLayout main, @NonNull View separateView,
      @NonNull TextView surveyActionTextView, @NonNull ConstraintLayout surveyConstraintLayout,
      @NonNull TextView surveyTitleTextView, @NonNull ImageView toolbarBackImageView,
      @NonNull ConstraintLayout toolbarConstraintLayout, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.aiMessageClassificationConstraintLayout = aiMessageClassificationConstraintLayout;
    this.aiMessageClassificationContentTextView = aiMessageClassificationContentTextView;
    this.aiMessageClassificationHintTextView = aiMessageClassificationHintTextView;
    this.aiMessageClassificationSwitch = aiMessageClassificationSwitch;
    this.aiMessageClassificationTitleTextView = aiMessageClassificationTitleTextView;
    this.introConstraintLayout = introConstraintLayout;
    this.introImageView = introImageView;
    this.introTabLayout = introTabLayout;
    this.introTextView = introTextView;
    this.main = main;
    this.separateView = separateView;
    this.surveyActionTextView = surveyActionTextView;
    this.surveyConstraintLayout = surveyConstraintLayout;
    this.surveyTitleTextView = surveyTitleTextView;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyContactUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's layout params are then not resolved against a container,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyContactUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's root rather than parent, so bind
    // still receives the root after addView attaches it. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_contact_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyContactUserSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ai_message_classification_constraintLayout;
      // Each lookup searches only the descendants of rootView. id is set before the lookup, so a
      // break leaves the failing id behind.
      ConstraintLayout aiMessageClassificationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageClassificationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.ai_message_classification_content_textView;
      TextView aiMessageClassificationContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageClassificationContentTextView == null) {
        break missingId;
      }

      id = R.id.ai_message_classification_hint_textView;
      TextView aiMessageClassificationHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageClassificationHintTextView == null) {
        break missingId;
      }

      id = R.id.ai_message_classification_switch;
      // The view under this id must be a SwitchCompat; a view of an unrelated class would fail at
      // the cast in this assignment instead of reaching the null check.
      SwitchCompat aiMessageClassificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageClassificationSwitch == null) {
        break missingId;
      }

      id = R.id.ai_message_classification_title_textView;
      TextView aiMessageClassificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageClassificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.intro_constraintLayout;
      ConstraintLayout introConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (introConstraintLayout == null) {
        break missingId;
      }

      id = R.id.intro_imageView;
      ShapeableImageView introImageView = ViewBindings.findChildViewById(rootView, id);
      if (introImageView == null) {
        break missingId;
      }

      id = R.id.intro_tabLayout;
      TabLayout introTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (introTabLayout == null) {
        break missingId;
      }

      id = R.id.intro_textView;
      TextView introTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTextView == null) {
        break missingId;
      }

      // main is the root itself, which findChildViewById cannot match because it searches only
      // among children, so it is taken by a cast instead. This also requires the root to be a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.separate_view;
      // Lookup order decides only which id is reported: if separate_view is absent, the exception
      // names it even when later views are missing too.
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.survey_action_textView;
      TextView surveyActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyActionTextView == null) {
        break missingId;
      }

      id = R.id.survey_constraintLayout;
      ConstraintLayout surveyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.survey_title_textView;
      TextView surveyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitleTextView == null) {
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

      // Reached only after all sixteen lookups succeed; this cast of rootView repeats the one
      // already made for main.
      return new ActivityCompanyContactUserSettingBinding((ConstraintLayout) rootView,
          aiMessageClassificationConstraintLayout, aiMessageClassificationContentTextView,
          aiMessageClassificationHintTextView, aiMessageClassificationSwitch,
          aiMessageClassificationTitleTextView, introConstraintLayout, introImageView,
          introTabLayout, introTextView, main, separateView, surveyActionTextView,
          surveyConstraintLayout, surveyTitleTextView, toolbarBackImageView,
          toolbarConstraintLayout, toolbarTitleTextView);
    }
    // For example, a layout without survey_title_textView breaks out with id equal to
    // R.id.survey_title_textView, so the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
