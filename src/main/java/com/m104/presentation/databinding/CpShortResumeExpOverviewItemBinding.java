/*
 * Wraps the swipe-to-reveal overview row in a view binding. The row's root is a
 * `SwipeRevealLayout` that holds an included front entry and a right-hand `FrameLayout`. The
 * `inflate` overloads feed `bind`, which looks up both children and fails with the missing view's
 * resource name if either is absent.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.m104.presentation.R;

public final class CpShortResumeExpOverviewItemBinding implements ViewBinding {
    @NonNull
    private final SwipeRevealLayout rootView;

    @NonNull
    public final CpItemOverviewEntryBinding frontView;

    @NonNull
    public final FrameLayout rightSwipeView;

    /**
     * Same object as `rootView`, because `bind` casts the root itself.
     */
    @NonNull
    public final SwipeRevealLayout swipeView;

    private CpShortResumeExpOverviewItemBinding(@NonNull SwipeRevealLayout rootView,
            @NonNull CpItemOverviewEntryBinding frontView, @NonNull FrameLayout rightSwipeView,
            @NonNull SwipeRevealLayout swipeView) {
        this.rootView = rootView;
        this.frontView = frontView;
        this.rightSwipeView = rightSwipeView;
        this.swipeView = swipeView;
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpShortResumeExpOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpShortResumeExpOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so `parent` must be non-null
        // whenever `attachToParent` is true.
        View root = inflater.inflate(R.layout.cp_short_resume_exp_overview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpShortResumeExpOverviewItemBinding bind(@NonNull View rootView) {
        int id;
        // `id` always names the view being looked up, so a break leaves it pointing at the absent
        // view. For example, if `front_view` is found but `right_swipe_view` is not, the exception
        // names `right_swipe_view`.
        missingId: {
            id = R.id.front_view;
            View frontView = ViewBindings.findChildViewById(rootView, id);
            if (frontView != null) {
                // The front child is bound through its own binding class before the next lookup
                // runs.
                CpItemOverviewEntryBinding binding_frontView = CpItemOverviewEntryBinding.bind(frontView);
                id = R.id.right_swipe_view;
                FrameLayout rightSwipeView = ViewBindings.findChildViewById(rootView, id);
                if (rightSwipeView == null) {
                    break missingId;
                }

                // The root must itself be a `SwipeRevealLayout`, or this cast throws
                // `ClassCastException`.
                SwipeRevealLayout swipeView = (SwipeRevealLayout) rootView;

                return new CpShortResumeExpOverviewItemBinding((SwipeRevealLayout) rootView,
                        binding_frontView, rightSwipeView, swipeView);
            }
        }
        // Reached only after a break or a missing `front_view`; the resource name makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
