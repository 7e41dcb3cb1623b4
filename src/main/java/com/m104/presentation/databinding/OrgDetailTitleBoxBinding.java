/*
 * Finds and holds the icon, icon card, industry, summary and title views of org_detail_title_box,
 * a layout that is always inflated straight into a caller's parent. inflate adds the layout's
 * views to that parent and then binds against the parent itself, so the parent becomes this
 * binding's root. bind checks each required view in turn and fails with the resource name of the
 * first one absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class OrgDetailTitleBoxBinding implements ViewBinding {
  /**
   * Typed as a plain View because, when created through inflate, it is the caller's parent rather
   * than a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView orgIcon;

  @NonNull
  public final CardView orgIconLayout;

  @NonNull
  public final TextView orgIndustry;

  @NonNull
  public final TextView orgSummary;

  @NonNull
  public final TextView titleBoxTitle;

  private OrgDetailTitleBoxBinding(@NonNull View rootView, @NonNull ImageView orgIcon,
      @NonNull CardView orgIconLayout, @NonNull TextView orgIndustry, @NonNull TextView orgSummary,
      @NonNull TextView titleBoxTitle) {
    this.rootView = rootView;
    this.orgIcon = orgIcon;
    this.orgIconLayout = orgIconLayout;
    this.orgIndustry = orgIndustry;
    this.orgSummary = orgSummary;
    this.titleBoxTitle = titleBoxTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgDetailTitleBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required; there is no overload without one, and the layout's views are added
    // to it directly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.org_detail_title_box, parent);
    // Binds the parent, not a returned child, so the lookups search among the parent's children,
    // where the new views now sit.
    return bind(parent);
  }

  @NonNull
  public static OrgDetailTitleBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view; id then still holds that view's id, which the code
    // after the block turns into a readable name.
    missingId: {
      id = R.id.org_icon;
      ImageView orgIcon = ViewBindings.findChildViewById(rootView, id);
      if (orgIcon == null) {
        break missingId;
      }

      id = R.id.org_icon_layout;
      CardView orgIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgIconLayout == null) {
        break missingId;
      }

      id = R.id.org_industry;
      TextView orgIndustry = ViewBindings.findChildViewById(rootView, id);
      if (orgIndustry == null) {
        break missingId;
      }

      id = R.id.org_summary;
      TextView orgSummary = ViewBindings.findChildViewById(rootView, id);
      if (orgSummary == null) {
        break missingId;
      }

      id = R.id.title_box_title;
      TextView titleBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBoxTitle == null) {
        break missingId;
      }

      return new OrgDetailTitleBoxBinding(rootView, orgIcon, orgIconLayout, orgIndustry,
          orgSummary, titleBoxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
