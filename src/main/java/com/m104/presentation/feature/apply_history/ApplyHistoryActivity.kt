/*
 * Hosts the apply-history screen for a logged-in user: onCreate sets a fragment container layout
 * and logs the screen name, and once BaseUserActivity reports a confirmed login it adds an
 * ApplyHistoryFragment built from the current user and the source passed in the launch intent.
 * Back presses and the toolbar home button share one handler that lets the fragment step back
 * through its own pages before the activity finishes.
 */
package com.m104.presentation.feature.apply_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryFragment
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.view.activity.BaseUserActivity

class ApplyHistoryActivity : BaseUserActivity(), SinglePage {

    private var mFragment: ApplyHistoryFragment? = null
    /**
     * Lazy, so the intent is read only on first use; a missing extra becomes an empty string.
     */
    private val mSourceFrom: String by lazy {
        intent.getStringExtra(KEY_SOURCE_FROM) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        FAHelper.screenName(
            FirebaseAnalytics.getInstance(this),
            this,
            FADef.ScreenName.ApplyHistory
        )
    }

    override fun onUserLoginConfirmed(isLogin: Boolean) {
        super.onUserLoginConfirmed(isLogin)

        if (isLogin) {
            // Nothing is added when the login check fails, so the container stays empty.
            FragmentUtil.addFragmentToStack(
                supportFragmentManager,
                FRAGMENT_CONTAINER,
                R.id.fragment_container,
                ::createFragment,
                Bundle()
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBackEvent()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackEvent()
    }

    private fun handleBackEvent() {
        (mFragment as? Backwardable)?.also {
            if (it.isRoot()) {
                finish()
            } else {
                it.goBack()
            }
        } ?: run {
            finish()
        }
    }

    private fun createFragment(tag: String, bundle: Bundle): Fragment {
        // Returns the cached fragment if one exists, so repeated calls reuse the same instance.
        return mFragment ?: ApplyHistoryFragment.newInstance(user, mSourceFrom).also {
            mFragment = it
        }
    }

    companion object {
        const val FRAGMENT_CONTAINER = "container"

        private const val KEY_SOURCE_FROM = "sourceFrom"

        /**
         * JvmOverloads lets Java callers omit sourceFrom, which then defaults to an empty string.
         */
        @JvmStatic
        @JvmOverloads
        fun getLaunchIntent(context: Context?, sourceFrom: String = ""): Intent {
            return Intent(context, ApplyHistoryActivity::class.java).apply {
                putExtra(KEY_SOURCE_FROM, sourceFrom)
            }
        }
    }

    override fun getPageName() = "V2應徵紀錄"

    override fun isRequireLogin() = true
}
