/*
 * Declares the data binding type for the item_company_search_result layout: typed references to
 * its views, plus static inflate and bind entry points. The class is abstract. Every entry point
 * goes through ViewDataBinding, which builds or maps the view tree and returns the concrete
 * binding for this layout, such as ItemCompanySearchResultBindingImpl. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so plain calls and the deprecated ones
 * with a component share one path. The four welfare fields are nested bindings of included
 * ItemJobWelfareTagBinding layouts rather than plain views.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

/**
 * Subclasses supply the binding logic, such as dirty tracking and executeBindings; this class only
 * holds the view fields.
 */
public abstract class ItemCompanySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView companyBrandAwardBadgeImageView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayout idLinearLine;

  @NonNull
  public final CardView layerFront;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView vipLayout;

  /**
   * A nested binding for an included welfare tag layout; it reaches the views inside that include,
   * not just its root.
   */
  @NonNull
  public final ItemJobWelfareTagBinding welfare1View;

  @NonNull
  public final ItemJobWelfareTagBinding welfare2View;

  @NonNull
  public final ItemJobWelfareTagBinding welfare3View;

  @NonNull
  public final ItemJobWelfareTagBinding welfare4View;

  @NonNull
  public final LinearLayout welfareLinearLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; all view fields are
   * assigned once here.
   */
  protected ItemCompanySearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView companyBrandAwardBadgeImageView, Guideline guidelineEnd,
      Guideline guidelineLeft, ShapeableImageView icon, LinearLayout idLinearLine,
      CardView layerFront, TextView line1, TextView line2, TextView line3, TextView line4,
      ProgressBar saveProgressBar, TextView saveTextView, TextView statusText, TextView vipLayout,
      ItemJobWelfareTagBinding welfare1View, ItemJobWelfareTagBinding welfare2View,
      ItemJobWelfareTagBinding welfare3View, ItemJobWelfareTagBinding welfare4View,
      LinearLayout welfareLinearLayout) {
    // The superclass keeps the component and root, and sizes its observer tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.companyBrandAwardBadgeImageView = companyBrandAwardBadgeImageView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.icon = icon;
    this.idLinearLine = idLinearLine;
    this.layerFront = layerFront;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.saveProgressBar = saveProgressBar;
    this.saveTextView = saveTextView;
    this.statusText = statusText;
    this.vipLayout = vipLayout;
    this.welfare1View = welfare1View;
    this.welfare2View = welfare2View;
    this.welfare3View = welfare3View;
    this.welfare4View = welfare4View;
    this.welfareLinearLayout = welfareLinearLayout;
  }

  @NonNull
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and turns it into the binding through the
    // data binding mapper; with attachToRoot true, the view is also added to root.
    return ViewDataBinding.<ItemCompanySearchResultBinding>inflateInternal(inflater, R.layout.item_company_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached, with no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is built detached; the caller adds it to a container
    // later.
    return ViewDataBinding.<ItemCompanySearchResultBinding>inflateInternal(inflater, R.layout.item_company_search_result, null, false, component);
  }

  @NonNull
  public static ItemCompanySearchResultBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind matches the view to the binding class registered for this layout id; the
    // cast assumes the view was inflated from item_company_search_result.
    return (ItemCompanySearchResultBinding)bind(component, view, R.layout.item_company_search_result);
  }
}
