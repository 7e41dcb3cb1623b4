/*
 * Binds the profile-sample layout, whose root is a ConstraintLayout holding two text views, a link
 * text and a prefix text. Either inflate overload loads
 * R.layout.item_resume_overview_profile_sample and hands it to bind. bind checks the link text
 * first and the prefix text second, and throws before building anything if either is absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemResumeOverviewProfileSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resumeSampleLinkText;

  @NonNull
  public final TextView resumeSamplePrefixText;

  private ItemResumeOverviewProfileSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resumeSampleLinkText, @NonNull TextView resumeSamplePrefixText) {
    this.rootView = rootView;
    this.resumeSampleLinkText = resumeSampleLinkText;
    this.resumeSamplePrefixText = resumeSamplePrefixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeOverviewProfileSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeOverviewProfileSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; a true attachToParent then adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_resume_overview_profile_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeOverviewProfileSampleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming the missing view, which the code after the block
    // reports.
    missingId: {
      id = R.id.resume_sample_link_text;
      TextView resumeSampleLinkText = ViewBindings.findChildViewById(rootView, id);
      if (resumeSampleLinkText == null) {
        break missingId;
      }

      id = R.id.resume_sample_prefix_text;
      TextView resumeSamplePrefixText = ViewBindings.findChildViewById(rootView, id);
      if (resumeSamplePrefixText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemResumeOverviewProfileSampleBinding((ConstraintLayout) rootView, resumeSampleLinkText,
          resumeSamplePrefixText);
    }
    // Example: if resume_sample_prefix_text is absent, the first lookup succeeds, id ends as that
    // prefix id, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
