/*
 * Wraps the resume-overview card layout and exposes its ten required child views as final fields,
 * so callers never look them up again. Both inflate overloads load
 * R.layout.item_resume_overview_master and pass the result to bind. bind can also take a view
 * inflated elsewhere; it resolves every child id in a fixed order and builds the instance through
 * the private constructor. The instance holds no other state, and its references never change.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemResumeOverviewMasterBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns the card itself; bind casts the given view to CardView,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionSection;

  @NonNull
  public final ImageView avatar;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemResumeOverviewMasterBinding(@NonNull CardView rootView,
      @NonNull LinearLayout actionSection, @NonNull ImageView avatar,
      @NonNull ImageView previewIcon, @NonNull ImageView printIcon,
      @NonNull TextView privacySettings, @NonNull ConstraintLayout profileSection,
      @NonNull TextView resumeName, @NonNull TextView resumeStatusText,
      @NonNull TextView resumeType, @NonNull TextView resumeUpdateTime) {
    this.rootView = rootView;
    this.actionSection = actionSection;
    this.avatar = avatar;
    this.previewIcon = previewIcon;
    this.printIcon = printIcon;
    this.privacySettings = privacySettings;
    this.profileSection = profileSection;
    this.resumeName = resumeName;
    this.resumeStatusText = resumeStatusText;
    this.resumeType = resumeType;
    this.resumeUpdateTime = resumeUpdateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeOverviewMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeOverviewMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root rather than the
    // parent. The parent only supplies layout params here. When attachToParent is true the view is
    // added afterwards, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_resume_overview_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeOverviewMasterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed;
    // reaching the return means every view was found.
    missingId: {
      id = R.id.action_section;
      // Lookups run in the listed order, so if both action_section and avatar are missing, the
      // message names action_section.
      LinearLayout actionSection = ViewBindings.findChildViewById(rootView, id);
      if (actionSection == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      return new ItemResumeOverviewMasterBinding((CardView) rootView, actionSection, avatar,
          previewIcon, printIcon, privacySettings, profileSection, resumeName, resumeStatusText,
          resumeType, resumeUpdateTime);
    }
    // getResourceName turns the numeric id back into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
