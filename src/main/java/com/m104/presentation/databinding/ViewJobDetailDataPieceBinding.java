/*
 * Base binding for one job-detail data piece: a title, a content text view whose line spacing can
 * be set, and a view stub. It exposes the views as fields and holds four bindable values: content,
 * title, whether the title is hidden, and a line-spacing multiplier. The getters read these values
 * directly. The setters are abstract so that ViewJobDetailDataPieceBindingImpl can record which
 * value changed and schedule a rebind that pushes it into the views. The static inflate and bind
 * methods create instances through ViewDataBinding using this piece's layout resource.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.m104.presentation.R;
import com.m104.presentation.view.HackyTextView;

public abstract class ViewJobDetailDataPieceBinding extends ViewDataBinding {
  @NonNull
  public final HackyTextView jobDataPieceContent;

  @NonNull
  public final LinearLayout jobDataPieceHolder;

  @NonNull
  public final TextView jobDataPieceTitle;

  /**
   * Wraps a ViewStub. Until the stub is inflated the proxy has no binding, which the
   * implementation checks before forwarding a binding pass to it.
   */
  @NonNull
  public final ViewStubProxy textStub;

  /**
   * The bindable values are stored here and read by the getters. Writes go through the abstract
   * setters so the implementation can mark them dirty and request a rebind.
   */
  @Bindable
  protected CharSequence mContent;

  @Bindable
  protected boolean mIsTitleHidden;

  /**
   * Null means no multiplier was given. The implementation then applies a default of 1.3 to the
   * content's line spacing.
   */
  @Bindable
  protected Double mLineSpaceMulti;

  @Bindable
  protected CharSequence mTitle;

  protected ViewJobDetailDataPieceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HackyTextView jobDataPieceContent, LinearLayout jobDataPieceHolder,
      TextView jobDataPieceTitle, ViewStubProxy textStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobDataPieceContent = jobDataPieceContent;
    this.jobDataPieceHolder = jobDataPieceHolder;
    this.jobDataPieceTitle = jobDataPieceTitle;
    this.textStub = textStub;
  }

  /**
   * Implementations store the value and mark content dirty. The text view is updated on the next
   * binding pass, not inside this call.
   */
  public abstract void setContent(@Nullable CharSequence Content);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public CharSequence getContent() {
    return mContent;
  }

  @Nullable
  public Double getLineSpaceMulti() {
    return mLineSpaceMulti;
  }

  public abstract void setIsTitleHidden(boolean IsTitleHidden);

  public boolean getIsTitleHidden() {
    return mIsTitleHidden;
  }

  public abstract void setTitle(@Nullable CharSequence Title);

  public abstract void setLineSpaceMulti(@Nullable Double LineSpaceMulti);

  @NonNull
  public static ViewJobDetailDataPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which keeps callers off the deprecated overload that
    // takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJobDetailDataPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for R.layout.view_job_detail_data_piece. With attachToRoot true the
    // inflated layout is added to root.
    return ViewDataBinding.<ViewJobDetailDataPieceBinding>inflateInternal(inflater, R.layout.view_job_detail_data_piece, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJobDetailDataPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJobDetailDataPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJobDetailDataPieceBinding>inflateInternal(inflater, R.layout.view_job_detail_data_piece, null, false, component);
  }

  /**
   * Binds a view that was inflated from this piece's layout, using the default component.
   */
  public static ViewJobDetailDataPieceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJobDetailDataPieceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in should be the root of
    // view_job_detail_data_piece.
    return (ViewJobDetailDataPieceBinding)bind(component, view, R.layout.view_job_detail_data_piece);
  }
}
