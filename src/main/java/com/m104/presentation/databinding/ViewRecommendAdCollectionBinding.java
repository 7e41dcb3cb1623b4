/*
 * Abstract binding for the recommend ad-collection layout. It exposes an ad grid header, a
 * three-tab bar where each tab has a text and a badge dot, and a retry panel with a message and a
 * button, all as final fields set once by the constructor. Every static inflate overload funnels
 * into ViewDataBinding.inflateInternal with R.layout.view_recommend_ad_collection. Every bind
 * overload funnels into the inherited bind(Object, View, int), and the default component is used
 * when none is passed. ViewRecommendAdCollectionBindingImpl supplies the views and the dirty-flag
 * handling.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.feature.recommend.main.AdGridHeaderView;

public abstract class ViewRecommendAdCollectionBinding extends ViewDataBinding {

  /**
   * A custom header view from the recommend feature, used here only as a typed reference.
   */
  @NonNull
  public final AdGridHeaderView adGridHeaderView;

  /**
   * btnHighReply, btnLatest and btnRecommend are the three tab containers. The subclass maps them
   * to slots 9, 6 and 3, each followed by its tab text and badge dot.
   */
  @NonNull
  public final ConstraintLayout btnHighReply;

  @NonNull
  public final ConstraintLayout btnLatest;

  @NonNull
  public final ConstraintLayout btnRecommend;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ConstraintLayout loadRetry;

  @NonNull
  public final TextView retryMessage;

  /**
   * Typed as a plain View, so callers can only change things such as its visibility or background,
   * not text.
   */
  @NonNull
  public final View tab1BadgeDot;

  @NonNull
  public final TextView tab1Text;

  @NonNull
  public final View tab2BadgeDot;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final View tab3BadgeDot;

  @NonNull
  public final TextView tab3Text;

  /**
   * The LinearLayout that holds the three tab containers in the layout; the subclass maps it to
   * slot 2.
   */
  @NonNull
  public final LinearLayout tabBar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The view parameters follow alphabetical field order, not layout order, so the
   * subclass must cast its slots in exactly this sequence.
   */
  protected ViewRecommendAdCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdGridHeaderView adGridHeaderView, ConstraintLayout btnHighReply,
      ConstraintLayout btnLatest, ConstraintLayout btnRecommend, TextView btnRetry,
      ConstraintLayout loadRetry, TextView retryMessage, View tab1BadgeDot, TextView tab1Text,
      View tab2BadgeDot, TextView tab2Text, View tab3BadgeDot, TextView tab3Text,
      LinearLayout tabBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adGridHeaderView = adGridHeaderView;
    this.btnHighReply = btnHighReply;
    this.btnLatest = btnLatest;
    this.btnRecommend = btnRecommend;
    this.btnRetry = btnRetry;
    this.loadRetry = loadRetry;
    this.retryMessage = retryMessage;
    this.tab1BadgeDot = tab1BadgeDot;
    this.tab1Text = tab1Text;
    this.tab2BadgeDot = tab2BadgeDot;
    this.tab2Text = tab2Text;
    this.tab3BadgeDot = tab3BadgeDot;
    this.tab3Text = tab3Text;
    this.tabBar = tabBar;
  }

  @NonNull
  public static ViewRecommendAdCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewRecommendAdCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_recommend_ad_collection, root,
        attachToRoot, component);
  }

  @NonNull
  public static ViewRecommendAdCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which ends in inflateInternal with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewRecommendAdCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_recommend_ad_collection, null,
        false, component);
  }

  @NonNull
  public static ViewRecommendAdCollectionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewRecommendAdCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from view_recommend_ad_collection.
    return (ViewRecommendAdCollectionBinding) bind(component, view,
        R.layout.view_recommend_ad_collection);
  }
}
