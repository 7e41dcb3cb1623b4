/*
 * Declares the two typed views of the search-job item layout, a button and a title, and the static
 * ways to get a binding for it. Every `inflate` and `bind` overload ends in a `ViewDataBinding`
 * call carrying this layout's resource id, which returns the concrete binding cast to this type.
 * The short forms use the default binding component and forward to the deprecated component-taking
 * forms.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class CpShortResumeSearchJobItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton idSearchBtn;

    @NonNull
    public final TextView idSearchTitle;

    /**
     * Subclasses pass their views in this order, button first and then title.
     */
    protected CpShortResumeSearchJobItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton idSearchBtn, TextView idSearchTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idSearchBtn = idSearchBtn;
        this.idSearchTitle = idSearchTitle;
    }

    @NonNull
    public static CpShortResumeSearchJobItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with the default component; the caller attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpShortResumeSearchJobItemBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent and false attach mean no layout params from a parent are applied.
        return ViewDataBinding.<CpShortResumeSearchJobItemBinding>inflateInternal(inflater, R.layout.cp_short_resume_search_job_item, null, false, bindingComponent);
    }

    @NonNull
    public static CpShortResumeSearchJobItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpShortResumeSearchJobItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<CpShortResumeSearchJobItemBinding>inflateInternal(inflater, R.layout.cp_short_resume_search_job_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CpShortResumeSearchJobItemBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpShortResumeSearchJobItemBinding bind(@NonNull View view, Object bindingComponent)
    {
        // The cast relies on the view having been inflated from this layout.
        return (CpShortResumeSearchJobItemBinding)bind(bindingComponent, view, R.layout.cp_short_resume_search_job_item);
    }
}
