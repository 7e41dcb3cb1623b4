/*
 * Wraps the disabled skill-tag layout, whose only view is a root `TextView`, in a view binding.
 * `rootView` and `label` are the same object. The `inflate` overloads inflate detached, optionally
 * add the view to the parent, and then call `bind`, which checks for null and casts.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class CpSkillRecommendTagDisableItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView label;

    private CpSkillRecommendTagDisableItemBinding(@NonNull TextView rootView,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CpSkillRecommendTagDisableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpSkillRecommendTagDisableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so `parent` must be non-null when
        // `attachToParent` is true.
        View root = inflater.inflate(R.layout.cp_skill_recommend_tag_disable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpSkillRecommendTagDisableItemBinding bind(@NonNull View rootView) {
        // An explicit check, since the annotation alone does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the label, so a root that is not a `TextView` throws
        // `ClassCastException`.
        TextView label = (TextView) rootView;
        return new CpSkillRecommendTagDisableItemBinding((TextView) rootView, label);
    }
}
