/*
 * Wraps the floating_log_minimized layout, whose FrameLayout root is the only view it holds.
 * inflate creates the tree, and bind wraps the root without looking up any children, so getRoot is
 * the only access to the layout's views.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class FloatingLogMinimizedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FloatingLogMinimizedBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingLogMinimizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingLogMinimizedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.floating_log_minimized, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingLogMinimizedBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is the only validation bind
        // does. The FrameLayout cast below still throws ClassCastException for a root of another
        // type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FloatingLogMinimizedBinding((FrameLayout) rootView);
    }
}
