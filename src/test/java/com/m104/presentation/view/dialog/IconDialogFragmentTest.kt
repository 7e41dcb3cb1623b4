/*
 * Shows an IconDialogFragment under the tag "icon" in a Robolectric AppCompatActivity. It cancels
 * the dialog the way the back key or an outside touch does, then checks that the fragment manager
 * no longer finds the tag.
 */
package com.m104.presentation.view.dialog

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.m104.presentation.R
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The icon dialog cancelled by the back key or a touch outside goes away with its fragment, so it does not come back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IconDialogFragmentTest {

    @Test
    fun cancelledDialogRemovesItsFragment() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so that onCreate already runs under the app's theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        IconDialogFragment.newInstance(IconDialogType.OneButtonWithIconNoContent(R.drawable.ic_pic_error_img, "Title", "OK"))
            .show(activity.supportFragmentManager, "icon")
        // show() commits its fragment transaction later, and idling the main looper runs it so
        // that findFragmentByTag can see the fragment.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("icon") as IconDialogFragment).requireDialog().cancel()
        // Idles again so any removal posted by the cancel has run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("icon"))
    }
}
