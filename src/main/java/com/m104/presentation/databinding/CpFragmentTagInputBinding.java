/*
 * Holds direct references to the 18 views of the tag-input fragment layout, each found once by id
 * under a LinearLayout root. inflate creates the layout unattached, adds it to the parent by hand
 * when asked, and passes the root to bind. bind either builds the holder or throws, naming the
 * first id it could not find. Callers keep the returned object and read its public final fields
 * instead of searching the tree again.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandableLinearLayoutV2;
import com.m104.presentation.customview.view.TagInputView;

public final class CpFragmentTagInputBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so binding a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView idTvOtherSamples;

  @NonNull
  public final TextView idTvSuggestionSample;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final LinearLayout recommendTagContainer;

  /**
   * A custom ExpandableLinearLayoutV2. Its type is checked only by assignment when bind finds it.
   */
  @NonNull
  public final ExpandableLinearLayoutV2 recommendTagsExpandLayout;

  @NonNull
  public final RecyclerView recommendTagsView;

  @NonNull
  public final LinearLayout suggestionContainer;

  @NonNull
  public final TextView suggestionHeading;

  @NonNull
  public final TagInputView tagInput;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RecyclerView tagSuggestionList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View: bind only requires that the id exists, not any particular view class.
   */
  @NonNull
  public final View viewStub;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CpFragmentTagInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView bottomButton,
      @NonNull TextView clear, @NonNull TextView heading, @NonNull TextView idTvOtherSamples,
      @NonNull TextView idTvSuggestionSample, @NonNull LinearLayout inputContainer,
      @NonNull TextView nextBtn, @NonNull LinearLayout recommendTagContainer,
      @NonNull ExpandableLinearLayoutV2 recommendTagsExpandLayout,
      @NonNull RecyclerView recommendTagsView, @NonNull LinearLayout suggestionContainer,
      @NonNull TextView suggestionHeading, @NonNull TagInputView tagInput,
      @NonNull RecyclerView tagList, @NonNull RecyclerView tagSuggestionList,
      @NonNull Toolbar toolbar, @NonNull View viewStub) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.clear = clear;
    this.heading = heading;
    this.idTvOtherSamples = idTvOtherSamples;
    this.idTvSuggestionSample = idTvSuggestionSample;
    this.inputContainer = inputContainer;
    this.nextBtn = nextBtn;
    this.recommendTagContainer = recommendTagContainer;
    this.recommendTagsExpandLayout = recommendTagsExpandLayout;
    this.recommendTagsView = recommendTagsView;
    this.suggestionContainer = suggestionContainer;
    this.suggestionHeading = suggestionHeading;
    this.tagInput = tagInput;
    this.tagList = tagList;
    this.tagSuggestionList = tagSuggestionList;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpFragmentTagInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent, and no parent layout
    // params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpFragmentTagInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards, so the returned root is the
    // layout's own view, not the parent. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.cp_fragment_tag_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpFragmentTagInputBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the error path, and reaching the return
    // means all 18 views were found.
    missingId: {
      id = R.id.bottom_bar_container;
      // findChildViewById searches the descendants of rootView. The result is assigned to the type
      // the layout is expected to declare for this id.
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.id_tv_other_samples;
      TextView idTvOtherSamples = ViewBindings.findChildViewById(rootView, id);
      if (idTvOtherSamples == null) {
        break missingId;
      }

      id = R.id.id_tv_suggestion_sample;
      TextView idTvSuggestionSample = ViewBindings.findChildViewById(rootView, id);
      if (idTvSuggestionSample == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.recommend_tag_container;
      LinearLayout recommendTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendTagContainer == null) {
        break missingId;
      }

      id = R.id.recommend_tags_expand_layout;
      ExpandableLinearLayoutV2 recommendTagsExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTagsExpandLayout == null) {
        break missingId;
      }

      id = R.id.recommend_tags_view;
      RecyclerView recommendTagsView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTagsView == null) {
        break missingId;
      }

      id = R.id.suggestion_container;
      LinearLayout suggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionContainer == null) {
        break missingId;
      }

      id = R.id.suggestion_heading;
      TextView suggestionHeading = ViewBindings.findChildViewById(rootView, id);
      if (suggestionHeading == null) {
        break missingId;
      }

      id = R.id.tag_input;
      TagInputView tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tag_suggestion_list;
      RecyclerView tagSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (tagSuggestionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; the other arguments are
      // already non-null here.
      return new CpFragmentTagInputBinding((LinearLayout) rootView, bottomBarContainer,
          bottomButton, clear, heading, idTvOtherSamples, idTvSuggestionSample, inputContainer,
          nextBtn, recommendTagContainer, recommendTagsExpandLayout, recommendTagsView,
          suggestionContainer, suggestionHeading, tagInput, tagList, tagSuggestionList, toolbar,
          viewStub);
    }
    // getResourceName gives the package-qualified name of the failed id, for example a name ending
    // in id/clear when the clear view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that loses a required id fails at bind time
    // rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
