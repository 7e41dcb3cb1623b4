/*
 * Hosts the resume overview fragment under a toolbar and passes that fragment's page-visibility
 * events on to an outer listener. The fragment is added only after login is confirmed, and is
 * built from a ResumeOverview if the launching intent carries one. Page events go from the
 * fragment to mFragmentPageChangedListener and then to mPageChangedListener, so the outer listener
 * can be set before or after the fragment exists. Both back presses and the toolbar home button go
 * through handleBackEvent.
 */
package com.m104.presentation.feature.c_profile.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.AppCoreViewToolbarContainerBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.c_profile.domain.model.ResumeOverview
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef

class ResumeOverviewActivity : DynamicBaseActivity(), MultiPage{

    companion object {
        /**
         * Extra key for the parcelable ResumeOverview, which createFragment reads back with the
         * same key.
         */
        private const val BUNDLE_RESUME_LIST_DATA = "BUNDLE_RESUME_LIST_DATA"

        @JvmStatic
        fun createIntent(context: Context, resumeOverview: ResumeOverview): Intent {
            val intent = Intent(context, ResumeOverviewActivity::class.java)
            val args = bundleOf(
                BUNDLE_RESUME_LIST_DATA to resumeOverview
            )
            intent.putExtras(args)
            return intent
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // No extra is set, so createFragment falls back to the fragment built without
            // arguments.
            return Intent(context, ResumeOverviewActivity::class.java)
        }
    }

    private var _binding: AppCoreViewToolbarContainerBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding: AppCoreViewToolbarContainerBinding get() = _binding!!

    private var mFragment: ResumeOverviewFragment? = null
    private var mInnerPager: MultiPage? = null

    /**
     * Forwards each event to the outer listener that is current when the event arrives, so
     * replacing mPageChangedListener takes effect without registering again with the fragment.
     */
    private val mFragmentPageChangedListener = object : MultiPage.PageChangedListener {
        override fun onPageVisible(pageName: String) {
            mPageChangedListener?.onPageVisible(pageName)
        }

        override fun onPageGone(pageName: String) {
            mPageChangedListener?.onPageGone(pageName)
        }
    }

    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = AppCoreViewToolbarContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FAHelper.addLogScreenName(FirebaseAnalytics.getInstance(this),this, FADef.ScreenName.ResumeOverview)

        binding.swipeRefresh.isEnabled = false
        binding.toolbar.title = getString(R.string.title_my_resume)
        setSupportActionBar(binding.toolbar)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the outer listener and removes the forwarding listener from the inner pager.
        removePageChangedListener()
    }

    override fun onUserLoginConfirmed(isLogin: Boolean) {
        super.onUserLoginConfirmed(isLogin)
        if (isLogin) {
            // Adds the fragment under the tag "resume_overview". The lambda leaves it to
            // FragmentUtil to decide when createFragment is called.
            FragmentUtil.addFragmentToStack(
                supportFragmentManager, "resume_overview", binding.fragmentContainerContent.id,{ _, _ ->
                    createFragment()
                }, bundleOf()
            )
        }
    }


    private fun createFragment(): Fragment {
        val data = IntentCompat.getParcelableExtra(intent, BUNDLE_RESUME_LIST_DATA, ResumeOverview::class.java)
        mFragment = if (data != null) {
            ResumeOverviewFragment.newInstance(data)
        } else {
            ResumeOverviewFragment.newInstance()
        }.also {
            // Only a fragment that implements MultiPage gets the forwarding listener. Otherwise
            // mInnerPager stays null and getPageName returns an empty string.
            val pager: MultiPage? = it as? MultiPage
            if (pager != null) {
                mInnerPager = pager
                pager.addPageChangedListener(mFragmentPageChangedListener)
            }
        }
        return mFragment!!
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId==android.R.id.home){
            handleBackEvent()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackEvent()
    }

    /**
     * With no fragment, or one that is not Backwardable, the activity finishes. A Backwardable
     * fragment at its root also finishes; if it is not at its root, it goes back one step instead.
     */
    private fun handleBackEvent(){
        if(mFragment==null){
            finish()
        }
        if(mFragment is Backwardable){
            if(mFragment!=null && mFragment!!.isRoot())
                finish()
            else
                mFragment?.goBack()
        }else
            finish()
    }

    /**
     * Replaces the toolbar title set in onCreate.
     */
    fun setTitle(title: String){
        binding.toolbar.title = title
    }

    /**
     * Stores the outer listener and registers the forwarding listener again with the inner pager
     * if there is one. A null listener simply stops forwarding.
     */
    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
        mInnerPager?.addPageChangedListener(mFragmentPageChangedListener)
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
        mInnerPager?.removePageChangedListener()
    }

    override fun getPageName(): String {
        // Empty until a MultiPage fragment has been created.
        return mInnerPager?.getPageName() ?: ""
    }

    override val containerName: String
        get() = "ResumeOverviewActivity"

    override fun isRequireLogin() = true
}
