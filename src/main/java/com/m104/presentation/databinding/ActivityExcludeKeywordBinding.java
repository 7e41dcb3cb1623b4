/*
 * Declares the data-binding class for the exclude-keyword layout. It holds nine public view
 * references, which a subclass fills once through the protected constructor, plus static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_exclude_keyword, and both bind overloads hand the view and that layout id to
 * ViewDataBinding.bind. So the data binding runtime, not this class, builds the concrete instance.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TagInputView;

public abstract class ActivityExcludeKeywordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final TagInputView editKeyword;

  @NonNull
  public final TextView excludeKeywordCount;

  @NonNull
  public final TextView excludeKeywordTitle;

  @NonNull
  public final RecyclerView keywordList;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtFunctionDescriptionTopHalf;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and gives the number of observable fields the
   * subclass tracks. The views arrive already found and are stored as given.
   */
  protected ActivityExcludeKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, TextView btnClearAll, TagInputView editKeyword,
      TextView excludeKeywordCount, TextView excludeKeywordTitle, RecyclerView keywordList,
      LinearLayout layoutFooter, Toolbar toolbar, TextView txtFunctionDescriptionTopHalf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnClearAll = btnClearAll;
    this.editKeyword = editKeyword;
    this.excludeKeywordCount = excludeKeywordCount;
    this.excludeKeywordTitle = excludeKeywordTitle;
    this.keywordList = keywordList;
    this.layoutFooter = layoutFooter;
    this.toolbar = toolbar;
    this.txtFunctionDescriptionTopHalf = txtFunctionDescriptionTopHalf;
  }

  @NonNull
  public static ActivityExcludeKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default binding component, so both paths share
    // one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcludeKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true, root receives
    // the inflated layout.
    return ViewDataBinding.<ActivityExcludeKeywordBinding>inflateInternal(inflater, R.layout.activity_exclude_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExcludeKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcludeKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the layout is inflated standalone.
    return ViewDataBinding.<ActivityExcludeKeywordBinding>inflateInternal(inflater, R.layout.activity_exclude_keyword, null, false, component);
  }

  @NonNull
  public static ActivityExcludeKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcludeKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding by the view and this layout id, and the result is cast to this
    // type.
    return (ActivityExcludeKeywordBinding)bind(component, view, R.layout.activity_exclude_keyword);
  }
}
