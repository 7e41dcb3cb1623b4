/*
 * Binds item_recommend_company_tab, a ConstraintLayout row with an emoji TextView, a full
 * ImageView, a full TextView and a title TextView, all required. inflate creates the tree,
 * attaches it only on request, and passes it to bind. bind resolves the four children in a fixed
 * order and builds a holder whose fields are final and non-null, or throws naming the first
 * missing child. Each field keeps its long recommendCompanyTab prefix from the layout IDs.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemRecommendCompanyTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recommendCompanyTabEmojiTextView;

  @NonNull
  public final ImageView recommendCompanyTabFullImageView;

  @NonNull
  public final TextView recommendCompanyTabFullTextView;

  @NonNull
  public final TextView recommendCompanyTabTitleTextView;

  private ItemRecommendCompanyTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recommendCompanyTabEmojiTextView,
      @NonNull ImageView recommendCompanyTabFullImageView,
      @NonNull TextView recommendCompanyTabFullTextView,
      @NonNull TextView recommendCompanyTabTitleTextView) {
    this.rootView = rootView;
    this.recommendCompanyTabEmojiTextView = recommendCompanyTabEmojiTextView;
    this.recommendCompanyTabFullImageView = recommendCompanyTabFullImageView;
    this.recommendCompanyTabFullTextView = recommendCompanyTabFullTextView;
    this.recommendCompanyTabTitleTextView = recommendCompanyTabTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCompanyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the tab view comes back detached, ready to be placed
    // into a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCompanyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape LayoutParams. Attaching is kept separate so that the
    // returned view is the tab's own ConstraintLayout.
    View root = inflater.inflate(R.layout.item_recommend_company_tab, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true; the one-argument overload
      // never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCompanyTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Order is emoji text, full image, full text, title text. If the full image and title are both
    // missing, id is left at recommend_company_tab_full_imageView and only that ID is reported;
    // the title is never searched.
    missingId: {
      id = R.id.recommend_company_tab_emoji_textView;
      TextView recommendCompanyTabEmojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCompanyTabEmojiTextView == null) {
        break missingId;
      }

      id = R.id.recommend_company_tab_full_imageView;
      ImageView recommendCompanyTabFullImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCompanyTabFullImageView == null) {
        break missingId;
      }

      id = R.id.recommend_company_tab_full_textView;
      TextView recommendCompanyTabFullTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCompanyTabFullTextView == null) {
        break missingId;
      }

      id = R.id.recommend_company_tab_title_textView;
      TextView recommendCompanyTabTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCompanyTabTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; other root types throw
      // ClassCastException after all four lookups succeed.
      return new ItemRecommendCompanyTabBinding((ConstraintLayout) rootView,
          recommendCompanyTabEmojiTextView, recommendCompanyTabFullImageView,
          recommendCompanyTabFullTextView, recommendCompanyTabTitleTextView);
    }
    // getResourceName gives the full package:type/entry form of the failing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
