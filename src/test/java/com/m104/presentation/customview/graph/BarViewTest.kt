/*
 * Builds a BarView in code, switches it to direction 1, and checks its RecyclerView item
 * decorations: exactly one remains, and it is a FlexibleItemDecoration.
 */
package com.m104.presentation.customview.graph

import android.app.Application
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A bar view switched to horizontal rows spaces them with the horizontal divider alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarViewTest {

    @Test
    fun changingDirectionKeepsOnlyThatDirectionsDivider() {
        val barView = BarView(RuntimeEnvironment.getApplication())
        // A count above one would mean the earlier direction's divider was added and never
        // removed.
        barView.setDirection(1)
        assertEquals(1, barView.itemDecorationCount)
        assertTrue(barView.getItemDecorationAt(0) is FlexibleItemDecoration)
    }
}
