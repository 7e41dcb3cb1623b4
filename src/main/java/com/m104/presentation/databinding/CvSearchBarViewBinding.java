/*
 * Gives typed access to the search bar layout: delete, home, option and search icons, an EditText,
 * a TextSwitcher hint, a CoordinatorLayout container and a LinearLayout. The only inflate overload
 * adds the layout's views directly into the supplied parent and then binds that parent, so getRoot
 * returns the caller's container rather than a view from the layout. bind finds the eight children
 * in a fixed order and fails on the first one absent. No cast is applied to the root, so any View
 * type is accepted.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvSearchBarViewBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever container the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cvSbvDeleteIcon;

  @NonNull
  public final EditText cvSbvEditText;

  @NonNull
  public final TextSwitcher cvSbvHintText;

  @NonNull
  public final ImageView cvSbvHomeIcon;

  @NonNull
  public final CoordinatorLayout cvSbvMainContainer;

  @NonNull
  public final ImageView cvSbvOptionIcon;

  @NonNull
  public final ImageView cvSbvSearchIcon;

  @NonNull
  public final LinearLayout cvSbvView;

  /**
   * Private; only bind calls it, after every child lookup has succeeded.
   */
  private CvSearchBarViewBinding(@NonNull View rootView, @NonNull ImageView cvSbvDeleteIcon,
      @NonNull EditText cvSbvEditText, @NonNull TextSwitcher cvSbvHintText,
      @NonNull ImageView cvSbvHomeIcon, @NonNull CoordinatorLayout cvSbvMainContainer,
      @NonNull ImageView cvSbvOptionIcon, @NonNull ImageView cvSbvSearchIcon,
      @NonNull LinearLayout cvSbvView) {
    this.rootView = rootView;
    this.cvSbvDeleteIcon = cvSbvDeleteIcon;
    this.cvSbvEditText = cvSbvEditText;
    this.cvSbvHintText = cvSbvHintText;
    this.cvSbvHomeIcon = cvSbvHomeIcon;
    this.cvSbvMainContainer = cvSbvMainContainer;
    this.cvSbvOptionIcon = cvSbvOptionIcon;
    this.cvSbvSearchIcon = cvSbvSearchIcon;
    this.cvSbvView = cvSbvView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSearchBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite @NonNull, so a null parent fails with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind receives parent, not
    // the value inflate returns.
    inflater.inflate(R.layout.cv_search_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CvSearchBarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id at that lookup. For example, if only cv_sbv_view is
    // absent, all seven earlier lookups run, id ends at R.id.cv_sbv_view, and the message names
    // it.
    missingId: {
      id = R.id.cv_sbv_delete_icon;
      ImageView cvSbvDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvSbvDeleteIcon == null) {
        break missingId;
      }

      id = R.id.cv_sbv_edit_text;
      EditText cvSbvEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvSbvEditText == null) {
        break missingId;
      }

      id = R.id.cv_sbv_hint_text;
      TextSwitcher cvSbvHintText = ViewBindings.findChildViewById(rootView, id);
      if (cvSbvHintText == null) {
        break missingId;
      }

      id = R.id.cv_sbv_home_icon;
      ImageView cvSbvHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvSbvHomeIcon == null) {
        break missingId;
      }

      id = R.id.cv_sbv_main_container;
      CoordinatorLayout cvSbvMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvSbvMainContainer == null) {
        break missingId;
      }

      id = R.id.cv_sbv_option_icon;
      ImageView cvSbvOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvSbvOptionIcon == null) {
        break missingId;
      }

      id = R.id.cv_sbv_search_icon;
      ImageView cvSbvSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvSbvSearchIcon == null) {
        break missingId;
      }

      id = R.id.cv_sbv_view;
      LinearLayout cvSbvView = ViewBindings.findChildViewById(rootView, id);
      if (cvSbvView == null) {
        break missingId;
      }

      // rootView is passed uncast, since the root may be any container.
      return new CvSearchBarViewBinding(rootView, cvSbvDeleteIcon, cvSbvEditText, cvSbvHintText,
          cvSbvHomeIcon, cvSbvMainContainer, cvSbvOptionIcon, cvSbvSearchIcon, cvSbvView);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
