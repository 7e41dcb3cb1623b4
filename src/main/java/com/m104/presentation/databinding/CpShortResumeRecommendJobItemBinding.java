/*
 * Declares the typed view fields for the recommended-job card layout and the static entry points
 * that create a binding for it. Every `inflate` and `bind` overload ends in a `ViewDataBinding`
 * call with this layout's resource id. That call builds the concrete subclass, which fills the
 * fields from its mapped slots. The two-argument `inflate` and `bind` forms use
 * `DataBindingUtil`'s default component and delegate to the deprecated forms, which take an
 * explicit component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class CpShortResumeRecommendJobItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView adLabel;

    @NonNull
    public final ConstraintLayout frontView;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineRight2;

    @NonNull
    public final TextView hireStatusTextView;

    @NonNull
    public final AppCompatButton idApplyBtn;

    @NonNull
    public final TextView jobActivelyHiringTextView;

    @NonNull
    public final TextView jobLocateName;

    /**
     * The `CardView` that the subclass takes from slot 0, the layout's root.
     */
    @NonNull
    public final CardView layerFront;

    @NonNull
    public final TextView openDate;

    @NonNull
    public final TextView organizationName;

    @NonNull
    public final TextView salaryOffer;

    @NonNull
    public final TextView seniorityLocation;

    @NonNull
    public final Flow tagFlow;

    @NonNull
    public final TextView title;

    /**
     * The order of these parameters fixes the order in which subclasses pass their slots; the
     * field names stand as they are.
     */
    protected CpShortResumeRecommendJobItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView adLabel, ConstraintLayout frontView,
            Guideline guidelineRight, Guideline guidelineRight2, TextView hireStatusTextView,
            AppCompatButton idApplyBtn, TextView jobActivelyHiringTextView, TextView jobLocateName,
            CardView layerFront, TextView openDate, TextView organizationName,
            TextView salaryOffer, TextView seniorityLocation, Flow tagFlow, TextView title) {
        // `_localFieldCount` tells the base class how many observable fields to watch; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLabel = adLabel;
        this.frontView = frontView;
        this.guidelineRight = guidelineRight;
        this.guidelineRight2 = guidelineRight2;
        this.hireStatusTextView = hireStatusTextView;
        this.idApplyBtn = idApplyBtn;
        this.jobActivelyHiringTextView = jobActivelyHiringTextView;
        this.jobLocateName = jobLocateName;
        this.layerFront = layerFront;
        this.openDate = openDate;
        this.organizationName = organizationName;
        this.salaryOffer = salaryOffer;
        this.seniorityLocation = seniorityLocation;
        this.tagFlow = tagFlow;
        this.title = title;
    }

    @NonNull
    public static CpShortResumeRecommendJobItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpShortResumeRecommendJobItemBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with attach false means the caller must add the returned root to a
        // hierarchy.
        return ViewDataBinding.<CpShortResumeRecommendJobItemBinding>inflateInternal(inflater, R.layout.cp_short_resume_recommend_job_item, null, false, bindingComponent);
    }

    @NonNull
    public static CpShortResumeRecommendJobItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpShortResumeRecommendJobItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When `attachToRoot` is true, the card is added to `root` during inflation.
        return ViewDataBinding.<CpShortResumeRecommendJobItemBinding>inflateInternal(inflater, R.layout.cp_short_resume_recommend_job_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CpShortResumeRecommendJobItemBinding bind(@NonNull View view) {
        // Binds an already-inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CpShortResumeRecommendJobItemBinding bind(@NonNull View view,
            Object bindingComponent) {
        // The cast assumes the view came from this layout; the base `bind` is given the layout id
        // to pick the matching binding.
        return (CpShortResumeRecommendJobItemBinding)bind(bindingComponent, view, R.layout.cp_short_resume_recommend_job_item);
    }
}
