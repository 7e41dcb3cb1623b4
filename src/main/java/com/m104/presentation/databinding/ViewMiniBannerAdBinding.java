/*
 * Binds the mini banner layout, which holds a container, a ViewPager and a TabLayout, using plain
 * view binding with no data variables. inflate places the layout directly inside the given parent
 * and then binds that parent. bind looks up each required child by id and either returns a binding
 * holding all three or throws, naming the first id it could not find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;

/**
 * The stored root is whatever view was passed to bind. After inflate it is the caller's parent,
 * not a new view.
 */
public final class ViewMiniBannerAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ViewPager bannerContent;

  @NonNull
  public final TabLayout bannerTab;

  private ViewMiniBannerAdBinding(@NonNull View rootView, @NonNull LinearLayout bannerContainer,
      @NonNull ViewPager bannerContent, @NonNull TabLayout bannerTab) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerContent = bannerContent;
    this.bannerTab = bannerTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is always inflated into it. A null is reported with
    // the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to parent, so the new children join parent
    // straight away.
    inflater.inflate(R.layout.view_mini_banner_ad, parent);
    // Binds parent itself, so getRoot returns the caller's container and the children are found
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewMiniBannerAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order, and each one records its id before searching. If any view is
    // missing, control jumps out with id still naming that view, and no binding is created.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_content;
      ViewPager bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.banner_tab;
      TabLayout bannerTab = ViewBindings.findChildViewById(rootView, id);
      if (bannerTab == null) {
        break missingId;
      }

      return new ViewMiniBannerAdBinding(rootView, bannerContainer, bannerContent, bannerTab);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view. For
    // example, a missing tab reports R.id.banner_tab's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
