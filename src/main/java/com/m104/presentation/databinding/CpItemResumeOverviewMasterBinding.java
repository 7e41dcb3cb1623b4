/*
 * Binds the master resume card, a CardView whose children cover a profile area with avatar and
 * badge dot, a hint block, status and update texts, privacy settings and a row of action icons.
 * Instances come only from bind, reached directly or through either inflate overload. It resolves
 * seventeen children in a fixed order and stops at the first absent one, throwing before the
 * constructor runs. Since every field is final and checked first, a caller holding an instance can
 * use each view without null checks. getRoot returns the CardView for placing the card in a
 * parent.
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

public final class CpItemResumeOverviewMasterBinding implements ViewBinding {
  /**
   * rootView stays private and reaches callers only through getRoot, typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout actionSection;

  @NonNull
  public final ImageView avatar;

  /**
   * avatarBadgeDot and separateView are plain View fields, so the layout may use any view class
   * for them.
   */
  @NonNull
  public final View avatarBadgeDot;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ConstraintLayout mainResumeHintActionConstraintLayout;

  @NonNull
  public final TextView mainResumeHintActionTextView;

  @NonNull
  public final TextView mainResumeHintTitleTextView;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final ImageView printIcon;

  @NonNull
  public final TextView privacySettings;

  @NonNull
  public final ConstraintLayout profileSection;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final TextView resumeStatusText;

  @NonNull
  public final TextView resumeType;

  @NonNull
  public final TextView resumeUpdateTime;

  @NonNull
  public final View separateView;

  @NonNull
  public final ImageView shareLinkIcon;

  private CpItemResumeOverviewMasterBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout actionSection, @NonNull ImageView avatar,
      @NonNull View avatarBadgeDot, @NonNull ImageView downloadIcon,
      @NonNull ConstraintLayout mainResumeHintActionConstraintLayout,
      @NonNull TextView mainResumeHintActionTextView,
      @NonNull TextView mainResumeHintTitleTextView, @NonNull ImageView previewIcon,
      @NonNull ImageView printIcon, @NonNull TextView privacySettings,
      @NonNull ConstraintLayout profileSection, @NonNull TextView resumeName,
      @NonNull TextView resumeStatusText, @NonNull TextView resumeType,
      @NonNull TextView resumeUpdateTime, @NonNull View separateView,
      @NonNull ImageView shareLinkIcon) {
    this.rootView = rootView;
    this.actionSection = actionSection;
    this.avatar = avatar;
    this.avatarBadgeDot = avatarBadgeDot;
    this.downloadIcon = downloadIcon;
    this.mainResumeHintActionConstraintLayout = mainResumeHintActionConstraintLayout;
    this.mainResumeHintActionTextView = mainResumeHintActionTextView;
    this.mainResumeHintTitleTextView = mainResumeHintTitleTextView;
    this.previewIcon = previewIcon;
    this.printIcon = printIcon;
    this.privacySettings = privacySettings;
    this.profileSection = profileSection;
    this.resumeName = resumeName;
    this.resumeStatusText = resumeStatusText;
    this.resumeType = resumeType;
    this.resumeUpdateTime = resumeUpdateTime;
    this.separateView = separateView;
    this.shareLinkIcon = shareLinkIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemResumeOverviewMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemResumeOverviewMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps the card as the returned view while letting
    // parent shape its layout params; attachToParent true then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.cp_item_resume_overview_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemResumeOverviewMasterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups go in alphabetical id order, e.g. action_section before avatar; on a break, id
      // still holds the id just tried, which is what the exception reports.
      id = R.id.action_section;
      ConstraintLayout actionSection = ViewBindings.findChildViewById(rootView, id);
      if (actionSection == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_badge_dot;
      View avatarBadgeDot = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadgeDot == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.main_resume_hint_action_constraintLayout;
      // A view under this id that is not a ConstraintLayout fails the assignment with
      // ClassCastException rather than taking the break.
      ConstraintLayout mainResumeHintActionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainResumeHintActionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.main_resume_hint_action_textView;
      TextView mainResumeHintActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainResumeHintActionTextView == null) {
        break missingId;
      }

      id = R.id.main_resume_hint_title_textView;
      TextView mainResumeHintTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainResumeHintTitleTextView == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.print_icon;
      ImageView printIcon = ViewBindings.findChildViewById(rootView, id);
      if (printIcon == null) {
        break missingId;
      }

      id = R.id.privacy_settings;
      TextView privacySettings = ViewBindings.findChildViewById(rootView, id);
      if (privacySettings == null) {
        break missingId;
      }

      id = R.id.profile_section;
      ConstraintLayout profileSection = ViewBindings.findChildViewById(rootView, id);
      if (profileSection == null) {
        break missingId;
      }

      // resume_name, resume_type, resume_update_time and separate_view are the same ids
      // CpItemResumeOverviewBinding looks up, so both cards resolve those views under identical
      // ids.
      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.resume_status_text;
      TextView resumeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (resumeStatusText == null) {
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
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      // share_link_icon is checked last, so a layout lacking only it passes sixteen lookups before
      // failing.
      id = R.id.share_link_icon;
      ImageView shareLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkIcon == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the CardView cast throws
      // ClassCastException if the root is any other class.
      return new CpItemResumeOverviewMasterBinding((CardView) rootView, actionSection, avatar,
          avatarBadgeDot, downloadIcon, mainResumeHintActionConstraintLayout,
          mainResumeHintActionTextView, mainResumeHintTitleTextView, previewIcon, printIcon,
          privacySettings, profileSection, resumeName, resumeStatusText, resumeType,
          resumeUpdateTime, separateView, shareLinkIcon);
    }
    // The exception carries the full resource name, e.g. one ending in share_link_icon when only
    // that last view is absent; its type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
