/*
 * Builds the same hand-made CoordinatorLayout as the content behavior's test, without the content
 * view and with BehaviorTitleContainerScrolling set on the floating title. It then calls
 * onDependentViewChanged once with the app bar. The parent is measured and laid out at 400 by 800
 * first, so the children have sizes. The check is a swap of visibility between the two title
 * containers.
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
 * The profile screen's floating title container, the child this behavior is set on: once the app bar has collapsed to
 * the toolbar, the static title container takes its place.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BehaviorTitleContainerScrollingTest {

    @Test
    public void collapsedAppBarShowsTheStaticTitleInsteadOfTheFloatingOne() throws Exception {
        AppUnderTest.start(null);
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CoordinatorLayout parent = new CoordinatorLayout(context);
        AppBarLayout appBar = new AppBarLayout(context);
        Toolbar toolbar = new Toolbar(context);
        toolbar.setId(R.id.toolbar);
        toolbar.setBackground(new ColorDrawable(0xffffffff));
        View staticTitle = new View(context);
        staticTitle.setId(R.id.static_title_container);
        // Starting it invisible means the assertion below shows that the call made it visible,
        // rather than a default.
        staticTitle.setVisibility(View.INVISIBLE);
        // The floating title starts VISIBLE, the View default, so its INVISIBLE state afterwards
        // comes from the behavior.
        View floatingTitle = new View(context);
        BehaviorTitleContainerScrolling behavior = new BehaviorTitleContainerScrolling(context, null);
        // The floating title is 400 by 300, taller than the 100-high static title it is swapped
        // with.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(400, 300);
        params.setBehavior(behavior);
        parent.addView(appBar, new CoordinatorLayout.LayoutParams(400, 56));
        parent.addView(toolbar, new CoordinatorLayout.LayoutParams(400, 56));
        parent.addView(staticTitle, new CoordinatorLayout.LayoutParams(400, 100));
        parent.addView(floatingTitle, params);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);

        // One direct call with no scrolling involved; both visibility changes come from it.
        behavior.onDependentViewChanged(parent, floatingTitle, appBar);

        assertEquals(View.INVISIBLE, floatingTitle.getVisibility());
        assertEquals(View.VISIBLE, staticTitle.getVisibility());
    }
}
