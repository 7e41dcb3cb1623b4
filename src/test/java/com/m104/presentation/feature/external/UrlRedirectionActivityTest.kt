package com.m104.presentation.feature.external

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A job link carries the job number in base 36 in its jobNo parameter; the link handler opens the
 * job page with the decimal number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlRedirectionActivityTest {

    @Test
    fun jobLinkOpensTheJobPageWithTheDecodedNumber() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("m104://job?jobNo=831ta"))
        val activity = Robolectric.buildActivity(UrlRedirectionActivity::class.java, link).create().get()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, started.component?.className)
        assertEquals("13579246", started.getStringExtra("job_no"))
    }
}
