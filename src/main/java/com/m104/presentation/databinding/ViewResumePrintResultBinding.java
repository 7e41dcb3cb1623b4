/*
 * Declares the typed view fields for the view_resume_print_result layout and the static inflate
 * and bind entry points for it. The overloads without a component fetch the default one from
 * DataBindingUtil. All of them end in inflateInternal or bind with this layout's id, and the
 * result is cast to this type. A subclass constructor fills the final fields once, in the order
 * the constructor declares them.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewResumePrintResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView ibonCode;

  @NonNull
  public final TextView ibonExpireDate;

  /**
   * Nullable, unlike the other views, so check it before use.
   */
  @Nullable
  public final CoordinatorLayout mainView;

  @NonNull
  public final WebView webView;

  /**
   * ibonCode and ibonExpireDate, like btnComplete, are all TextView. Their positional order must
   * match what the subclass passes, or the fields point at the wrong views without any error.
   */
  protected ViewResumePrintResultBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout bottomBarContainer,
      @NonNull TextView btnComplete, @NonNull TextView ibonCode, @NonNull TextView ibonExpireDate,
      @Nullable CoordinatorLayout mainView, @NonNull WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.btnComplete = btnComplete;
    this.ibonCode = ibonCode;
    this.ibonExpireDate = ibonExpireDate;
    this.mainView = mainView;
    this.webView = webView;
  }

  @NonNull
  public static ViewResumePrintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResumePrintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attach flag straight to inflation, so this overload alone can attach
    // the result.
    return ViewDataBinding.<ViewResumePrintResultBinding>inflateInternal(inflater, R.layout.view_resume_print_result, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResumePrintResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResumePrintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller owns placement of the returned root.
    return ViewDataBinding.<ViewResumePrintResultBinding>inflateInternal(inflater, R.layout.view_resume_print_result, null, false, component);
  }

  public static ViewResumePrintResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResumePrintResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewResumePrintResultBinding)bind(component, view, R.layout.view_resume_print_result);
  }
}
