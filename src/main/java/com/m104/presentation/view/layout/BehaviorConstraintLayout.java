/*
 * A ConstraintLayout that moves up out of a Snackbar's way when its CoordinatorLayout parent uses
 * the nested Behavior. The coordinator calls layoutDependsOn to pick the Snackbar as a dependency,
 * then calls onDependentViewChanged on each of its moves to shift this layout.
 */
package com.m104.presentation.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class BehaviorConstraintLayout extends ConstraintLayout {
    public BehaviorConstraintLayout(Context context) {
        super(context);
    }

    public BehaviorConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BehaviorConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class Behavior extends CoordinatorLayout.Behavior<BehaviorConstraintLayout> {

        /**
         * CoordinatorLayout needs this two-argument constructor to build the behavior from a
         * layout_behavior attribute.
         */
        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, BehaviorConstraintLayout child, View dependency) {
            return dependency instanceof Snackbar.SnackbarLayout;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, BehaviorConstraintLayout child, View dependency) {
            // A 120 px Snackbar that is fully shown (translation 0) gives -120, which lifts the
            // child above it; while it is still at translation 120 the result is 0, and min stops
            // the child from ever moving down.
            float translationY = Math.min(0f, dependency.getTranslationY() - dependency.getHeight());
            child.setTranslationY(translationY);
            return true;
        }
    }
}
