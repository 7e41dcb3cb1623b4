/*
 * Wraps an inflated item_resume_overview layout whose root is a CardView, exposing it through
 * getRoot together with a more-icon ImageView and name, type and update-time TextViews. Either
 * inflate overload builds the tree and hands it to bind, which looks up the four children by id,
 * stops at the first absent one and throws with its resource name. The fields are final and set
 * once, so the binding always points at the tree it was made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemResumeOverviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final TextView resumeType;

  @NonNull
  public final TextView resumeUpdateTime;

  private ItemResumeOverviewBinding(@NonNull CardView rootView, @NonNull ImageView moreIcon,
      @NonNull TextView resumeName, @NonNull TextView resumeType,
      @NonNull TextView resumeUpdateTime) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.resumeName = resumeName;
    this.resumeType = resumeType;
    this.resumeUpdateTime = resumeUpdateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, so callers get card-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemResumeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps root as the inflated CardView, whereas attaching
    // would make the inflater return parent. A true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.item_resume_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeOverviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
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

      // The layout's top element must be a CardView, otherwise this cast throws
      // ClassCastException.
      return new ItemResumeOverviewBinding((CardView) rootView, moreIcon, resumeName, resumeType,
          resumeUpdateTime);
    }
    // more_icon is checked first and resume_update_time last, so with several views absent the
    // earliest in that order is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
