/*
 * View binding for view_bottom_bar_company_detail with no data binding variables. The LinearLayout
 * root doubles as bottomBarContainer. Four children are resolved by id: two buttons, the left
 * button's container and a ViewSwitcher. inflate never attaches during inflation and adds the view
 * to the parent afterwards when asked. bind throws a NullPointerException naming the first child
 * it cannot find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewBottomBarCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView bottomButtonLeft;

  @NonNull
  public final LinearLayout bottomButtonLeftContainer;

  @NonNull
  public final TextView bottomButtonRight;

  /**
   * Only the reference is stored; choosing which child the switcher shows is up to the callers.
   */
  @NonNull
  public final ViewSwitcher followedCompanySwitcher;

  private ViewBottomBarCompanyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView bottomButtonLeft,
      @NonNull LinearLayout bottomButtonLeftContainer, @NonNull TextView bottomButtonRight,
      @NonNull ViewSwitcher followedCompanySwitcher) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButtonLeft = bottomButtonLeft;
    this.bottomButtonLeftContainer = bottomButtonLeftContainer;
    this.bottomButtonRight = bottomButtonRight;
    this.followedCompanySwitcher = followedCompanySwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view stays unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the root view for bind. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_bottom_bar_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarCompanyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // The container is the root itself and is never checked by id. It can't be reported missing,
      // but a root that is not a LinearLayout throws ClassCastException.
      LinearLayout bottomBarContainer = (LinearLayout) rootView;

      // The lookups run in this order: left button, its container, right button, switcher. The
      // first null ends the block with id still set to that view.
      id = R.id.bottom_button_left;
      TextView bottomButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLeft == null) {
        break missingId;
      }

      id = R.id.bottom_button_left_container;
      LinearLayout bottomButtonLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLeftContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button_right;
      TextView bottomButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonRight == null) {
        break missingId;
      }

      id = R.id.followed_company_switcher;
      ViewSwitcher followedCompanySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (followedCompanySwitcher == null) {
        break missingId;
      }

      return new ViewBottomBarCompanyDetailBinding((LinearLayout) rootView, bottomBarContainer,
          bottomButtonLeft, bottomButtonLeftContainer, bottomButtonRight, followedCompanySwitcher);
    }
    // The missing view's id is turned into its resource name for the message. The error path is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
