/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager2. inflate builds the tree from
 * R.layout.fragment_main_pager, and bind finds both children by ID, throwing and naming the absent
 * one if either is missing.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;

public final class FragmentMainPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout navigationTabs;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Only bind calls this; it stores the views without checking them.
   */
  private FragmentMainPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout navigationTabs, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.navigationTabs = navigationTabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so the addView below is the
    // only attach and happens exactly once.
    View root = inflater.inflate(R.layout.fragment_main_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPagerBinding bind(@NonNull View rootView) {
    int id;
    // Tabs are looked up before the pager, so a layout missing both reports navigation_tabs.
    missingId: {
      id = R.id.navigation_tabs;
      TabLayout navigationTabs = ViewBindings.findChildViewById(rootView, id);
      if (navigationTabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentMainPagerBinding((LinearLayout) rootView, navigationTabs, pager);
    }
    // Reached only by a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
