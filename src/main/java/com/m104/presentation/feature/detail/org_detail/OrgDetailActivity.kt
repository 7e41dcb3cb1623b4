/*
 * Hosts the organization detail screen. It reads an org number and job source from saved state,
 * from intent extras, or from a link URI whose last path segment is Base36-decoded, and packs them
 * into one argument bundle. That bundle seeds the single OrgDetailPageFragment added in onCreate.
 * It is pushed again to the active fragment, if that fragment implements ArgsUpdatable, on
 * back-stack changes and new intents. While resumed, the activity listens for dynamic-link events
 * and finishes when the URI that opened it fires again; back and the toolbar home button both
 * finish.
 */
package com.m104.presentation.feature.detail.org_detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.ArgsUpdatable
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.application.ActivityInstanceManager
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.extension.setOnBackPressedCallback
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.util.helpers.DynamicLinkHelper
import com.m104.presentation.util.utilities.Base36Util
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.view.activity.MainActivity
import com.m104.presentation.view.activity.PresentationBaseActivity

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class OrgDetailActivity :
    PresentationBaseActivity(),
    SinglePage,
    IHandleEdgeToEdgeListener {
    /**
     * Empty until args are extracted; a link URI with an empty last segment sets it to "0".
     */
    private var mOrgNo: String = ""

    private var jobSource: String = ""

    /**
     * Shared with the fragment and re-sent on updates; it holds the keys mMode (always 1), no and
     * source.
     */
    private val mArgs = Bundle(3)

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Re-delivers the latest mArgs whenever the back stack changes, for example after a pop
     * exposes an ArgsUpdatable fragment.
     */
    private val mOnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            val fragment = FragmentUtil.getActiveFragment(supportFragmentManager)
            if (fragment is ArgsUpdatable) {
                fragment.updateArguments(mArgs)
            }
        }

    companion object {
        private const val TAG_LOG = "OrgDetailActivity"
        const val FRAGMENT_CONTAINER = "container"

        const val ARGS_ORG_NO = "org_no"
        const val ARGS_JOB_SOURCE = "ARGS_JOB_SOURCE"

        /**
         * Without a job source, the fragment receives an empty source string.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, orgNo: String): Intent {
            return Intent(context, OrgDetailActivity::class.java).apply {
                putExtra(ARGS_ORG_NO, orgNo)
            }
        }

        fun getLaunchIntent(context: Context, orgNo: String, jobSource: String): Intent {
            return Intent(context, OrgDetailActivity::class.java).apply {
                putExtra(ARGS_ORG_NO, orgNo)
                putExtra(ARGS_JOB_SOURCE, jobSource)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        FAHelper.screenName(firebaseAnalytics, this, FADef.ScreenName.OrgDetail, false)
        // Saved state wins over the launching intent; only one of the two is read.
        if (savedInstanceState != null) {
            extractArgs(savedInstanceState)
        } else if (intent != null) {
            extractArgs(intent)
        }

        setOnBackPressedCallback {
            handleBackEvent()
        }

        // Runs after args are extracted so createFragment sees the final mOrgNo and jobSource.
        FragmentUtil.addFragmentToStack(
            supportFragmentManager,
            FRAGMENT_CONTAINER,
            R.id.fragment_container,
            { _, _ -> createFragment() },
            mArgs
        )
        supportFragmentManager.addOnBackStackChangedListener(mOnBackStackChangedListener)
    }

    private fun extractArgs(bundle: Bundle?) {
        bundle?.let {
            // Reads the same keys the launch intents write; missing values become empty strings.
            mOrgNo = it.getString("org_no") ?: ""
            jobSource = it.getString(ARGS_JOB_SOURCE) ?: ""
            mArgs.putInt("mMode", 1)
            mArgs.putString("no", mOrgNo)
            mArgs.putString("source", jobSource)
        }
    }

    private fun extractArgs(intent: Intent?) {
        intent?.let {
            val uri = it.data
            // 如果是從 dynamic_link 進來
            if (uri != null) {
                try {
                    Timber.i("%s > from Uri: %s", TAG_LOG, uri)
                    // A null result from the decode becomes an empty org number.
                    val shortOrgNo = uri.lastPathSegment
                    mOrgNo = if (!TextUtils.isEmpty(shortOrgNo)) {
                        Base36Util.decodeToString(shortOrgNo!!)
                            ?: ""
                    } else {
                        "0"
                    }
                } catch (e: Exception) {
                    CrashLogUtil.log(uri.path)
                    CrashLogUtil.logException(e)
                    Timber.d(e)

                    // If decoding throws, this page finishes, and when at most one activity is
                    // tracked the main screen is started first. Execution continues either way,
                    // so mArgs is still filled with whatever mOrgNo holds.
                    if (ActivityInstanceManager.size <= 1) {
                        this.startActivity(MainActivity.getLaunchIntent(this))
                        finish()
                    } else {
                        finish()
                    }
                }
            } else {
                // Plain launches read the extras set by getLaunchIntent.
                mOrgNo = it.getStringExtra("org_no") ?: ""
                jobSource = it.getStringExtra(ARGS_JOB_SOURCE) ?: ""
            }

            // Written on both the URI path and the extras path.
            mArgs.putInt("mMode", 1)
            mArgs.putString("no", mOrgNo)
            mArgs.putString("source", jobSource)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // back
            android.R.id.home -> {
                handleBackEvent()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // On a link URI, jobSource keeps its previous value; on an extras intent it resets to
        // empty when missing.
        extractArgs(intent)
        val fragment = FragmentUtil.getActiveFragment(supportFragmentManager)
        if (fragment is ArgsUpdatable) {
            fragment.updateArguments(mArgs)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARGS_ORG_NO, mOrgNo)
        outState.putString(ARGS_JOB_SOURCE, jobSource)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the listener does not outlive this activity.
        supportFragmentManager.removeOnBackStackChangedListener(mOnBackStackChangedListener)
    }

    private fun handleBackEvent() {
        finish()
    }

    override fun getPageName(): String {
        return "V2公司頁"
    }

    private fun createFragment(): Fragment {
        return OrgDetailPageFragment.newInstance(mOrgNo, jobSource)
    }

    override fun onResume() {
        super.onResume()
        // Subscribed on every resume and cleared in onPause, so events are observed only while the
        // page is in the foreground.
        mCompositeDisposable.add(
            DynamicLinkHelper.dynamicEvent
                .subscribe { uri: Uri ->
                    // 如果是從 DYNAMIC LINK 打開的，在當這類連結又被被打開時，就結束這頁
                    if (intent != null && uri == intent.data && !isFinishing) {
                        // Finishes only when the emitted URI equals the one that launched this
                        // instance and the activity is not already finishing.
                        finish()
                    }
                }
        )
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the subscription but leaves the container usable for the next onResume.
        mCompositeDisposable.clear()
    }
}
