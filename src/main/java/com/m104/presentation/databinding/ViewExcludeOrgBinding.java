/*
 * Gives typed access to the fourteen views of the view_exclude_org layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves every required child once. It then either builds an instance through the private
 * constructor or throws, so a returned binding always has every field set. The layout root is a
 * FrameLayout and is stored twice: as rootView, returned by getRoot, and as the public viewRoot
 * field, which hold the same object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextButtonView;

public final class ViewExcludeOrgBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as viewRoot, because bind casts the one root view
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final Switch excludeHrAgency;

  @NonNull
  public final TextButtonView excludeOrgSuggestion;

  @NonNull
  public final RecyclerView listExcludeOrg;

  @NonNull
  public final RecyclerView listRecommendExcludeOrg;

  @NonNull
  public final LinearLayout sectionExcludeOrg;

  @NonNull
  public final LinearLayout sectionExcludeOrgRecommend;

  @NonNull
  public final LinearLayout sectionExcludeOrgSuggestion;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textExcludeOrgSuggestion;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is not a child lookup. bind casts the root view itself, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private ViewExcludeOrgBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClearAll,
      @NonNull ScrollView content, @NonNull Switch excludeHrAgency,
      @NonNull TextButtonView excludeOrgSuggestion, @NonNull RecyclerView listExcludeOrg,
      @NonNull RecyclerView listRecommendExcludeOrg, @NonNull LinearLayout sectionExcludeOrg,
      @NonNull LinearLayout sectionExcludeOrgRecommend,
      @NonNull LinearLayout sectionExcludeOrgSuggestion, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textExcludeOrgSuggestion, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.content = content;
    this.excludeHrAgency = excludeHrAgency;
    this.excludeOrgSuggestion = excludeOrgSuggestion;
    this.listExcludeOrg = listExcludeOrg;
    this.listRecommendExcludeOrg = listRecommendExcludeOrg;
    this.sectionExcludeOrg = sectionExcludeOrg;
    this.sectionExcludeOrgRecommend = sectionExcludeOrgRecommend;
    this.sectionExcludeOrgSuggestion = sectionExcludeOrgSuggestion;
    this.swipeRefresh = swipeRefresh;
    this.textExcludeOrgSuggestion = textExcludeOrgSuggestion;
    this.toolbar = toolbar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExcludeOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new tree detached, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExcludeOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the returned root is the layout's own FrameLayout
    // rather than parent. Attaching is done separately, and a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_exclude_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExcludeOrgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the failing
    // resource id, so the code after the block can name it. Only the success path returns from
    // inside. The order of the lookups decides which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.btn_clear_all;
      TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exclude_hr_agency;
      Switch excludeHrAgency = ViewBindings.findChildViewById(rootView, id);
      if (excludeHrAgency == null) {
        break missingId;
      }

      id = R.id.exclude_org_suggestion;
      TextButtonView excludeOrgSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (excludeOrgSuggestion == null) {
        break missingId;
      }

      id = R.id.list_exclude_org;
      RecyclerView listExcludeOrg = ViewBindings.findChildViewById(rootView, id);
      if (listExcludeOrg == null) {
        break missingId;
      }

      id = R.id.list_recommend_exclude_org;
      RecyclerView listRecommendExcludeOrg = ViewBindings.findChildViewById(rootView, id);
      if (listRecommendExcludeOrg == null) {
        break missingId;
      }

      id = R.id.section_exclude_org;
      LinearLayout sectionExcludeOrg = ViewBindings.findChildViewById(rootView, id);
      if (sectionExcludeOrg == null) {
        break missingId;
      }

      id = R.id.section_exclude_org_recommend;
      LinearLayout sectionExcludeOrgRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sectionExcludeOrgRecommend == null) {
        break missingId;
      }

      id = R.id.section_exclude_org_suggestion;
      LinearLayout sectionExcludeOrgSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (sectionExcludeOrgSuggestion == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_exclude_org_suggestion;
      TextView textExcludeOrgSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (textExcludeOrgSuggestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new ViewExcludeOrgBinding((FrameLayout) rootView, btnClearAll, content, excludeHrAgency,
          excludeOrgSuggestion, listExcludeOrg, listRecommendExcludeOrg, sectionExcludeOrg,
          sectionExcludeOrgRecommend, sectionExcludeOrgSuggestion, swipeRefresh,
          textExcludeOrgSuggestion, toolbar, viewRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
