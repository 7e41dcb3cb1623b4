/*
 * Binds the retry icon layout through plain view binding: bind looks up the error code text view
 * inside a FrameLayout root and throws at once if it is missing. The container field is the root
 * itself, so getRoot and errorCodeContainer return the same view.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewRetryIconBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final android.widget.TextView errorCode;

    public final FrameLayout errorCodeContainer;

    private ViewRetryIconBinding(FrameLayout rootView,
       android.widget.TextView errorCode,
       FrameLayout errorCodeContainer) {
        this.rootView = rootView;
        this.errorCode = errorCode;
        this.errorCodeContainer = errorCodeContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRetryIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRetryIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_retry_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRetryIconBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.error_code;
            android.widget.TextView errorCode = ViewBindings.findChildViewById(rootView, id);
            if (errorCode == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding any other root view type throws
            // ClassCastException.
            FrameLayout errorCodeContainer = (FrameLayout) rootView;

            return new ViewRetryIconBinding((FrameLayout) rootView, errorCode, errorCodeContainer);
        }
        // Turns the failed id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
