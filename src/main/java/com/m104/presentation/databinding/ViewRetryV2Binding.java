/*
 * Exposes typed handles to the second retry layout, which has a message, a retry button and a root
 * container but no error code views. Every inflate and bind overload ends in a data binding
 * library call with the view_retry_v2 layout id, using the default component unless one is passed
 * in. The library supplies the concrete subclass, and its constructor sets the three final fields
 * exactly once.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewRetryV2Binding extends ViewDataBinding {

    public final TextView btnRetry;

    public final androidx.constraintlayout.widget.ConstraintLayout loadRetry;

    public final android.widget.TextView retryMessage;

    /**
     * Receives views the subclass has already resolved, and passes the local field count straight
     * to the base class.
     */
    protected ViewRetryV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
       TextView btnRetry,
       androidx.constraintlayout.widget.ConstraintLayout loadRetry,
       android.widget.TextView retryMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.loadRetry = loadRetry;
        this.retryMessage = retryMessage;
    }

    /**
     * Delegates to the four-argument form, using the default binding component.
     */
    @NonNull
    public static ViewRetryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRetryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRetryV2Binding>inflateInternal(inflater, R.layout.view_retry_v2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static ViewRetryV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRetryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewRetryV2Binding>inflateInternal(inflater, R.layout.view_retry_v2, null, false, component);
    }

    public static ViewRetryV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRetryV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the view_retry_v2 layout.
        return (ViewRetryV2Binding)bind(component, view, R.layout.view_retry_v2);
    }
}
