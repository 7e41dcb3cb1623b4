/*
 * Hosts the quick reply message overview screen inside a single fragment container, and only for a
 * logged-in user. On creation it inflates the container layout, registers a back handler, and
 * pushes the overview fragment onto the stack under TAG. Later back presses are routed to
 * whichever fragment is active.
 */
package com.m104.presentation.feature.notify_user.realtime.quick_reply

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.view.activity.BaseUserActivity

class QuickReplyMessageOverviewActivity : BaseUserActivity() {

    override fun isRequireLogin(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setOnBackPressedCallback { handleBackEvent() }
        // The lambda ignores both of its arguments and always supplies the fragment from
        // QuickReplyMessageOverviewFragment.getInstance().
        FragmentUtil.addFragmentToStack(
            supportFragmentManager,
            TAG,
            R.id.fragment_container
        ) { _, _ -> createFragment() }
    }

    private fun createFragment(): Fragment {
        return QuickReplyMessageOverviewFragment.getInstance()
    }

    private fun handleBackEvent() {
        val activeFragment = FragmentUtil.getActiveFragment(supportFragmentManager)
        val fragmentCount = FragmentUtil.getFragmentCount(supportFragmentManager)
        // A Backwardable active fragment always receives goBack, whatever its isRoot flag or the
        // stack count; any other fragment finishes the activity.
        when (activeFragment) {
            is Backwardable -> {
                if (activeFragment.isRoot().not() || fragmentCount > 1) activeFragment.goBack()
                else activeFragment.goBack()
            }
            else -> finish()
        }
    }

    companion object {
        const val TAG = "QuickReplyMessageOverviewActivity"

        fun createIntent(context: Context): Intent = Intent(context, QuickReplyMessageOverviewActivity::class.java)
    }

}
