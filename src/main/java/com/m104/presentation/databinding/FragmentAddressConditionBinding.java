/*
 * Declares the typed view references of the fragment_address_condition data-binding layout. These
 * are an address input card, a distance card with transport-mode radio buttons, min/max labels and
 * a slider, a swipe-refresh container, and the included progress and retry layouts. The static
 * inflate and bind methods route through ViewDataBinding, which creates the concrete subclass for
 * this layout; that subclass fills these fields through the protected constructor. Overloads
 * without a component pass DataBindingUtil's default component, and the deprecated ones take it
 * explicitly. Once inflate or bind returns, callers read views through the final fields.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.slider.Slider;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextInputView;

public abstract class FragmentAddressConditionBinding extends ViewDataBinding {
  @NonNull
  public final CardView addressCardView;

  @NonNull
  public final TextInputView addressTextInputView;

  @NonNull
  public final RadioButton bikeRadioButton;

  @NonNull
  public final RadioButton carRadioButton;

  @NonNull
  public final CardView distanceCardView;

  @NonNull
  public final TextView distanceDescribeTextView;

  @NonNull
  public final RadioGroup distanceRadioGroup;

  @NonNull
  public final Slider distanceSlider;

  /**
   * Holder for the included progress layout rather than a View; the subclass passes null here when
   * that view is absent from the mapped array.
   */
  @NonNull
  public final ViewProgressBinding loadProgress;

  /**
   * Included retry layout held as a data binding. The subclass registers it as a contained binding
   * and observes it as local field 0, so its changes and rebinds follow this binding.
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView maxDistanceTextView;

  @NonNull
  public final TextView minDistanceTextView;

  @NonNull
  public final RadioButton motorcycleRadioButton;

  @NonNull
  public final RadioButton mrtRadioButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RadioButton walkRadioButton;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks;
   * the subclass passes 1. The views arrive already resolved, so this constructor only stores
   * them.
   */
  protected FragmentAddressConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView addressCardView, TextInputView addressTextInputView,
      RadioButton bikeRadioButton, RadioButton carRadioButton, CardView distanceCardView,
      TextView distanceDescribeTextView, RadioGroup distanceRadioGroup, Slider distanceSlider,
      ViewProgressBinding loadProgress, ViewRetryBinding loadRetry, LinearLayout mainLayout,
      TextView maxDistanceTextView, TextView minDistanceTextView, RadioButton motorcycleRadioButton,
      RadioButton mrtRadioButton, SwipeRefreshLayout swipeRefresh, RadioButton walkRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCardView = addressCardView;
    this.addressTextInputView = addressTextInputView;
    this.bikeRadioButton = bikeRadioButton;
    this.carRadioButton = carRadioButton;
    this.distanceCardView = distanceCardView;
    this.distanceDescribeTextView = distanceDescribeTextView;
    this.distanceRadioGroup = distanceRadioGroup;
    this.distanceSlider = distanceSlider;
    this.loadProgress = loadProgress;
    this.loadRetry = loadRetry;
    this.mainLayout = mainLayout;
    this.maxDistanceTextView = maxDistanceTextView;
    this.minDistanceTextView = minDistanceTextView;
    this.motorcycleRadioButton = motorcycleRadioButton;
    this.mrtRadioButton = mrtRadioButton;
    this.swipeRefresh = swipeRefresh;
    this.walkRadioButton = walkRadioButton;
  }

  @NonNull
  public static FragmentAddressConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters supplied through
    // DataBindingUtil apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and binds the result. The type argument fixes the
    // returned binding type, and root and attachToRoot pass straight through to the inflation.
    return ViewDataBinding.<FragmentAddressConditionBinding>inflateInternal(inflater, R.layout.fragment_address_condition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentAddressConditionBinding>inflateInternal(inflater, R.layout.fragment_address_condition, null, false, component);
  }

  public static FragmentAddressConditionBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(Object, View, int) resolves a binding for the view and layout ID. The
    // cast assumes the view was inflated from fragment_address_condition.
    return (FragmentAddressConditionBinding)bind(component, view, R.layout.fragment_address_condition);
  }
}
