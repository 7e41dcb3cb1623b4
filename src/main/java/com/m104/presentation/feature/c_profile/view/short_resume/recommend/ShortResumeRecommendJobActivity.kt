/*
 * Hosts the recommended-job fragment on a screen that requires login, and builds that fragment
 * only once login is confirmed, from the version number and resume name in the launching intent.
 * Page visibility events from the fragment pass through a private forwarding listener to whatever
 * outer listener was registered on the activity. This lets the activity itself act as a MultiPage.
 * Back presses go to the active fragment when it can step back, and the activity finishes
 * otherwise. In onDestroy the outer listener is cleared and the fragment is detached from the
 * forwarding listener.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.model.User
import java.io.Serializable

class ShortResumeRecommendJobActivity : DynamicBaseActivity(), MultiPage {

    /**
     * Outer listener that receives forwarded page events; while it is null, forwarded events are
     * dropped.
     */
    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    /**
     * Set only by createFragment, so it stays null until login is confirmed and the fragment is
     * built.
     */
    private var mFragment: ShortResumeRecommendJobFragment? = null

    override fun isRequireLogin() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
    }

    override fun onUserLoginConfirmed(isLogin: Boolean) {
        super.onUserLoginConfirmed(isLogin)

        if (isLogin) {
            // Missing extras fall back to empty strings; for example, an intent built with a null
            // resumeName carries no name extra and yields "" here.
            val versionNo = intent?.getStringExtra(ARGS_VERSION_NO) ?: ""
            val resumeName = intent?.getStringExtra(ARGS_RESUME_NAME) ?: ""
            val args = ShortResumeRecommendJobFragment.getArgs(
                versionNo,
                resumeName
            )
            // The fragment is added under a fixed tag into the layout's fragment container, with a
            // factory lambda that creates it and the same arguments that were just built.
            FragmentUtil.addFragmentToStack(
                supportFragmentManager,
                TAG_SHORT_RESUME_RECOMMEND_JOB_FRAGMENT,
                R.id.fragment_container,
                { _, _ ->
                    createFragment(versionNo, resumeName)
                },
                args
            )
        }
    }

    /**
     * Keeps a reference to the new fragment and hooks the forwarding listener onto it, so the
     * fragment's page events reach mPageChangedListener.
     */
    fun createFragment(versionNo: String, resumeName: String): Fragment {
        mFragment = ShortResumeRecommendJobFragment.newInstance(
            versionNo,
            resumeName
        )
        (mFragment as? MultiPage)?.addPageChangedListener(mFragmentPageChangedListener)
        return mFragment as Fragment
    }

    override fun onBackPressed() {
        handleBackEvent()
    }

    private fun handleBackEvent() {
        val activeFragment = FragmentUtil.getActiveFragment(supportFragmentManager)
        val fragmentCount = FragmentUtil.getFragmentCount(supportFragmentManager)

        if (activeFragment is Backwardable) {
            with(activeFragment) {
                // A root fragment that is the only entry finishes the screen, while a root
                // fragment with a fragment count of 2 is asked to goBack instead.
                if (this.isRoot() && fragmentCount <= 1) {
                    this@ShortResumeRecommendJobActivity.finish()
                } else {
                    this.goBack()
                }
            }
        } else {
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        removePageChangedListener()
    }

    /**
     * Only the outer listener is stored here, and the fragment always gets the internal forwarding
     * listener. If the fragment does not exist yet, the hookup happens later in createFragment.
     */
    override fun addPageChangedListener(pageChangedListener: MultiPage.PageChangedListener) {
        mPageChangedListener = pageChangedListener
        (mFragment as? MultiPage)?.addPageChangedListener(mFragmentPageChangedListener)
    }


    override fun removePageChangedListener() {
        mPageChangedListener = null
        (mFragment as? MultiPage)?.removePageChangedListener()
    }

    /**
     * Initialized when the activity is constructed, before any fragment is created, and relays
     * both visibility events unchanged.
     */
    private val mFragmentPageChangedListener = object : MultiPage.PageChangedListener {
        override fun onPageVisible(pageName: String) {
            mPageChangedListener?.onPageVisible(pageName)
        }

        override fun onPageGone(pageName: String) {
            mPageChangedListener?.onPageGone(pageName)
        }
    }

    override val containerName: String
        get() = ShortResumeRecommendJobActivity::class.java.simpleName

    companion object {

        private const val TAG_SHORT_RESUME_RECOMMEND_JOB_FRAGMENT = "ShortResumeRecommendJobFragment"
        private const val ARGS_USER = "user"
        private const val ARGS_VERSION_NO = "version_no"
        private const val ARGS_RESUME_NAME = "resume_name"

        /**
         * The user is attached only when non-null, and the resume name extra is skipped entirely
         * when resumeName is null.
         */
        fun getInstance(mContext: Context, mUser: User?, versionNo: String, resumeName: String? = ""): Intent {
            return Intent(mContext, ShortResumeRecommendJobActivity::class.java).apply {
                mUser?.let { putExtra(ARGS_USER, it as Serializable) }
                putExtra(ARGS_VERSION_NO, versionNo)
                resumeName?.let { putExtra(ARGS_RESUME_NAME, resumeName) }
            }
        }
    }

}
