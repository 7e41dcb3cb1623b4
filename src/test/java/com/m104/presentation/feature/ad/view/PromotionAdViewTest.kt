/*
 * Builds a promotion ad view on the Robolectric application and gives it one ad whose image URL is
 * empty. It then checks that the banner card ends up hidden.
 */
package com.m104.presentation.feature.ad.view

import android.app.Application
import android.view.View
import com.m104.presentation.R
import com.m104.presentation.model.BaseAdModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Ads without an image are not shown as slides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionAdViewTest {

    @Test
    fun adsWithoutImageLeaveNoBannerToShow() {
        val view = PromotionAdView(RuntimeEnvironment.getApplication())
        // The only ad has an empty imageUrl, so no ad qualifies as a slide.
        view.setPrimaryBanner(listOf(BaseAdModel(id = "a1", imageUrl = "")))
        // GONE, rather than INVISIBLE, means the card takes no space.
        assertEquals(View.GONE, view.findViewById<View>(R.id.banner_card).visibility)
    }
}
