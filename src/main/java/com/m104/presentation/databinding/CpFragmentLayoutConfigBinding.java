/*
 * Holds typed references to the views of the cp_fragment_layout_config layout so callers do not
 * have to look them up again. The inflate overloads inflate that layout and hand its root to bind.
 * bind looks up fourteen child views by id, fails on the first one it cannot find, and otherwise
 * passes them with the root to the private constructor. After construction nothing changes: every
 * field is final, and getRoot returns the same RelativeLayout that was bound.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.feature.c_profile.view.customview.ColorListView;

public final class CpFragmentLayoutConfigBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given root view to RelativeLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once by the constructor and is never null, because bind
   * throws before constructing if any lookup returns null.
   */
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView btnSave;

  @NonNull
  public final TextView descItem1;

  @NonNull
  public final TextView descItem2;

  @NonNull
  public final FragmentContainerView imageBlock;

  @NonNull
  public final View itemDescSpace;

  @NonNull
  public final LinearLayout layoutConfigContainer;

  @NonNull
  public final ColorListView resumeBasicThemeColorListView;

  @NonNull
  public final ImageView resumeBasicThemeImageView;

  @NonNull
  public final TextView resumeChoseThemeTextView;

  @NonNull
  public final LinearLayout resumeThemeLinearLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView viewContainer;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments are stored exactly as
   * given.
   */
  private CpFragmentLayoutConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextActionButtonView btnSave,
      @NonNull TextView descItem1, @NonNull TextView descItem2,
      @NonNull FragmentContainerView imageBlock, @NonNull View itemDescSpace,
      @NonNull LinearLayout layoutConfigContainer,
      @NonNull ColorListView resumeBasicThemeColorListView,
      @NonNull ImageView resumeBasicThemeImageView, @NonNull TextView resumeChoseThemeTextView,
      @NonNull LinearLayout resumeThemeLinearLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull NestedScrollView viewContainer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.descItem1 = descItem1;
    this.descItem2 = descItem2;
    this.imageBlock = imageBlock;
    this.itemDescSpace = itemDescSpace;
    this.layoutConfigContainer = layoutConfigContainer;
    this.resumeBasicThemeColorListView = resumeBasicThemeColorListView;
    this.resumeBasicThemeImageView = resumeBasicThemeImageView;
    this.resumeChoseThemeTextView = resumeChoseThemeTextView;
    this.resumeThemeLinearLayout = resumeThemeLinearLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static CpFragmentLayoutConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes of the root element are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpFragmentLayoutConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. The parent only supplies layout parameters. If
    // inflate attached, it would return the parent, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.cp_fragment_layout_config, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind always gets the layout's own root, so the RelativeLayout cast in bind holds whether or
    // not the view was attached.
    return bind(root);
  }

  @NonNull
  public static CpFragmentLayoutConfigBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it still names the view
    // that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, and only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing only the first one
      // in the sequence is reported.
      id = R.id.bottom_bar_container;
      // The search covers the descendants of rootView. A view of another class under this id fails
      // with ClassCastException at the assignment rather than yielding null.
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextActionButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.desc_item1;
      TextView descItem1 = ViewBindings.findChildViewById(rootView, id);
      if (descItem1 == null) {
        break missingId;
      }

      id = R.id.desc_item2;
      TextView descItem2 = ViewBindings.findChildViewById(rootView, id);
      if (descItem2 == null) {
        break missingId;
      }

      id = R.id.image_block;
      FragmentContainerView imageBlock = ViewBindings.findChildViewById(rootView, id);
      if (imageBlock == null) {
        break missingId;
      }

      id = R.id.item_desc_space;
      View itemDescSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemDescSpace == null) {
        break missingId;
      }

      id = R.id.layout_config_container;
      LinearLayout layoutConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigContainer == null) {
        break missingId;
      }

      id = R.id.resume_basic_theme_colorListView;
      ColorListView resumeBasicThemeColorListView = ViewBindings.findChildViewById(rootView, id);
      if (resumeBasicThemeColorListView == null) {
        break missingId;
      }

      id = R.id.resume_basic_theme_imageView;
      ImageView resumeBasicThemeImageView = ViewBindings.findChildViewById(rootView, id);
      if (resumeBasicThemeImageView == null) {
        break missingId;
      }

      id = R.id.resume_chose_theme_textView;
      TextView resumeChoseThemeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeChoseThemeTextView == null) {
        break missingId;
      }

      id = R.id.resume_theme_linearLayout;
      LinearLayout resumeThemeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeThemeLinearLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_container;
      NestedScrollView viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new CpFragmentLayoutConfigBinding((RelativeLayout) rootView, bottomBarContainer,
          btnSave, descItem1, descItem2, imageBlock, itemDescSpace, layoutConfigContainer,
          resumeBasicThemeColorListView, resumeBasicThemeImageView, resumeChoseThemeTextView,
          resumeThemeLinearLayout, swipeRefresh, toolbar, viewContainer);
    }
    // Example: if btn_save is absent, id still holds R.id.btn_save here, and getResourceName turns
    // it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this class shows up at bind time, not as a later null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
