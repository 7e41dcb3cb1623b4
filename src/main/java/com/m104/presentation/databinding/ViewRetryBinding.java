/*
 * Exposes typed handles to the retry layout's views, plus factory methods that inflate or bind
 * that layout. Every inflate and bind overload ends in a data binding library call with the
 * view_retry layout id, using the default component unless one is passed in. The library supplies
 * the concrete subclass for that layout, and the subclass constructor sets the final view fields
 * exactly once.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewRetryBinding extends ViewDataBinding {

    public final TextView btnRetry;

    public final android.widget.TextView errorCode;

    public final FrameLayout errorCodeContainer;

    public final androidx.constraintlayout.widget.ConstraintLayout loadRetry;

    public final android.widget.TextView retryMessage;

    /**
     * Receives views the subclass has already resolved, and passes the local field count straight
     * to the base class.
     */
    protected ViewRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
       TextView btnRetry, android.widget.TextView errorCode,
       FrameLayout errorCodeContainer, androidx.constraintlayout.widget.ConstraintLayout loadRetry,
       android.widget.TextView retryMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.errorCode = errorCode;
        this.errorCodeContainer = errorCodeContainer;
        this.loadRetry = loadRetry;
        this.retryMessage = retryMessage;
    }

    /**
     * Delegates to the four-argument form, using the default binding component.
     */
    @NonNull
    public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRetryBinding>inflateInternal(inflater, R.layout.view_retry, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewRetryBinding>inflateInternal(inflater, R.layout.view_retry, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ViewRetryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRetryBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the view_retry layout.
        return (ViewRetryBinding)bind(component, view, R.layout.view_retry);
    }
}
