/*
 * Binds item_recommend_company_blog_area, whose LinearLayout root holds a RecyclerView, a title
 * TextView, a look-more TextView, a TabLayout and a separator View. inflate builds the tree and
 * always goes through bind. bind resolves the five children in order and either returns a holder
 * with all of them or throws. The holder sets no content, adapters or listeners on these views; it
 * only gives access to them.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;

public final class ItemRecommendCompanyBlogAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView blogRecyclerView;

  @NonNull
  public final TextView blogTitleTextView;

  @NonNull
  public final TextView lookMoreTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topSeparateView;

  private ItemRecommendCompanyBlogAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView blogRecyclerView, @NonNull TextView blogTitleTextView,
      @NonNull TextView lookMoreTextView, @NonNull TabLayout tabLayout,
      @NonNull View topSeparateView) {
    this.rootView = rootView;
    this.blogRecyclerView = blogRecyclerView;
    this.blogTitleTextView = blogTitleTextView;
    this.lookMoreTextView = lookMoreTextView;
    this.tabLayout = tabLayout;
    this.topSeparateView = topSeparateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCompanyBlogAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout
    // attributes are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCompanyBlogAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_company_blog_area, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attaching happens only after inflation, so the root bind
      // receives is the same one that gets added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCompanyBlogAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Order matters only for the error: blog_recyclerView, blog_title_textView,
    // look_more_textView, tabLayout, top_separate_view. The first absent ID is the one reported,
    // and the IDs after it are not looked up.
    missingId: {
      id = R.id.blog_recyclerView;
      RecyclerView blogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blogRecyclerView == null) {
        break missingId;
      }

      id = R.id.blog_title_textView;
      TextView blogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogTitleTextView == null) {
        break missingId;
      }

      id = R.id.look_more_textView;
      TextView lookMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreTextView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_separate_view;
      View topSeparateView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparateView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. top_separate_view is the same R.id constant used by
      // the ad banner binding, but each binding searches only under its own root, so the shared ID
      // does not mix them up.
      return new ItemRecommendCompanyBlogAreaBinding((LinearLayout) rootView, blogRecyclerView,
          blogTitleTextView, lookMoreTextView, tabLayout, topSeparateView);
    }
    // The name is resolved only on failure, so a successful bind never calls getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
