package com.m104.presentation.util.helpers

import android.app.Activity
import android.app.Application
import com.google.firebase.provider.FirebaseInitProvider
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Ad and push actions are routed by AdJobHelper: a jobDetail action opens the job page of its
 * jobno with the ad's job source, and one without jobno opens nothing; a search ad whose path
 * holds a percent sign that is no escape opens nothing, and so does an empty ad JSON.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdJobHelperTest {

    // Android creates the manifest's FirebaseInitProvider (its entry read from the manifest here)
    // before any app code runs, and it initialises the default FirebaseApp that
    // JobDetailActivity's Crashlytics log needs; Robolectric creates no manifest provider itself.
    @Before
    fun startFirebaseAsTheProcessDoes() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // AdJobHelper acts only once the user has a startup role.
        PrefManager.init(RuntimeEnvironment.getApplication())
        PrefManager.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"))
    }

    @Test
    fun jobDetailActionOpensTheJobPageOfItsJobNumber() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val helper = AdJobHelper(activity)

        helper.adClick(BaseAdModel(id = "ad1", jobSource = "ad_src", action = BaseAdModelActionType.JOB, actionParam = mapOf("jobno" to "12345")))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(JobDetailActivity::class.java.name, started.component?.className)
        assertEquals("12345", started.getStringExtra("job_no"))
        assertEquals("ad_src", started.getStringExtra("entry_source"))

        helper.adClick(BaseAdModel(id = "ad2", action = BaseAdModelActionType.JOB))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun searchAdWhosePathHoldsAPercentSignOpensNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        AdJobHelper(activity).adClick(BaseAdModel(id = "ad3", action = BaseAdModelActionType.JOB_FULL_SEARCH, actionParamRaw = "keyword=100%"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun emptyAdJsonOpensNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        AdJobHelper(activity).adClick("")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
