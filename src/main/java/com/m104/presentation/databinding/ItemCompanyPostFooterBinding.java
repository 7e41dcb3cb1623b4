/*
 * Binds the item_company_post_footer layout, a LinearLayout root with a FrameLayout and an
 * included loading layout. bind looks up the FrameLayout and the include by id. It then passes the
 * included view to ItemJobCardLoadingBinding.bind, so this footer binding holds a nested binding
 * rather than a plain view. The inflate overloads create the view and then go through the same
 * bind.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemCompanyPostFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout footerLinearLayout;

  /**
   * A nested binding for the included layout; use its own fields to reach the views inside the
   * loading layout.
   */
  @NonNull
  public final ItemJobCardLoadingBinding loadingView;

  private ItemCompanyPostFooterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footerLinearLayout, @NonNull ItemJobCardLoadingBinding loadingView) {
    this.rootView = rootView;
    this.footerLinearLayout = footerLinearLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyPostFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyPostFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the footer root itself; attaching, when asked, is
    // done by addView below with a non-null parent.
    View root = inflater.inflate(R.layout.item_company_post_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyPostFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The field keeps its name as it stands, but the view it binds is declared as a FrameLayout.
      id = R.id.footer_linearLayout;
      FrameLayout footerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLinearLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The include is found as a plain View because only the nested binding needs to know its
      // inner types.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required views, this inner bind throws with
      // that inner id, not an id from this footer.
      ItemJobCardLoadingBinding binding_loadingView = ItemJobCardLoadingBinding.bind(loadingView);

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCompanyPostFooterBinding((LinearLayout) rootView, footerLinearLayout,
          binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
