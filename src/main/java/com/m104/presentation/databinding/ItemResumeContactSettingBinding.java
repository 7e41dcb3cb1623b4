/*
 * Wraps one inflated item_resume_contact_setting layout, holding its LinearLayout root and
 * fourteen required views as public final fields. inflate creates the tree and always passes it to
 * bind, which looks up each child by id in a fixed order, stops at the first one that is absent
 * and throws with that id's resource name. On success the private constructor stores every
 * reference once, so the binding never changes and always refers to the tree it was built from.
 * Callers reach the views only through these fields and getRoot.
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

public final class ItemResumeContactSettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once a binding exists, because bind returns only after
   * all fourteen lookups succeed.
   */
  @NonNull
  public final ConstraintLayout resumeContactSettingConstraintLayout;

  @NonNull
  public final TextView resumeContactSettingCurrentSettingTextView;

  @NonNull
  public final ImageView resumeContactSettingFoldImageView;

  @NonNull
  public final ImageView resumeContactSettingHintImageView;

  @NonNull
  public final LinearLayout resumeContactSettingOptionLinearLayout;

  /**
   * The option fields form two parallel sets, open and partial open. Each set has a
   * ConstraintLayout, a content TextView, a radio ImageView and a title TextView, in that field
   * order.
   */
  @NonNull
  public final ConstraintLayout resumeContactSettingOptionOpenConstrainLayout;

  @NonNull
  public final TextView resumeContactSettingOptionOpenContentTextView;

  @NonNull
  public final ImageView resumeContactSettingOptionOpenRadioImageView;

  @NonNull
  public final TextView resumeContactSettingOptionOpenTitleTextView;

  @NonNull
  public final ConstraintLayout resumeContactSettingOptionPartialOpenConstrainLayout;

  @NonNull
  public final TextView resumeContactSettingOptionPartialOpenContentTextView;

  @NonNull
  public final ImageView resumeContactSettingOptionPartialOpenRadioImageView;

  @NonNull
  public final TextView resumeContactSettingOptionPartialOpenTitleTextView;

  @NonNull
  public final TextView resumeContactSettingTitleTextView;

  /**
   * Arguments are positional and several share a type, so the call in bind must list them in
   * exactly this order. Swapping two TextViews would still compile but would bind each field to
   * the other view.
   */
  private ItemResumeContactSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout resumeContactSettingConstraintLayout,
      @NonNull TextView resumeContactSettingCurrentSettingTextView,
      @NonNull ImageView resumeContactSettingFoldImageView,
      @NonNull ImageView resumeContactSettingHintImageView,
      @NonNull LinearLayout resumeContactSettingOptionLinearLayout,
      @NonNull ConstraintLayout resumeContactSettingOptionOpenConstrainLayout,
      @NonNull TextView resumeContactSettingOptionOpenContentTextView,
      @NonNull ImageView resumeContactSettingOptionOpenRadioImageView,
      @NonNull TextView resumeContactSettingOptionOpenTitleTextView,
      @NonNull ConstraintLayout resumeContactSettingOptionPartialOpenConstrainLayout,
      @NonNull TextView resumeContactSettingOptionPartialOpenContentTextView,
      @NonNull ImageView resumeContactSettingOptionPartialOpenRadioImageView,
      @NonNull TextView resumeContactSettingOptionPartialOpenTitleTextView,
      @NonNull TextView resumeContactSettingTitleTextView) {
    this.rootView = rootView;
    this.resumeContactSettingConstraintLayout = resumeContactSettingConstraintLayout;
    this.resumeContactSettingCurrentSettingTextView = resumeContactSettingCurrentSettingTextView;
    this.resumeContactSettingFoldImageView = resumeContactSettingFoldImageView;
    this.resumeContactSettingHintImageView = resumeContactSettingHintImageView;
    this.resumeContactSettingOptionLinearLayout = resumeContactSettingOptionLinearLayout;
    this.resumeContactSettingOptionOpenConstrainLayout = resumeContactSettingOptionOpenConstrainLayout;
    this.resumeContactSettingOptionOpenContentTextView = resumeContactSettingOptionOpenContentTextView;
    this.resumeContactSettingOptionOpenRadioImageView = resumeContactSettingOptionOpenRadioImageView;
    this.resumeContactSettingOptionOpenTitleTextView = resumeContactSettingOptionOpenTitleTextView;
    this.resumeContactSettingOptionPartialOpenConstrainLayout = resumeContactSettingOptionPartialOpenConstrainLayout;
    this.resumeContactSettingOptionPartialOpenContentTextView = resumeContactSettingOptionPartialOpenContentTextView;
    this.resumeContactSettingOptionPartialOpenRadioImageView = resumeContactSettingOptionPartialOpenRadioImageView;
    this.resumeContactSettingOptionPartialOpenTitleTextView = resumeContactSettingOptionPartialOpenTitleTextView;
    this.resumeContactSettingTitleTextView = resumeContactSettingTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent, so the root gets no layout parameters from a
   * container until something adds it.
   */
  @NonNull
  public static ItemResumeContactSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeContactSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps root as the inflated LinearLayout itself.
    // Attaching here would make the inflater return parent instead, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.item_resume_contact_setting, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeContactSettingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // The fourteen checks run in field order, so where a failure happens depends on position. If
    // only resume_contact_setting_option_partial_open_ConstrainLayout is absent, nine lookups
    // succeed and the tenth breaks out.
    missingId: {
      id = R.id.resume_contact_setting_ConstraintLayout;
      ConstraintLayout resumeContactSettingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingConstraintLayout == null) {
        break missingId;
      }

      // Each lookup reads only rootView and id, so no check depends on the views found before it.
      // The order matters only for which missing id gets reported.
      id = R.id.resume_contact_setting_current_setting_textView;
      TextView resumeContactSettingCurrentSettingTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingCurrentSettingTextView == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_fold_imageView;
      ImageView resumeContactSettingFoldImageView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingFoldImageView == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_hint_imageView;
      ImageView resumeContactSettingHintImageView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingHintImageView == null) {
        break missingId;
      }

      // This option container is checked before the views of both option sets, so its absence is
      // reported ahead of any missing option view.
      id = R.id.resume_contact_setting_option_linearLayout;
      LinearLayout resumeContactSettingOptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingOptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_option_open_ConstrainLayout;
      ConstraintLayout resumeContactSettingOptionOpenConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingOptionOpenConstrainLayout == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_option_open_content_textView;
      TextView resumeContactSettingOptionOpenContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingOptionOpenContentTextView == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_option_open_radio_imageView;
      ImageView resumeContactSettingOptionOpenRadioImageView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingOptionOpenRadioImageView == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_option_open_title_textView;
      TextView resumeContactSettingOptionOpenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingOptionOpenTitleTextView == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_option_partial_open_ConstrainLayout;
      ConstraintLayout resumeContactSettingOptionPartialOpenConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingOptionPartialOpenConstrainLayout == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_option_partial_open_content_textView;
      TextView resumeContactSettingOptionPartialOpenContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingOptionPartialOpenContentTextView == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_option_partial_open_radio_imageView;
      ImageView resumeContactSettingOptionPartialOpenRadioImageView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingOptionPartialOpenRadioImageView == null) {
        break missingId;
      }

      id = R.id.resume_contact_setting_option_partial_open_title_textView;
      TextView resumeContactSettingOptionPartialOpenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingOptionPartialOpenTitleTextView == null) {
        break missingId;
      }

      // The title view is checked last, so it is reported only when all thirteen earlier views
      // were found.
      id = R.id.resume_contact_setting_title_textView;
      TextView resumeContactSettingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeContactSettingTitleTextView == null) {
        break missingId;
      }

      // Construction happens only after every lookup returned non-null. The cast requires the
      // layout's top element to be a LinearLayout, otherwise it throws ClassCastException.
      return new ItemResumeContactSettingBinding((LinearLayout) rootView,
          resumeContactSettingConstraintLayout, resumeContactSettingCurrentSettingTextView,
          resumeContactSettingFoldImageView, resumeContactSettingHintImageView,
          resumeContactSettingOptionLinearLayout, resumeContactSettingOptionOpenConstrainLayout,
          resumeContactSettingOptionOpenContentTextView,
          resumeContactSettingOptionOpenRadioImageView,
          resumeContactSettingOptionOpenTitleTextView,
          resumeContactSettingOptionPartialOpenConstrainLayout,
          resumeContactSettingOptionPartialOpenContentTextView,
          resumeContactSettingOptionPartialOpenRadioImageView,
          resumeContactSettingOptionPartialOpenTitleTextView, resumeContactSettingTitleTextView);
    }
    // id still holds the value set just before the failed lookup, so the message names that one
    // view, in getResourceName's package:type/entry form, and not any later view that may also be
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
