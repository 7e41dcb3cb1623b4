/*
 * Binds the experience_scroll_content layout, which places text views and three LinearLayout
 * containers under a LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * finds all ten required views in a fixed order and either returns an instance holding them in
 * public final fields or throws, naming the first absent ID. The class sets nothing on the views
 * it holds.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ExperienceScrollContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView educationAdd;

    @NonNull
    public final TextView educationCount;

    /**
     * educationList, experienceList and seniorityList are held as LinearLayout. Each ID must
     * resolve to a LinearLayout or a subclass, or bind throws ClassCastException on assignment.
     */
    @NonNull
    public final LinearLayout educationList;

    @NonNull
    public final TextView experienceAdd;

    @NonNull
    public final TextView experienceCount;

    @NonNull
    public final TextView experienceHint;

    @NonNull
    public final LinearLayout experienceList;

    @NonNull
    public final TextView seniorityCount;

    @NonNull
    public final TextView seniorityEdit;

    @NonNull
    public final LinearLayout seniorityList;

    private ExperienceScrollContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView educationAdd, @NonNull TextView educationCount,
            @NonNull LinearLayout educationList, @NonNull TextView experienceAdd,
            @NonNull TextView experienceCount, @NonNull TextView experienceHint,
            @NonNull LinearLayout experienceList, @NonNull TextView seniorityCount,
            @NonNull TextView seniorityEdit, @NonNull LinearLayout seniorityList) {
        this.rootView = rootView;
        this.educationAdd = educationAdd;
        this.educationCount = educationCount;
        this.educationList = educationList;
        this.experienceAdd = experienceAdd;
        this.experienceCount = experienceCount;
        this.experienceHint = experienceHint;
        this.experienceList = experienceList;
        this.seniorityCount = seniorityCount;
        this.seniorityEdit = seniorityEdit;
        this.seniorityList = seniorityList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExperienceScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, giving a detached root with no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExperienceScrollContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root for bind. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.experience_scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExperienceScrollContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every step sets id before its lookup and leaves the labeled block on the first null, so
        // the statement after the block always knows which view was missing. The return inside the
        // block is the only normal exit.
        missingId: {
            id = R.id.education_add;
            TextView educationAdd = ViewBindings.findChildViewById(rootView, id);
            if (educationAdd == null) {
                break missingId;
            }

            id = R.id.education_count;
            TextView educationCount = ViewBindings.findChildViewById(rootView, id);
            if (educationCount == null) {
                break missingId;
            }

            id = R.id.education_list;
            LinearLayout educationList = ViewBindings.findChildViewById(rootView, id);
            if (educationList == null) {
                break missingId;
            }

            id = R.id.experience_add;
            TextView experienceAdd = ViewBindings.findChildViewById(rootView, id);
            if (experienceAdd == null) {
                break missingId;
            }

            id = R.id.experience_count;
            TextView experienceCount = ViewBindings.findChildViewById(rootView, id);
            if (experienceCount == null) {
                break missingId;
            }

            id = R.id.experience_hint;
            TextView experienceHint = ViewBindings.findChildViewById(rootView, id);
            if (experienceHint == null) {
                break missingId;
            }

            id = R.id.experience_list;
            LinearLayout experienceList = ViewBindings.findChildViewById(rootView, id);
            if (experienceList == null) {
                break missingId;
            }

            id = R.id.seniority_count;
            TextView seniorityCount = ViewBindings.findChildViewById(rootView, id);
            if (seniorityCount == null) {
                break missingId;
            }

            id = R.id.seniority_edit;
            TextView seniorityEdit = ViewBindings.findChildViewById(rootView, id);
            if (seniorityEdit == null) {
                break missingId;
            }

            // The last lookup. Control reaches the constructor call only when seniority_list is
            // also found.
            id = R.id.seniority_list;
            LinearLayout seniorityList = ViewBindings.findChildViewById(rootView, id);
            if (seniorityList == null) {
                break missingId;
            }

            return new ExperienceScrollContentBinding((LinearLayout) rootView, educationAdd,
                    educationCount, educationList, experienceAdd, experienceCount, experienceHint,
                    experienceList, seniorityCount, seniorityEdit, seniorityList);
        }
        // Example: a layout lacking experience_count passes the first four lookups and stops with
        // id equal to R.id.experience_count. The exception message then ends with its resource
        // name instead of the numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
