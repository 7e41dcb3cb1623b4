/*
 * Wraps the skill-tag layout, a single root `TextView`, in a view binding in which `label` and the
 * root are the same object. The `inflate` overloads inflate without attaching, add the view to the
 * parent when asked, and then pass the root to `bind`, which rejects null and casts.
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

public final class CpSkillRecommendTagItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView label;

    private CpSkillRecommendTagItemBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CpSkillRecommendTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpSkillRecommendTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added manually; a null `parent` with `attachToParent` true
        // throws.
        View root = inflater.inflate(R.layout.cp_skill_recommend_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpSkillRecommendTagItemBinding bind(@NonNull View rootView) {
        // Fails with the message `rootView` rather than a later cast error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed, because the label is the root view itself.
        TextView label = (TextView) rootView;
        return new CpSkillRecommendTagItemBinding((TextView) rootView, label);
    }
}
