/*
 * Binds the resume overview card: a CardView root whose children cover a more icon, a hint block
 * with title and action text, the resume's name, type and update time, and a separator. inflate
 * always goes through bind, which resolves all eight children in a fixed order and throws on the
 * first one absent. Because of that check, a returned binding never holds a null field. getRoot
 * exposes the CardView for attaching the card to a list or parent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpItemResumeOverviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ConstraintLayout resumeHintActionConstraintLayout;

  @NonNull
  public final TextView resumeHintActionTextView;

  @NonNull
  public final TextView resumeHintTitleTextView;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final TextView resumeType;

  @NonNull
  public final TextView resumeUpdateTime;

  @NonNull
  public final View separateView;

  private CpItemResumeOverviewBinding(@NonNull CardView rootView, @NonNull ImageView moreIcon,
      @NonNull ConstraintLayout resumeHintActionConstraintLayout,
      @NonNull TextView resumeHintActionTextView, @NonNull TextView resumeHintTitleTextView,
      @NonNull TextView resumeName, @NonNull TextView resumeType,
      @NonNull TextView resumeUpdateTime, @NonNull View separateView) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.resumeHintActionConstraintLayout = resumeHintActionConstraintLayout;
    this.resumeHintActionTextView = resumeHintActionTextView;
    this.resumeHintTitleTextView = resumeHintTitleTextView;
    this.resumeName = resumeName;
    this.resumeType = resumeType;
    this.resumeUpdateTime = resumeUpdateTime;
    this.separateView = separateView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemResumeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemResumeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the returned view is the card itself, which bind
    // expects. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cp_item_resume_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemResumeOverviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are missing only the first is named, e.g.
      // more_icon is reported before resume_hint_action_constraintLayout.
      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.resume_hint_action_constraintLayout;
      // This lookup is typed as ConstraintLayout; a view of another class under that id fails the
      // assignment with ClassCastException instead of a break.
      ConstraintLayout resumeHintActionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeHintActionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.resume_hint_action_textView;
      TextView resumeHintActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeHintActionTextView == null) {
        break missingId;
      }

      id = R.id.resume_hint_title_textView;
      TextView resumeHintTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeHintTitleTextView == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.resume_type;
      TextView resumeType = ViewBindings.findChildViewById(rootView, id);
      if (resumeType == null) {
        break missingId;
      }

      id = R.id.resume_update_time;
      TextView resumeUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (resumeUpdateTime == null) {
        break missingId;
      }

      id = R.id.separate_view;
      // separate_view is kept as a plain View, so any view class is accepted for it.
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires the layout's top
      // view to be a CardView.
      return new CpItemResumeOverviewBinding((CardView) rootView, moreIcon,
          resumeHintActionConstraintLayout, resumeHintActionTextView, resumeHintTitleTextView,
          resumeName, resumeType, resumeUpdateTime, separateView);
    }
    // getResourceName turns the stored id back into its full resource name for the message, e.g.
    // one ending in resume_type when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
