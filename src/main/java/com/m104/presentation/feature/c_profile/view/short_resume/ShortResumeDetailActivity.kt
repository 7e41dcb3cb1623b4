/*
 * Shows ShortResumeDetailFragment in a single container once login is confirmed, passing it the
 * arguments carried in the Intent built by createIntent. The activity relays page-visibility
 * events from the fragment to one outer listener, forwards activity results to that fragment and
 * routes back presses to a Backwardable fragment. A back-stack listener sets or clears FLAG_SECURE
 * depending on whether the detail fragment is active. Setup runs in onUserLoginConfirmed, not
 * onCreate, so the container stays empty until a logged-in user is reported.
 */
package com.m104.presentation.feature.c_profile.view.short_resume

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.m104.presentation.R
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.short_resume.model.ShortResumeDetailParam

class ShortResumeDetailActivity : DynamicBaseActivity(), MultiPage {
    companion object {
        private const val ARGS_RESUME_NO = "ARGS_RESUME_NO"
        private const val ARGS_RESUME_NAME = "resume_name"
        private const val KEY_JOB_CAT_NO_LIST = "key_job_cat_no_list"
        private const val ARGS_IS_CAN_REMOVE = "is_can_remove"
        private const val ARGS_RESUME_LIST_STATUS = "resume_list_status"

        @JvmStatic
        fun createIntent(mContext: Context, params: ShortResumeDetailParam): Intent {
            return Intent(mContext, ShortResumeDetailActivity::class.java).apply {
                putExtra(ARGS_RESUME_NO, params.resumeNo)
                putExtra(ARGS_RESUME_NAME, params.resumeName)
                // The job category extra is written only when the list is non-null.
                // onUserLoginConfirmed reads a missing one back as an empty list.
                params.jobCatNoList?.let { putExtra(KEY_JOB_CAT_NO_LIST, it) }
                putExtra(ARGS_IS_CAN_REMOVE, params.isCanRemove)
                putParcelableArrayListExtra(ARGS_RESUME_LIST_STATUS, params.resumeListStatus)
            }
        }

        @JvmStatic
        fun launchView(
            viewInterface: AndroidViewInterface,
            params: ShortResumeDetailParam,
            requestCode: Int?,
            callback: OnActivityResultCallback?
        ) {
            // If the view has no context, no Intent is built and nothing is launched.
            viewInterface.context()?.let { context ->
                ViewHelper.launchIntentByView(
                    viewInterface,
                    createIntent(context, params),
                    requestCode,
                    callback
                )
            }
        }
    }

    override val containerName: String
        get() = "ShortResumeDetailActivity"

    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    /**
     * Relays fragment page events to whatever outer listener is set at the moment of the call, so
     * replacing mPageChangedListener needs no new registration on the fragment. Events are dropped
     * while it is null.
     */
    private val mFragmentPageChangedListener: MultiPage.PageChangedListener =
        object : MultiPage.PageChangedListener {
            override fun onPageVisible(pageName: String) {
                mPageChangedListener?.onPageVisible(pageName)
            }

            override fun onPageGone(pageName: String) {
                mPageChangedListener?.onPageGone(pageName)
            }
        }

    override fun isRequireLogin(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUserLoginConfirmed(isLogin: Boolean) {
        super.onUserLoginConfirmed(isLogin)
        // When isLogin is false nothing is attached, so the container stays empty.
        if (isLogin) {
            // Missing extras fall back to empty strings, an empty list and false, so the fragment
            // always gets non-null arguments.
            intent?.let { intent ->
                val resumeNo = intent.getStringExtra(ARGS_RESUME_NO).orEmpty()
                val resumeName = intent.getStringExtra(ARGS_RESUME_NAME).orEmpty()
                // Only the outer ArrayList type is checked; the elements are taken as Long without
                // a check.
                val jobCatNoList = (IntentCompat.getSerializableExtra(
                    intent,
                    KEY_JOB_CAT_NO_LIST,
                    ArrayList::class.java
                ) as? ArrayList<Long>) ?: ArrayList()
                val isCanRemove =
                    intent.getBooleanExtra(ARGS_IS_CAN_REMOVE, false)
                val resumeListStatus =
                    (IntentCompat.getParcelableArrayListExtra(
                        intent,
                        ARGS_RESUME_LIST_STATUS,
                        ResumeListStatus::class.java
                    )).orEmpty()
                val resumeDetailParams = ShortResumeDetailFragment.getArgs(
                    user,
                    resumeNo,
                    resumeName,
                    jobCatNoList,
                    isCanRemove,
                    ArrayList(resumeListStatus)
                )
                val fragmentTag = "resume_overview"
                // An existing fragment with this tag, such as one restored after recreation, is
                // reused and keeps its own arguments. resumeDetailParams therefore reach only a
                // newly created fragment.
                var resumeDetailFragment =
                    supportFragmentManager.findFragmentByTag(fragmentTag) as? ShortResumeDetailFragment
                if (resumeDetailFragment == null) {
                    resumeDetailFragment = ShortResumeDetailFragment.newInstance(resumeDetailParams)
                }
                resumeDetailFragment!!.addPageChangedListener(mFragmentPageChangedListener)

                supportFragmentManager.apply {
                    // Removing before adding keeps a single registration of the back-stack
                    // listener even if this callback runs more than once.
                    removeOnBackStackChangedListener(mOnBackStackChangedListener)
                    beginTransaction()
                        .replace(R.id.fragment_container, resumeDetailFragment, fragmentTag)
                        .commitAllowingStateLoss()
                    addOnBackStackChangedListener(mOnBackStackChangedListener)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so the default back handling never runs and only handleBackEvent
        // handles the press.
        handleBackEvent()
    }

    /**
     * Lets the active [Backwardable] fragment handle back, otherwise finishes.
     */
    private fun handleBackEvent() {
        val activeFragment = FragmentUtil.getActiveFragment(supportFragmentManager)
        val fragmentCount = FragmentUtil.getFragmentCount(supportFragmentManager)
        if (activeFragment is Backwardable) {
            if (activeFragment.isRoot() && fragmentCount <= 1) {
                activeFragment.goBack()
            } else {
                activeFragment.goBack()
            }
        } else {
            finish()
        }
    }

    private val mOnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            val activeFragment = FragmentUtil.getActiveFragment(supportFragmentManager)
            activeFragment?.let { fragment ->
                if (fragment is ShortResumeDetailFragment) {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                } else {
                    window.setFlags(0, WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the outer listener and calls the hosted fragment's removePageChangedListener.
        removePageChangedListener()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the fragment in the container, so that fragment also sees
        // results delivered to the activity.
        supportFragmentManager.findFragmentById(R.id.fragment_container)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        // Only one outer listener is kept, and a second call replaces the first. Before
        // onUserLoginConfirmed adds the fragment, the tag lookup finds nothing and only the
        // listener is stored; the relay is attached there later.
        mPageChangedListener = listener
        val fragment = getFragment()
        if (fragment is MultiPage) {
            (fragment as MultiPage).addPageChangedListener(mFragmentPageChangedListener)
        }
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
        val fragment = getFragment()
        if (fragment is MultiPage) {
            (fragment as MultiPage).removePageChangedListener()
        }
    }

    private fun getFragment(): Fragment? {
        // Uses the same tag literal as onUserLoginConfirmed. The two must match for the listener
        // methods to find the fragment.
        return supportFragmentManager.findFragmentByTag("resume_overview")
    }
}
