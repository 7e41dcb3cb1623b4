/*
 * Binds the dialog_fragment_resume_analysis_improvement_suggestions layout to fifteen typed view
 * references. inflate creates the tree and passes its root to bind. bind looks up each required ID
 * in a fixed order, stops at the first one not found and throws, and otherwise builds an instance
 * whose public final fields hold every view. The class only finds and holds these views and sets
 * no text or listeners on them.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class DialogFragmentResumeAnalysisImprovementSuggestionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout analysisStatusLinearLayout;

    @NonNull
    public final TextView applicationCategoryTextView;

    @NonNull
    public final TextView autobiographyTextView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final TextView confirmEditResumeTextView;

    @NonNull
    public final TextView contentTextView;

    /**
     * Typed as LinearLayout, and bind looks it up with that type. The view under
     * improvement_scrollView must therefore be a LinearLayout or a subclass, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout improvementScrollView;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final TextView meetStandardsCountTextView;

    @NonNull
    public final TextView meetStandardsTextView;

    @NonNull
    public final TextView specialSkillTextView;

    @NonNull
    public final TextView suggestImprovementsCountTextView;

    @NonNull
    public final TextView suggestImprovementsTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView workExperienceTextView;

    /**
     * Private, so instances come only from bind, which passes views already checked to be
     * non-null. The parameter order must match the argument order of the call at the end of bind.
     */
    private DialogFragmentResumeAnalysisImprovementSuggestionsBinding(
            @NonNull ConstraintLayout rootView, @NonNull LinearLayout analysisStatusLinearLayout,
            @NonNull TextView applicationCategoryTextView, @NonNull TextView autobiographyTextView,
            @NonNull ImageView closeImageView, @NonNull TextView confirmEditResumeTextView,
            @NonNull TextView contentTextView, @NonNull LinearLayout improvementScrollView,
            @NonNull ImageView mainImageView, @NonNull TextView meetStandardsCountTextView,
            @NonNull TextView meetStandardsTextView, @NonNull TextView specialSkillTextView,
            @NonNull TextView suggestImprovementsCountTextView,
            @NonNull TextView suggestImprovementsTextView, @NonNull TextView titleTextView,
            @NonNull TextView workExperienceTextView) {
        this.rootView = rootView;
        this.analysisStatusLinearLayout = analysisStatusLinearLayout;
        this.applicationCategoryTextView = applicationCategoryTextView;
        this.autobiographyTextView = autobiographyTextView;
        this.closeImageView = closeImageView;
        this.confirmEditResumeTextView = confirmEditResumeTextView;
        this.contentTextView = contentTextView;
        this.improvementScrollView = improvementScrollView;
        this.mainImageView = mainImageView;
        this.meetStandardsCountTextView = meetStandardsCountTextView;
        this.meetStandardsTextView = meetStandardsTextView;
        this.specialSkillTextView = specialSkillTextView;
        this.suggestImprovementsCountTextView = suggestImprovementsCountTextView;
        this.suggestImprovementsTextView = suggestImprovementsTextView;
        this.titleTextView = titleTextView;
        this.workExperienceTextView = workExperienceTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentResumeAnalysisImprovementSuggestionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, so the root has no parent-derived
        // layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentResumeAnalysisImprovementSuggestionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than
        // parent, while parent still shapes the root's layout params. When attachToParent is true,
        // the add below needs a non-null parent, otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fragment_resume_analysis_improvement_suggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentResumeAnalysisImprovementSuggestionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup assigns id before searching and breaks out of this labeled block on the
        // first null, so after the block id names exactly the missing view. The return inside the
        // block is the only way to skip the throw.
        missingId: {
            // Lookups run in this order. If both analysis_status_linearLayout and title_textView
            // were absent, only the first would be reported, because the search stops at the first
            // failure.
            id = R.id.analysis_status_linearLayout;
            LinearLayout analysisStatusLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (analysisStatusLinearLayout == null) {
                break missingId;
            }

            id = R.id.application_category_textView;
            TextView applicationCategoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (applicationCategoryTextView == null) {
                break missingId;
            }

            id = R.id.autobiography_textView;
            TextView autobiographyTextView = ViewBindings.findChildViewById(rootView, id);
            if (autobiographyTextView == null) {
                break missingId;
            }

            id = R.id.close_imageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.confirm_edit_resume_textView;
            TextView confirmEditResumeTextView = ViewBindings.findChildViewById(rootView, id);
            if (confirmEditResumeTextView == null) {
                break missingId;
            }

            id = R.id.content_textView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.improvement_scrollView;
            LinearLayout improvementScrollView = ViewBindings.findChildViewById(rootView, id);
            if (improvementScrollView == null) {
                break missingId;
            }

            id = R.id.main_imageView;
            ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainImageView == null) {
                break missingId;
            }

            id = R.id.meet_standards_count_textView;
            TextView meetStandardsCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (meetStandardsCountTextView == null) {
                break missingId;
            }

            id = R.id.meet_standards_textView;
            TextView meetStandardsTextView = ViewBindings.findChildViewById(rootView, id);
            if (meetStandardsTextView == null) {
                break missingId;
            }

            id = R.id.special_skill_textView;
            TextView specialSkillTextView = ViewBindings.findChildViewById(rootView, id);
            if (specialSkillTextView == null) {
                break missingId;
            }

            id = R.id.suggest_improvements_count_textView;
            TextView suggestImprovementsCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (suggestImprovementsCountTextView == null) {
                break missingId;
            }

            id = R.id.suggest_improvements_textView;
            TextView suggestImprovementsTextView = ViewBindings.findChildViewById(rootView, id);
            if (suggestImprovementsTextView == null) {
                break missingId;
            }

            id = R.id.title_textView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.work_experience_textView;
            TextView workExperienceTextView = ViewBindings.findChildViewById(rootView, id);
            if (workExperienceTextView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast requires the bound root to
            // be a ConstraintLayout and throws ClassCastException otherwise.
            return new DialogFragmentResumeAnalysisImprovementSuggestionsBinding(
                    (ConstraintLayout) rootView, analysisStatusLinearLayout,
                    applicationCategoryTextView, autobiographyTextView, closeImageView,
                    confirmEditResumeTextView, contentTextView, improvementScrollView,
                    mainImageView, meetStandardsCountTextView, meetStandardsTextView,
                    specialSkillTextView, suggestImprovementsCountTextView,
                    suggestImprovementsTextView, titleTextView, workExperienceTextView);
        }
        // Turns the failing int ID into its full resource name. For example, a missing
        // work_experience_textView yields a message ending in id/work_experience_textView rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
