/*
 * Builds the banner header on a themed context and registers a listener that collects each
 * reported ad. It then sets a single ad and starts the banner afterward. The listener is chained
 * before setPrimaryBanner. The collected list must hold the ad exactly once, so neither setting
 * nor starting may skip it or report it twice.
 */
package com.m104.presentation.feature.recommend.main

import android.app.Application
import android.view.ContextThemeWrapper
import com.m104.presentation.R
import com.m104.presentation.model.BaseAdModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The banner header reports each ad's view once, also a single banner started after it is set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdBannerHeaderViewTest {

    @Test
    fun singleBannerStartedAfterSettingIsReportedOnce() {
        // The ContextThemeWrapper gives the header's views the app theme's attributes outside an
        // activity.
        val header = AdBannerHeaderView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val viewed = mutableListOf<BaseAdModel>()
        val ad = BaseAdModel(id = "ad1", imageUrl = "https://img.example/ad1.png")
        header.primaryBannerViewListener { viewed.add(it) }.setPrimaryBanner(listOf(ad))
        header.startBanner()
        assertEquals(listOf(ad), viewed)
    }
}
