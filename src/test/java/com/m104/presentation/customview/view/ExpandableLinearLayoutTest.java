/*
 * Exercises an ExpandableLinearLayout built in code, placed in a FrameLayout parent, holding one
 * child of fixed height. The layout helper runs measure and layout at width 400 with unbounded
 * height, so the view's own collapse decision sets its height and child count. Once collapsed, the
 * layout holds the content plus a second child, the prompt, and its height equals
 * getInitialHeight. resetViewMore is called before the content shrinks, and the next pass then
 * judges the content again.
 */
package com.m104.presentation.customview.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Content taller than the initial height is cut to it with the prompt below; a reset lets new
 * content be judged again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandableLinearLayoutTest {

    /** A layout pass as the window runs it; a view asking for layout during one gets another. */
    private static void layout(ExpandableLinearLayout layout) {
        // requestLayout marks the view dirty first, so the measure below is not skipped on a view
        // that has already been laid out.
        layout.requestLayout();
        View parent = (View) layout.getParent();
        // UNSPECIFIED height lets the parent grow to whatever the layout asks for, so only the
        // layout itself can cut the 1000 px child.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        parent.layout(0, 0, 400, parent.getMeasuredHeight());
    }

    private static void holdIn(ExpandableLinearLayout layout, View content) {
        // A height of 1000 is taller than the initial height, so the first pass collapses the
        // content.
        layout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
        FrameLayout parent = new FrameLayout(layout.getContext());
        parent.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Test
    public void viewMadeInCodeCollapsesTallContentBehindThePrompt() {
        ExpandableLinearLayout layout = new ExpandableLinearLayout(RuntimeEnvironment.getApplication());
        holdIn(layout, new View(layout.getContext()));
        layout(layout);
        assertEquals(2, layout.getChildCount());
        assertEquals((int) layout.getInitialHeight(), layout.getLayoutParams().height);
    }

    @Test
    public void resetWhileCollapsedShowsShorterContentWhole() {
        ExpandableLinearLayout layout = new ExpandableLinearLayout(RuntimeEnvironment.getApplication());
        View content = new View(layout.getContext());
        holdIn(layout, content);
        layout(layout);
        // A second pass settles the collapsed state, with the prompt added, before the reset.
        layout(layout);

        layout.resetViewMore();
        // At 50 px the content is below the initial height, so after the reset it shows whole:
        // height 50, and the prompt is gone, leaving one child.
        content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        layout(layout);
        assertEquals(50, layout.getHeight());
        assertEquals(1, layout.getChildCount());
    }
}
