/*
 * Builds a CoordinatorLayout by hand with an app bar, a toolbar, a static title, a floating title
 * carrying BehaviorTitleContainerScrolling and a content view carrying BehaviorContentScrolling.
 * It then calls the content behavior once, with the app bar as the changed dependency. Measuring
 * and laying out the parent first gives each child its size, so the behavior reads real heights.
 * The check reads the static title's layout params, not its measured height.
 */
package com.m104.presentation.feature.c_profile.view.behavior;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.m104.presentation.R;
import com.m104.presentation.start.AppUnderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

/**
 * The profile screen's content under the app bar: once the app bar has collapsed to the toolbar, the static title
 * container takes the height of the floating title container (the sibling BehaviorTitleContainerScrolling moves).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BehaviorContentScrollingTest {

    @Test
    public void collapsedAppBarGivesTheStaticTitleTheFloatingTitlesHeight() throws Exception {
        AppUnderTest.start(null);
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CoordinatorLayout parent = new CoordinatorLayout(context);
        AppBarLayout appBar = new AppBarLayout(context);
        Toolbar toolbar = new Toolbar(context);
        // Only ids mark the toolbar and the static title; a plain View plays the static title.
        toolbar.setId(R.id.toolbar);
        toolbar.setBackground(new ColorDrawable(0xffffffff));
        View staticTitle = new View(context);
        staticTitle.setId(R.id.static_title_container);
        // The floating title is 120 tall against the static title's 100, so after the call the
        // static title's params read 120.
        CoordinatorLayout.LayoutParams floatingParams = new CoordinatorLayout.LayoutParams(400, 120);
        floatingParams.setBehavior(new BehaviorTitleContainerScrolling(context, null));
        View content = new View(context);
        BehaviorContentScrolling behavior = new BehaviorContentScrolling(context, null);
        CoordinatorLayout.LayoutParams contentParams = new CoordinatorLayout.LayoutParams(400, 600);
        contentParams.setBehavior(behavior);
        parent.addView(appBar, new CoordinatorLayout.LayoutParams(400, 56));
        parent.addView(toolbar, new CoordinatorLayout.LayoutParams(400, 56));
        parent.addView(staticTitle, new CoordinatorLayout.LayoutParams(400, 100));
        parent.addView(new View(context), floatingParams);
        parent.addView(content, contentParams);
        // Without this measure and layout, every child would still have zero height when the
        // behavior runs.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);

        // Called directly, so no scroll or offset change is needed to make the behavior run.
        behavior.onDependentViewChanged(parent, content, appBar);

        assertEquals(120, staticTitle.getLayoutParams().height);
    }
}
