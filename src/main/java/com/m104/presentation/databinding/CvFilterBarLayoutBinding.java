/*
 * View binding for a filter bar whose layout is inflated directly into a caller-supplied parent,
 * which then becomes the root. It gathers the action area, the bar and option containers, four
 * option frames with their texts (the fourth also with an image), and a popup option list with its
 * mask. inflate attaches the content and calls bind. bind looks up all sixteen children by id in a
 * fixed order, builds the binding only if every one is present, and otherwise throws a
 * NullPointerException naming the first absent id. All fields are final and set once, so the
 * binding reflects the hierarchy as it was at bind time.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvFilterBarLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller gave to inflate, or whatever view
   * was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cvActionButton;

  @NonNull
  public final LinearLayout cvActionContainer;

  @NonNull
  public final TextView cvActionText;

  @NonNull
  public final LinearLayout cvFilterBarContainer;

  @NonNull
  public final FrameLayout cvFilterOption1;

  @NonNull
  public final TextView cvFilterOption1Text;

  @NonNull
  public final FrameLayout cvFilterOption2;

  @NonNull
  public final TextView cvFilterOption2Text;

  @NonNull
  public final FrameLayout cvFilterOption3;

  @NonNull
  public final TextView cvFilterOption3Text;

  @NonNull
  public final FrameLayout cvFilterOption4;

  /**
   * Only the fourth option carries an image view; options one to three have text alone.
   */
  @NonNull
  public final AppCompatImageView cvFilterOption4Image;

  @NonNull
  public final TextView cvFilterOption4Text;

  @NonNull
  public final LinearLayout cvFilterOptionContainer;

  @NonNull
  public final RecyclerView cvPopupOptions;

  @NonNull
  public final FrameLayout cvPopupOptionsMask;

  private CvFilterBarLayoutBinding(@NonNull View rootView, @NonNull TextView cvActionButton,
      @NonNull LinearLayout cvActionContainer, @NonNull TextView cvActionText,
      @NonNull LinearLayout cvFilterBarContainer, @NonNull FrameLayout cvFilterOption1,
      @NonNull TextView cvFilterOption1Text, @NonNull FrameLayout cvFilterOption2,
      @NonNull TextView cvFilterOption2Text, @NonNull FrameLayout cvFilterOption3,
      @NonNull TextView cvFilterOption3Text, @NonNull FrameLayout cvFilterOption4,
      @NonNull AppCompatImageView cvFilterOption4Image, @NonNull TextView cvFilterOption4Text,
      @NonNull LinearLayout cvFilterOptionContainer, @NonNull RecyclerView cvPopupOptions,
      @NonNull FrameLayout cvPopupOptionsMask) {
    this.rootView = rootView;
    this.cvActionButton = cvActionButton;
    this.cvActionContainer = cvActionContainer;
    this.cvActionText = cvActionText;
    this.cvFilterBarContainer = cvFilterBarContainer;
    this.cvFilterOption1 = cvFilterOption1;
    this.cvFilterOption1Text = cvFilterOption1Text;
    this.cvFilterOption2 = cvFilterOption2;
    this.cvFilterOption2Text = cvFilterOption2Text;
    this.cvFilterOption3 = cvFilterOption3;
    this.cvFilterOption3Text = cvFilterOption3Text;
    this.cvFilterOption4 = cvFilterOption4;
    this.cvFilterOption4Image = cvFilterOption4Image;
    this.cvFilterOption4Text = cvFilterOption4Text;
    this.cvFilterOptionContainer = cvFilterOptionContainer;
    this.cvPopupOptions = cvPopupOptions;
    this.cvPopupOptionsMask = cvPopupOptionsMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvFilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory since it doubles as the root; a null parent fails here with a named
    // exception rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent immediately and keeps no separate handle to the inflated content, which
    // is why bind receives the parent itself.
    inflater.inflate(R.layout.cv_filter_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CvFilterBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id at the lookup that
    // failed. For example, if only cv_filter_option3_text is absent, the first nine lookups
    // succeed and the message names that id. The lookup order only matters when several views are
    // absent, because only the first one is reported.
    missingId: {
      id = R.id.cv_action_button;
      TextView cvActionButton = ViewBindings.findChildViewById(rootView, id);
      if (cvActionButton == null) {
        break missingId;
      }

      id = R.id.cv_action_container;
      LinearLayout cvActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvActionContainer == null) {
        break missingId;
      }

      id = R.id.cv_action_text;
      TextView cvActionText = ViewBindings.findChildViewById(rootView, id);
      if (cvActionText == null) {
        break missingId;
      }

      id = R.id.cv_filter_bar_container;
      LinearLayout cvFilterBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterBarContainer == null) {
        break missingId;
      }

      id = R.id.cv_filter_option1;
      FrameLayout cvFilterOption1 = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOption1 == null) {
        break missingId;
      }

      id = R.id.cv_filter_option1_text;
      TextView cvFilterOption1Text = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOption1Text == null) {
        break missingId;
      }

      id = R.id.cv_filter_option2;
      FrameLayout cvFilterOption2 = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOption2 == null) {
        break missingId;
      }

      id = R.id.cv_filter_option2_text;
      TextView cvFilterOption2Text = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOption2Text == null) {
        break missingId;
      }

      id = R.id.cv_filter_option3;
      FrameLayout cvFilterOption3 = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOption3 == null) {
        break missingId;
      }

      id = R.id.cv_filter_option3_text;
      TextView cvFilterOption3Text = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOption3Text == null) {
        break missingId;
      }

      id = R.id.cv_filter_option4;
      FrameLayout cvFilterOption4 = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOption4 == null) {
        break missingId;
      }

      id = R.id.cv_filter_option4_image;
      // The found view is cast to AppCompatImageView on assignment; a view of another type under
      // this id throws ClassCastException here.
      AppCompatImageView cvFilterOption4Image = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOption4Image == null) {
        break missingId;
      }

      id = R.id.cv_filter_option4_text;
      TextView cvFilterOption4Text = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOption4Text == null) {
        break missingId;
      }

      id = R.id.cv_filter_option_container;
      LinearLayout cvFilterOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterOptionContainer == null) {
        break missingId;
      }

      id = R.id.cv_popup_options;
      // The popup list and its mask are required too, so a layout variant without the popup cannot
      // use this binding.
      RecyclerView cvPopupOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvPopupOptions == null) {
        break missingId;
      }

      id = R.id.cv_popup_options_mask;
      FrameLayout cvPopupOptionsMask = ViewBindings.findChildViewById(rootView, id);
      if (cvPopupOptionsMask == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Adding a view means adding a
      // field, a parameter, a lookup and an argument together.
      return new CvFilterBarLayoutBinding(rootView, cvActionButton, cvActionContainer, cvActionText,
          cvFilterBarContainer, cvFilterOption1, cvFilterOption1Text, cvFilterOption2,
          cvFilterOption2Text, cvFilterOption3, cvFilterOption3Text, cvFilterOption4,
          cvFilterOption4Image, cvFilterOption4Text, cvFilterOptionContainer, cvPopupOptions,
          cvPopupOptionsMask);
    }
    // Runs only after a break; getResourceName converts the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
