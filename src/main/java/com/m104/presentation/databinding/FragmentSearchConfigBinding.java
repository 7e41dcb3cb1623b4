/*
 * Gives typed access to the eighteen required views of the fragment_search_config layout. These
 * are several pickers, three lists with a container and a divider, reset and search buttons, an
 * Emarsys inline in-app view and a map-function block with an icon and two texts. inflate creates
 * the layout and always goes through bind, which is the only way to get an instance. bind resolves
 * each ID in turn below the root and builds the binding only when all are present. The first
 * missing ID becomes an exception message. getRoot returns the ConstraintLayout that bind
 * received.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emarsys.inapp.ui.InlineInAppView;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandablePickerView;

public final class FragmentSearchConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addonList;

  @NonNull
  public final LinearLayout addonListContainer;

  @NonNull
  public final TextView btnReset;

  /**
   * Here btn_search is a TextView, whereas FragmentSearchBinding resolves the same ID as a
   * SearchBarView. Each binding searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final TextView btnSearch;

  /**
   * A view from the Emarsys SDK. Like every field here it is required, so the layout must contain
   * it or bind throws.
   */
  @NonNull
  public final InlineInAppView emarsysInlineInAppView;

  @NonNull
  public final RecyclerView hotListContainer;

  /**
   * Typed as a plain View, because bind only needs it to be present.
   */
  @NonNull
  public final View hotListContainerDivider;

  @NonNull
  public final RecyclerView jobPromoteList;

  /**
   * Nested inside the root ConstraintLayout. Its children, such as mapSignImageview, are still
   * found because the search descends into every child subtree.
   */
  @NonNull
  public final ConstraintLayout mapFunctionLayout;

  @NonNull
  public final AppCompatImageView mapSignImageview;

  @NonNull
  public final ExpandablePickerView pickerJobTitle;

  @NonNull
  public final ExpandablePickerView pickerJobType;

  @NonNull
  public final ExpandablePickerView pickerLocation;

  @NonNull
  public final ExpandablePickerView pickerMore;

  @NonNull
  public final ExpandablePickerView pickerOfficeHour;

  @NonNull
  public final TextView popularConditionTextView;

  @NonNull
  public final TextView txtMapFunctionDescription;

  @NonNull
  public final TextView txtMapFunctionTitle;

  /**
   * Private, so bind is the only caller and all eighteen fields are guaranteed non-null views.
   */
  private FragmentSearchConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addonList, @NonNull LinearLayout addonListContainer,
      @NonNull TextView btnReset, @NonNull TextView btnSearch,
      @NonNull InlineInAppView emarsysInlineInAppView, @NonNull RecyclerView hotListContainer,
      @NonNull View hotListContainerDivider, @NonNull RecyclerView jobPromoteList,
      @NonNull ConstraintLayout mapFunctionLayout, @NonNull AppCompatImageView mapSignImageview,
      @NonNull ExpandablePickerView pickerJobTitle, @NonNull ExpandablePickerView pickerJobType,
      @NonNull ExpandablePickerView pickerLocation, @NonNull ExpandablePickerView pickerMore,
      @NonNull ExpandablePickerView pickerOfficeHour, @NonNull TextView popularConditionTextView,
      @NonNull TextView txtMapFunctionDescription, @NonNull TextView txtMapFunctionTitle) {
    this.rootView = rootView;
    this.addonList = addonList;
    this.addonListContainer = addonListContainer;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.emarsysInlineInAppView = emarsysInlineInAppView;
    this.hotListContainer = hotListContainer;
    this.hotListContainerDivider = hotListContainerDivider;
    this.jobPromoteList = jobPromoteList;
    this.mapFunctionLayout = mapFunctionLayout;
    this.mapSignImageview = mapSignImageview;
    this.pickerJobTitle = pickerJobTitle;
    this.pickerJobType = pickerJobType;
    this.pickerLocation = pickerLocation;
    this.pickerMore = pickerMore;
    this.pickerOfficeHour = pickerOfficeHour;
    this.popularConditionTextView = popularConditionTextView;
    this.txtMapFunctionDescription = txtMapFunctionDescription;
    this.txtMapFunctionTitle = txtMapFunctionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation. The caller's
    // container supplies params when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchConfigBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. For example, if
      // btn_reset and picker_more are both absent, the error names btn_reset.
      id = R.id.addon_list;
      RecyclerView addonList = ViewBindings.findChildViewById(rootView, id);
      if (addonList == null) {
        break missingId;
      }

      id = R.id.addon_list_container;
      LinearLayout addonListContainer = ViewBindings.findChildViewById(rootView, id);
      if (addonListContainer == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.emarsys_inlineInAppView;
      InlineInAppView emarsysInlineInAppView = ViewBindings.findChildViewById(rootView, id);
      if (emarsysInlineInAppView == null) {
        break missingId;
      }

      id = R.id.hot_list_container;
      RecyclerView hotListContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotListContainer == null) {
        break missingId;
      }

      id = R.id.hot_list_container_divider;
      View hotListContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (hotListContainerDivider == null) {
        break missingId;
      }

      id = R.id.job_promote_list;
      RecyclerView jobPromoteList = ViewBindings.findChildViewById(rootView, id);
      if (jobPromoteList == null) {
        break missingId;
      }

      id = R.id.map_function_layout;
      ConstraintLayout mapFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFunctionLayout == null) {
        break missingId;
      }

      // The icon and both map texts come after map_function_layout in the order. A missing map
      // block is therefore reported before its children.
      id = R.id.map_sign_imageview;
      AppCompatImageView mapSignImageview = ViewBindings.findChildViewById(rootView, id);
      if (mapSignImageview == null) {
        break missingId;
      }

      id = R.id.picker_job_title;
      ExpandablePickerView pickerJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerJobTitle == null) {
        break missingId;
      }

      id = R.id.picker_job_type;
      ExpandablePickerView pickerJobType = ViewBindings.findChildViewById(rootView, id);
      if (pickerJobType == null) {
        break missingId;
      }

      id = R.id.picker_location;
      ExpandablePickerView pickerLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickerLocation == null) {
        break missingId;
      }

      id = R.id.picker_more;
      ExpandablePickerView pickerMore = ViewBindings.findChildViewById(rootView, id);
      if (pickerMore == null) {
        break missingId;
      }

      id = R.id.picker_office_hour;
      ExpandablePickerView pickerOfficeHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerOfficeHour == null) {
        break missingId;
      }

      id = R.id.popular_condition_textView;
      TextView popularConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (popularConditionTextView == null) {
        break missingId;
      }

      id = R.id.txt_map_function_description;
      TextView txtMapFunctionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMapFunctionDescription == null) {
        break missingId;
      }

      id = R.id.txt_map_function_title;
      TextView txtMapFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMapFunctionTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (TextView, RecyclerView, ExpandablePickerView), so swapping two of them would still
      // compile but wire the wrong views.
      return new FragmentSearchConfigBinding((ConstraintLayout) rootView, addonList,
          addonListContainer, btnReset, btnSearch, emarsysInlineInAppView, hotListContainer,
          hotListContainerDivider, jobPromoteList, mapFunctionLayout, mapSignImageview,
          pickerJobTitle, pickerJobType, pickerLocation, pickerMore, pickerOfficeHour,
          popularConditionTextView, txtMapFunctionDescription, txtMapFunctionTitle);
    }
    // Reached only after a break. getResourceName converts the failing int ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
